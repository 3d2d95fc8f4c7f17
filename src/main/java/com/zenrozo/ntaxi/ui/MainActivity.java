/*
 * Runs the main map screen. It waits for the asynchronous map, centres the camera on the device's
 * location, draws stored favourites as star markers and posts the map centre to an "availability"
 * service. Camera moves come from last-known GPS or network fixes, from the first live fix after
 * waitingForLocation is set, or from a picked place returned in onActivityResult. Touching the map
 * collapses the address bar, and releasing it expands the bar again through a width animation. The
 * listener, callback and runnable classes hold this activity and work through its package-private
 * fields and methods, such as busy, pendingRequests, keptKeys, markersByKey, pruneMarkers and
 * onAvailabilityResponse.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.AppUtils;
import com.zenrozo.ntaxi.util.LocationUtils;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;
import com.zenrozo.ntaxi.util.SideMenu;
import com.zenrozo.ntaxi.util.WidthAnimation;
import com.zenrozo.ntaxi.util.map.GeocodeListener;
import com.zenrozo.ntaxi.util.map.MapTouchListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlertDialog;
import unnamed.AppState;
import unnamed.CarLocation;
import unnamed.DatabaseQueries;
import unnamed.PhraseRing;

/**
 * Main screen: shows the map, nearby cabs and the address bar.
 *
 */
