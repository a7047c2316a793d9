/*
 * Fetches the latest message from the server and stores it, unless its id is already saved, in
 * which case null is returned.
 */
package com.dornemex.youshang.kdb.msgcenter;

import android.content.Context;

import com.dornemex.youshang.kdb.business.global.DatabaseHelper;

public class MessageFactory {
	
	/**
	 * 获取最新消息.
	 * 如果消息已经存在，那么返回null.
	 */
	public static final Message fetchNewMessage(Context context, String clientPhone, String loginPhone) {
		Message m = MessageApi.fetchMessage(clientPhone, loginPhone);
		if (m != null) {
			MessageDao dao = new MessageDao(DatabaseHelper.getDatabaseHelper(context));
			// If the lookup fails, hasMessage reports false and the message is inserted and
			// returned as new.
			boolean has = dao.hasMessage(m.getMessageId());
			if (has) {
				return null; // 如果此消息已经存在，那么返回null.
			}
			dao.create(m);
		}
		return m;
	}

}
