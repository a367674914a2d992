/*
 * Stand-in for the Google Maps map (the real one needs the Google Play services app). It draws
 * nothing: it keeps the camera and the markers, and turns a tap on its map area into the LatLng
 * under it, worked out in Web Mercator from the camera's target and zoom.
 */
package com.google.android.gms.maps;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    // the world is 256 dp wide at zoom 0 and doubles with each zoom level
    private static final double WORLD_SIZE_AT_ZOOM_0 = 256;

    private final View mapArea;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 0;

    GoogleMap(View mapArea) {
        this.mapArea = mapArea;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(markers, options.getPosition(), options.getTitle());
    }

    public void setOnMapClickListener(final OnMapClickListener listener) {
        mapArea.setOnTouchListener(listener == null ? null : new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    listener.onMapClick(latLngAt(event.getX(), event.getY()));
                }
                return true;
            }
        });
    }

    private LatLng latLngAt(float x, float y) {
        double density = mapArea.getResources().getDisplayMetrics().density;
        double worldSize = WORLD_SIZE_AT_ZOOM_0 * Math.pow(2, cameraZoom);
        double sinLat = Math.sin(Math.toRadians(cameraTarget.latitude));
        double centerX = (cameraTarget.longitude + 180) / 360 * worldSize;
        double centerY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        double worldX = centerX + (x - mapArea.getWidth() / 2.0) / density;
        double worldY = centerY + (y - mapArea.getHeight() / 2.0) / density;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / worldSize)))),
                worldX / worldSize * 360 - 180);
    }
}
