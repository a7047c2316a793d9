// Stand-in for the Umeng SDK interface of this name (not the vendor's code). Called on the main
// thread with the stand-in update server's answer.
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
