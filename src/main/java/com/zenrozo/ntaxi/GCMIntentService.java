/*
 * Handles push-service events. On registration it broadcasts the registration id under "token",
 * and on error it broadcasts "error" true with the error id. On a message it posts a notification
 * carrying the message's title and text. It then starts MessageWatcherService with the same text,
 * so a dialog can also show it over the current screen.
 */
package com.zenrozo.ntaxi;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zenrozo.ntaxi.gcm.PushIntentService;
import com.zenrozo.ntaxi.newtaxi.R;

public class GCMIntentService extends PushIntentService {

	public GCMIntentService() {
		super( "YOUR_GCM_SENDER_ID" );
	}

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Intent intent = new Intent( "com.google.android.gcm.demo.app.DISPLAY_MESSAGE" );
        intent.putExtra( "token", registrationId );
        sendBroadcast( intent );
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {

    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        // The legacy constructor sets the icon, ticker text and timestamp. The builder recovered
        // from it on the next lines adds the title and body from the push extras.
        Notification notification = new Notification( R.drawable.ic_launcher, intent.getStringExtra( "message" ), System.currentTimeMillis() );
        notification.contentIntent = PendingIntent.getActivity( context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE );
        notification = Notification.Builder.recoverBuilder( context, notification ).setContentTitle( intent.getStringExtra( "title" ) ).setContentText( intent.getStringExtra( "message" ) ).build();

        ( ( NotificationManager ) getSystemService( Context.NOTIFICATION_SERVICE ) ).notify( 0, notification );

        // If the watcher service fails to start, the exception is dropped and only the
        // notification remains.
        try {
            Intent messageIntent = new Intent(this, MessageWatcherService.class);
            messageIntent.putExtra( "message", intent.getStringExtra( "message" ) );
            startService( messageIntent );
        } catch( Exception e ) {
        }
    }

    @Override
    protected void onError( Context context, String errId ) {
        Intent intent = new Intent( "com.google.android.gcm.demo.app.DISPLAY_MESSAGE" );
        intent.putExtra( "error", true );
        intent.putExtra( "errId", errId );

        sendBroadcast( intent );
    }

}
