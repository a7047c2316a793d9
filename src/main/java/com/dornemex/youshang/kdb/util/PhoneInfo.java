/*
 * Reads the device's line-1 phone number and names the mobile carrier from the first five digits
 * of the subscriber ID, using the telephony service fetched once in the constructor.
 */
package com.dornemex.youshang.kdb.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfo {
	private TelephonyManager telephonyManager;
	private String subscriberId ;
	
	public PhoneInfo(Context context) {
		// 取得相关系统服务
		telephonyManager = (TelephonyManager) context.
		           getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	// 返回手机号码
	public String getPhoneNumber() {
		return telephonyManager.getLine1Number();
	}
	
	
	//返回运营商名字
	public String getCarrierName() { 
		//唯一的用户ID:  
		//例如:IMSI(国际移动用户识别码) for a GSM phone.需要声明READ_PHONE_STATE    
		 subscriberId = telephonyManager.getSubscriberId();
		//没SIM卡返回null
		String carrierName = null;
		System.out.println(subscriberId);
		if (subscriberId == null) {
			return null;
		}
		
		// 46000、46002 移动
		// 46001 联通
		// 46003电信
		
		if (subscriberId.startsWith("46000")|| subscriberId.startsWith("46002")) {
			carrierName = "中国移动";
		} else if (subscriberId.startsWith("46001")) {
			carrierName = "中国联通";
		} else if (subscriberId.startsWith("46003")) {
			carrierName = "中国电信";
		}
		// Any other prefix, e.g. 46011, leaves carrierName null, so null comes back both for no
		// SIM and for an unknown carrier.
		return carrierName;
	}

}
