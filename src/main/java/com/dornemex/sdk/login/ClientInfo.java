/*
 * Describes the client device and app for a login: app code, device id and model, OS and SDK
 * versions, channel, package name, screen resolution, network type, language and time zone, all
 * held as strings. LoginMessage carries it, and it has no behaviour beyond getters and setters, so
 * each field stays null until its setter runs.
 */
package com.dornemex.sdk.login;

public class ClientInfo {
	/**作为唯一标识*/
	private String appCode;
	/**设备ID，唯一标识*/
	private String deviceId;
	/**设备型号*/
	private String deviceModel;
	/**操作系统版本*/
	private String osVersion;
	/**渠道号*/
	private String channel;
	/**SDK版本号*/
	private String sdkVersion;
	/**软件包名*/
	private String packageName;
	/**屏幕尺寸*/
	private String screenResolution;
	/**网络类型*/
	private String networkType;
	/**国际化语言信息*/
	private String language;
	/**时区信息*/
	private String timeZone;
	public String getAppCode() {
		return appCode;
	}
	/**
	 * The setters store the value as given, with no trimming, format check or null check, so any
	 * string is kept, including an empty one.
	 */
	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getDeviceModel() {
		return deviceModel;
	}
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
	public String getOsVersion() {
		return osVersion;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getSdkVersion() {
		return sdkVersion;
	}
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getScreenResolution() {
		return screenResolution;
	}
	public void setScreenResolution(String screenResolution) {
		this.screenResolution = screenResolution;
	}
	public String getNetworkType() {
		return networkType;
	}
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getTimeZone() {
		return timeZone;
	}
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
	/**
	 * Prints only appCode, under the label gAppCode, which keeps the other fields out of any text
	 * built from it.
	 */
	@Override
	public String toString() {
		return "[gAppCode=" + appCode + "]";
	}
	
}
