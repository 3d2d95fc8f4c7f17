package com.zenrozo.ntaxi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zenrozo.ntaxi.newtaxi.R;

import unnamed.AlertDialog;

public final class MessageWatcherService extends Service {

    /**
     * Every BaseActivity sets this in onCreate and clears it in onDestroy, so dialogs open on the
     * most recently created activity while it lives.
     */
    public static Context currentContext;

    @Override
    public int onStartCommand( Intent intent, int flags, int startId) {
        // Any failure while showing the dialog is dropped. The start still returns the default
        // mode.
        try {
            showMessageDialog(intent.getStringExtra("message"));
        } catch( Exception e ) { }
        return super.onStartCommand( intent, flags, startId );
    }

    @Override
    public IBinder onBind( Intent intent ) {
        return null;
    }

    private void showMessageDialog( String message ) {
        final AlertDialog messageDialog = new AlertDialog(currentContext, R.drawable.ic_refresh, R.string.driver_message, message, R.string.dialog_ok_button, R.raw.horn);
        messageDialog.setConfirmListener(new DismissAndStopListener( this, messageDialog ) );
        messageDialog.show();
    }

}
