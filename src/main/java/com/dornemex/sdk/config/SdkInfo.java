/*
 * Holds the fixed SDK name and version, plus two storage paths that are built once when the class
 * initialises.
 */
package com.dornemex.sdk.config;

import android.os.Environment;

import java.io.File;

public final class SdkInfo {
	public static final String SDK_NAME = "ExampleSDK";
	public static final String APP_NAME = "ExampleSDK";
	public static final String VERSION = "1.1.1";

	public static String getVersion() {
		return VERSION;
	}

	public static String getSdkName() {
		return SDK_NAME;
	}

	public static final boolean DEBUG = false;
	/**
	 * Appends the folder to the external storage root; for example, a root of /sdcard gives
	 * /sdcard/ExampleApp.
	 */
	public static final String EXTERNAL_DIR = Environment.getExternalStorageDirectory() + "/ExampleApp";
	public static final String DATA_DIR = Environment.getDataDirectory().getAbsolutePath()
			+ File.separator + "data" + File.separator + "com.example.app";
}
