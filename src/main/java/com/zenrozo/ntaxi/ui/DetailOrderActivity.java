/*
 * Shows one stored order on a map, with its address, how long ago it was placed, and a panel for
 * either the driver or the car. When the window attaches, the map fragment is asked for the map.
 * onMapReady stores it and configureMap loads the order from the local "myorder" table by the
 * "order" extra. loadOrder derives the ratings and map location and fills the labels, and it
 * closes the screen if the order or its address can't be read. Checking the car toggle afterwards
 * goes through the toggle listeners, which show the car panel via showFollowView. The rating and
 * block flows run through listener and callback objects that share this activity's package-private
 * fields.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.AppUtils;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

import unnamed.Address;
import unnamed.AppState;
import unnamed.DatabaseQueries;
import unnamed.ImageLoader;
import unnamed.Order;
import unnamed.RatingDialog;

/**
 * Displays information about an order, its assigned driver / car
 * and its address on the map.
 *
 */

public class DetailOrderActivity extends FragmentActivity implements OnMapReadyCallback {

	private RelativeLayout followContainer;
	private ToggleButton followDriverToggle;
	private ToggleButton followCarToggle;
	private ImageView driverImage;
	private TextView driverName;
	private RatingBar driverRating;
	ToggleButton blockDriverToggle;
	private Button backButton;
	private Button rateButton;
	private TextView addressLabel;
	private TextView daysElapsedLabel;
	private ImageView carImage;
	private TextView carName;
	private TextView carModel;
	private TextView carYear;
	private RatingBar carRating;
	/**
	 * Stays null until onMapReady runs. requestMap checks it so the map is only requested once.
	 */
	GoogleMap map;
	private View driverView;
	private View carView;
	private RatingDialog ratingDialog = null;
	/**
	 * Kept at 5 when the order has no driver. The starting value for the rating dialog.
	 */
	float driverRatingValue = 5f;
	/**
	 * Kept at 5 when the order has no car. The second starting value passed to RatingDialog.
	 */
	float carRatingValue = 5f;
	
	/**
	 * Set only once the order's address parses. updateAddressAndMap centres the camera on it.
	 */
	private LatLng location = null;
	Order order = null;
	
