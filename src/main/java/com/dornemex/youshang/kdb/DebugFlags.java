package com.dornemex.youshang.kdb;

/**
 * 
 * Debug Flags
 * 
 */
public final class DebugFlags {
	/**
	 * Debug开关，将其设为true来打开调试模式。
	 */
	public static final boolean DEBUG = false;

}
