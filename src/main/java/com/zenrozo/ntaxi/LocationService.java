/*
 * Sends the device position to the server while the service lives. onCreate starts a thread
 * running LocationStarter, which posts LocationPoller on the handler. The poller calls
 * sendPosition every 30 seconds, and onDestroy removes any pending poller.
 */
package com.zenrozo.ntaxi;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationService extends Service {

    /**
     * Built when the service is constructed, so it posts to that thread's looper, and the poller
     * runs there rather than on the starter thread.
     */
    Handler handler = new Handler();
    Runnable poller = new LocationPoller( this );

    @Override
    public void onCreate() {
        super.onCreate();
        new Thread( new LocationStarter(this) ).start();
    }

    @Override
    public IBinder onBind( Intent intent ) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poller);
        Log.i("[Location Service]", "Stop Location Service");
        super.onDestroy();
    }

    /**
     * The coordinates go out as "lat" and "long" to the "sendClientPosition" request, and
     * SilentLocationCallback ignores the reply.
     */
    final void sendPosition( Intent intent ) throws JSONException {
        double latitude = intent.getExtras().getDouble( "latitude" );
        double longitude = intent.getExtras().getDouble( "longitude" );
        JSONObject param = new JSONObject();
        param.put( "lat", latitude );
        param.put( "long", longitude );
        // A position with either coordinate exactly 0 is not sent; for example, lat 0 with long
        // 12.5 is skipped.
        if( latitude != 0 && longitude != 0 ) {
            new ServiceRequest( this, "sendClientPosition", param, new SilentLocationCallback( this ) ).execute( false );
        }
    }
}
