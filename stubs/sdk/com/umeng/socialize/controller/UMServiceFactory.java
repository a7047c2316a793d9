// Stand-in for the Umeng SDK class of this name (not the vendor's code). Each call returns a new,
// empty UMSocialService; the descriptor and request type are not used.
package com.umeng.socialize.controller;

public class UMServiceFactory {
	private UMServiceFactory() {
	}

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new UMSocialService();
	}
}
