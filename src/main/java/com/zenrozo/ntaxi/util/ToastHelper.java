/*
 * Shows a long toast, centred at the bottom of the screen, using the custom toast layout and text
 * taken from a string resource id.
 */
package com.zenrozo.ntaxi.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrozo.ntaxi.newtaxi.R;

public class ToastHelper {
	
	public static void showToast(Context context, int text){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent, so the root element's layout_ attributes from
		// XML are not applied.
		View layout = inflater.inflate(R.layout.toast, null);

		TextView textView = (TextView) layout.findViewById(R.id.text);
		textView.setText(text);
		
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
}