public class MainActivity extends FragmentActivity
implements
LocationListener,
GeocodeListener,
MapTouchListener,
OnMapReadyCallback {
	
	private Button starButton, callTaxiButton;

	ToggleButton radarToggle;
	Button setAddressButton, placesButton;
	TextView addressLabel;

	SideMenu sideMenu;
	int mapPaddingLeft, mapPaddingTop;
	GoogleMap map;
	LatLng currentLocation;
	
	/**
	 * onAvailabilityResponse schedules a CabMarkerUpdater only while this list holds entries.
	 */
	ArrayList pendingRequests = new ArrayList();
	/**
	 * CarLocation keys that pruneMarkers keeps; any marker whose key is missing here is removed
	 * from the map.
	 */
	ArrayList keptKeys = new ArrayList();
	/**
	 * Maps each CarLocation to the Marker drawn for it. pruneMarkers replaces this map with a new
	 * one that holds only the kept entries.
	 */
	HashMap markersByKey = new HashMap();
	
	// the linear layout wrapping the address bar
	private LinearLayout addressBar;
	
	// the animation of the address bar
	WidthAnimation addressBarAnimation = null;

	private LocationManager locationManager = null;

	/**
	 * expandedWidth is taken from the bar's width at the first animation that finds it 0 or less.
	 * collapsedWidth is read from a dimension resource in onResume.
	 */
	int expandedWidth = 0;
	int collapsedWidth = 0;
	boolean collapsed = false;
	boolean addressBarVisible = true;
	
	boolean discardTimer = false;
	// Set while an address lookup runs; the order button waits for it.
	boolean addressLookupRunning = false;
	// While set, camera moves and the address bar start no address lookup.
	boolean addressSearchBlocked = false;
	/**
	 * Set while an availability request is pending.
	 */
	boolean busy = false;
	/**
	 * Flag used to check if we are still waiting for our first location fix
	 */
	boolean waitingForLocation = false;
	/**
	 * Flag used to determine if we should animate the camera upon the next
	 * location change
	 */
	boolean animateOnFix = true;
	
	private View.OnClickListener callTaxiClickListener = new OrderButtonClickListener(
			this);
	private View.OnClickListener radarClickListener = new LocateClickListener(
			this);
	private View.OnClickListener starClickListener = new ToolbarTabClickListener(
			this);
	private View.OnClickListener setAddressClickListener = new SetAddressClickListener(
			this);
	private View.OnClickListener placesClickListener = new PlacesClickListener(
			this);
	/**
	 * Built once, at field initialisation; every availability request sent by
	 * sendAvailabilityRequest receives the same availabilityCallback.
	 */
	private ResponseCallback orderCallback = new ReloadCallback(this),
			availabilityCallback = new CarsResponseCallback(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Calling finish() inside onCreate skips onStart and onResume, so the buttons that are
		// never looked up are never used.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			return;
		}
		
		// The map arrives asynchronously, and map stays null until onMapReady, so any code that
		// uses it must run after that callback or check for null.
		initMap();
		
		radarToggle = (ToggleButton) findViewById(R.id.btn_bottom_radar);
		starButton = (Button) findViewById(R.id.btn_bottom_star);
		setAddressButton = (Button) findViewById(R.id.btn_set_address);
		placesButton = (Button) findViewById(R.id.btn_places);
		callTaxiButton = (Button) findViewById(R.id.btn_call_taxi);
		addressLabel = (TextView) findViewById(R.id.label_address);
		addressBar = (LinearLayout) findViewById(R.id.wrapper_address_bar);
		
		callTaxiButton
		.setOnClickListener(callTaxiClickListener);
		radarToggle.setOnClickListener(radarClickListener);
		starButton.setOnClickListener(starClickListener);
		setAddressButton.setOnClickListener(setAddressClickListener);
		placesButton.setOnClickListener(placesClickListener);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
	}
	
	private void initMap() {
		// Requests the map only while it is still null, so calls from onResume after the map has
		// arrived do nothing.
		if (map == null) {
			((SupportMapFragment) getSupportFragmentManager().findFragmentById(
					R.id.map_view)).getMapAsync(this);
		}
	}
	
	private void refreshMapView() {
		map.setMyLocationEnabled(true);
		// Add marks for favorites
		addFavoriteMarkers();
	}
	
	/**
	 * Status 1 shows a dialog that cannot be dismissed by back. Any other status restores the
	 * stored "authcode" into AppState.authenticationCode.
	 */
	private void checkPendingRide() {
		int status = DatabaseQueries.getLastOrderStatus(this);
		if (status == 1) {
			AlertDialog alertDialog = new AlertDialog(
					this, 
					R.drawable.ic_refresh, 
					R.string.alert, 
					R.string.pending_ride2,
					R.string.dialog_ok_button);
			alertDialog.setCancelable(false);
			alertDialog.setConfirmListener(
				new OpenOrderListener(
						this, alertDialog));
			alertDialog.show();
		}
		// restore the request code, if any
		else {
			Bundle b = DatabaseQueries.getLastOrderBundle(this);
			// Overwritten on every such call; it becomes null when the stored bundle has no
			// "authcode".
			AppState.getInstance().authenticationCode = b.getString("authcode");
		}
	}

	// utility static methods for showing dialogs

	public static void showCallTaxiConfirm(final Context context,
			final Intent intent) {
		// Static and independent of any field, so it needs only a context and the intent to start.
		// Yes goes through DismissAndStartActivity, and No goes through CancelAction.
		AlertDialog alertDialog = new AlertDialog(context,
				R.drawable.ic_cab, R.string.button_call_taxi,
				R.string.confirm_call, R.string.dialog_yes_button,
				R.string.dialog_no_button, R.layout.choice_dialog_red_green);

		alertDialog.setConfirmListener(
			new DismissAndStartActivity(
					alertDialog, context, intent));
		alertDialog.setCancelListener(
			new CancelAction(alertDialog)
		);
		alertDialog.show();
	}

	/**
	 * Always asks for an address search once the camera has moved.
	 */
	private void moveToLocation(Location location, boolean animateCamera) {
        int[] loc = LocationUtils.toMicroDegrees(location);
        GeoPoint locPoint = new GeoPoint(loc[0], loc[1]);
        animateCamera(new LatLng(
        		location.getLatitude(),
        		location.getLongitude()), 
        		animateCamera, true);
	}

	/**
	 * Animated moves also zoom to level 17; otherwise the zoom is kept. Before the map is ready
	 * nothing happens, so no address search is triggered.
	 */
	private void animateCamera(LatLng loc, boolean animate, boolean searchAddress) {

		CameraUpdate cu = animate ? CameraUpdateFactory.newLatLngZoom(loc, 17)
				: CameraUpdateFactory.newLatLng(loc);

		if (map != null) {
			// The searchAddress flag travels with the move in CameraMoveCallback, so the choice to
			// look up an address is carried past the end of the animation.
			map.animateCamera(cu, new CameraMoveCallback(this, searchAddress));
		}
	}

	// check taxi availability relative to the map center
	final void checkAvailability() {
		// busy is set by sendAvailabilityRequest and cleared by onAvailabilityResponse. While a
		// request is pending, this call neither sends another request nor schedules another check.
		if (!busy) {
			// show stuff on the map
			sendAvailabilityRequest();
			// MapCheckRunnable is posted to run 30000 ms (30 s) later.
			scheduleNextCheck(30000);
		}
	}

	private void useLastKnownLocation() {

		Location lastKnownLocationByGps = getProviderLocation(LocationManager.GPS_PROVIDER);
		Location lastKnownLocationByNet = getProviderLocation(LocationManager.NETWORK_PROVIDER);

		int[] location = new int[2];
		if (lastKnownLocationByGps != null || lastKnownLocationByNet != null) {
			if (lastKnownLocationByGps != null)
				location = LocationUtils.toMicroDegrees(lastKnownLocationByGps);
			if (lastKnownLocationByNet != null)
				location = LocationUtils.toMicroDegrees(lastKnownLocationByNet);
		}

		// prefer GPS, fall back to network
		if (lastKnownLocationByGps != null) {
			animateCamera(new LatLng(lastKnownLocationByGps.getLatitude(),
					lastKnownLocationByGps.getLongitude()), true, true);
		} else if (lastKnownLocationByNet != null) {
			animateCamera(new LatLng(lastKnownLocationByNet.getLatitude(),
					lastKnownLocationByNet.getLongitude()), true, true);
		}
		
		// waitingForLocation ends up true whether or not a last-known fix existed, so the next
		// live location update moves the camera again.
		waitingForLocation = true;
	}

	/**
	 * Removing this listener first means repeated calls do not register it twice. Each enabled
	 * provider is then subscribed with 0 ms and 0 m minimums, so every update it delivers arrives.
	 * A disabled provider is skipped until the next call.
	 */
	final void registerLocationUpdates() {
		// Getting LocationManager object from System Service
        // LOCATION_SERVICE
		locationManager = (LocationManager) getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);

        if(locationManager != null) {

            locationManager.removeUpdates(MainActivity.this);

            if (locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 0, 0, this);
            }

            if (locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 0, 0, this);
            }

        }
	}

	/**
	 * Returns null when the provider is disabled or has no last fix. It also returns null when the
	 * lookup throws, such as a SecurityException without location permission.
	 */
	private Location getProviderLocation(String provider) {
		LocationManager lm = (LocationManager) getApplicationContext()
				.getSystemService(Context.LOCATION_SERVICE);
		Location l = null;
		try {
			l = lm.isProviderEnabled(provider) ? lm
					.getLastKnownLocation(provider) : null;
		} catch (Exception e) {
		}
		return l;
	}

	/**
	 * The places button, set-address button and label are shown or hidden at once, and then the
	 * bar's width is animated. For example, with expandedWidth 600 and collapsedWidth 120, hiding
	 * animates from 600 to 120 and showing from 120 to 600. The first call has to find the bar
	 * expanded, because expandedWidth is captured only while it is 0 or less.
	 */
	private void animateAddressBar(boolean addressBarShouldBeVisible) {
		
		if(expandedWidth <= 0)
			expandedWidth = addressBar.getWidth();
		
		placesButton.setVisibility(
			addressBarShouldBeVisible ? View.VISIBLE : View.GONE);
		setAddressButton.setVisibility(
			addressBarShouldBeVisible ? View.VISIBLE : View.GONE);
		addressLabel.setVisibility(
			addressBarShouldBeVisible ? View.VISIBLE : View.GONE);

		addressBarVisible = addressBarShouldBeVisible;
		
		if(addressBarShouldBeVisible){
			addressBarAnimation =
					new WidthAnimation(addressBar,
							collapsedWidth,
							expandedWidth);
		} else {
			addressBarAnimation =
					new WidthAnimation(addressBar,
							expandedWidth,
							collapsedWidth);
		}
		addressBar.setAnimation(addressBarAnimation);
		addressBarAnimation.setAnimationListener(
				new AnimationEndListener(this));
	
		addressBarAnimation.start();
	}

	// Map callbacks

	@Override
	public void onMapReady(
			GoogleMap googleMap) {
		// The map must be stored first: useLastKnownLocation and refreshMapView both go through
		// map, and refreshMapView calls it directly. Checking the radar toggle before the first
		// availability check lets onResume see polling as active.
		map = googleMap;

		useLastKnownLocation();
		refreshMapView();

		radarToggle.setChecked(true);

		checkAvailability();
	}

	@Override
	public void onMapTouchEnd() {
		collapsed = false;
		animateAddressBar(true);
	}

	@Override
	public void onMapTouchStart() {
		collapsed = true;
		animateAddressBar(false);
	}
	
	/**
	 * Rebuilds the map into a new HashMap, so nothing is removed from markersByKey while it is
	 * being iterated. For example, markers for A, B and C with keptKeys [A, C] remove B's marker
	 * and leave {A, C}. Matching relies on CarLocation's equals and hashCode.
	 */
	final void pruneMarkers(){
		HashMap updatedMarkers = new HashMap();
		for (Iterator i = markersByKey.entrySet().iterator(); i
				.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			CarLocation cm = (CarLocation) e.getKey();
			// check if the new markers contain the given marker
			if (!keptKeys.contains(cm)) {
				((Marker) e.getValue()).remove();
			} else {
				updatedMarkers.put(cm, e.getValue());
			}
		}
		markersByKey = new HashMap(updatedMarkers);
	}
	
	/**
	 * Posts CabMarkerUpdater 100 ms later only when pendingRequests has entries. busy is cleared
	 * in every case, so the next checkAvailability can send again.
	 */
	final void onAvailabilityResponse(){
		if (pendingRequests != null && !pendingRequests.isEmpty()) {
			new Handler().postDelayed(
					new CabMarkerUpdater(this), 100);
		}
		busy = false;
	}

	// show marks for favorites marked in the db
	private void addFavoriteMarkers() {
		// Reads the latitude and longitude of up to 40 rows with favorite = 1 and adds a star
		// marker for each row. A row whose marker cannot be added is skipped. An empty result adds
		// nothing, and the cursor is closed either way.
		Cursor query = DatabaseQueries
				.queryByPairWithLimit(
						this,
						new BasicNameValuePair("favorite", "1"),
						"myorder", new String[] { "latitude",
								"longitude" }, 40);
		if (query.moveToFirst()) {
			int latIdx = query.getColumnIndex("latitude");
			int lonIdx = query.getColumnIndex("longitude");
			do {
				double lat = query.getDouble(latIdx);
				double lon = query.getDouble(lonIdx);

				try {

					map.addMarker(
							new MarkerOptions()
									.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bottom_star_pressed))
									.position(new LatLng(lat, lon)));

				} catch (Exception ignored) {
				}

			} while (query.moveToNext());
		}
		
		query.close();
	}

	/**
	 * new Handler() binds to the looper of the calling thread. From the lifecycle and map
	 * callbacks that is the main thread, so MapCheckRunnable then runs on the UI thread.
	 */
	private void scheduleNextCheck(long millis) {
		new Handler().postDelayed(
			new MapCheckRunnable(this), millis);
	}

	// Send a POST request to the server with the current location
	private void sendAvailabilityRequest() {
		// busy is set before anything else. The coordinates sent are the camera target, which is
		// the visible map centre and not the device fix, so map must be non-null.
		busy = true;
		JSONObject data = new JSONObject();
		LatLng location = map.getCameraPosition().target;
		try {
			data.put("customer_lat", location.latitude);
			data.put("customer_lng", location.longitude);
		} catch (JSONException e) {
			availabilityCallback.onError(e);
			return;
		} finally {
			ServiceRequest request = new ServiceRequest(this, "availability",
					data, availabilityCallback);

			request.execute(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		initMap();
		
		sideMenu = new SideMenu(this, 0);
		
		// need to get latest location before starting to update the map every 30s
		waitingForLocation = true;
		registerLocationUpdates();
		
		if (PhraseRing.getInstance().getNodes().size() > 0)
			PhraseRing.getInstance().clear();
		
		collapsedWidth = 
				getResources().getDimensionPixelSize(
						R.dimen.address_bar_collapsed_width);

		useLastKnownLocation();
		registerLocationUpdates();
		checkPendingRide();
		
		// Restarts availability checks only when the map already exists. On the first resume map
		// is still null, and onMapReady does this instead.
		if (!radarToggle.isChecked() && map != null) {
			radarToggle.setChecked(true);
			checkAvailability();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// performClick is used rather than setChecked, so the radar click listener runs as it
		// would for a user tap. The toggle is then off when onResume tests it.
		if (radarToggle.isChecked())
			radarToggle.performClick();
		// onResume registers the location updates again.
		if (locationManager != null)
			locationManager.removeUpdates(this);
	}
	
	@Override
	public void onLocationChanged(Location location) {
		// Later fixes are ignored until onResume or useLastKnownLocation sets waitingForLocation
		// again. animateOnFix starts true, so this first move zooms to level 17.
		if (location != null && waitingForLocation) {
			waitingForLocation = false;
			moveToLocation(location, animateOnFix);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Only RESULT_OK together with request code 10012 is handled. Its extras should hold "lat"
		// and "lng" doubles, and a missing key reads as 0.0. The camera zooms to that point and
		// asks for an address search.
		switch (resultCode) {
		case RESULT_OK:
			Bundle location = null;
			switch (requestCode) {
			case 10012:
				location = intent.getExtras();
				animateCamera(new LatLng(
                        location.getDouble("lat"), location.getDouble("lng")),
                        true, true);
				break;
			}
			break;
		}
	}

	// Geocoding

	@Override
	public void onGeocodeFailed() {
		// runOnUiThread runs ShowDialogRunnable at once when already on the UI thread and posts it
		// otherwise, so this callback works from any thread.
		runOnUiThread(
			new ShowDialogRunnable(this));
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onBackPressed() {
		// Back does not close the map screen directly; it hands over to AppUtils.showQuitDialog.
		AppUtils.showQuitDialog(this);
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		sideMenu = null;
	}

}
