// Stand-in for the Umeng SDK interface of this name (not the vendor's code). The stand-in
// MobclickAgent has no online configuration, so nothing ever calls this listener here.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
