/*
 * Reports SDK usage to two HTTP services without blocking the caller: each public report method
 * starts a new thread whose task, only when SdkClient.releaseMode is set, fills the shared static
 * product fields from app metadata and then posts either an event log or a login or logout action.
 * Events go as JSON text to the log service, and a reply split on '#' decides what is logged.
 * Actions go as form text with embedded XML to the portal, and the XML reply's return code decides
 * success. HTTP and XML errors are caught and printed rather than thrown.
 */
package com.dornemex.sdk.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.dornemex.sdk.common.log.LogUtil;
import com.dornemex.sdk.common.util.AppInfoUtil;
import com.dornemex.sdk.common.util.DateUtils;
import com.dornemex.sdk.common.util.http.HttpClientUtils;
import com.dornemex.sdk.common.util.http.HttpRequestException;
import com.dornemex.sdk.common.util.http.HttpRequestResult;
import com.dornemex.sdk.client.SdkClient;
import com.dornemex.sdk.behavior.BehaviorGroup;
import com.dornemex.sdk.behavior.FunctionKey;
import com.dornemex.sdk.behavior.UserBehavior;
import com.dornemex.sdk.behavior.UserBehaviorBody;
import com.dornemex.sdk.login.ClientInfo;
import com.dornemex.sdk.login.LoginMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 事件日志报告组件
 *
 */
public class AnalyticsAgent {
    private static final String logTag = "KdMobclickAgent";

    /**
     * 产品ID
     */
    protected static String productId = null;

    /**
     * 产品版本号
     */
    protected static String productVersion = null;

