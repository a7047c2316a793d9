/*
 * Holds the action string for polling in the nested Polling class.
 */
package com.dornemex.youshang.kdb;

/**
 * 
 * 轮训任务配置
 * 
 */
public final class PollingConfig {

	/**
	 * 轮训
	 */
	public final static class Polling  {
		
		final public static String POLLING_ACTION = "com.dornemex.kdb.polling";
	}
}
