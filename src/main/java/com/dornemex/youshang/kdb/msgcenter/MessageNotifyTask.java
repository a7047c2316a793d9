/*
 * Runnable posted to the service's main-thread handler, so showNotification runs on the UI thread.
 */
package com.dornemex.youshang.kdb.msgcenter;

class MessageNotifyTask implements Runnable {
	
	final PollingTask task;
	
	private final Message message;
	
	MessageNotifyTask(PollingTask task, Message message) {
		this.task  = task;
		this.message = message;
	}
	
	@Override
	public void run() {
		task.service.showNotification(message);
	}
	
}
