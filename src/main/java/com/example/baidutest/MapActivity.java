/*
 * Geocodes either a typed search query or the last cached GPS fix and passes the first match's
 * latitude, longitude and first address line to saveLocation. Failures go to
 * FileUtils.reportError. Both lookups share one listener and the geocoder built in onCreate, so
 * neither callback can run before onCreate.
 */
package com.example.baidutest;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.example.files.FileUtils;

import java.util.List;

public class MapActivity extends MyMapActivity {

    Geocoder geocoder;

    /**
     * Only the first address is used, and an empty result saves nothing.
     */
    private final Geocoder.GeocodeListener saveFirstMatch = new Geocoder.GeocodeListener() {
        @Override
        public void onGeocode(List<Address> addresses) {
            if (!addresses.isEmpty()) {
                Address address = addresses.get(0);
                saveLocation(address.getLatitude(), address.getLongitude(), address.getAddressLine(0));
            }
        }

        @Override
        public void onError(String errorMessage) {
            FileUtils.reportError(errorMessage);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geocoder = new Geocoder(this);
    }

    @Override
    protected void onSearchQuery(String query) {
        geocoder.getFromLocationName(query, 1, saveFirstMatch);
    }

    @Override
    protected void onLocationToggled() {
        // A true tag on the search button ends the call without any lookup.
        if ((Boolean) searchButton.getTag()) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // With no cached GPS fix, nothing is geocoded or saved.
        if (location != null) {
            geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1, saveFirstMatch);
        }
    }
}
