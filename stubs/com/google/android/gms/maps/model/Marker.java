/* Stand-in for the Google Maps marker (the real map needs the Google Play services app). */
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> map;
    private final LatLng position;
    private final String title;

    /** Puts a marker on the map whose markers are given. */
    public Marker(Collection<Marker> map, LatLng position, String title) {
        this.map = map;
        this.position = position;
        this.title = title;
        map.add(this);
    }

    public void remove() {
        map.remove(this);
    }

    @Override
    public String toString() {
        return title + " " + position;
    }
}
