package com.zenrozo.ntaxi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;
import com.zenrozo.ntaxi.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Address;
import unnamed.AlertDialog;
import unnamed.AppState;
import unnamed.Car;
import unnamed.DatabaseQueries;
import unnamed.Node;
import unnamed.RideRequest;
import unnamed.SoapFault;
import unnamed.PhraseRing;

/**
 * Screen that waits for a driver and then shows the assigned driver and car. While searching, it
 * shows a chronometer and a phrase from PhraseRing, which changes on ticks. Once driver data
 * arrives, showDriverInfo switches to the accept layout, starts a 2-minute horn timer once, and
 * posts a RidePoller after 5 seconds. The cancelled flag, set by cancelRide and onDestroy, stops
 * scheduleLoad and scheduleCancelCheck from posting more work.
 */
public class AcceptRideActivity extends BaseActivity {

    // set once the driver info is loaded
    boolean dataLoaded;

    /**
     * Only ever set to true in this class, so once cancelled, no further loads or polls are
     * posted.
     */
    boolean cancelled;
    boolean notified;
    /**
     * Makes startCountdown run only on the first driver display, even though the info may be
     * refreshed many times.
     */
    boolean driverShown;
    boolean searchDone;

    // the current ride request
    protected static RideRequest currentRide;

    Chronometer chronometer;

    // random phrases
    private Node phrase;
    private TextView phraseText;
    private TextView phraseTitle;

    // buttons
    private Button confirmButton;
    private Button cancelButton;

    // driver
    private TextView driverName;
    private ImageView driverImage;
    private RatingBar driverRating;


    // car
    private TextView carName;
    private TextView carModel;
    private TextView carYear;
    private RatingBar carRating;
    private ImageView carImage;
    private Car carData;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        // Turns off the transition animation into this screen.
        overridePendingTransition(0, 0);
        super.onCreate( savedInstanceState );
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        setContentView( R.layout.taxi_call_screen );

        String nearCars=null;
        Intent intent= getIntent();
        if(intent!=null){
            nearCars = intent.getStringExtra( "carsNear" );
            // A missing "carsNear" becomes "", which the phrase choice below treats like a single
            // car.
            if(nearCars==null)nearCars="";
            retrieveDispatch = intent.getBooleanExtra( "retrieveDispatch", false );
        }

        if(retrieveDispatch){
        // rebuilds the ride request from the address passed in the intent
        String addr = getIntent().getExtras().getString( "address" );
        try {
            // The address extra is URL-decoded as UTF-8 and then parsed as JSON. On a failure the
            // trace is printed and rideRequest keeps its previous value, which is null on a fresh
            // instance, and currentRide is still built from it.
            JSONObject addrObj = new JSONObject(URLDecoder.decode(addr, "UTF-8"));
            rideRequest = new Address(addrObj);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
            currentRide = new RideRequest( rideRequest, getIntent().getExtras().getString( "observations" ) );
        }

        // initialize the list of phrases
        if(retrieveDispatch){
        // Phrases 2 to 5 are added only when rebuilding a dispatch, and advance() moves to the
        // next phrase.
        PhraseRing.getInstance().addNode( getString(R.string.random_phrase2_title), getString(R.string.random_phrase2) );
        PhraseRing.getInstance().addNode( getString(R.string.random_phrase3_title), getString(R.string.random_phrase3) );
        PhraseRing.getInstance().addNode( getString(R.string.random_phrase4_title), getString(R.string.random_phrase4) );
        PhraseRing.getInstance().addNode( getString(R.string.random_phrase5_title), getString(R.string.random_phrase5) );
        phrase = PhraseRing.getInstance().advance();
        }
        // This parses as (non-null and "1") or "". "1" and "" use the singular phrase. Any other
        // value uses the plural phrase with the text inserted; for example, "7" shows 7.
        if( nearCars != null && nearCars.equals( "1" ) || nearCars.equals( "" ) ) {

            PhraseRing.getInstance().insertAfterCurrent( getString(R.string.random_phrase1_title), getString(R.string.random_phrase1) );
        } else {
            int numberOfTaxisNear;
            try {
                numberOfTaxisNear = Integer.parseInt( nearCars );
            } catch( NumberFormatException e ) {
                e.printStackTrace();
                numberOfTaxisNear = 0;
            }
            // Caps the shown count; for example, "35" becomes "20". A non-number such as "x"
            // parses as 0, so it is not capped and is shown as it is.
            if( numberOfTaxisNear > 20 ) nearCars = "20";
            if(nearCars!=null)
                PhraseRing.getInstance().insertAfterCurrent( getString(R.string.random_phrase1_title), String.format( getString( R.string.random_phrase1_plural ), nearCars ) );
        }

        // retrieve now the current phrase for display
        phrase = PhraseRing.getInstance().getCurrent();

        // init the UI
        phraseText = (TextView) findViewById( R.id.txtRandomPhrases );
        phraseText.setText( phrase.getSubtitle() );
        phraseTitle = (TextView) findViewById( R.id.txtTitleRanPhr );
        phraseTitle.setText( phrase.getTitle() );

        initChronometer();

        initCallbacks();

        scheduleLoad( 0 );
    }

