/*
 * Declares the preference key strings for app version, version warning, login count, app password
 * settings, welcome flag and username.
 */
package com.dornemex.youshang.kdb.prefs;

public interface PrefKeys {

	final public static String APP_VERSION = "app_version";
	
	final public static String VERSION_WARN = "version_warn";
	
	/**
	 * LoginPrefs reads and writes its counter under this key.
	 */
	final public static String LOGIN_COUNT = "login_count";
	
	final public static String APP_PWD_ENABLE = "app_pwd_enable";

	final public static String APP_PWD = "app_pwd";

	final public static String APP_PWD_EMAIL = "app_pwd_email";

    final public static String EXIST_WELCOME = "exist_welcome";

	final public static String USERNAME = "username";
}
