/*
 * Defines an upgrade check as three steps: read the local VersionInfo, fetch a remote one from a
 * URL, and compare the two.
 */
package com.dornemex.sdk.common.upgrade;

import com.dornemex.sdk.common.util.http.HttpRequestException;

public interface UpgradeChecker {

    VersionInfo getLocalVersion();

    VersionInfo fetchRemoteVersion(String url) throws HttpRequestException;

    boolean isNewerVersion(VersionInfo local, VersionInfo remote);

}
