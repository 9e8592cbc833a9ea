/*
 * Shows a live workout on an AMap map and turns AMap location fixes into samples for the GPS
 * workout base class. The map is set up in onCreate, and enabling its my-location layer makes the
 * map call activate, which starts a continuous, high-accuracy location client. Each successful fix
 * is kept as lastLocation, passed to the map's listener to move the position icon, and copied into
 * a GpsLocationSample for onLocationSample. The base class drives the rest through
 * startLocationUpdates, stopLocationUpdates, moveToLocation and drawTrackSegment, and the map view
 * must receive the activity's lifecycle calls.
 */
package com.dravelio.ring.health.workout.gps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.dravelio.ring.databinding.ActivityGpsWorkoutBinding;

import utils.DensityUtils;

import logging.Logger;

import location.GpsLocationSample;

public class GpsAMapWorkoutActivity extends GpsBaseMapWorkoutActivity
        implements LocationSource, AMapLocationListener {
    private AMap aMap;
    /**
     * Set by the map in activate and cleared in deactivate; while it is null, fixes are not
     * forwarded to the map.
     */
    private OnLocationChangedListener onLocationChangedListener;
    private AMapLocationClient locationClient;
    /**
     * The latest fix with error code 0; null until the first one arrives.
     */
    private AMapLocation lastLocation;

    private void dispatchLocationToSource(AMapLocation location) {
        if (onLocationChangedListener != null) {
            onLocationChangedListener.onLocationChanged(location);
        }
    }

    private void reportLocationSample(AMapLocation location) {
        // Copies accuracy, position, speed and altitude; other sample fields keep whatever the
        // constructor gives them.
        GpsLocationSample point = new GpsLocationSample(false);
        point.setAccuracy(location.getAccuracy());
        point.setLatitude(location.getLatitude());
        point.setLongitude(location.getLongitude());
        point.setSpeed(location.getSpeed());
        point.setAltitude(location.getAltitude());
        super.onLocationSample(point);
    }

    private void initMapIfNeeded() {
        // The null check makes the map, UI and style setup run once per activity instance;
        // restoreState runs after that setup.
        if (aMap == null) {
            aMap = binding.aMapView.getMap();
            setupMapUi();
            setupLocationStyle();
            restoreState();
        }
    }

    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(2);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(com.dravelio.ring.bioRingo.R.drawable.ic_gps_exercise_map_point));
        // Alpha 0 makes the stroke and the fill around the position icon invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this class as the source and then enabling the layer is what leads the map
        // to call activate.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
    }

    private void setupMapUi() {
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    private void startLocationClient() {
        // The client is built once and reused. If the constructor throws, the error is logged, no
        // updates start and locationClient stays null, so the null checks elsewhere skip it.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("AMapLocationClient init failed: " + e.getMessage());
                return;
            }
            locationClient.setLocationListener(this);
        }
        AMapLocationClientOption options = new AMapLocationClientOption();
        options.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        options.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        options.setNeedAddress(false);
        options.setOnceLocation(false);
        options.setMockEnable(false);
        // Asks for a fix every 2000 ms, continuously, without addresses and with mock locations
        // refused.
        options.setInterval(2000);
        locationClient.setLocationOption(options);
        // Stopping first restarts a running client so the new options take effect; both activate
        // and startLocationUpdates can reach this point.
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        startLocationClient();
    }

    @Override
    public void deactivate() {
        // The client is destroyed and cleared, so the next activate or startLocationUpdates builds
        // a fresh one.
        onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.aMapView.setVisibility(View.VISIBLE);
        binding.aMapView.onCreate(savedInstanceState);
        initMapIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // The map view and location client are released before the base class tears down.
        binding.aMapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            Logger.error("aMapLocation is null");
        } else {
            int errorCode = aMapLocation.getErrorCode();
            // Error code 0 marks a usable fix. Any other code is only logged with its code and
            // message, and lastLocation keeps the previous fix.
            if (errorCode == 0) {
                lastLocation = aMapLocation;
                dispatchLocationToSource(aMapLocation);
                reportLocationSample(aMapLocation);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("定位失败,");
                sb.append(errorCode);
                sb.append(": ");
                sb.append(aMapLocation.getErrorInfo());
                Logger.error(sb.toString());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.aMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.aMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        binding.aMapView.onSaveInstanceState(outState);
    }

    @Override
    public int getRecordType() {
        return 0;
    }

    @Override
    public void drawTrackSegment(double lastLatitude, double lastLongitude,
                                 double currentLatitude, double currentLongitude) {
        // Each call adds its own two-point geodesic polyline, 8 dp wide, so a live track is a
        // chain of separate segments.
        LatLng p1 = new LatLng(lastLatitude, lastLongitude);
        LatLng p2 = new LatLng(currentLatitude, currentLongitude);
        PolylineOptions polylineOptions = new PolylineOptions()
                .add(p1, p2)
                .width(DensityUtils.dpToPx(this, 8))
                .setDottedLine(false)
                .geodesic(true)
                .color(ContextCompat.getColor(this, com.dravelio.ring.bioRingo.R.color.color_run_path_color));
        aMap.addPolyline(polylineOptions);
    }

    @Override
    public void startLocationUpdates() {
        startLocationClient();
    }

    @Override
    public void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void moveToLocation(double latitude, double longitude) {
        // Ignores the given coordinates and re-sends lastLocation to the map listener, which puts
        // the position icon back on the latest fix.
        dispatchLocationToSource(lastLocation);
    }

}
