package com.zenrozo.ntaxi.util;

import android.app.Application;

import com.zenrozo.ntaxi.newtaxi.R;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.sender.HttpSender;

import unnamed.awb;
import unnamed.bbs;
import unnamed.ep;

/**
 * Crash reports are sent as JSON by HTTP PUT, and the user sees a toast.
 */
@bbs(C = R.string.crash_toast_text,
		O = HttpSender.Method.PUT,
		P = HttpSender.Type.JSON,
		j = "",
		k = "http://crashes.example/acra-app/_design/acra-storage/_update/report",
		l = "REPORT_LOGIN_PLACEHOLDER",
		m = "REPORT_PASSWORD_PLACEHOLDER",
		r = ReportingInteractionMode.TOAST)
public class CrashReport extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		awb.a(this, new ep());
		// ACRA is set up in the Application's onCreate, so it is ready before any activity starts.
		ACRA.init(this);
		ACRA.getErrorReporter().a(false);
	}
}
