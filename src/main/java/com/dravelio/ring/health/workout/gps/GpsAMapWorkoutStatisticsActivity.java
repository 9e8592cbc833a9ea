/*
 * Shows a finished GPS workout on an AMap map as pace-coloured track lines with start and end
 * markers, with the camera fitted to the route. onCreate prepares the map and registers the load
 * listener. Once the map reports it is loaded, loadTrackPoints in the base class is called, and
 * showTrack draws whatever points it receives. The map view receives the activity's lifecycle
 * calls, and releaseMap destroys it before the base class tears down.
 */
package com.dravelio.ring.health.workout.gps;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityGpsWorkoutStatisticsBinding;

import app.fitness.PaceFormatter;

import app.profile.UnitSystemSettings;

import utils.DensityUtils;
import util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class GpsAMapWorkoutStatisticsActivity extends GpsBaseWorkOutStatisticsActivity
        implements AMap.OnMapLoadedListener {
    private AMap aMap;

    private void addMarker(LatLng latLng, int markerImg) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.icon(BitmapDescriptorFactory.fromResource(markerImg));
        aMap.addMarker(markerOption);
    }

    /**
     * Returns null rather than an empty list for null or empty input; showTrack treats both as
     * nothing to draw.
     */
    private List<LatLng> toLatLngList(List<TrainingLocationPoint> trainingLocationPoints) {
        if (trainingLocationPoints == null || trainingLocationPoints.isEmpty()) {
            return null;
        }

        List<LatLng> latLngs = new ArrayList<>();
        for (TrainingLocationPoint trainingLocationPoint : trainingLocationPoints) {
            latLngs.add(new LatLng(trainingLocationPoint.getLatitude(), trainingLocationPoint.getLongitude()));
        }
        return latLngs;
    }

    /**
     * The map object is fetched only once, but the UI settings and the load listener are applied
     * on every call.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = binding.aMapView.getMap();
        }
        setupMapUi();
    }

    private void setupMapUi() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.aMapView.setVisibility(View.VISIBLE);
        binding.aMapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    public void onDestroy() {
        releaseMap();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.aMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.aMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        binding.aMapView.onSaveInstanceState(bundle);
    }

    @Override
    public void showTrack(List<TrainingLocationPoint> trainingLocationPoints) {
        List<LatLng> latLngs = toLatLngList(trainingLocationPoints);
        if (latLngs == null || latLngs.isEmpty()) {
            return;
        }

        int startIndex = 0;
        LatLng[] trackPoints;
        // Gets one colour per input point, separators included, so colour index i always matches
        // point index i and the subList ranges below line up.
        List<Integer> colors = new ArrayList<>();

        // A (0, 0) point separates two segments of the track
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng point = latLngs.get(i);
            TrainingLocationPoint trainingLocationPoint = trainingLocationPoints.get(i);
            // The colour comes from the point's speed through PaceFormatter and depends on whether
            // imperial units are set.
            colors.add(ContextCompat.getColor(this, PaceFormatter.getPaceColorRes(trainingLocationPoint.getSpeed(), UnitSystemSettings.isImperial())));
            if (!(point.latitude == 0.0 && point.longitude == 0.0)) {
                continue;
            }

            // Skips empty segments, as when the list starts with a separator or two separators are
            // adjacent. For A, B, (0,0), C, D, the first polyline holds A and B, and startIndex
            // moves to 3, so C and D form the next one.
            if (i != startIndex) {
                trackPoints = latLngs.subList(startIndex, i).toArray(new LatLng[0]);
                PolylineOptions polylineOptions = new PolylineOptions().add(trackPoints)
                        .width(DensityUtils.dpToPx(this, 8))
                        .useGradient(true)
                        .colorValues(new ArrayList<>(colors.subList(startIndex, i)));
                aMap.addPolyline(polylineOptions);
            }
            startIndex = i + 1;
        }

        // The points after the last separator (the whole list when there is none) are drawn as
        // one polyline.
        if (startIndex < latLngs.size()) {
            trackPoints = latLngs.subList(startIndex, latLngs.size()).toArray(new LatLng[0]);
            PolylineOptions polylineOptions = new PolylineOptions().add(trackPoints)
                    .width(DensityUtils.dpToPx(this, 8))
                    .useGradient(true)
                    .colorValues(new ArrayList<>(colors.subList(startIndex, colors.size())));
            aMap.addPolyline(polylineOptions);
        }

        // The start and end default to the first and last points, and the loops below move them to
        // the first and last non-separator points; separators are also kept out of the camera
        // bounds.
        LatLng startPoint = latLngs.get(0);
        LatLng endPoint = latLngs.get(latLngs.size() - 1);
        LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
        for (LatLng p : latLngs) {
            if (p.latitude == 0.0 && p.longitude == 0.0) {
                continue;
            }
            latLngBuilder.include(p);
        }

        for (int i = 0; i < latLngs.size(); i++) {
            LatLng p = latLngs.get(i);
            if (p.latitude != 0.0 || p.longitude != 0.0) {
                startPoint = p;
                break;
            }
        }

        for (int i = latLngs.size() - 1; i >= 0; i--) {
            LatLng p = latLngs.get(i);
            if (p.latitude != 0.0 || p.longitude != 0.0) {
                endPoint = p;
                break;
            }
        }

        // The marker images follow the app language: Chinese variants when LanguageUtil reports
        // Chinese, English ones otherwise.
        if (LanguageUtil.isChinese()) {
            addMarker(startPoint, R.drawable.ic_gps_exercise_map_point_start_zh);
            addMarker(endPoint, R.drawable.ic_gps_exercise_map_point_end_zh);
        } else {
            addMarker(startPoint, R.drawable.ic_gps_exercise_map_point_start_en);
            addMarker(endPoint, R.drawable.ic_gps_exercise_map_point_end_en);
        }

        // Fits every non-separator point into view with 40 dp of padding.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), DensityUtils.dpToPx(this, 40));
        aMap.moveCamera(cameraUpdate);
    }

    protected void releaseMap() {
        // Skips the map view when binding is null.
        if (binding != null) {
            binding.aMapView.onDestroy();
        }
    }

    @Override
    public void onMapLoaded() {
        // Loading the track waits for this callback, so drawing and the camera move happen only on
        // a loaded map.
        loadTrackPoints();
    }

}
