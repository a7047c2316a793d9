/*
 * Reports the result of the forced update check that ForceUpdateRunnable starts.
 */
package com.dornemex.youshang.kdb.ui;

import android.widget.Toast;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
	final ForceUpdateRunnable task;

	UpdateResponseListener(ForceUpdateRunnable task) {
		this.task = task;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Only status 1 produces a toast, shown through the activity reached via the runnable's
		// bridge; every other status is ignored.
		switch (updateStatus) {
			case 1:
				Toast.makeText(task.bridge.outer.getBaseContext(), "已是最新", Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
