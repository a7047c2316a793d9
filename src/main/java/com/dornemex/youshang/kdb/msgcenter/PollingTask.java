/*
 * Runs one poll on the service's worker thread: when a valid username is saved, it fetches a new
 * message and, if one arrives, posts a MessageNotifyTask to the main thread.
 */
package com.dornemex.youshang.kdb.msgcenter;

import android.preference.PreferenceManager;

import com.dornemex.sdk.common.log.LogUtil;
import com.dornemex.youshang.kdb.common.util.ValidateUtils;
import com.dornemex.youshang.kdb.prefs.PrefKeys;

class PollingTask implements Runnable {
	
	final PollingService service;
	
	PollingTask(PollingService service) {
		this.service  = service;
	}
	
	@Override
	public void run() {
		// 1.判断手机是否已经登录
		String username = PreferenceManager.getDefaultSharedPreferences(service.getApplication()).getString(PrefKeys.USERNAME, "");
		if (ValidateUtils.isValidUsername(username)) {
			// 2.使用http请求获取最新消息
			service.phoneNumber = "";
			String clientPhone = service.phoneNumber;
			try {
				Message m = MessageFactory.fetchNewMessage(service, clientPhone, username);
				if (m == null) {
			        LogUtil.debug("PollingService", "No new message.");
				} else {
					// 3.主线程:发出通知
					service.handler.post(new MessageNotifyTask(this, m));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
