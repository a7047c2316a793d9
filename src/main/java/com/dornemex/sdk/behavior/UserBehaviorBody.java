/*
 * Carries the context and content of one behaviour report. It holds product and app identity,
 * operating system, device type, language, region, channel and SDK version as strings, plus an
 * array of BehaviorGroup entries and a free-form extra string. Every field starts as null and is
 * set only through the setters; nothing checks or derives a value.
 */
package com.dornemex.sdk.behavior;

public class UserBehaviorBody {
	/**平台ID       */
	private String productId;
	/**平台版本号       */
	private String productVersion;
	/**操作系统名称   */
	private String platform;
	/**终端类型      */
	private String deviceType;
	/**操作系统版本号 */
	private String osVersion;
	/**所用语言     */
	private String language;
	/**所处区域     */
	private String region;
    /**APP渠道       */
    private String channel;
	/**SDK版本号    */
	private String sdkVersion;
	/**应用名称     */
	private String appName;
	/**应用版本号   */
	private String appVersion;
	/**用户行为列表 */
	private BehaviorGroup[] operationDays;
	/**备注         */
	private String extra;
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductVersion() {
		return productVersion;
	}
	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public String getOsVersion() {
		return osVersion;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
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
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	/**
	 * Returns the stored array itself, so a caller that changes its elements changes this body.
	 */
	public BehaviorGroup[] getOperationDays() {
		return operationDays;
	}
	/**
	 * Keeps the caller's array reference; null is accepted and leaves the list unset.
	 */
	public void setOperationDays(BehaviorGroup[] operationDays) {
		this.operationDays = operationDays;
	}
	public String getExtra() {
		return extra;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	/**
	 * Prints only productId, productVersion and operationDays, under the labels FProductID,
	 * FProductVer and fOperationDays. Java string concatenation of an array gives its type and
	 * hash code, not the groups inside it.
	 */
	@Override
	public String toString() {
		return "UserBehaviorBody [FProductID=" + productId + ", FProductVer="
				+ productVersion + ", fOperationDays=" + operationDays + "]";
	}
	
}
