/*
 * Stand-in for the AMap SDK (com.amap.api), not the real library: written from the app's own
 * calls (GpsAMapWorkoutActivity, GpsAMapWorkoutStatisticsActivity, ProfileActivity), with only
 * the members the app uses. Fixes come from Android's LocationManager; the map draws what it is
 * given plainly on a View.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: the lines and markers added to it, the location its LocationSource
 * reports, and the camera. Every change redraws the view.
 */
public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<PolylineOptions> polylines = new ArrayList<>();
    final List<MarkerOptions> markers = new ArrayList<>();
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    float zoom = 10f;
    LatLngBounds bounds;
    int padding;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private OnMapLoadedListener onMapLoadedListener;
    private boolean loaded;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The plain map has only the normal look.
     */
    public void setMapType(int mapType) {
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            bounds = update.bounds;
            padding = update.padding;
        } else {
            zoom = update.zoom;
            bounds = null;
        }
        view.invalidate();
    }

    /**
     * AMap's addPolyline returns the Polyline it added, which the caller can change or remove
     * later; here it returns nothing and the line stays for the life of the map.
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    /**
     * AMap's addMarker returns the Marker it added; here it returns nothing and the marker cannot
     * be moved or removed.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(this::onMyLocation);
        }
    }

    /**
     * Turning the location layer on activates the LocationSource, turning it off deactivates it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        // With no LocationSource, enabling the layer here shows no location, whereas AMap then
        // locates the device with its own built-in location.
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(this::onMyLocation);
        } else {
            locationSource.deactivate();
            myLocation = null;
            view.invalidate();
        }
    }

    /**
     * Called once the view has its size; at once when that has already happened.
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        if (loaded && listener != null) {
            listener.onMapLoaded();
        }
    }

    void onLaidOut() {
        if (!loaded) {
            loaded = true;
            if (onMapLoadedListener != null) {
                onMapLoadedListener.onMapLoaded();
            }
        }
    }

    void destroy() {
        setMyLocationEnabled(false);
    }

    private void onMyLocation(Location location) {
        myLocation = location;
        view.invalidate();
    }
}
