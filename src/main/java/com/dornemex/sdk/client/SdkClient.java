/*
 * Keeps one process-wide SDK object that holds the Android Context from an SdkConfig and the
 * current ClientInfo. getInstance creates it lazily; callers then pass settings through setConfig
 * and setClientInfo, and the static debugMode and releaseMode fields are taken from the flags of
 * the ClientInfo that setClientInfo stores. The debug output in setConfig and setClientInfo
 * depends on those static fields at the moment of the call, so calling setClientInfo first lets
 * setConfig's debug warning reflect the client's flags.
 */
package com.dornemex.sdk.client;

import android.content.Context;

import com.dornemex.sdk.common.log.LogUtil;
import com.dornemex.sdk.config.SdkInfo;

public final class SdkClient {

    //Library name
    public static final String TAG = "KingdeeSDK";
    //Whether the SDK has been enabled
    public static final boolean ENABLED = true;

    private static final byte[] LOCK = new byte[0];

    public static boolean debugMode = false;
    /**
     * The initial true lasts only until the constructor runs, which overwrites both modes from
     * ClientInfo.PHONE's flags, false for both while PHONE's flags are 0.
     */
    public static boolean releaseMode = true;

    private static volatile SdkClient instance = null;

    private Context context;
    private ClientInfo clientInfo = ClientInfo.PHONE;

    private SdkClient() {
        debugMode = clientInfo.isDebugFlag();
        releaseMode = clientInfo.isReleaseFlag();
    }

    /**
     * <p>调用此方法对库进行初始化。</p>
     *
     * @param config SDK配置信息
     */
    public void setConfig(SdkConfig config) {
        context = config.getContext();

        LogUtil.info(TAG, "Welcome to use " + TAG + "(v1.1.1).");
        if (debugMode) {
            LogUtil.warn(TAG, TAG + " is in debug mode.");
        }
    }

    /**
     * 取得一个当前对象的唯一实例对象。
     */
    public static SdkClient getInstance() {
        // Every call takes LOCK, so concurrent first calls still create a single instance.
        synchronized(LOCK) {
            if (instance == null) {
                instance = new SdkClient();
            }
        }
        return instance;
    }

    private static void printClientInfo(ClientInfo clientInfo) {
        LogUtil.error(TAG, "------------------------ Client Context ------------------------");
        LogUtil.info(TAG, "CLIENT_ID: " + clientInfo.getClientId());

        // A type outside the three constants, such as the 0 left by the one-argument ClientInfo
        // constructor, falls to the default branch.
        switch (clientInfo.getType()) {
            case ClientInfo.TYPE_PHONE:
                LogUtil.info(TAG, "DEVICE_TYPE: PHONE");
                break;
            case ClientInfo.TYPE_PAD:
                LogUtil.info(TAG, "DEVICE_TYPE: PAD");
                break;
            case ClientInfo.TYPE_STB:
                LogUtil.info(TAG, "DEVICE_TYPE: STB");
                break;
            default:
                LogUtil.error(TAG, "Unknown device");
        }

        LogUtil.info(TAG, "DEVICE_NAME: " + clientInfo.getDeviceName());
        LogUtil.info(TAG, "RELEASE_FLG: " + clientInfo.isReleaseFlag());
        LogUtil.info(TAG, "DEBUG_FLG: " + clientInfo.isDebugFlag());
        LogUtil.error(TAG, "------------------------ Client Context ------------------------");
    }

    /**
     * <p>调用此方法完成对SDK的客户端信息初始化，传入null时使用默认客户端。</p>
     *
     * @param clientInfo 客户端信息
     */
    public void setClientInfo(ClientInfo clientInfo) {
        if (clientInfo != null) {
            this.clientInfo = clientInfo;
            debugMode = clientInfo.isDebugFlag();
            releaseMode = clientInfo.isReleaseFlag();
        } else {
            LogUtil.warn(TAG, "Current client is null, register a default client.");
            this.clientInfo = ClientInfo.PHONE;
        }

        // The client dump is written only while debugMode is set.
        if (debugMode) {
            printClientInfo(this.clientInfo);
        }
    }

    /**
     * 取得客户端信息。
     */
    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    /**
     * 是否发布模式。
     */
    public boolean isReleaseMode() {
        // Reads the flag from the current client on each call rather than the static releaseMode,
        // so flag changes made on that ClientInfo after setClientInfo show up here.
        return clientInfo.isReleaseFlag();
    }

    /**
     * Null until setConfig has been called.
     */
    public Context getContext() {
        return context;
    }

    public static String getPlatformName() {
        return SdkInfo.getSdkName();
    }

    public static String getPlatformVersion() {
        return SdkInfo.getVersion();
    }

    /**
     * <p>退出时候调用此方法</p>
     */
    public void onDestroy() {
        LogUtil.info(TAG, "Kingdee library--->onDestroy()");
        LogUtil.info(TAG, "Kingdee library quit.");
    }

}
