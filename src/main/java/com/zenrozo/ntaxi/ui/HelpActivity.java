/*
 * Shows a help and contact web page in a WebView when the network is available, or a no-internet
 * dialog otherwise. It then attaches the side menu to this screen.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.AppUtils;
import com.zenrozo.ntaxi.util.NoInternetDialogFactory;
import com.zenrozo.ntaxi.util.SideMenu;

public class HelpActivity extends BaseActivity {

	private WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_screen);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		webView = (WebView) findViewById(R.id.help_webview);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		
		if(AppUtils.isNetworkAvailable(this)){
			try{
			    // Any exception from loading is ignored, which leaves the WebView blank.
			    webView.loadUrl("http://help.example/contato.php");
			}catch(Exception e){}
		}else{
			NoInternetDialogFactory.createNoInternetDialog(this).show();
		}
		
		new SideMenu(this, 6);
	}

}
