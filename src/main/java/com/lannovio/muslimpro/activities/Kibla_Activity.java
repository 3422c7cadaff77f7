/*
 * Shows a qibla compass. On creation it reads the saved coordinates from AppPreferences, computes
 * qiblaAngle through QiblaCalculator, and fills the location and warning labels according to
 * compass, GPS and network availability; in some cases it also starts live location updates.
 * Accelerometer and magnetometer readings are registered in onResume and dropped in onPause. They
 * reach onSensorChanged, which derives the device azimuth and rotates the compass, pointer and
 * dial views with one-second animations. onLocationChanged and updateLocation replace the
 * coordinates and qiblaAngle, so the next sensor event draws against the new direction. onStop and
 * onBackPressed cancel the fetch task and remove location updates.
 */
package com.lannovio.muslimpro.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lannovio.muslimpro.R;

import app.ids.data.AppPreferences;
import app.ids.data.ArabicText;
import app.core.common.utils.QiblaCalculator;
import app.settings.listeners.LocationFetchTask;

import java.util.List;
import java.util.Locale;

public class Kibla_Activity extends Activity implements LocationListener,SensorEventListener {
	
	public SensorManager sensorManager;
	public Sensor accelerometer;
	public Sensor magnetometer;
	/**
	 * True only when onCreate registered an orientation sensor; onStop, onBackPressed and
	 * onDestroy unregister the listener only when it is set.
	 */
	public boolean sensorRegistered ;
	/**
	 * Latest accelerometer and magnetometer readings, each null until its first event arrives;
	 * onSensorChanged needs both before it computes a rotation matrix.
	 */
	public float[] gravity;
	public float[] geomagnetic;
	/**
	 * Set only in the onCreate branches that also call updateLocation, so null marks a screen that
	 * never asked for location updates; onRestart tests exactly this.
	 */
	public AsyncTask<Void, Void, Location> locationTask;
	public TextView locationText;
	public TextView warningText;
	
	public Typeface typeface;
	
	public LocationManager locationManager;
	public LocationListener locationListener;

	public RelativeLayout imageLayout ;
	/**
	 * Starts as the saved coordinates and is then replaced by updateLocation and
	 * onLocationChanged; updateLocation sets it to null when no usable location or permission
	 * exists.
	 */
	public Location currentLocation;
	public Geocoder geocoder;
	public List<Address> addresses = null;
	
	public ImageView pointerImage , compassImage;

	public String messageText, headerText;
	public String statusText;
	//variable to track the compass animation
	public float lastCompassAngle = 0f;
	/**
	 * Each holds the end angle of the last animation on its view and becomes the next animation's
	 * start, so a view turns on from where setFillAfter left it.
	 */
	public float lastPointerAngle = 0f;
	public float lastImageLayoutAngle = 0f;

	//GPS flag
	public boolean gpsEnabled = false;
	/**
	 * Both start false and are written by updateLocation from the provider states at the moment of
	 * that call.
	 */
	public boolean networkEnabled = false;


