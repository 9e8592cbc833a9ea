/*
 * Shows a live workout on a Google MapView and sends each fused location fix both to the map's
 * my-location layer and to the base workout recorder. In onMapReady the activity registers itself
 * as the map's LocationSource. The map then calls activate, which stores the listener and starts
 * high-accuracy updates every 2 seconds, and deactivate, which clears the listener and stops them.
 * Each fix from the callback goes through handleLocation: it first moves the map dot and camera,
 * then is wrapped in a GpsLocationSample for the base class. The last known location only moves
 * the map. Every lifecycle event is forwarded to the MapView, whose saved state sits in a nested
 * bundle under mapViewBundleKey.
 */
package com.dravelio.ring.health.workout.gps;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.tasks.Task;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityGpsWorkoutBinding;

import java.lang.ref.WeakReference;

import utils.DensityUtils;

import logging.Logger;

import location.GpsLocationSample;

public class GpsGoogleMapWorkoutActivity extends GpsBaseMapWorkoutActivity implements OnMapReadyCallback,
        LocationSource {
    private GoogleMap map;
    /**
     * Key of the nested bundle that holds MapView state; the statistics activity reads its saved
     * state with the same key.
     */
    public static String mapViewBundleKey = "MapViewBundleKey";
    /**
     * Set by the map in activate and cleared in deactivate; updateLocation calls it without a null
     * check, so fixes must only arrive while it is set.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;

    /**
     * A single instance is passed to both requestLocationUpdates and removeLocationUpdates, and
     * removal finds the request by this callback instance.
     */
    private final ActivityLocationCallback locationCallback = new ActivityLocationCallback(this);

    /**
     * Centres on the point at zoom 16, north-up and tilted 25 degrees; it uses map, so it only
     * works after onMapReady has run.
     */
    private void animateCameraTo(LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(16.0f)
                .bearing(0f)
                .tilt(25f)
                .build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        // 1 ms animation, effectively an immediate move
        map.animateCamera(cameraUpdate, 1, null);
    }

    /**
     * The fix goes to the my-location layer before the camera recentres on it.
     */
    private void updateLocation(Location location) {
        locationChangedListener.onLocationChanged(location);

        double lat = location.getLatitude();
        double lng = location.getLongitude();
        animateCameraTo(new LatLng(lat, lng));
    }

    /**
     * Copies accuracy, position, speed and altitude into a sample and passes it to the base
     * class's onLocationSample.
     */
    private void recordLocation(Location location) {
        GpsLocationSample sample = new GpsLocationSample(true);
        sample.setAccuracy(location.getAccuracy());
        sample.setLatitude(location.getLatitude());
        sample.setLongitude(location.getLongitude());
        sample.setSpeed(location.getSpeed());
        sample.setAltitude(location.getAltitude());
        super.onLocationSample(sample);
    }

    /**
     * Null fixes are dropped; otherwise the fix is shown first and then recorded.
     */
    private void handleLocation(Location location) {
        if (location == null) {
            return;
        }
        updateLocation(location);
        recordLocation(location);
    }

    /**
     * The last known location only moves the map and is never passed to recordLocation, so it does
     * not enter the recorded workout.
     */
    private void handleLastLocation(Task<Location> task) {
        Location location = task.getResult();
        if (location != null) {
            updateLocation(location);
        }
    }

    /**
     * Removal is keyed on locationCallback, so it cancels the request made in
     * requestFusedLocationUpdates.
     */
    private void removeFusedLocationUpdates() {
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        client.removeLocationUpdates(locationCallback);
    }

    /**
     * Permission is not checked here; the caller must already hold location permission. The method
     * first asks once for the last known location, then asks for continuous fixes every 2000 ms; a
     * null Looper delivers callbacks on the calling thread.
     */
    @SuppressLint("MissingPermission")
    private void requestFusedLocationUpdates() {
        Logger.debug("requestLocationUpdates");
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(DateUtils.SECOND_IN_MILLIS * 2);

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        client.getLastLocation()
                .addOnCompleteListener(this::handleLastLocation);
        client.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * The blue-dot layer is turned on while its button is hidden; the dot is fed by this activity
     * acting as LocationSource.
     */
    @SuppressLint("MissingPermission")
    private void configureMapUi() {
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);
    }

    /**
     * The map calls this after setLocationSource(this) while the my-location layer is enabled.
     */
    @Override
    public void activate(@NonNull OnLocationChangedListener listener) {
        Logger.debug("activate");
        this.locationChangedListener = listener;
        requestFusedLocationUpdates();
    }

    @Override
    public void deactivate() {
        this.locationChangedListener = null;
        removeFusedLocationUpdates();
    }

    /**
     * Restores MapView state from the nested bundle; getMapAsync leads to onMapReady later.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(mapViewBundleKey);
        }

        binding.googleMapView.onCreate(mapViewBundle);
        binding.googleMapView.setVisibility(View.VISIBLE);
        binding.googleMapView.getMapAsync(this);
    }

    @Override
    protected void onDestroy() {
        binding.googleMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.googleMapView.onLowMemory();
    }

    /**
     * Order matters: the UI is configured and the location source is set before restoreState from
     * the base class runs.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        this.map = map;
        configureMapUi();
        this.map.setLocationSource(this);
        restoreState();
    }

    @Override
    protected void onPause() {
        binding.googleMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.googleMapView.onResume();
    }

    /**
     * Reuses a nested bundle if one is already in outState, otherwise creates and attaches one,
     * then lets the MapView write into it.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle mapViewBundle = outState.getBundle(mapViewBundleKey);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(mapViewBundleKey, mapViewBundle);
        }

        binding.googleMapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.googleMapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.googleMapView.onStop();
    }

    @Override
    public void moveToLocation(double lat, double lng) {
        animateCameraTo(new LatLng(lat, lng));
    }

    /**
     * Each call adds a separate 8dp geodesic polyline with round caps, so a track is built up one
     * segment at a time.
     */
    @Override
    public void drawTrackSegment(double startLat, double startLng, double endLat, double endLng) {
        LatLng start = new LatLng(startLat, startLng);
        LatLng end = new LatLng(endLat, endLng);
        map.addPolyline(new PolylineOptions()
                .add(start, end)
                .width(DensityUtils.dp2px(this, 8.0f))
                .geodesic(true)
                .startCap(new RoundCap())
                .endCap(new RoundCap())
                .color(ContextCompat.getColor(this, R.color.color_run_path_color)));
    }

    /**
     * Base-class hook; it uses the same callback as activate.
     */
    @Override
    public void startLocationUpdates() {
        requestFusedLocationUpdates();
    }

    @Override
    public int getRecordType() {
        return 1;
    }

    @Override
    public void stopLocationUpdates() {
        removeFusedLocationUpdates();
    }

    /**
     * Static and holding the activity through a WeakReference, so the registered location request
     * does not keep the activity from being collected.
     */
    static class ActivityLocationCallback extends LocationCallback {

        private final WeakReference<GpsGoogleMapWorkoutActivity> activityRef;

        public ActivityLocationCallback(GpsGoogleMapWorkoutActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            super.onLocationResult(locationResult);
            GpsGoogleMapWorkoutActivity activity = activityRef.get();
            Logger.debug("onLocationResult");
            // One result can batch several fixes; each is shown and recorded in order.
            for (Location location : locationResult.getLocations()) {
                activity.handleLocation(location);
            }
        }
    }
}
