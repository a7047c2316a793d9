/*
 * Holds shared status codes and default values; the private constructor stops the holder class
 * from being instantiated.
 */
package com.dornemex.sdk.config;

public final class SdkConstants {
	public interface StatusCodes {
		public static final int STATUS_IDLE = 1;
		public static final int STATUS_RUNNING = 2;
		public static final int STATUS_DONE = 3;
		public static final int MODE_DEFAULT = 1;
	}

	public static final String EMPTY_STRING = "";
	public static final int TIMEOUT_MILLIS = 10000;
	public static final long ZERO_LONG = 0;
	private SdkConstants() {

	}
}
