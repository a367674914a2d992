/*
 * Stand-in for the Google Maps fragment: the real one needs the Google Play services app to draw
 * or to call getMapAsync back. This one shows a plain map area and hands a GoogleMap over it to
 * the callback once its view exists.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private GoogleMap googleMap;
    private OnMapReadyCallback pendingCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapArea = new View(inflater.getContext());
        mapArea.setBackgroundColor(Color.rgb(170, 211, 223));
        googleMap = new GoogleMap(mapArea);
        if (pendingCallback != null) {
            postReady(pendingCallback);
            pendingCallback = null;
        }
        return mapArea;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (googleMap != null) {
            postReady(callback);
        } else {
            pendingCallback = callback;
        }
    }

    private void postReady(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(googleMap);
            }
        });
    }
}
