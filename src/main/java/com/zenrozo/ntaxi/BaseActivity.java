package com.zenrozo.ntaxi;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class BaseActivity extends Activity {

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        // keep the screen on
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        super.onCreate( savedInstanceState );
        // Registers this activity as the context MessageWatcherService uses for message dialogs.
        MessageWatcherService.currentContext = this;
    }

    @Override
    public void onBackPressed() {
        // The back key does nothing on every subclass unless it overrides this.
        return;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed activity is no longer the context for message dialogs.
        if (MessageWatcherService.currentContext == this)
            MessageWatcherService.currentContext = null;
    }

}