    private Typeface digitFont;
    /**
     * Also called from startChronometer, because a new layout needs the Chronometer looked up
     * again. A nonzero AppState timestamp becomes the base, so the elapsed time continues from
     * that moment instead of from zero.
     */
    private void initChronometer() {
        digitFont = Typeface.createFromAsset( this.getAssets(), "dsdigi.TTF" );
        chronometer = (Chronometer)findViewById( R.id.chronometer1 );

        if(AppState.getInstance().timestamp!=0)
            chronometer.setBase(AppState.getInstance().timestamp);

        chronometer.setTypeface( digitFont );
    }


    void scheduleLoad( int delay ) {
        if( !cancelled ) {
            new Handler().postDelayed( new RideInfoRequest( this ), delay );
        }
    }

    /**
     * Posts a single RidePoller. Each showDriverInfo or updateDriverInfo call schedules the next
     * one.
     */
    private void scheduleCancelCheck( int delay ) {
        Log.i("STATUS CANCELL ALL", "STATUS - "+cancelled);
        if( !cancelled ) new Handler().postDelayed( new RidePoller(this), delay );
    }

    final void markCancelled() {
        this.cancelled = true;
    }

    // cancellation confirm dialog
    AlertDialog confirmDialog = null;

    /**
     * Yes goes to ConfirmCancelListener and no goes to DismissDialogListener. The dialog is kept
     * in confirmDialog.
     */
    final void showCancelDialog() {
        confirmDialog = new AlertDialog( this, R.drawable.ic_refresh, -1, R.string.confirm_cancel_ride, R.string.dialog_yes_button, R.string.dialog_no_button, R.layout.choice_dialog_red_green );
        confirmDialog.setConfirmListener( new ConfirmCancelListener(this) );
        confirmDialog.setCancelListener( new DismissDialogListener(this) );
        confirmDialog.show();
    }

    // find all the controls in the accept view and bind them
    protected void bindViews() {
        // Replacing the content view leaves phraseText, phraseTitle and chronometer pointing at
        // views that are no longer shown. This must run before setClickListeners, which uses the
        // buttons assigned here.
        setContentView( R.layout.accept_ride_screen );
        cancelButton = (Button) findViewById( R.id.btn_cancel_c_all );
        confirmButton = (Button) findViewById( R.id.btn_confirm_call_taxi );
        driverImage = (ImageView) findViewById( R.id.driver_image );
        driverName = (TextView) findViewById( R.id.driver_name );
        carImage = (ImageView) findViewById( R.id.car_image );
        carName = (TextView) findViewById( R.id.car_name );
        carModel = (TextView) findViewById( R.id.car_model );
        carYear = (TextView) findViewById( R.id.car_year );
        cancelCallButton = (Button) findViewById( R.id.btn_cancel_call );
        driverRating = (RatingBar) findViewById( R.id.driver_rating );
        carRating = (RatingBar) findViewById( R.id.car_rating );
    }

