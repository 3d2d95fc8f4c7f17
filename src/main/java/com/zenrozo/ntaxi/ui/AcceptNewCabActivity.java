/*
 * Screen showing the assigned driver and car. It first fills the fields from intent extras, then
 * posts a RideInfoRunnable that can refresh them through showCabInfo. Confirm forwards the ride
 * extras to FollowOrderActivity and finishes. Cancel sends a "rideCancel" request whose reply goes
 * to rideCancelCallback. Both buttons, and onDestroy, cancel the static
 * FollowOrderActivity.cabTimer when it exists.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;
import com.zenrozo.ntaxi.util.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Car;
import unnamed.DatabaseQueries;
import unnamed.Driver;
import unnamed.SoapFault;

public class AcceptNewCabActivity extends BaseActivity implements View.OnClickListener {

    private RatingBar carRating;
    private RatingBar driverRating;
    private Button confirmButton;
    private Button cancelButton;

    private TextView driverName;
    private TextView carName;
    private TextView carModel;
    private TextView carYear;

    Bitmap driverPhoto = null;
    ImageView driverImage;
    Bitmap carPhoto = null;
    ImageView carImage;

    /**
     * Replaced each time showCabInfo parses a "driverinfo" object.
     */
    private Driver driverInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_new_cab);

        confirmButton = (Button) findViewById(R.id.btn_confirm_call_taxi);
        confirmButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.btn_cancel_c_all);
        cancelButton.setOnClickListener(this);
        carRating = (RatingBar) findViewById(R.id.car_rating);
        driverRating = (RatingBar) findViewById(R.id.driver_rating);
        carImage = (ImageView) findViewById(R.id.car_image);
        driverImage = (ImageView) findViewById(R.id.driver_image);

        carName = (TextView) findViewById(R.id.car_name);
        carModel = (TextView) findViewById(R.id.car_model);
        carYear = (TextView) findViewById(R.id.car_year);
        driverName = (TextView) findViewById(R.id.driver_name);

        // The extras appear at once, and scheduleLoad(0) runs the remote load only after onCreate
        // returns, on the main looper.
        showCabInfoFromIntent();
        scheduleLoad( 0 );
    }

    /**
     * An extra is applied only when present, so missing keys keep the layout's defaults. A rating
     * that does not parse falls back to 5 stars; for example, "4.5" shows 4.5 and "abc" shows 5.
     */
    private void showCabInfoFromIntent() {
        Intent intent = getIntent();
        String currentInfo = null;
        if( intent != null ) {
            currentInfo = intent.getStringExtra( "driverName" );
            if( currentInfo != null ) {
                driverName.setText( currentInfo );
            }
            currentInfo = intent.getStringExtra( "brand" );
            if( currentInfo != null ) {
                carName.setText( currentInfo );
            }
            currentInfo = intent.getStringExtra( "carModel" );
            if( currentInfo != null ) {
                carModel.setText( currentInfo );
            }
            currentInfo = intent.getStringExtra( "carYear" );
            if( currentInfo != null ) {
                carYear.setText( currentInfo );
            }
            currentInfo = intent.getStringExtra( "driverRating" );
            if( currentInfo != null ) {
                try {
                    driverRating.setRating( Float.parseFloat(currentInfo) );
                } catch(NumberFormatException e) {
                    driverRating.setRating(5.0f);
                }
            }
            currentInfo = intent.getStringExtra( "carRating" );
            if( currentInfo != null ) {
                try {
                    carRating.setRating( Float.parseFloat(currentInfo) );
                } catch(NumberFormatException e) {
                    carRating.setRating(5.0f);
                }
            }

            // Gets the driver image URL and then the car image URL, either of which may be null
            // when the extra is absent.
            new LoadCabImagesTask(this).execute(intent.getStringExtra( "imgDriver"), intent.getStringExtra( "imgCar"));
        }
    }

    @Override
    public void onClick(View view) {
        switch( view.getId() ) {
            // Copies the four ride extras before starting the next screen. finish() removes this
            // screen, and the timer is cancelled after the switch.
            case R.id.btn_confirm_call_taxi:                   
                Intent intent= new Intent( view.getContext(),FollowOrderActivity.class );
                intent.putExtra( "activationCode", getIntent().getStringExtra( "activationCode" ) );
                intent.putExtra( "rideId", getIntent().getStringExtra( "rideId" ) );

                intent.putExtra( "place", getIntent().getStringExtra( "place" ) );
                intent.putExtra( "observation", getIntent().getStringExtra( "observation" ) );

                startActivity( intent );
                finish();
                if(FollowOrderActivity.cabTimer!=null){
                    FollowOrderActivity.cabTimer.cancel();
                }
                break;
            // The timer is cancelled before the request, so it stops even if cancelling the ride
            // fails.
            case R.id.btn_cancel_c_all:
                if(FollowOrderActivity.cabTimer!=null){
                    FollowOrderActivity.cabTimer.cancel();
                }
                cancelRide();
                break;
        }
    }

    /**
     * rideID starts as "", so a missing intent still sends a "ride_id" key. Any exception from
     * building or sending the request goes to the same callback's onError.
     */
    private void cancelRide() {
        JSONObject param = new JSONObject();
        String rideID="";
        try {
            Intent intent= getIntent();
            if(intent!=null)
                rideID = intent.getStringExtra( "rideId" );
            param.put( "ride_id", rideID );
            param.put( "message", "" );

            new ServiceRequest( this, "rideCancel", param, rideCancelCallback ).execute( true );
        } catch( Exception e ) {
            rideCancelCallback.onError( e );
        }
    }

    ResponseCallback rideCancelCallback = new AcceptNewCabResponseListener(this);

    /**
     * Marks the last order pending first. When loose is true, the order stays pending and the
     * reply goes to rideCancelCheckCallback. Otherwise the order is marked done and the reply goes
     * to rideCancelRetryCallback. Only a JSONException is turned into a toast.
     */
    void sendCancelRide( boolean loose ) {
        try {
            DatabaseQueries.markLastOrderPending( this );
            JSONObject rideInfo = new JSONObject();
            rideInfo.put( "ride_id", getIntent().getExtras().getString( "rideId" ) );
            rideInfo.put( "message", "" );
            if( loose ) {
                new ServiceRequest( this, "rideCancel", rideInfo, rideCancelCheckCallback ).execute( true );
            } else {
                DatabaseQueries.markLastOrderDone( this );
                new ServiceRequest( this, "rideCancel", rideInfo, rideCancelRetryCallback ).execute( true );
            }
        } catch (JSONException e) {
            Toast.makeText(this, R.string.error_order_taxi, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels the shared timer, whichever way this screen ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(FollowOrderActivity.cabTimer!=null){
            FollowOrderActivity.cabTimer.cancel();
        }
    }

    /**
     * Creates a Handler on the calling thread each time and runs RideInfoRunnable after delay
     * milliseconds.
     */
    void scheduleLoad( int delay ) {
        new Handler().postDelayed(new RideInfoRunnable(this), delay);
    }

    /**
     * Fault code "11" shows the taxi-not-found message; any other error shows the generic order
     * error.
     */
    void showError( Exception e ) {
        ToastHelper.showToast( this, (e instanceof SoapFault && ((SoapFault) e).faultCode.equals("11") )? R.string.error_notfound_taxi : R.string.error_order_taxi );
    }

    /**
     * Throws JSONException when "driverinfo" or "cardata" is missing, before any view changes.
     * After that, view errors are swallowed, so a failure partway leaves the earlier fields
     * updated and skips the image load.
     */
    void showCabInfo( JSONObject driverResponse ) throws JSONException {
        driverInfo = new Driver( driverResponse.getJSONObject( "driverinfo" ) );
        Car carData = new Car( driverResponse.getJSONObject( "cardata" ) );
        try {
            driverName.setText( driverInfo.getName() );
            driverRating.setRating( driverInfo.getRating() );
            carName.setText( carData.getBrand() );
            carModel.setText( carData.getModel() );
            carYear.setText( carData.getYear() );
            carRating.setRating( carData.getRating() );
            new LoadCabImagesTask(this).execute( driverInfo.getPictureUrl(), carData.getPictureUrl() );
        } catch( Exception e ) {
        }
    }

    /**
     * Chosen by sendCancelRide: retry for a normal cancel, check for a loose one.
     */
    private ResponseCallback rideCancelRetryCallback = new AcceptNewCabResponseCallback(this);
    private ResponseCallback rideCancelCheckCallback = new AcceptNewCabDialogCallback(this);

    ResponseCallback driverCallback = new CabResponseListener(this);

}
