/*
 * Carries one client's identity (id, platform type, device name), its request settings (secret,
 * token, timeout, retry count, host, path, endpoint) and an int of bit flags. SdkClient keeps one
 * instance as the current client and sets its debug and release modes from FLAG_DEBUG and
 * FLAG_RELEASE, so flags should be in place before the object goes to SdkClient.setClientInfo.
 * PHONE is the shared fallback, built at class load with Build.MODEL as its device name and flags
 * 0. Every field has a setter and the object is shared by reference, so a change made through any
 * holder, PHONE included, is seen by all.
 */
package com.dornemex.sdk.client;

import android.os.Build;

/**
 * 客户端信息
 * <p>描述了客户端的一些信息，通过SdkClient#setClientInfo赋予SDK。</p>
 */
public class ClientInfo {

    /**
     * 标识手机平台
     */
    public static final int TYPE_PHONE = 1;

    /**
     * 标识Pad平台
     */
    public static final int TYPE_PAD = 2;

    /**
     * 标识盒子平台
     */
    public static final int TYPE_STB = 3;

    /**
     * 客户端默认平台
     */
    public static final int DEFAULT_DEVICE_TYPE = TYPE_PHONE;

    /**
     * The two flags sit on separate bits (bit 30 and bit 27), so a client can carry both; flags
     * 0x48000000 makes isReleaseFlag and isDebugFlag both true.
     */
    public static final int FLAG_RELEASE = 0x40000000;
    public static final int FLAG_DEBUG = 0x08000000;

    /**
     * 默认的手机客户端
     */
    public static final ClientInfo PHONE = new ClientInfo("com.dornemex.youshang.CLIENT_PHONE", TYPE_PHONE, Build.MODEL);

    //验签密钥
    private String secret;
    //客户端Flag,在平台中Flag应该是bit格式
    private int flags;

    // token
    private String token;

    // 请求超时时间
    private int timeout;
    // 重试次数
    private int retryCount;

    // 客户端请求服务器地址
    private String host;
    // 客户端请求服务器路径
    private String path;

    // 终端标识符
    private String endpoint;

    //客户端标识
    private String clientId;
    //平台
    private int type;
    //客户端设备名称
    private String deviceName;

    /**
     * Leaves type at 0, which matches none of the TYPE_ constants, so SdkClient's debug dump
     * reports an unknown device; deviceName stays null.
     */
    public ClientInfo(String clientId) {
        this(clientId, 0);
    }

    public ClientInfo(String clientId, int type) {
        this(clientId, type, null);
    }

    public ClientInfo(String clientId, int type, String deviceName) {
        this.clientId = clientId;
        this.type = type;
        this.deviceName = deviceName;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * <p>设置客户端ID</p>
     * @param clientId 客户端ID
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getFlags() {
        return flags;
    }

    public ClientInfo setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /**
     * Unlike setFlags, which replaces the whole value, this ORs the bits in and returns this for
     * chaining, so setFlags(FLAG_RELEASE).addFlags(FLAG_DEBUG) leaves both set.
     */
    public ClientInfo addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public boolean isReleaseFlag() {
        return (FLAG_RELEASE & flags) == FLAG_RELEASE;
    }

    public boolean isDebugFlag() {
        return (FLAG_DEBUG & flags) == FLAG_DEBUG;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public String toString() {
        // Joins id, type and device name with dashes; a null name appends the text null, so new
        // ClientInfo("abc", 2) gives abc-2-null.
        StringBuffer info = new StringBuffer();
        info.append(clientId)
                .append("-")
                .append(type)
                .append("-")
                .append(deviceName);
        return info.toString();
    }
}
