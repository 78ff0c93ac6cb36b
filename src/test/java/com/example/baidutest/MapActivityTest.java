/*
 * Robolectric tests drive MapActivity through its views, with shadowed Geocoder and
 * LocationManager answers. They check what lands in the default shared preferences and under the
 * "wodelog" log tag.
 */
package com.example.baidutest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.SearchView;
import android.widget.ImageView;

import com.example.wx_plug_in3.R;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /**
     * JUnit creates a new instance for each test, so every test gets a freshly set-up activity.
     */
    private final MapActivity activity = Robolectric.setupActivity(MapActivity.class);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    /**
     * Stubs the shadow geocoder so that each later lookup answers with this one address.
     */
    private void answer(double latitude, double longitude, String line) {
        Address address = new Address(Locale.CHINA);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, line);
        shadowOf(activity.geocoder).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void launcherOpensMapScreenWithBothViews() throws Exception {
        // Resolves the launcher activity from the manifest and confirms that it is MapActivity,
        // with the button tag starting as true.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        Activity started = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertSame(MapActivity.class, started.getClass());
        assertTrue(started.findViewById(R.id.searchView) instanceof SearchView);
        assertEquals(true, started.findViewById(R.id.btn_search).getTag());
    }

    @Test
    public void searchSavesFirstMatchAndReportsErrors() {
        SearchView searchView = activity.findViewById(R.id.searchView);
        answer(39.9, 116.4, "Beijing");
        // Submitting the query runs the lookup, so the coordinates are stored as the strings
        // "39.9" and "116.4".
        searchView.setQuery("Beijing", true);
        assertEquals("39.9/116.4/Beijing",
                prefs.getString("latitude", "") + "/" + prefs.getString("longitude", "") + "/" + prefs.getString("address", ""));

        // commit() clears synchronously, so the empty check below sees only what the next lookup
        // writes.
        prefs.edit().clear().commit();
        // Makes the lookup fail through onError, so nothing is saved and the message is logged.
        shadowOf(activity.geocoder).setErrorMessage("no service");
        searchView.setQuery("Shanghai", true);
        assertTrue(prefs.getAll().isEmpty());
        assertEquals("no service", ShadowLog.getLogsForTag("wodelog").get(0).msg);
    }

    @Test
    public void toggleSwapsIconAndSavesLastKnownPlace() {
        ImageView button = activity.findViewById(R.id.btn_search);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2);
        location.setLongitude(121.5);
        shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        answer(31.2, 121.5, "Shanghai");

        // The first click sets the tag to false and switches the icon, and the stubbed 31.2/121.5
        // fix is then geocoded to "Shanghai".
        button.performClick();
        assertEquals(false, button.getTag());
        assertEquals(R.drawable.ic_navigation_white_24dp, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("Shanghai", prefs.getString("address", null));

        prefs.edit().clear().commit();
        // The second click restores a true tag, so onLocationToggled returns early and the
        // preferences stay empty.
        button.performClick();
        assertEquals(true, button.getTag());
        assertEquals(R.drawable.ic_near_me_white_24dp, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertTrue(prefs.getAll().isEmpty());
    }
}