	private CompoundButton.OnCheckedChangeListener driverToggleListener = new DetailOrderDriverToggleListener(this);
	private CompoundButton.OnCheckedChangeListener carToggleListener = new DetailOrderCarToggleListener(this);
	private View.OnClickListener backClickListener = new DetailOrderBackClickListener(this);
	private View.OnClickListener rateClickListener = new DetailOrderRateClickListener(this);
	private View.OnClickListener blockClickListener = new DetailOrderBlockClickListener(this);
	ResponseCallback blockCallback = new DriverBlockResponseCallback(this);
	ResponseCallback driverRatingCallback = new CarRatingResponseCallback(this);
	ResponseCallback carRatingCallback = new OrderCompletionCallback(this);
	private View.OnTouchListener touchListener = new DetailOrderTouchBlocker(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_screen);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		followContainer = (RelativeLayout)findViewById(R.id.wrapper_follow_detail);
		followDriverToggle = (ToggleButton)findViewById(R.id.btn_follow_driver);
		followCarToggle = (ToggleButton)findViewById(R.id.btn_follow_car);
		backButton = (Button)findViewById(R.id.btn_back);
		rateButton = (Button)findViewById(R.id.btn_rate);
		addressLabel = (TextView)findViewById(R.id.label_address);
		daysElapsedLabel = (TextView)findViewById(R.id.label_dayselapsed);
		// The driver and car panels are inflated once, with no parent, and swapped into
		// followContainer by showFollowView.
		driverView = inflater.inflate(R.layout.follow_driver_detail_simple, null, false);
		driverImage = (ImageView)driverView.findViewById(R.id.driver_image);
		driverName = (TextView)driverView.findViewById(R.id.driver_name);
		driverRating = (RatingBar)driverView.findViewById(R.id.driver_rating);
		blockDriverToggle = (ToggleButton)driverView.findViewById(R.id.btn_block_driver);
		carView = inflater.inflate(R.layout.follow_car_detail, null, false);
		carImage = (ImageView)carView.findViewById(R.id.car_image);
		carName = (TextView)carView.findViewById(R.id.car_name);
		carModel = (TextView)carView.findViewById(R.id.car_model);
		carYear = (TextView)carView.findViewById(R.id.car_year);
		carRating = (RatingBar)carView.findViewById(R.id.car_rating);
		followDriverToggle.setOnCheckedChangeListener(driverToggleListener);
		followCarToggle.setOnCheckedChangeListener(carToggleListener);
		blockDriverToggle.setOnClickListener(blockClickListener);
		backButton.setOnClickListener(backClickListener);
		rateButton.setOnClickListener(rateClickListener);		
	}
		
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The map is requested from here, after the fragment in the layout exists.
		requestMap();
	}
	
	@Override
	public void onMapReady(GoogleMap map) {
		this.map = map;
		configureMap();
	}
	
	private void requestMap() {
		// Keeps a second attach from asking for the map again once it has been delivered.
		if (map == null) {
			((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_view)).getMapAsync(this);
		}
	}
	
	private void configureMap() {
		// Turns on the location layer, which needs location permission at runtime. The other lines
		// hide the built-in zoom, compass and my-location controls.
		map.setMyLocationEnabled(true);
		map.getUiSettings().setZoomControlsEnabled(false);
		map.getUiSettings().setCompassEnabled(false);
		map.getUiSettings().setMyLocationButtonEnabled(false);
		// Runs here because loadOrder ends in updateAddressAndMap, which moves the camera of the
		// map stored just before.
		loadOrder();
		// Fires carToggleListener only if the toggle was not already checked.
		followCarToggle.setChecked(true);
	}
	
	private void loadOrder() {
		AppState appState = AppState.getInstance();
		// Replaces the shared image loader each time. showFollowView loads driver and car images
		// through AppState.imageLoader.
		appState.imageLoader = new ImageLoader(this, "uptaxi");
		Address address = null;
		try {
			Bundle bundle = getIntent().getExtras();
			// A missing "order" key reads as 0, which is then looked up like any other id.
			String orderId = Integer.toString(bundle.getInt("order"));
			Cursor cursor = DatabaseQueries.queryByPair(this, new BasicNameValuePair("id", orderId), "myorder", null);
			// Only the first matching row is used. Its "inserted" column becomes the inserted time
			// that formatDateLabel parses.
			if(cursor.moveToFirst()) {
				Order tmpOrder = new Order(cursor);				
				tmpOrder.setInsertedTime(cursor.getString(cursor.getColumnIndex("inserted")));
				this.order = tmpOrder;
			}
			cursor.close();			
        } catch (Exception e) {
            // Any failure, including missing extras or a bad cursor, ends up here with order still
            // null, so the finally block closes the screen.
            e.printStackTrace();          
        } finally {
            // Two ways out: with no order the screen finishes, and if the address JSON fails to
            // parse, address stays null and the screen also finishes.
            if(this.order != null) {
                try {
                    address  = new Address(this.order.getAddress());
                } catch (JSONException e1) {
                } finally {
                    if (address != null) {
                        if (this.order.getDriver() != null) {
                            // Ratings are replaced only when the driver or car is present, so the
                            // defaults of 5 otherwise remain.
                            this.driverRatingValue = this.order.getDriver().getRating();
                        }
                        if (this.order.getCar() != null) {
                            this.carRatingValue = this.order.getCar().getRating();
                        }
                        this.location = new LatLng(address.getLat(), address.getLng());
                        // Runs only after location and map are both set, since updateAddressAndMap
                        // uses both.
                        this.updateAddressAndMap();
                    } else {
                        finish();
                    }
                }
            } else {
                finish();
            }
        }
	}
	
	/**
	 * Slices a 10-character date and a 5-character time out of the stored timestamp and gets the
	 * day difference from today's date formatted as dd/MM/yyyy. Example: a difference of 3 gives
	 * "3 <days ago text> - <date> <time>". If input is too short, the exception is caught and days
	 * stays 0, so the today branch is used with whatever parts were already set.
	 */
	public String formatDateLabel(String input) {
		String todayDate = null;
		String orderDate = null;
		String hours = null;
		Calendar calendar = new GregorianCalendar(); //Today
		SimpleDateFormat todayF = new SimpleDateFormat("dd/MM/yyyy");
		int days = 0;
		try {
			todayDate = todayF.format(calendar.getTime());			
			// Date and time parts of the stored timestamp
			orderDate = input.substring(4, 14);
			hours = input.substring(17, 22);			
			// An IllegalArgumentException from the date comparison is caught below, and days then
			// stays 0.
			days = AppUtils.dateDiffInDays(todayDate, orderDate);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	    String daysElapsed = "";
	    // 0 gives the today text, 1 gives yesterday, and any other value, negative included, is
	    // shown as a count.
	    switch(days) {
	    	case 0:
	    		daysElapsed = this.getString(R.string.today) + " - " + orderDate + " " + hours;
	    		break;
	    		
	    	case 1:
	    		daysElapsed = this.getString(R.string.yesterday) + " - " + orderDate + " " + hours;
	    		break;
	    		
	    	default:
	    		daysElapsed = days + " " + this.getString(R.string.days_ago) + " - " + orderDate + " " + hours;
	    		break;	    		
	    }	
	    return daysElapsed;
	}
	
	/**
	 * which is 0 for the driver panel and 1 for the car panel. Any other value leaves the
	 * container empty but visible.
	 */
	void showFollowView(int which) {
		// Clears the container first. Adding a panel that still has a parent would throw, and
		// without clearing both panels could show at once.
		followContainer.removeAllViews();
		switch(which) {
			case 0:
				followContainer.addView(driverView);
				if(order.getDriver() != null) {
					driverName.setText(order.getDriver().getName());
					driverRating.setRating(order.getDriver().getRating());
					// The block toggle reflects the local database entry for this driver number,
					// not a value stored on the order.
					boolean isBlocked = DatabaseQueries.isBlocked(this, order.getDriver().getDriverNumber());
					blockDriverToggle.setChecked(isBlocked);
					if(order.getDriver().getPictureUrl() != null) {						
						AppState.getInstance().imageLoader.loadImage(order.getDriver().getPictureUrl(), driverImage);
					} else {
						driverImage.setImageResource(R.drawable.ic_driver_placeholder);
					}
				}
				// Keeps the two follow toggles exclusive. Unchecking fires the car listener only
				// if the car toggle was checked.
				followCarToggle.setChecked(false);
				break;

			case 1:
				followContainer.addView(carView);
				if(order.getCar() != null) {
					carName.setText(order.getCar().getBrand());
					carModel.setText(order.getCar().getModel());
					carYear.setText(order.getCar().getYear());
					carRating.setRating(order.getCar().getRating());
					if(order.getCar().getPictureUrl() != null) {
						AppState.getInstance().imageLoader.loadImage(order.getCar().getPictureUrl(), carImage);
					} else {
						carImage.setImageResource(R.drawable.ic_car_placeholder);
					}
				}
				// Same exclusivity from the car side: the driver toggle is unchecked.
				followDriverToggle.setChecked(false);
				break;
		}
		followContainer.setVisibility(View.VISIBLE);
	}
	
	final void showRatingDialog() {
		this.ratingDialog = new RatingDialog(this, new DriverRatingListener(this), driverRatingValue, carRatingValue); //Always not null.
		this.ratingDialog.show();
	}
	
	final void hideFollowView() {
		// Hides the panel but keeps its child, so the next showFollowView clears it first.
		followContainer.setVisibility(View.GONE);
	}
	
	private void updateAddressAndMap() {
		String addr = "";
		try {
			StringBuilder builder = new StringBuilder();
			// The date line appears only when loadOrder found an inserted time on the order.
			if (order.getInsertedTime() != null) {
				builder.append(this.formatDateLabel(order.getInsertedTime()));
				builder.append("\n");
			}
			builder.append(this.getString(R.string.this_address));
			daysElapsedLabel.setText(builder.toString());
			// The address string is parsed again here, and the label is built as "street
			// number,neighborhood".
			addr = new Address(this.order.getAddress()).getStreet() + " " + new Address(this.order.getAddress()).getAddressNumber() + "," + new Address(this.order.getAddress()).getNeighborhood();
				addressLabel.setText(addr);
				addressLabel.requestFocus();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Outside the try, so the camera still moves to the stored location at zoom 17 when the
		// address text fails.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17));
	}
	
}
