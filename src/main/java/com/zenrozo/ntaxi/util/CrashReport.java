/*
 * Application subclass that starts the analytics kit with a CrashlyticsKit and then initializes
 * ACRA from the class annotation, which configures JSON reports over HTTP PUT with a toast to the
 * user.
 */
package com.zenrozo.ntaxi.util;

import android.app.Application;

import com.zenrozo.ntaxi.newtaxi.R;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

import unnamed.AnalyticsStartup;
import unnamed.CrashlyticsKit;

@ReportsCrashes(resToastText = R.string.crash_toast_text,
		httpMethod = HttpSender.Method.PUT,
		reportType = HttpSender.Type.JSON,
		formKey = "",
		formUri = "http://crashes.example/acra-app/_design/acra-storage/_update/report",
		formUriBasicAuthLogin = "REPORT_LOGIN_PLACEHOLDER",
		formUriBasicAuthPassword = "REPORT_PASSWORD_PLACEHOLDER",
		mode = ReportingInteractionMode.TOAST)
public class CrashReport extends Application {
	@Override
	public void onCreate() {
		// super.onCreate runs first so the application is fully set up before either reporting
		// library starts.
		super.onCreate();
		AnalyticsStartup.start(this, new CrashlyticsKit());
		ACRA.init(this);
		// Disabling right after init leaves ACRA configured but sending no reports until its
		// reporter is enabled again.
		ACRA.getErrorReporter().setEnabled(false);
	}
}
