package com.veltelio.sliderdemo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

    /** True when the device has an active network that is connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so the null check must come
        // first.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /** Orders stored slide files by their index prefix in number order (2_ before 10_), then by name. */
    public static int compareByIndex(File a, File b) {
        // The first '_' sits at the prefix length, so "2_x" (1) sorts before "10_x" (2); a name
        // without '_' gives -1 and sorts first.
        int byIndex = Integer.compare(a.getName().indexOf('_'), b.getName().indexOf('_'));
        // Equal lengths fall back to path order, which for digits of one length is number order.
        return byIndex != 0 ? byIndex : a.compareTo(b);
    }

    /** True when the text parses as a JSON object or a JSON array. */
    public static boolean isJSONValid(String text) {
        try {
            new JSONObject(text);
        } catch (JSONException notObject) {
            try {
                // Reached only when the text is not a JSON object.
                new JSONArray(text);
            } catch (JSONException notArray) {
                return false;
            }
        }
        return true;
    }
}
