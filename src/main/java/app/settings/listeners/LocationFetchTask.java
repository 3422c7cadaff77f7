package app.settings.listeners;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import com.lannovio.muslimpro.activities.Kibla_Activity;

import java.io.IOException;
import java.util.Locale;

import app.core.common.utils.QiblaCalculator;
import app.ids.data.AppPreferences;
import app.ids.data.ArabicText;

/**
 * Looks up, off the UI thread, the place of the compass screen's current location; then shows it
 * and recomputes the qibla angle for that location.
 */
public class LocationFetchTask extends AsyncTask<Void, Void, Location> {
    public final Kibla_Activity activity;

    public LocationFetchTask(Kibla_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Location doInBackground(Void... params) {
        // Read on the background thread; when null, nothing is looked up and onPostExecute changes
        // nothing.
        Location location = activity.currentLocation;
        if (location == null) {
            return null;
        }
        if (activity.geocoder == null) {
            // Made once and kept on the activity, so later runs reuse it.
            activity.geocoder = new Geocoder(activity, Locale.getDefault());
        }
        try {
            // Asks for at most one address.
            activity.addresses = activity.geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            // No geocoding service or network: the label keeps the saved place
            activity.addresses = null;
        }
        return location;
    }

    @Override
    public void onPostExecute(Location location) {
        // A null or empty list both leave the label as it was.
        Address address = activity.addresses != null && !activity.addresses.isEmpty() ? activity.addresses.get(0) : null;
        // Without both names, the label keeps the saved place
        if (address != null && address.getLocality() != null && address.getCountryName() != null) {
            String place = address.getLocality() + " - " + address.getCountryName();
            // Shaped only when the app language is Arabic, in any letter case.
            activity.locationText.setText(AppPreferences.getInstance().language.equalsIgnoreCase("ar")
                    ? ArabicText.convert(place) : place);
        }
        if (location != null) {
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();
            // Longitude first, matching QiblaCalculator's parameter order.
            activity.qiblaAngle = QiblaCalculator.calculateAngle(activity.longitude, activity.latitude);
        }
    }
}
