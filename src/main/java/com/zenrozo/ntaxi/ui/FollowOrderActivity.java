/*
 * Shows a ride in progress on a map and lets the rider open driver, car, share and pickup-address
 * panels, cancel the call, end the ride and rate it. onCreate reads the launch extras into the
 * pickup address, ride id and activation code, then inflates four detail views that showDetail
 * swaps into one wrapper. Toggles and buttons go to listener objects that call back into the
 * package-visible methods here. The map arrives through onMapReady, and polling runs through
 * Handler-posted runnables and a RouteUpdater thread. Server replies reach handleDriverUpdate,
 * showDriverAndCar and handleRideStatus, which may open another activity and finish this one.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.LocationUtils;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Address;
import unnamed.AppState;
import unnamed.Car;
import unnamed.AlertDialog;
import unnamed.DatabaseManager;
import unnamed.DatabaseQueries;
import unnamed.Driver;
import unnamed.ImageLoader;
import unnamed.RatingDialog;
import unnamed.SoapFault;

public class FollowOrderActivity extends FragmentActivity
  implements OnMapReadyCallback
{
  /**
   * Static, so the reference outlives the instance that started it; onDestroy cancels it.
   */
  public static CountDownTimer rideTimer;
  /**
   * Started by startCountdown with index 2 when handleDriverUpdate sees a different driver name,
   * just before this screen hands over to AcceptNewCabActivity.
   */
  public static CountDownTimer cabTimer;
  Driver driverInfo;
  Car carInfo;
  GoogleMap map;
  PolylineOptions routeOptions;
  Polyline routeLine;
  String activationCode;
  String rideId;
  Address pickupPlace;
  Marker startMarker;
  Marker endMarker;
  private RelativeLayout detailWrapper;
  private RelativeLayout bottomBar;
  private ToggleButton driverToggle;
  private ToggleButton carToggle;
  private ToggleButton shareToggle;
  private ToggleButton addressToggle;
  private LinearLayout loadingLayout;
  private TextView addressText;
  private ImageView driverImage;
  private TextView driverNameText;
  private TextView carModelText;
  private TextView carYearText;
  private RatingBar driverRatingBar;
  private Button callDriverButton;
  private Button messageDriverButton;
  private Button cancelCallButton;
  private Button endRideButton;
  private Button shareTwitterButton;
  private Button shareFacebookButton;
  private Button shareEmailButton;
  private Button shareSmsButton;
  private ImageView carImage;
  private TextView carNameText;
  private RatingBar carRatingBar;
  private View driverView;
  private View carView;
  private View shareView;
  private View addressView;
  /**
   * Set by parseIntent as street and number joined by a comma; shown in the address panel.
   */
  private String addressLabel = "";
  /**
   * Pickup note from the launch extras; appended to the address panel text and forwarded to the
   * next activities.
   */
  private String observation = "";
  RelativeLayout connectionLayout;
  /**
   * Starts true so dialogs built before the first onResume can still show; each dialog method
   * checks it before calling show.
   */
  boolean resumed = true;
  boolean rideFinished;
  boolean cameraCentered;
  boolean busy = false;
  boolean countdownStarted = false;
  boolean dialogDismissed;
  /**
   * While negative, scheduleInitialPoll waits 3 s instead of 30 s.
   */
  int pollAttempts = -1;
  AlertDialog actionDialog = null;
  private RatingDialog ratingDialog = null;
  /**
   * Starts at 0, so isPromptExpired is true until the first end-of-ride prompt is actually shown.
   */
  private long lastPromptTime;
  /**
   * Both ratings default to 5 and are written into the driver and car JSON by finishRide.
   */
  float driverRatingValue = 5f;
  float carRatingValue = 5f;
  /**
   * handleDriverUpdate reads the driver name once while this is false; later replies are compared
   * with driverName to spot a change of driver.
   */
  private boolean driverNameKnown = false;
  private String driverName = "";
  /**
   * Stays empty here; handleRideStatus forwards it as the bringWithMe list.
   */
  private ArrayList bringWithMeItems = new ArrayList();
  List routePoints;

  ResponseCallback rideStatusCallback = new RideStatusCallback(this);

  ResponseCallback rideTrackingCallback = new RideTrackingCallback(this);

  private CompoundButton.OnCheckedChangeListener driverToggleListener = new FollowOrderDriverToggleListener(this);

  private CompoundButton.OnCheckedChangeListener addressToggleListener = new FollowOrderAddressToggleListener(this);

  private CompoundButton.OnCheckedChangeListener carToggleListener = new FollowOrderCarToggleListener(this);

  private CompoundButton.OnCheckedChangeListener shareToggleListener = new FollowOrderShareToggleListener(this);

  private View.OnClickListener cancelCallListener = new FollowOrderCancelClickListener(this);

  private View.OnClickListener endRideListener = new FollowOrderEndRideClickListener(this);

  private View.OnClickListener callDriverListener = new FollowOrderCallDriverClickListener(this);

  private View.OnClickListener messageDriverListener = new FollowOrderMessageClickListener(this);

  private View.OnClickListener shareListener = new FollowOrderShareClickListener(this);

  ResponseCallback concludeCallback = new FollowOrderConcludeResponseCallback(this);

  ResponseCallback rideCancelCallback = new FollowOrderCancelResponseCallback(this);

  ResponseCallback driverRatingCallback = new DriverRatingSentCallback(this);

  ResponseCallback carRatingCallback = new CarRatingSentCallback(this);

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Runs before the layout is set; on missing or bad extras it calls finish, but the rest of
    // onCreate still runs.
    parseIntent();
    setContentView(R.layout.follow_screen);
    getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    initMap();
    detailWrapper = ((RelativeLayout)findViewById(R.id.wrapper_follow_detail));
    driverToggle = ((ToggleButton)findViewById(R.id.btn_follow_driver));
    carToggle = ((ToggleButton)findViewById(R.id.btn_follow_car));
    shareToggle = ((ToggleButton)findViewById(R.id.btn_follow_share));
    addressToggle = ((ToggleButton)findViewById(R.id.btn_follow_address));
    loadingLayout = ((LinearLayout)findViewById(R.id.wrapper_loading_ride));
    bottomBar = ((RelativeLayout)findViewById(R.id.bottom_bar));
    cancelCallButton = ((Button)findViewById(R.id.btn_cancel_call));
    endRideButton = ((Button)findViewById(R.id.btn_end_ride));

    // Detail views are inflated without a parent; showDetail adds the same instance to
    // detailWrapper each time it is chosen.
    driverView = inflater.inflate(R.layout.follow_driver_detail, null, false);
    driverImage = ((ImageView)driverView.findViewById(R.id.driver_image));
    driverNameText = ((TextView)driverView.findViewById(R.id.driver_name));
    driverRatingBar = ((RatingBar)driverView.findViewById(R.id.driver_rating));
    callDriverButton = ((Button)driverView.findViewById(R.id.btn_call_driver));
    messageDriverButton = ((Button)driverView.findViewById(R.id.btn_message_driver));

    carView = inflater.inflate(R.layout.follow_car_detail, null, false);
    carImage = ((ImageView)carView.findViewById(R.id.car_image));
    carNameText = ((TextView)carView.findViewById(R.id.car_name));
    carRatingBar = ((RatingBar)carView.findViewById(R.id.car_rating));
    carModelText = ((TextView)carView.findViewById(R.id.car_model));
    carYearText = ((TextView)carView.findViewById(R.id.car_year));

    addressView = inflater.inflate(R.layout.follow_address_detail, null, false);
    addressText = ((TextView)addressView.findViewById(R.id.address_detail));

    connectionLayout = ((RelativeLayout)findViewById(R.id.layout_connection));

    shareView = inflater.inflate(R.layout.follow_share_detail, null, false);
    shareTwitterButton = ((Button)shareView.findViewById(R.id.share_on_twitter));
    shareFacebookButton = ((Button)shareView.findViewById(R.id.share_on_facebook));
    shareEmailButton = ((Button)shareView.findViewById(R.id.share_on_email));
    shareSmsButton = ((Button)shareView.findViewById(R.id.share_on_sms));

    driverToggle.setOnCheckedChangeListener(driverToggleListener);
    carToggle.setOnCheckedChangeListener(carToggleListener);
    shareToggle.setOnCheckedChangeListener(shareToggleListener);
    addressToggle.setOnCheckedChangeListener(addressToggleListener);
    callDriverButton.setOnClickListener(callDriverListener);
    messageDriverButton.setOnClickListener(messageDriverListener);
    cancelCallButton.setOnClickListener(cancelCallListener);
    endRideButton.setOnClickListener(endRideListener);
    // All four share buttons use one listener, so it has to tell the buttons apart by the clicked
    // view.
    shareTwitterButton.setOnClickListener(shareListener);
    shareFacebookButton.setOnClickListener(shareListener);
    shareEmailButton.setOnClickListener(shareListener);
    shareSmsButton.setOnClickListener(shareListener);
  }

  /**
   * map is assigned only in onMapReady, so this asks for the map again whenever it has not arrived
   * yet; it is called from onCreate and onAttachedToWindow.
   */
  private void initMap()
  {
    if (map == null)
    {
      SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map_view);

      mapFragment.getMapAsync(this);
    }
  }

  private void configureMap()
  {
    map.setMyLocationEnabled(true);
    map.getUiSettings().setZoomControlsEnabled(false);
    map.getUiSettings().setCompassEnabled(false);
  }

  /**
   * Each call creates a new MediaPlayer for the horn sound and vibrates for one second while it
   * plays.
   */
  final void playHorn()
  {
    MediaPlayer mp = MediaPlayer.create(this, R.raw.horn);

    mp.setOnCompletionListener(new FollowOrderMediaCompletionListener(this));

    Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    vibrator.vibrate(1000L);

    mp.start();
  }

  /**
   * Index 1 starts the ride timer and index 2 the cab timer; any other index starts nothing. The
   * new timer replaces whatever the static field held.
   */
  void startCountdown(long initialTime, long interval, int timerIndex)
  {
    switch (timerIndex) {
    case 1:
      rideTimer = new FollowOrderCountdownTimer(this, initialTime, interval);
      rideTimer.start();
      break;
    case 2:
      cabTimer = new CabHornTimer(this, initialTime, interval);
      cabTimer.start();
    }
  }

  private boolean isPromptExpired()
  {
    // 300000 ms is 5 minutes; with lastPromptTime still 0 the difference is the current time, so
    // the result is true.
    return System.currentTimeMillis() - lastPromptTime > 300000L;
  }

  /**
   * Accepts either a "place" extra holding Address JSON, or a URL-encoded "address" extra whose
   * JSON has street, addressnumber, lat and lng. In the second form the casts need addressnumber
   * parsed as an Integer and lat/lng as Double values.
   */
  private void parseIntent()
  {
    boolean error = false;

    if (getIntent().getExtras() != null)
    {
      // showDetail later loads the driver and car pictures through this loader.
      AppState.getInstance().imageLoader = new ImageLoader(this, "uptaxi");
      try
      {
        activationCode = getIntent().getExtras().getString("activationCode");
        rideId = getIntent().getExtras().getString("rideId");
        if (getIntent().getExtras().getString("place") == null) {
          pickupPlace = new Address();
          pickupPlace.setFromAddress(true);
          pickupPlace.setRawAddress(getIntent().getExtras().getString("address"));

          String value = getIntent().getExtras().getString("address");
          JSONObject addressObject = null;
          try {
            addressObject = new JSONObject(URLDecoder.decode(value, "UTF-8"));
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          pickupPlace.setStreet((String)addressObject.get("street"));
          try {
            pickupPlace.setAddressNumber(((Integer)addressObject.get("addressnumber")).intValue());
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }

          pickupPlace.setLat(((Double)addressObject.get("lat")).doubleValue());
          pickupPlace.setLng(((Double)addressObject.get("lng")).doubleValue());

          // For street "Elm" and addressnumber 12 the label becomes "Elm,12".
          addressLabel = ((String)addressObject.get("street") + "," + addressObject.get("addressnumber"));
          observation = getIntent().getExtras().getString("observation");
        } else {
          pickupPlace = new Address(new JSONObject(getIntent().getExtras().getString("place")));
          addressLabel = (pickupPlace.getStreet() + "," + String.valueOf(pickupPlace.getAddressNumber()));
          observation = getIntent().getExtras().getString("observation");
        }
      } catch (JSONException e) {
        error = true;
        e.printStackTrace();
      }
    } else {
      error = true;
    }
    // No extras at all, or a JSONException in either form, closes the screen.
    if (error)
      finish();
  }

  final void scheduleInitialPoll()
  {
    // With pollAttempts at -1 the first RideInfoPoller runs after 3 s; any value of 0 or more uses
    // 30 s.
    new Handler().postDelayed(new RideInfoPoller(this), pollAttempts < 0 ? 3000L : 30000L);
  }

  final void scheduleRefresh()
  {
    // Called from onResume and showDriverAndCar, and each call posts its own RideTrackingPoller.
    new Handler().postDelayed(new RideTrackingPoller(this), 15000L);
  }

  void handleDriverUpdate(JSONObject json)
  {
    JSONObject driverInfo;
    // An empty reply is ignored.
    if (json.length() != 0)
    {
      // The name is read only while it is not yet known; if "drivername" comes back empty the flag
      // stays false and the next reply reads it again.
      if (!driverNameKnown) try {
        driverInfo = json.getJSONObject("driverinfo");
        driverName = driverInfo.getString("drivername");
      } catch (JSONException e) {
        e.printStackTrace();
      }

      if (!"".equals(driverName))
        driverNameKnown = true;
      try
      {
        // Trace: first reply names driver X, so driverName becomes X, the names match and nothing
        // happens; a later reply naming Y differs, so the cab timer starts and the new driver and
        // car data go to AcceptNewCabActivity before this screen finishes.
        if (!driverName.equals(json.getJSONObject("driverinfo").getString("drivername")))
        {
          driverName = json.getJSONObject("driverinfo").getString("drivername");
          // 120000 ms total with a tick every 10000 ms, started on the static cabTimer.
          startCountdown(120000L, 10000L, 2);

          Intent intent = new Intent(this, AcceptNewCabActivity.class);
          intent.putExtra("rideId", json.getString("ride_id"));
          intent.putExtra("driverName", json.getJSONObject("driverinfo").getString("drivername"));
          intent.putExtra("imgDriver", json.getJSONObject("driverinfo").getString("driverpictureurl"));
          intent.putExtra("brand", json.getJSONObject("cardata").getString("brand"));
          intent.putExtra("carModel", json.getJSONObject("cardata").getString("model"));
          intent.putExtra("carYear", json.getJSONObject("cardata").getString("year"));
          intent.putExtra("imgCar", json.getJSONObject("cardata").getString("carpictureurl"));
          intent.putExtra("activationCode", getIntent().getExtras().getString("activationCode"));
          intent.putExtra("place", pickupPlace.toJson().toString());
          intent.putExtra("observation", observation);
          intent.putExtra("carRating", json.getJSONObject("cardata").getString("rating"));
          intent.putExtra("driverRating", json.getJSONObject("driverinfo").getString("rating"));

          startActivity(intent);
          finish();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  void showMessage(String message)
  {
    // Null or empty messages are dropped; runOnUiThread lets background callbacks call this.
    if ((message != null) && (message.length() > 0))
      runOnUiThread(new MessageDialogRunnable(this, message));
  }

  private void showCancelButtons()
  {
    cancelCallButton.setVisibility(View.VISIBLE);
    endRideButton.setVisibility(View.VISIBLE);
  }

  /**
   * If the Driver or Car constructor throws, the exception is only logged and the loading layout
   * stays visible, because every later step is skipped.
   */
  void showDriverAndCar(JSONObject json)
  {
    try {
      driverInfo = new Driver(json.getJSONObject("driverinfo"));
      carInfo = new Car(json.getJSONObject("cardata"));
      loadingLayout.setVisibility(View.GONE);
      bottomBar.setVisibility(View.VISIBLE);
      showCancelButtons();
      startDriverPolling();
      scheduleRefresh();
      // performClick toggles the driver button and fires driverToggleListener, as a user tap
      // would.
      driverToggle.performClick();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void handleRideStatus(SoapFault response)
  {
    // Clears busy and dismisses any open action or rating dialog before looking at the reply.
    busy = false;
    if (actionDialog != null)
      if (actionDialog.isShowing()) {
        actionDialog.dismiss();
      }
    if (ratingDialog != null)
      if (ratingDialog.isShowing()) {
        ratingDialog.dismiss();
      }
    Intent intent;
    // Fault code "11" marks the last order pending and shows the not-found dialog. A null reply
    // reopens AcceptRideActivity. Any other code except "88" marks the order done and returns to
    // MainActivity. "88" leaves the screen open.
    if ((response != null) && (response.faultCode.equals("11")))
    {
      DatabaseQueries.markLastOrderPending(this);
      showCallDialog(R.string.ride_not_found, false);
    }
    else if (response == null) {
      intent = new Intent(this, AcceptRideActivity.class);
      intent.putExtra("retrieveDispatch", true);
      // getDouble yields 0.0 when the launch extras carry no such key.
      intent.putExtra("lat", getIntent().getExtras().getDouble("lat"));
      intent.putExtra("lng", getIntent().getExtras().getDouble("lng"));
      // AcceptRideActivity rebuilds the ride from a URL-encoded "address"; a screen opened with a
      // "place" hands that on in the same form.
      intent.putExtra("address", getIntent().getExtras().getString("address", URLEncoder.encode(getIntent().getExtras().getString("place", ""))));
      // The note is forwarded under the plural key "observations".
      intent.putExtra("observations", getIntent().getExtras().getString("observation"));
      intent.putExtra("rideId", rideId);
      // carType and destiny are sent empty, and bringWithMe is the list held by this activity.
      Bundle bundle = new Bundle();
      bundle.putString("method", getIntent().getExtras().getString("payment"));
      bundle.putString("carType", "");
      bundle.putStringArrayList("bringWithMe", bringWithMeItems);
      bundle.putString("destiny", "");

      intent.putExtra("bundle", bundle);

      startActivity(intent);
      finish();
    }
    else if ((response != null) && (!response.faultCode.equals("88"))) {
      DatabaseQueries.markLastOrderDone(this);
      startActivity(new Intent(this, MainActivity.class));
      finish();
    }
  }

  void showCallDialog(int resId, final boolean isConnectionError)
  {
    // RetryDialogListener receives isConnectionError; while paused the dialog is built but never
    // shown.
    AlertDialog dialog = new AlertDialog(this, R.drawable.ic_cab, R.string.button_call_taxi, resId, R.string.dialog_ok_button);
    dialog.setConfirmListener(new RetryDialogListener(this, dialog, isConnectionError));
    if (resumed)
      dialog.show();
  }

  // True when the distance between the two markers lies within [0, 2 * distance], or when the markers are unavailable.
  boolean isWithinDistance(int distance)
  {
    try
    {
      LatLng pickupPosition = startMarker.getPosition();
      LatLng endPosition = endMarker.getPosition();
      Location start = new Location("start");
      start.setLatitude(pickupPosition.latitude);
      start.setLongitude(pickupPosition.longitude);
      Location end = new Location("end");
      end.setLatitude(endPosition.latitude);
      end.setLongitude(endPosition.longitude);
      // With distance 500: markers 800 m apart give |800 - 500| = 300, which is within 500, so
      // true; markers 1200 m apart give 700, so false.
      return Math.abs(end.distanceTo(start) - distance) <= distance;
    } catch (Exception e) {
    }
    return true;
  }

  final void showCancelDialog()
  {
    // Kept in actionDialog so handleRideStatus and confirmEnd can see or dismiss it.
    actionDialog = new AlertDialog(this, R.drawable.ic_refresh, -1, R.string.confirm_cancel_ride, R.string.dialog_yes_button, R.string.dialog_no_button, R.layout.choice_dialog_red_green);

    actionDialog.setConfirmListener(new FollowOrderCancelConfirmListener(this));
    actionDialog.setCancelListener(new FollowOrderCancelDialogListener(this));
    if (resumed)
      actionDialog.show();
  }

  void confirmEnd(boolean automatic)
  {
    Log.e(getClass().getName(), "confirmEnd?");
    // When automatic is false, the prompt is always rebuilt. When it is true, the prompt
    // appears only if no action dialog is showing and the last prompt is over 5 minutes old.
    if (((actionDialog != null ? !actionDialog.isShowing() : true) && 
      isPromptExpired()) || (!automatic)) {
      actionDialog = new AlertDialog(this, R.drawable.ic_refresh, R.string.dialog_cab_reached, R.string.confirm_end_ride, R.string.dialog_yes_button, R.string.dialog_no_button, R.layout.choice_dialog_red_green);

      actionDialog.setConfirmListener(new FollowOrderConcludeConfirmListener(this));
      // The cancel listener receives the automatic flag.
      actionDialog.setCancelListener(new FollowOrderDelayedEndPromptListener(this, automatic));
      if (resumed) {
        // The prompt time is stamped only when the dialog is shown, so a prompt built while paused
        // does not restart the 5-minute wait.
        lastPromptTime = System.currentTimeMillis();
        actionDialog.show();
      }
    }
  }

  final void showRateDialog()
  {
    // Kept in actionDialog, replacing any earlier dialog reference, so handleRideStatus can
    // dismiss it.
    actionDialog = new AlertDialog(this, R.drawable.ic_cab, -1, R.string.want_to_rate, R.string.evaluate_now, R.string.evaluate_after, R.layout.choice_dialog_red_green);

    actionDialog.setConfirmListener(new FollowOrderFinishDialogListener(this));
    actionDialog.setCancelListener(new FollowOrderCancelAndFinishListener(this));
    if (resumed)
      actionDialog.show();
  }

  /**
   * Index 0 is driver, 1 car, 2 share and 3 address; the other three toggles are unchecked so only
   * the chosen one stays on. Any other index leaves the wrapper empty but still makes it visible.
   */
  void showDetail(int index)
  {
    detailWrapper.removeAllViews();
    switch (index) {
    case 0:
      detailWrapper.addView(driverView);
      // The driver panel is filled only once showDriverAndCar has set driverInfo; a null picture
      // URL shows the placeholder image.
      if (driverInfo != null) {
        driverNameText.setText(driverInfo.getName());
        driverRatingBar.setRating(driverInfo.getRating());
        if (driverInfo.getPictureUrl() != null)
          try {
            AppState.getInstance().imageLoader.loadImage(driverInfo.getPictureUrl(), driverImage);
          } catch (Exception e) {
            e.printStackTrace();
          }
        else
          driverImage.setImageResource(R.drawable.ic_driver_placeholder);
      }
      carToggle.setChecked(false);
      shareToggle.setChecked(false);
      addressToggle.setChecked(false);
      break;
    case 1:
      detailWrapper.addView(carView);
      // Filled only once carInfo is set; a null picture URL shows the placeholder image.
      if (carInfo != null) {
        carNameText.setText(carInfo.getBrand());
        carRatingBar.setRating(carInfo.getRating());
        carModelText.setText(carInfo.getModel());
        carYearText.setText(carInfo.getYear());
        if (carInfo.getPictureUrl() != null)
          try {
            AppState.getInstance().imageLoader.loadImage(carInfo.getPictureUrl(), carImage);
          } catch (Exception e) {
            e.printStackTrace();
          }
        else
          carImage.setImageResource(R.drawable.ic_car_placeholder);
      }
      driverToggle.setChecked(false);
      shareToggle.setChecked(false);
      addressToggle.setChecked(false);
      break;
    case 2:
      detailWrapper.addView(shareView);
      driverToggle.setChecked(false);
      carToggle.setChecked(false);
      addressToggle.setChecked(false);
      break;
    case 3:
      detailWrapper.addView(addressView);

      StringBuffer sb = new StringBuffer();
      sb.append(addressLabel);

      // A null or empty note is skipped; with note "gate" the text becomes "Elm,12 - gate".
      if (("".equals(observation) != true) && (observation != null)) {
        sb.append(" - ");
        sb.append(observation);
      }
      addressText.setText(sb.toString());
      driverToggle.setChecked(false);
      carToggle.setChecked(false);
      shareToggle.setChecked(false);
    }

    detailWrapper.setVisibility(View.VISIBLE);
  }

  final void showRatingDialog()
  {
    // Both rating bars start at 5.
    ratingDialog = new RatingDialog(this, new FollowOrderRatingListener(this), 5.0F, 5.0F);
    if (resumed)
      ratingDialog.show();
  }

  /**
   * Without evaluation the screen just finishes. With it, the chosen ratings go into the driver
   * and car JSON, which is stored in the myorder row for this ride before the last order is marked
   * pending. Any exception is logged, and finish still runs.
   */
  void finishRide(boolean withEvaluation)
  {
    if (withEvaluation) {
      try {
        String driver = "";

        if (driverInfo != null) {
          driverInfo.setRating(driverRatingValue);
          driver = URLEncoder.encode(driverInfo.toJson().toString(), "UTF-8");
        }

        String car = "";

        if (carInfo != null) {
          carInfo.setRating(carRatingValue);
          car = URLEncoder.encode(carInfo.toJson().toString(), "UTF-8");
        }

        // URLEncoder turns quote characters into %22, so the encoded JSON fits between the double
        // quotes, and sqlEscapeString quotes rideId.
        DatabaseManager.getInstance(this).execSQL("UPDATE myorder SET driver = \"" + driver + "\"" + ", " + "car" + " = " + "\"" + car + "\"" + " WHERE " + "ride_id" + " = " + DatabaseUtils.sqlEscapeString(rideId));

        DatabaseQueries.markLastOrderPending(this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    finish();
  }

  final void hideDetail()
  {
    detailWrapper.setVisibility(View.GONE);
  }

  final void startDriverPolling()
  {
    Handler h = new Handler();
    // new Handler() binds to the calling thread's looper, so calling this on the UI thread lets
    // RouteUpdater post back to it from its own thread.
    Thread t = new Thread(new RouteUpdater(this, h));

    t.start();
  }

  @Override
  public void onMapReady(GoogleMap m)
  {
    // Stores the map for moveCamera, turns on the my-location layer, hides the zoom and compass
    // controls, then centres on the last known position.
    map = m;
    configureMap();
    moveToLastLocation();
  }

  private Location lastKnownLocation(String locationType) {
    Context c = getApplicationContext();
    LocationManager lm = (LocationManager)c.getSystemService(Context.LOCATION_SERVICE);

    Location location = null;

    try
    {
      // Yields null when the provider is off or the lookup throws, for example without location
      // permission.
      location = lm.isProviderEnabled(locationType) ? lm.getLastKnownLocation(locationType) : null;
    } catch (Exception e) {
    }
    return location;
  }

  private void moveCamera(LatLng position) {
    // Zoom level 17; nothing moves while map is still null.
    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(position, 17.0F);

    if (map != null)
      map.moveCamera(update);
  }

  private void moveToLastLocation()
  {
    Location gpsLocation = lastKnownLocation(LocationManager.GPS_PROVIDER);
    Location networkLocation = lastKnownLocation(LocationManager.NETWORK_PROVIDER);

    if (gpsLocation != null) {
      LocationUtils.toMicroDegrees(gpsLocation);
    }
    if (networkLocation != null) {
      LocationUtils.toMicroDegrees(networkLocation);
    }
    // A GPS fix is preferred; the network fix is used only when GPS has none, and with neither the
    // camera stays put.
    if (gpsLocation != null)
      moveCamera(new LatLng(gpsLocation.getLatitude(), gpsLocation.getLongitude()));
    else if (networkLocation != null)
      moveCamera(new LatLng(networkLocation.getLatitude(), networkLocation.getLongitude()));
  }

  /**
   * The minimum comes from a string resource, falling back to 300 if it is not a number. Commas
   * become decimal points, and the parsed value is scaled by 1000 before comparison: "0,25" gives
   * 250, which is at most 300, so true. A null or unparsable string stays 1000, giving 1000000, so
   * false.
   */
  boolean isDistanceValid(String distanceString)
  {
    int minDistance;
    try
    {
      minDistance = Integer.parseInt(getString(R.string.min_distance_blink_overlay));
    } catch (NumberFormatException e) {
      e.printStackTrace();
      minDistance = 300;
    }

    String normalized = "1000";
    try
    {
      normalized = distanceString.replace(",", ".");
    }
    catch (NullPointerException e) {
    }
    float distance = 1000.0F;
    try {
      distance = Float.parseFloat(normalized);
    }
    catch (NumberFormatException e)
    {
    }

    return distance * 1000.0F <= minDistance;
  }

  /**
   * Left empty so the back key does not run the default finish and the ride screen stays open.
   */
  public void onBackPressed()
  {
  }

  protected void onResume()
  {
    super.onResume();
    resumed = true;
    // Each resume posts another tracking poll.
    scheduleRefresh();
  }

  protected void onPause()
  {
    super.onPause();
    resumed = false;
  }

  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    initMap();
    // Map and first ride poll start once the window is attached.
    scheduleInitialPoll();
  }

  protected void onStop()
  {
    super.onStop();
  }

  protected void onDestroy()
  {
    // resumed is cleared first so dialog methods called later skip show.
    resumed = false;
    if (rideTimer != null) {
      rideTimer.cancel();
    }

    super.onDestroy();
  }

}
