package com.dornemex.youshang.kdb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import standins.StandInServers;

/**
 * What the start runs: the stand-in servers, then the app launched as Android launches it, its
 * due polling alarm fired, and the window saved as target/app-start.png. The app's log goes to
 * standard output.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartScenario {

	@Test
	public void start() throws Exception {
		// Set before launch so the app's first log lines reach standard output too.
		ShadowLog.stream = System.out;
		// Started before the launch, because the app reports to these servers while it starts.
		StandInServers.start();
		Activity activity = AppHost.launch().get();
		AppHost.settle(2000);
		// Fired only after settling, so the polling alarm set during launch is already scheduled.
		AppHost.fireNextAlarm();
		AppHost.settle(2000);

		View window = activity.getWindow().getDecorView();
		// The window has its size only after setup; a zero width or height would make createBitmap
		// throw. NATIVE graphics mode is what makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// FileOutputStream does not create folders, so target/ must already exist.
		try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved the window as target/app-start.png");
	}
}
