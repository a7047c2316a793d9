/*
 * Top-level behaviour record that pairs a guid string with a UserBehaviorBody.
 */
package com.dornemex.sdk.behavior;

public class UserBehavior {
	private String guid;
	
	private UserBehaviorBody body;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public UserBehaviorBody getBody() {
		return body;
	}

	public void setBody(UserBehaviorBody body) {
		this.body = body;
	}

	/**
	 * The body appears through its own toString, which prints only some of its fields.
	 */
	@Override
	public String toString() {
		return "UserBehavior [guid=" + guid + ", body=" + body + "]";
	}
	
}
