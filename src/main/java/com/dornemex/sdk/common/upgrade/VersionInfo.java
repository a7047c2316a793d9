/*
 * Serializable bean describing an app version; AppInfoUtil.getVersionInfo fills appName,
 * versionCode and versionName from the package manager and leaves updateUrl null.
 */
package com.dornemex.sdk.common.upgrade;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appName;
    /**
     * Stays 0 when getVersionInfo's package lookup fails.
     */
    private int versionCode;
    private String versionName;
    private String updateUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
