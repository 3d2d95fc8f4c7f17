package com.zenrozo.ntaxi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zenrozo.ntaxi.ui.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the manifest's launcher activity the way Android does,
 * follows each activity that the app starts, and writes a PNG of each screen and dialog to
 * target/screens/. -Dgps=off starts with the location provider off.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppHost.prepare(!"off".equals(System.getProperty("gps")));
		File screens = new File("target/screens");
		Activity activity = AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		int step = 0;
		Dialog shown = null;
		long idleUntil = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < idleUntil) {
			AppHost.pump();
			Dialog dialog = AppHost.latestDialog();
			if (dialog != null && dialog != shown) {
				shown = dialog;
				AppHost.pumpUntil(() -> false, 300);
				AppHost.screenshot(dialog.getWindow().getDecorView(), new File(screens, ++step + "-dialog.png"));
				System.out.println("Start: dialog shown over " + activity.getClass().getSimpleName());
				idleUntil = System.currentTimeMillis() + 5000;
			}
			Activity next = AppHost.followNext();
			if (next != null) {
				AppHost.screenshot(activity.getWindow().getDecorView(), new File(screens, ++step + "-" + activity.getClass().getSimpleName() + ".png"));
				System.out.println("Start: " + activity.getClass().getSimpleName() + " started " + next.getClass().getSimpleName());
				activity = next;
				idleUntil = System.currentTimeMillis() + 15000;
			}
			Thread.sleep(50);
		}
		AppHost.screenshot(activity.getWindow().getDecorView(), new File(screens, ++step + "-" + activity.getClass().getSimpleName() + ".png"));
		System.out.println("Start: last screen " + activity.getClass().getSimpleName() + ", screens in " + screens);
	}
}
