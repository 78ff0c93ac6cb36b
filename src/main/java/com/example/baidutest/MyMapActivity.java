/*
 * Abstract map screen base that inflates a layout holding a search view and a toggle button, then
 * wires their listeners. Submitted search text is passed to the subclass through onSearchQuery.
 * Each button tap flips a Boolean tag and the icon, then calls onLocationToggled. saveLocation
 * stores coordinates and an address as strings in Prefs under keys from Person.Constants.
 */
package com.example.baidutest;

import model.Person;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;

import com.example.wx_plug_in3.R;
import com.example.zhang.myapplication.Prefs;

public abstract class MyMapActivity extends Activity {

    /**
     * Starts as the empty string; the submit listener only resets it to "" when it is null and
     * never assigns the submitted text to it.
     */
    protected String query = "";

    private SearchView searchView;
    protected ImageView searchButton;

    protected void saveLocation(double latitude, double longitude, String address) {
        // Numbers are stored as text, so 31.25 is saved as "31.25" and must be parsed back by
        // whoever reads it.
        Prefs.putString(this, Person.Constants.latitudeKey, latitude + "");
        Prefs.putString(this, Person.Constants.longitudeKey, longitude + "");
        // Concatenating with "" turns a null address into the text "null" rather than failing.
        Prefs.putString(this, Person.Constants.addressKey, address + "");
    }

    protected abstract void onSearchQuery(String query);

    protected abstract void onLocationToggled();


    protected void initViews() {
        searchView = findViewById(R.id.searchView);
        searchButton = findViewById(R.id.btn_search);
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query == null) {
                    query = "";
                }
                // This refers to the activity field, not the listener parameter of the same name.
                if (MyMapActivity.this.query == null) {
                    MyMapActivity.this.query = "";
                }
                onSearchQuery(query);

                // Returning false leaves the search view to run its own default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // The Boolean tag holds the toggle state; the cast in the click handler relies on it being
        // set here first.
        searchButton.setTag(true);
        // Toggle the button state and icon, then let the subclass react
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state: true becomes false and shows the navigation icon, and
                // false becomes true and shows the near-me icon.
                if ((Boolean) searchButton.getTag()) {
                    searchButton.setTag(false);
                    searchButton.setImageResource(R.drawable.ic_navigation_white_24dp);
                } else {
                    searchButton.setTag(true);
                    searchButton.setImageResource(R.drawable.ic_near_me_white_24dp);
                }
                // The subclass is called after the flip, so it sees the new tag value.
                onLocationToggled();
            }
        });
    }



    @TargetApi(23)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls look inside this
        // layout.
        setContentView(R.layout.activity_main2);
        initViews();
    }




}
