/*
 * Intent action and extra keys that PollingService writes into the notification intent and
 * MessageDisplayActivity reads back.
 */
package com.dornemex.youshang.kdb.msgcenter;

public class MessageConstants {
	
	/**
	 * 消息的key.
	 */
	public static final String MESSAGE_KEY = "message";
	
	/**
	 * 消息的Action.
	 */
	public static final String ACTION_MESSAGE = "com.dornemex.kdb.MESSAGE";
	
	/**
	 * 扩展信息中的Key.
	 */
	public static final String EXTRA_TITLE = "title";
	
	/**
	 * 扩展信息中的Key.
	 */
	public static final String EXTRA_CONTENT = "content";
	
}