    /**
     * 加载产品信息
     */
    protected static void loadProductInfo(Context ctx) {
        // Reloads both fields when either is null or empty. The "" + prefix turns whatever the
        // metadata lookup returns into text, so a null result becomes the four letters "null",
        // which is non-empty and stops later reloads; being static, the values are reused by every
        // later task.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(productVersion))  {
            productId = "" + AppInfoUtil.getAppMetaData(ctx, ProductKeys.productIdKey);
            productVersion = ""  + AppInfoUtil.getAppMetaData(ctx, ProductKeys.productVersionKey);
        }
    }


    /**
     * 登录报告
     */
    public static void reportLogin(Context context) {
        // Starts a fresh thread per call and returns at once; LoginTask drops the boolean result.
        // Login and logout threads started close together are not ordered against each other.
        Thread t = new Thread(new LoginTask(context),
                "onEvent: client.login");
        t.start();
    }

    /**
     * 退出报告
     */
    public static void reportLogout(Context context) {
        Thread t = new Thread(new LogoutTask(context),
                "onEvent: client.logout");
        t.start();
    }

    /**
     * 事件报告
     */
    public static void reportEvent(Context context, String eventId) {
        // One thread per event, named after the event id, which later becomes the function key in
        // the payload.
        Thread t = new Thread(new EventTask(context, eventId),
                "onEvent: " + eventId);
        t.start();
    }


    /**
     * 发送事件日志
     */
    protected static void sendEvent(Context context, String eventId) {
        // The body is posted as plain text.
        UserBehavior request = buildEventRequest(context, eventId);

        // buildEventRequest reads the static product fields, so loadProductInfo must run first, as
        // EventTask does. The body takes the form guid=<token>&text=<json>.
        String body = PayloadEncoder.buildProductParams(request);
        try {
            // A null result or an unsuccessful status ends the method without any log; only a
            // successful reply is inspected.
            HttpRequestResult httpResponse = HttpClientUtils.doHttpTextPost(Endpoints.logUrl, body);
            if (httpResponse != null && httpResponse.isSuccessful()) {
                String reply = httpResponse.getContent();
                if (TextUtils.isEmpty(reply)) {
                    LogUtil.warn(logTag,
                            "onEvent: " + eventId + " failed.");
                    return;
                }

                // Only the second '#'-separated field matters: "ok#1" splits into ["ok","1"] and
                // logs completion, "ok#0" logs failure, and any other second field logs the raw
                // reply, all three in debug mode only. A reply without '#' gives one field and
                // warns even outside debug mode.
                String[] ret = reply.split("#");
                if (ret.length > 1) {
                    if ("1".equals(ret[1])) {
                        if (SdkClient.debugMode) {
                            LogUtil.info(logTag,
                                    "onEvent: " + eventId + " completed.");
                        }
                    }
                    else if ("0".equals(ret[1])) {
                        if (SdkClient.debugMode) {
                            LogUtil.info(logTag,
                                    "onEvent: " + eventId + " failed.");
                        }
                    }
                    else {
                        if (SdkClient.debugMode) {
                            LogUtil.warn(logTag,
                                    "onEvent: " + eventId + ", unknown: " + reply);
                        }
                    }
                }
                else {
                    LogUtil.warn(logTag,
                            "onEvent: " + eventId + " failed.");
                }
            }
        } catch (HttpRequestException e) {
            // The event is not retried or queued after a network error.
            e.printStackTrace();
        }
    }

    /**
     * 构造事件消息
     */
    protected static UserBehavior buildEventRequest(Context context, String eventId) {
        // The client token serves as both guid and channel, the product fields come from the
        // statics, and the other descriptive fields are empty strings.
        UserBehavior request = new UserBehavior();
        com.dornemex.sdk.client.ClientInfo clientInfo = SdkClient.getInstance().getClientInfo();
        request.setGuid(clientInfo.getToken());

        UserBehaviorBody logBody = new UserBehaviorBody();
        logBody.setProductId(productId);
        logBody.setProductVersion(productVersion);
        logBody.setPlatform("");
        logBody.setDeviceType("");
        logBody.setOsVersion("");
        logBody.setLanguage("");
        logBody.setRegion("");
        logBody.setChannel(clientInfo.getToken());
        logBody.setSdkVersion("");
        logBody.setAppName("");
        logBody.setAppVersion("");

        BehaviorGroup[] operationDays = new BehaviorGroup[1];
        operationDays[0] = new BehaviorGroup();
        // A single group named for the current day in yyyyMMdd form holds one key, the event id,
        // whose value and label are both "0".
        operationDays[0].setName(DateUtils.format(new Date(), "yyyyMMdd"));

        FunctionKey[] keyArr = new FunctionKey[1];
        keyArr[0] = new FunctionKey();
        keyArr[0].setKey(eventId);
        keyArr[0].setValue("0");
        keyArr[0].setLabel("0");
        operationDays[0].setKeys(keyArr);
        logBody.setOperationDays(operationDays);

        request.setBody(logBody);

        return request;
    }


    /**
     * 发送连接服务请求，服务返回码0表示操作成功。
     * @param action 触发动作，如client.login/client.logout
     * @return 返回操作成功/失败。
     */
    protected static boolean sendActionRequest(String action){
        // Starts false and becomes true only when the parsed returnCode equals "0" (case ignored),
        // so every early return and caught exception reports failure.
        boolean success = false;

        // 构造请求参数
        com.dornemex.sdk.client.ClientInfo clientInfo = SdkClient.getInstance().getClientInfo();
        LoginMessage request = new LoginMessage();
        request.setAction(action);
        // A fresh random UUID per call, which buildUpdateParams wraps in braces.
        request.setUpdateNumber(UUID.randomUUID().toString());
        ClientInfo clientBean = new ClientInfo();
        clientBean.setAppCode(productId);
        // Setter names do not match the source getters; this pairing, together with the tag order
        // in buildUpdateParams, decides which client value lands in which XML element.
        clientBean.setDeviceId(clientInfo.getPath());
        clientBean.setDeviceModel(clientInfo.getEndpoint());
        clientBean.setPackageName(clientInfo.getToken());
        clientBean.setNetworkType("Android-"+clientInfo.getTimeout());
        request.setClientInfo(clientBean);
        String body = PayloadEncoder.buildUpdateParams(request);

        // 发送数据并返回原始的响应字符数据。
        HttpRequestResult httpResponse;
        try {
            httpResponse = HttpClientUtils.doHttpTextPost(Endpoints.portalUrl, body);
        } catch (HttpRequestException e) {
            e.printStackTrace();
            return success;
        }
        if (httpResponse == null || !httpResponse.isSuccessful()) return success;

        String xmlResponse = httpResponse.getContent();
        if (TextUtils.isEmpty(xmlResponse)) {
            LogUtil.warn(logTag,
                    action + " failed, response nothing.");

            return success;
        }

        ByteArrayInputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(xmlResponse.getBytes("UTF-8"));
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");

            int type = parser.getEventType();
            // 错误码
            String returnCode = "";
            // get action
            String gotAction = "";
            // On an action or returnCode start tag the loop steps once more and reads that event's
            // text, so the value must sit directly inside the tag, and a repeated tag overwrites
            // the earlier value. Example:
            // <r><action>client.login</action><returnCode>0</returnCode></r> yields gotAction
            // "client.login" and returnCode "0", so the method returns true.
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_TAG: // 开始标签事件
                        if ("action".equalsIgnoreCase(parser.getName())) {
                            parser.next();
                            gotAction = parser.getText();
                        } else if ("returnCode".equalsIgnoreCase(parser.getName())) {
                            parser.next();
                            returnCode = parser.getText();
                        }

                        break;
                }

                type = parser.next();
            }

            // "1" is logged as a failure and any other code as unknown; both return false, and
            // each of these logs appears only in debug mode.
            if ("0".equalsIgnoreCase(returnCode)) {
                success = true;
                if (SdkClient.debugMode) {
                    LogUtil.info(logTag, gotAction + " successful.");
                }
            }
            else if ("1".equalsIgnoreCase(returnCode)) {
                if (SdkClient.debugMode) {
                    LogUtil.warn(logTag, gotAction + " failed.");
                }
            }
            else {
                if (SdkClient.debugMode) {
                    LogUtil.warn(logTag, "Unknown returnCode: " + returnCode);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit from the try, including after a caught exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }

    /**
     * 产品信息元数据KEY
     */
    public interface ProductKeys {
        /**
         * Names that loadProductInfo looks up in the application's metadata; interface fields are
         * implicitly public, static and final.
         */
        String productIdKey = "KINGDEE_PRODUCT_ID";
        String productVersionKey = "KINGDEE_PRODUCT_VERSION";
    }
}