    // plays the horn sound and vibrates
    final void playHornAndVibrate() {
        final MediaPlayer mp = MediaPlayer.create(this, R.raw.horn);
        // The vibration lasts 1000 ms and runs alongside the horn sound.
        mp.setOnCompletionListener( new MediaReleaseListener(this) );
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000);
        mp.start();
    }

    String rideId;

    // controls when the timer is ticking or not
    boolean timerStarted = false;

    boolean methodAdded = false;

    void cancelRide( boolean force ) {
        // Set before sending, so no further loads or polls are posted even if the request fails.
        markCancelled();
        try {
            DatabaseQueries.markLastOrderPending( this );
            JSONObject rideInfo = new JSONObject();
            rideInfo.put( "ride_id", getIntent().getExtras().getString( "rideId" ) );
            rideInfo.put( "message", "" );
            // force=true leaves the order pending and replies go to rideCanceledCallback. Otherwise the
            // order is marked done first and replies go to cancelCallback.
            if( force ) {
                new ServiceRequest( this, "rideCancel", rideInfo, rideCanceledCallback ).execute( true );
            } else {
                DatabaseQueries.markLastOrderDone( this );
                new ServiceRequest( this, "rideCancel", rideInfo, cancelCallback ).execute( true );
            }
        } catch (JSONException e) {
            // Only a JSON error shows a toast. The order state marked above is not rolled back.
            Toast.makeText(this, R.string.error_order_taxi, Toast.LENGTH_SHORT).show();
        }
    }

    // called on order cancellation
    private ResponseCallback rideCanceledCallback = new RideCanceledCallback(this);

    boolean retrieveDispatch = false;

    /**
     * Requires bindViews to have run first, since the three buttons are null until then.
     */
    protected void setClickListeners() {
        cancelCallButton.setOnClickListener( new CancelCallClickListener(this) );


        cancelButton.setOnClickListener( new CancelButtonListener(this) );


        confirmButton.setOnClickListener( new FollowOrderClickListener(this) );


    }

    // the refresher timer
    CountDownTimer timeoutTimer;


    private Button cancelCallButton;

    /**
     * Resets dataLoaded and creates every callback. onCreate calls this before scheduleLoad(0), so
     * the callbacks exist before the first RideInfoRequest runs.
     */
    private void initCallbacks() {

        dataLoaded = false;

        driverInfoCallback = new DriverInfoCallback(this);

        retryCallback = new RideAckCallback(this);

        rideStatusCallback = new OrderSubmitCallback(this);


        dispatchCallback = new OrderFailCallback(this);

        // callback to handle the cancellation response

        cancelCallback = new CancelRequestCallback(this);


    }

    ResponseCallback driverInfoCallback;
    private ResponseCallback rideStatusCallback;
    ResponseCallback retryCallback;

    /**
     * Fault code "11" shows the taxi-not-found toast; any other error shows the shared
     * connection-error message.
     */
    void handleError( Exception e ) {
        if( e instanceof SoapFault && ((SoapFault) e).faultCode.equals( "11" ) ) {
            ToastHelper.showToast( this, R.string.error_notfound_taxi );
        } else {
            ServiceRequest.showConnectionError( this, null );
        }
    }

    void showSearchScreen( boolean display ) {
        // true rebuilds the search layout and rebinds the phrase views to it. It also shows the
        // cancel_load button and starts the chronometer, and the cab image fades from opaque to
        // clear every 3 seconds, repeating forever.
        if( display ) {
            setContentView( R.layout.taxi_call_screen );
            phraseText = (TextView) findViewById( R.id.txtRandomPhrases );
            phraseText.setText( phrase.getSubtitle() );
            phraseTitle = (TextView) findViewById( R.id.txtTitleRanPhr );
            phraseTitle.setText( phrase.getTitle() );
            ImageView image = (ImageView) findViewById( R.id.cab_image );
            Button cancelButton = (Button) findViewById( R.id.cancel_load );
            cancelButton.setVisibility( View.VISIBLE );
            cancelButton.setOnClickListener( new SearchCancelClickListener(this) );

            // fade in - fade out animation
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setRepeatCount( Animation.INFINITE );
            anim.setDuration(3000); //You can manage the blinking time with this parameter
            startChronometer();
            // starts the call anims
            image.startAnimation( anim );
        } else {
            // false switches to the accept layout and wires its buttons.
            bindViews();
            setClickListeners();
        }
    }

    private void startCountdown() {
        if( !timerStarted ) {
            // Runs for 120000 ms with a tick every 10000 ms. timerStarted keeps it to one timer
            // per activity.
            timeoutTimer = new AcceptRideHornTimer(this, 120000, 10000);
            timeoutTimer.start();

            timerStarted = true;
        }
    }

    /**
     * initChronometer must run again because the search layout was just recreated. The tick
     * listener then drives the phrase updates.
     */
    private void startChronometer() {

        initChronometer();

        //Start the chronometer
        chronometer.start();

        //Set a tick listener for the chronometer
        chronometer.setOnChronometerTickListener(new ElapsedTickListener(this));

    }

    final void updatePhrase(int interval) {
        // The value is in whole seconds. With the base 10000 ms ago and interval 5, it is 10, and 10
        // % 5 == 0 advances the phrase.
        long elapsedSeconds = (SystemClock.elapsedRealtime() - chronometer.getBase() )/1000;

        // Redraws the current phrase first, which also fills the phrase views again after a layout
        // reload.
        phraseText.setText( phrase.getSubtitle() );
        phraseTitle.setText( phrase.getTitle() );
        // At second 0 the phrase never advances. interval must not be 0, since the
        // ArithmeticException it would cause is not caught below.
        if( elapsedSeconds != 0 ) {
            try {
                if (elapsedSeconds % interval == 0) {
                    phrase = PhraseRing.getInstance().advance();
                    phraseText.setText(phrase.getSubtitle());
                    phraseTitle.setText(phrase.getTitle());
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches to the accept layout before parsing, so the bound views exist. A missing
     * "driverinfo" or "cardata" throws after that switch, and dataLoaded stays false.
     */
    void showDriverInfo( JSONObject driverResponse ) throws JSONException {
        showSearchScreen( false );
        driverInfo = new unnamed.Driver( driverResponse.getJSONObject( "driverinfo" ) );
        carData = new Car( driverResponse.getJSONObject( "cardata" ) );
        try {
            driverName.setText( driverInfo.getName() );
            driverRating.setRating( driverInfo.getRating() );
            carName.setText( carData.getBrand() );
            carModel.setText( carData.getModel() );
            carYear.setText( carData.getYear() );
            carRating.setRating( carData.getRating() );
        } catch( Exception e ) {
            e.printStackTrace();
        }

        // A null picture URL is skipped, and the image view keeps its layout default.
        if( driverInfo.getPictureUrl() != null ) {
            AppState.getInstance().imageLoader.loadImage( driverInfo.getPictureUrl(), driverImage );
        }
        if( carData.getPictureUrl() != null ) {
            AppState.getInstance().imageLoader.loadImage( carData.getPictureUrl(), carImage );
        }

        dataLoaded = true;
        if( !driverShown ) {
            driverShown = true;
            startCountdown();
        }
        // Each call schedules one cancel check 5 seconds later, which keeps the polling going
        // while the driver is shown.
        scheduleCancelCheck( 5000 );

    }

    /**
     * Same as showDriverInfo but without switching layouts, so bindViews must have run already.
     * Failures in setting text and in image loading are both caught, so only missing JSON objects
     * escape.
     */
    void updateDriverInfo( JSONObject driverResponse ) throws JSONException {
        driverInfo = new unnamed.Driver( driverResponse.getJSONObject( "driverinfo" ) );
        carData = new Car( driverResponse.getJSONObject( "cardata" ) );
        try {
            driverName.setText( driverInfo.getName() );
            driverRating.setRating( driverInfo.getRating() );
            carName.setText( carData.getBrand() );
            carModel.setText( carData.getModel() );
            carYear.setText( carData.getYear() );
            carRating.setRating( carData.getRating() );
        } catch( Exception e ) {
        }
        try {
            if( driverInfo.getPictureUrl() != null ) {
                AppState.getInstance().imageLoader.loadImage( driverInfo.getPictureUrl(), driverImage );
            }
            if( carData.getPictureUrl() != null ) {
                AppState.getInstance().imageLoader.loadImage( carData.getPictureUrl(), carImage );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataLoaded = true;
        if( !driverShown ) {
            driverShown = true;
            startCountdown();
        }
        scheduleCancelCheck( 5000 );
    }


    /**
     * Stops new loads and polls from being posted and cancels the horn timer when it was started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        markCancelled();
        if( timeoutTimer != null ) {
            timeoutTimer.cancel();
        }
    }

    /**
     * The back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    private ResponseCallback cancelCallback;
    ResponseCallback dispatchCallback;

    /**
     * Set only when a dispatch is rebuilt and its address decodes and parses.
     */
    unnamed.Address rideRequest;

    // internal control variable
    private int retryCount = -1;

    // the current driver data
    unnamed.Driver driverInfo = null;
}
