package com.dornemex.youshang.kdb.common.util;

/**
 * 校验工具.
 */
public class ValidateUtils {

	/**
	 * The user name is the login phone: a mainland mobile number of 11 digits starting with 1;
	 * null or empty is not valid.
	 */
	public static boolean isValidUsername(String username) {
		// matches() must cover the whole string. "13800000000" passes, while a 10-digit number or
		// one starting with 2 fails.
		return username != null && username.matches("^1\\d{10}$");
	}
}