	//angle towards the qibla
	public float qiblaAngle = 0f;
	//Location coordinates
	public double latitude = 0.0d, longitude = 0.0d;
	/**
	 * Cleared in onCreate when no orientation sensor is listed; the label setup then takes the
	 * branch that shows sensor_is_not_exist and requests no location.
	 */
	public boolean hasCompassSensor=  true ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Load activity using a dedicated layout
		setContentView(R.layout.kibla_activity);
		/**Detect wheather the device has a compass sensor*/
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		// Only the presence of an orientation sensor decides whether the device counts as having a
		// compass; the accelerometer and magnetometer found above are registered later in
		// onResume.
		List<Sensor> orientationSensors =  sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
		if (orientationSensors.size() > 0){
			sensorManager.registerListener(this, orientationSensors.get(0),SensorManager.SENSOR_DELAY_NORMAL);
			sensorRegistered = true;
		}else{
			sensorRegistered = false;
			if(AppPreferences.getInstance().language.equalsIgnoreCase("ar")){
				Toast.makeText(getApplicationContext(),
						ArabicText.convert(getResources().getString(R.string.sensor_is_not_exist)), Toast.LENGTH_LONG)
						.show();
			}else{
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.sensor_is_not_exist), Toast.LENGTH_LONG)
						.show();
			}


			hasCompassSensor = false;
		}

		compassImage = findViewById(R.id.imageViewCompass);
		pointerImage = findViewById(R.id.imageViewPointer);
		//Reference to Layout image
		imageLayout = findViewById(R.id.image_layout);
		//Enable image cache
		compassImage.setDrawingCacheEnabled(true);
		pointerImage.setDrawingCacheEnabled(true);
		imageLayout.setDrawingCacheEnabled(true);
		
		//Calculate Indicator Pointer Angle Towards the Qibla
		longitude = Double.parseDouble(AppPreferences.getInstance().longitude);
		latitude = Double.parseDouble(AppPreferences.getInstance().latitude);

		// currentLocation and qiblaAngle start from the saved coordinates, so the dial has a
		// direction before any live location arrives.
		currentLocation = new Location("actualLocation");
		currentLocation.setLongitude(longitude);
		currentLocation.setLatitude(latitude);

		locationText = findViewById(R.id.kibla_location);
		warningText = findViewById(R.id.kibla_warning);
		
		this.qiblaAngle = QiblaCalculator.calculateAngle(longitude, latitude);
		//declare location manager class
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		//declare location listener class
		locationListener = this;
		// Four outcomes: compass with GPS on, compass with GPS off and no network, compass with
		// GPS off but a network, and no compass; only the first and third request location updates
		// and start LocationFetchTask.
		if (hasCompassSensor) {
			if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			{
				// For language "ar" both labels switch to the bundled arabic_font.ttf asset and
				// each shown string passes through ArabicText.convert; the later branches repeat
				// this pattern.
				if(AppPreferences.getInstance().language.equalsIgnoreCase("ar")){
					typeface = Typeface.createFromAsset(
							getAssets(), "arabic_font.ttf");
					locationText.setTypeface(typeface);
					warningText.setTypeface(typeface);
					// A city or country saved as "none" in any case means no place name is known,
					// so the label shows the saved strings as "longitude - latitude" instead, e.g.
					// "3.5 - 12.25".
					if(AppPreferences.getInstance().country.equalsIgnoreCase("none") || AppPreferences.getInstance().city.equalsIgnoreCase("none")){
						locationText.setText(
								AppPreferences.getInstance().longitude + " - "
										+ AppPreferences.getInstance().latitude);
					}else{
						locationText.setText(
								ArabicText.convert(AppPreferences.getInstance().city)
										+ " - " + ArabicText.convert(AppPreferences.getInstance().country));
					}
					warningText.setText(ArabicText.convert(getResources().getString(R.string.kibla_warning)));
				}else{
					if(AppPreferences.getInstance().country.equalsIgnoreCase("none") || AppPreferences.getInstance().city.equalsIgnoreCase("none")){
						locationText.setText(
								AppPreferences.getInstance().longitude + " - "
										+ AppPreferences.getInstance().latitude);
					}else{
						locationText.setText(
								AppPreferences.getInstance().city
										+ " - " + AppPreferences.getInstance().country);
					}
					warningText.setText(getResources().getString(R.string.kibla_warning));
				}
				// updateLocation subscribes this activity to provider updates and may replace
				// qiblaAngle from the last known location; LocationFetchTask then runs with this
				// activity passed in.
				updateLocation(locationManager);
				locationTask = new LocationFetchTask(this).execute();
			}
			else{
				ConnectivityManager cm =
						(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				// getActiveNetworkInfo returns null when no network is active, so the null test
				// must come before isConnected.
				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
				boolean isConnected = activeNetwork != null &&
						activeNetwork.isConnected();
				// With neither GPS nor a network, no updates are requested and locationTask stays
				// null; the location label adds the gps_is_not_on message on a second line.
				if(!isConnected) {
					if(AppPreferences.getInstance().language.equalsIgnoreCase("ar")){
						typeface = Typeface.createFromAsset(
								getAssets(), "arabic_font.ttf");
						locationText.setTypeface(typeface);
						warningText.setTypeface(typeface);
						if(AppPreferences.getInstance().country.equalsIgnoreCase("none") || AppPreferences.getInstance().city.equalsIgnoreCase("none")){
							locationText.setText(
									""
											+ AppPreferences.getInstance().longitude + " - "
											+ AppPreferences.getInstance().latitude
											+ "\n"
											+ ArabicText
											.convert(getResources()
													.getString(
															R.string.gps_is_not_on)));
						}else{
							locationText.setText(
									ArabicText.convert(AppPreferences.getInstance().city)
											+ " - " + ArabicText.convert(AppPreferences.getInstance().country+"\n"
											+ ArabicText
											.convert(getResources()
													.getString(
															R.string.gps_is_not_on))));
						}
						warningText.setText(ArabicText.convert(getResources().getString(R.string.kibla_warning)));

					}else{
						if(AppPreferences.getInstance().country.equalsIgnoreCase("none") || AppPreferences.getInstance().city.equalsIgnoreCase("none")){
							locationText.setText(""
									+ AppPreferences.getInstance().longitude + " - "
									+ AppPreferences.getInstance().latitude
									+ "\n"
									+ getResources()
									.getString(
											R.string.gps_is_not_on));
						}else{
							locationText.setText(""
									+ AppPreferences.getInstance().city
									+ " - " + AppPreferences.getInstance().country+"\n"
									+ getResources()
									.getString(
											R.string.gps_is_not_on));
						}

						warningText.setText(getResources().getString(R.string.kibla_warning));
					}


				}else{
					if(AppPreferences.getInstance().language.equalsIgnoreCase("ar")){
						typeface = Typeface.createFromAsset(
								getAssets(), "arabic_font.ttf");
						locationText.setTypeface(typeface);
						warningText.setTypeface(typeface);
						if(AppPreferences.getInstance().country.equalsIgnoreCase("none") || AppPreferences.getInstance().city.equalsIgnoreCase("none")){
							locationText.setText(
									AppPreferences.getInstance().longitude + " - "
											+ AppPreferences.getInstance().latitude);
						}else{
							locationText.setText(
									ArabicText.convert(AppPreferences.getInstance().city)
											+ " - " + ArabicText.convert(AppPreferences.getInstance().country));
						}

						warningText.setText(ArabicText
								.convert(getResources()
												.getString(R.string.kibla_warning)));
					}else{
						if(AppPreferences.getInstance().country.equalsIgnoreCase("none") || AppPreferences.getInstance().city.equalsIgnoreCase("none")){
							locationText.setText(
									AppPreferences.getInstance().longitude + " - "
											+ AppPreferences.getInstance().latitude);
						}else{
							locationText.setText(
									AppPreferences.getInstance().city
											+ " - " + AppPreferences.getInstance().country);
						}
						warningText.setText(getResources().getString(R.string.kibla_warning));
					}
					updateLocation(locationManager);
					locationTask = new LocationFetchTask(this).execute();
				}
			}
		}else{
			// Without a compass the location label shows sensor_is_not_exist in place of a place
			// name.
			if(AppPreferences.getInstance().language.equalsIgnoreCase("ar")){
				typeface = Typeface.createFromAsset(
						getAssets(), "arabic_font.ttf");
				locationText.setTypeface(typeface);
				warningText.setTypeface(typeface);
				locationText.setText(ArabicText
						.convert(getResources()
								.getString(R.string.sensor_is_not_exist)));

				warningText.setText(ArabicText
						.convert(getResources()
								.getString(R.string.kibla_warning)));
			}else{
				locationText.setText(getResources()
						.getString(R.string.sensor_is_not_exist));

				warningText.setText(getResources()
						.getString(R.string.kibla_warning));
			}

		}

	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
      switch (event.sensor.getType()) {
      case Sensor.TYPE_ACCELEROMETER:
        // The values array is cloned because the framework may reuse a SensorEvent's array for
        // later events.
        gravity = event.values.clone();
        break;
      case Sensor.TYPE_MAGNETIC_FIELD:
        geomagnetic = event.values.clone();
        break;
      // Any other sensor type, such as the orientation sensor registered in onCreate, leaves the
      // state unchanged and returns here.
      default:
        return;
      }

      if (gravity != null && geomagnetic != null) {
        final float[] rotationMatrix = new float[9];
        final float[] inclinationMatrix = new float[9];
        // getRotationMatrix returns false when the readings cannot give an orientation, such as in
        // free fall; nothing is redrawn for that event.
        boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);

        if (success) {
          final float[] orientation = new float[3];
          // getOrientation puts the azimuth in radians into orientation[0]; the next statement
          // scales it to whole degrees, e.g. 1.5708 × 360 / 6.28318 ≈ 90.0, rounded to 90.
          SensorManager.getOrientation(rotationMatrix, orientation);
          // at this point, orientation contains the azimuth(direction),
          // pitch and roll values.

          /**Get the azimuth calculated by the sensor in degrees */
			float azimuth = Math.round(
					orientation[0] * 360.0 / 6.283180236816406);
			// The compass target is -qiblaAngle whatever the azimuth, so after the first event
			// each animation starts and ends at that same angle; qiblaAngle 120 holds the compass
			// at -120 degrees.
			RotateAnimation compassAnimation = new  RotateAnimation(lastCompassAngle,-qiblaAngle, RotateAnimation.RELATIVE_TO_SELF, 0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
			/**Set animation on the compass image*/
			compassAnimation.setInterpolator(new LinearInterpolator());		
			compassAnimation.setDuration(1000);
			// setFillAfter keeps the view at the end angle once the second has passed; without it
			// the view snaps back to its unrotated layout.
			compassAnimation.setFillAfter(true);
			compassImage.startAnimation(compassAnimation);			
			lastCompassAngle = -qiblaAngle;
			/**Convert the pointer offset from degrees to radians and get the negative value*/
		      double siteDeg =  -qiblaAngle+qiblaAngle;
		      float pointerAngle = -(float)(siteDeg*(0.01744444444444444444444444444444));
		      /**Reset animation on the pointer image*/
		      RotateAnimation pointerAnimation = new  RotateAnimation(lastPointerAngle, pointerAngle, RotateAnimation.RELATIVE_TO_SELF, 0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
		      /**Set animation on the Pointer image*/
		      pointerAnimation.setInterpolator(new LinearInterpolator());   
		      pointerAnimation.setDuration(1000);
		      pointerAnimation.setFillAfter(true);
		      pointerImage.startAnimation(pointerAnimation);      
		      //Set animation tracker as the value of the last computed 
		      lastPointerAngle = pointerAngle;
		      
		      /**Rotate the image layout by the difference between the azimuth and the qibla angle*/
		        float qibla = azimuth -  qiblaAngle;
		        // qiblaError works out to qiblaAngle minus the azimuth: an azimuth of 30 with a
		        // qiblaAngle of 120 gives 90, so the dial turns 90 degrees.
		        float qiblaError = -qibla;
		        // Starting each animation at the previous target keeps the rotation continuous; the
		        // target moves by whole turns to within half a turn of it, so a wrap such as 359 to 1
		        // turns the dial 2 degrees, not the long way round.
		        qiblaError = lastImageLayoutAngle + ((qiblaError - lastImageLayoutAngle) % 360 + 540) % 360 - 180;
		        // Java's % keeps the sign of its left side, so the difference % 360 lies between
		        // -360 and 360, and adding 540 keeps it positive before the second % 360. For
		        // example, last 10 and raw target -340 give ((-350 % 360) + 540) % 360 - 180 = 10,
		        // so the dial goes from 10 to 20.
		        RotateAnimation imageLayoutAnimation = new RotateAnimation(lastImageLayoutAngle,qiblaError,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
		      imageLayoutAnimation.setInterpolator(new LinearInterpolator());   
		      imageLayoutAnimation.setDuration(1000);
		      imageLayoutAnimation.setFillAfter(true);
		      imageLayout.startAnimation(imageLayoutAnimation);      
		      // The adjusted target is stored, not the raw one, so the angle may grow past 360
		      // over several turns while each step stays within half a turn.
		      lastImageLayoutAngle = qiblaError;
			return;
		
        }
      }
      
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration happens on each resume because onPause unregisters every sensor for this
		// listener; the orientation sensor from onCreate is not registered again.
		sensorManager.registerListener(this, accelerometer,SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(this, magnetometer,SensorManager.SENSOR_DELAY_UI);
	
	}
	
	/**
	 * Sets the JVM default locale and gives the base context's resources a new Configuration whose
	 * locale is localeCode, so strings loaded afterwards resolve for that language; text already
	 * on screen keeps its wording.
	 */
	public static void setAppLocale(Kibla_Activity activity , String localeCode){
		Locale locale = new Locale(localeCode); 
		Locale.setDefault(locale); 
		Configuration config = new Configuration();
		config.locale = locale; 
		activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * Reads provider states into gpsEnabled and networkEnabled, then tries the network provider
	 * and after it GPS. Each permitted provider subscribes this activity to updates and, when its
	 * last known location is usable, overwrites latitude, longitude and qiblaAngle. Because GPS
	 * runs second, its location wins when both exist, and a GPS step that fails sets
	 * currentLocation to null even after a network result. Any exception also yields null.
	 */
	public  Location updateLocation( LocationManager lm)
	{
		try {	
			// getting GPS status
			gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

			// getting network status
			networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);



			if (networkEnabled) {
				// Both fine and coarse location must be granted; lacking either skips the request
				// and leaves currentLocation null.
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
					currentLocation=null;

				}else {
					//use network provider to fetch location

					//update location every 1 min or 10 meters
					lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, DateUtils.MINUTE_IN_MILLIS, 10, this);
					// Updates reach onLocationChanged at most once a minute or after 10 metres of
					// movement; the last known location is null when the provider has none cached.
					currentLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

					if (currentLocation != null) {
						latitude = currentLocation.getLatitude();
						longitude = currentLocation.getLongitude();
						// A location with latitude or longitude exactly 0 counts as no location
						// and does not change qiblaAngle.
						if (latitude == 0 || longitude == 0) {
							currentLocation = null;

						} else {
							latitude = currentLocation.getLatitude();
							longitude = currentLocation.getLongitude();
							this.qiblaAngle = QiblaCalculator.calculateAngle(longitude, latitude);
						}
					} else {
						currentLocation = null;
					}
				}
			}

			if (gpsEnabled) {
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
					currentLocation=null;

				}else {
					//use GPS provider to fetch location

					//update location every 1 min or 10 meters
					lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, DateUtils.MINUTE_IN_MILLIS, 10, this);
					currentLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);

					if (currentLocation != null) {
						latitude = currentLocation.getLatitude();
						longitude = currentLocation.getLongitude();
						if (latitude == 0 || longitude == 0) {
							currentLocation = null;

						} else {
							latitude = currentLocation.getLatitude();
							longitude = currentLocation.getLongitude();
							this.qiblaAngle = QiblaCalculator.calculateAngle(longitude, latitude);
						}
					} else {
						currentLocation = null;
					}
				}
			}
		} catch (Exception ex) {
			// Catching every exception, including a SecurityException from the update request,
			// turns any failure into a null result.
			currentLocation = null;

		}

		return currentLocation;
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		// onStop removed the location updates: they start again where onCreate had started them.
		if (locationTask != null) {
			updateLocation(locationManager);
		}
	}

	/*
	* called when the activity is not in foreground mode
	* */
	@Override
	public void onStop() {
		super.onStop();
        try {
			// Cancelling with true may interrupt LocationFetchTask's running work, and
			// removeUpdates stops delivery to onLocationChanged; any exception ends the block
			// silently.
			locationTask.cancel(true);
			locationManager.removeUpdates(locationListener);
			if (sensorRegistered)
			{
			sensorManager.unregisterListener(this);
			}
		} catch (Exception e) {
			
			}
	
	}
	
	@Override
	public void onBackPressed()
	{
		// After super finishes the activity, the same teardown as onStop runs.
		super.onBackPressed();
      try {
    	  		locationTask.cancel(true);
				locationManager.removeUpdates(locationListener);
				if (sensorRegistered)
				{
				sensorManager.unregisterListener(this);
				}
		} catch (Exception e) {
			
		}

	}

	/**
	 * Provider changes are not acted on; provider state is read only when updateLocation runs.
	 */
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
	public void onPause() {
		super.onPause();
		/**Unregister compass sensor before pausing*/
		sensorManager.unregisterListener(this);
		
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		if (sensorRegistered)
		{
			sensorManager.unregisterListener(this);
			
		}
		
	}

	
	@Override
	public void onLocationChanged(Location location) {
		// A new location replaces the coordinates and qiblaAngle; the labels are not rewritten,
		// but the next sensor event rotates the views toward the new direction.
		currentLocation = location;
		this.longitude = currentLocation.getLongitude();
		this.latitude = currentLocation.getLatitude();
		this.qiblaAngle = QiblaCalculator.calculateAngle(longitude,latitude);
	}
}
