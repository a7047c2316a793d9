package com.dornemex.youshang.kdb;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app under Robolectric (its host here) through AppStartScenario, then
 * exits, since Robolectric's main thread would keep the JVM alive.
 */
public class AppStart {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppStartScenario.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Status 1 on any failure, so a calling script can tell.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
