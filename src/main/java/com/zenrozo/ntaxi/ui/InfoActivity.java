/*
 * Loads an information web page into the screen's WebView when a network connection is available,
 * and otherwise shows the no-internet dialog; in both cases the side menu is built afterwards.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.AppUtils;
import com.zenrozo.ntaxi.util.NoInternetDialogFactory;
import com.zenrozo.ntaxi.util.SideMenu;

public class InfoActivity extends BaseActivity {

	private WebView mWebView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_screen);
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		mWebView = (WebView) findViewById(R.id.info_webview);
        // With a plain WebViewClient, links clicked in the page load inside this WebView and are
        // not handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        
        if(AppUtils.isNetworkAvailable(this)){
	        try
	        {
	        	 mWebView.loadUrl("http://company.example/info.php");
	        } catch(Exception e){}
        } else {
        	NoInternetDialogFactory.createNoInternetDialog(this)
        		.show();
        }
        new SideMenu(this, 5);
	}
	
}
