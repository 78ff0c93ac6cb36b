/*
 * Writes one string into the app's default shared preferences; apply() returns before the write
 * reaches disk.
 */
package com.example.zhang.myapplication;

import android.content.Context;
import android.preference.PreferenceManager;

public class Prefs {
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
