/*
 * Shows a finished workout's track on a Google MapView. onCreate asks MapsInitializer for the
 * latest renderer, and the reply sets useLatestRenderer. The map loads asynchronously: onMapReady
 * configures it and registers onMapLoaded, which calls the base class's loadTrackPoints. showTrack
 * splits the points into separate polylines at points whose latitude and longitude are both 0.0.
 * It colours them with per-point pace gradients under the latest renderer, or one fixed colour
 * otherwise, then adds start and end markers and fits the camera to all non-pause points.
 * Lifecycle events are forwarded to the MapView.
 */
package com.dravelio.ring.health.workout.gps;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.databinding.ActivityGpsWorkoutStatisticsBinding;

import app.fitness.PaceFormatter;

import app.profile.UnitSystemSettings;

import utils.DensityUtils;

import util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class GpsGoogleMapWorkoutStatisticsActivity extends GpsBaseWorkOutStatisticsActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    private GoogleMap map;

    /**
     * Set only by the applyRenderer callback; while it is still false, showTrack draws plain
     * single-colour polylines.
     */
    private boolean useLatestRenderer;

    /**
     * Adds one StyleSpan per point, a gradient from that point's pace colour to the next point's
     * colour; the last point is paired with itself, so its span is one solid colour. Example:
     * points A, B, pause, C, D give two polylines, [A, B] and [C, D].
     */
    private void drawStyledPolyline(List<TrainingLocationPoint> points) {
        List<LatLng> list = toLatLngList(points);
        if (list == null || list.isEmpty()) {
            return;
        }

        List<StyleSpan> spans = new ArrayList<>();

        int start = 0;
        // Draw styled polyline on map with gradient color
        for (int i = 0; i < list.size(); i++) {
            LatLng point = list.get(i);
            TrainingLocationPoint current = points.get(i);
            TrainingLocationPoint next = current;
            // list and points have the same size, because toLatLngList maps each point to one
            // LatLng, so index i refers to the same point in both.
            if (i < points.size() - 1) {
                next = points.get(i + 1);
            }
            // The colour resource is chosen by PaceFormatter from the speed and the imperial or
            // metric setting.
            int colorRes = PaceFormatter.getPaceColorRes(current.getSpeed(), UnitSystemSettings.isImperial());
            int colorResNext = PaceFormatter.getPaceColorRes(next.getSpeed(),  UnitSystemSettings.isImperial());
            int fromColor = ContextCompat.getColor(this, colorRes);
            int toColor = ContextCompat.getColor(this, colorResNext);

            spans.add(new StyleSpan(StrokeStyle.gradientBuilder(fromColor, toColor).build()));

            if (point.latitude == 0 && point.longitude == 0) {
                // A point whose latitude and longitude are both 0.0 marks a pause,
                // so the track is split there
                if (i != start) {
                    // Reached only when at least one point lies between the last split and this
                    // pause, so back-to-back pauses draw nothing; subList's end is exclusive,
                    // which leaves the pause point out.
                    LatLng[] latLngArray =
                            list.subList(start, i).toArray(new LatLng[0]);
                    PolylineOptions polylineOptions = new PolylineOptions()
                            .add(latLngArray)
                            .width(DensityUtils.dp2px(this, 8.0f))
                            .startCap(new RoundCap())
                            .endCap(new RoundCap())
                            .addAllSpans(spans);
                    map.addPolyline(polylineOptions);
                }
                // The next segment begins after the pause point, with a new span list for its
                // points.
                start = i + 1;
                spans = new ArrayList<>();
            }
        }

        // The points after the last pause, or the whole track when there is none, become the final
        // polyline.
        if (start < list.size()) {
            LatLng[] latLngArray = list.subList(start, list.size()).toArray(new LatLng[0]);
            PolylineOptions polylineOptions = new PolylineOptions()
                    .add(latLngArray)
                    .width(DensityUtils.dp2px(this, 8.0f))
                    .startCap(new RoundCap())
                    .endCap(new RoundCap())
                    .addAllSpans(spans);
            map.addPolyline(polylineOptions);
        }
    }

    /**
     * Uses the same pause splitting as drawStyledPolyline but draws each part in one fixed colour
     * without round caps. Example: pause, A, B, pause, pause, C gives [A, B] and [C].
     */
    private void drawPolyline(List<TrainingLocationPoint> points) {
        List<LatLng> list = toLatLngList(points);
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = 0;
        // Draw polyline on map with single color

        for (int i = 0; i < list.size(); i++) {
            LatLng point = list.get(i);
            if (point.latitude == 0 && point.longitude == 0) {
                // A point whose latitude and longitude are both 0.0 marks a pause,
                // so the track is split there
                if (i != start) {
                    List<LatLng> sublist = list.subList(start, i);
                    LatLng[] latLngArray =
                            sublist.toArray(new LatLng[sublist.size()]);
                    PolylineOptions polylineOptions = new PolylineOptions()
                            .add(latLngArray)
                            .width(DensityUtils.dp2px(this, 8.0f))
                            .color(ContextCompat.getColor(this, R.color.color_run_path_color));
                    map.addPolyline(polylineOptions);
                }
                // Moves the segment start past the pause point so it never becomes part of a
                // polyline.
                start = i + 1;
            }
        }

        if (start < list.size()) {
            LatLng[] latLngArray = list.subList(start, list.size()).toArray(new LatLng[0]);
            PolylineOptions polylineOptions = new PolylineOptions()
                    .add(latLngArray)
                    .width(DensityUtils.dp2px(this, 8.0f))
                    .color(ContextCompat.getColor(this, R.color.color_run_path_color));
            map.addPolyline(polylineOptions);
        }
    }

    /**
     * The my-location layer stays off because this screen only shows a recorded track.
     */
    @SuppressLint("MissingPermission")
    private void configureMap(GoogleMap map) {
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(false);
    }

    /**
     * Uses map, so it may only be called after onMapReady.
     */
    private void addMarker(LatLng latLng, @DrawableRes int resId) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(resId));
        map.addMarker(markerOptions);
    }

    /**
     * Returns null instead of an empty list for null or empty input, and callers check for both.
     * Otherwise it makes one LatLng per point in the same order, with pause points included, so
     * indices match the input.
     */
    private List<LatLng> toLatLngList(List<TrainingLocationPoint> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        List<LatLng> result = new ArrayList<>();

        for (TrainingLocationPoint point : list) {
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            result.add(latLng);
        }
        return result;
    }

    /**
     * Records which renderer was actually granted, which can be LEGACY even though LATEST was
     * requested.
     */
    private void applyRenderer(MapsInitializer.Renderer renderer) {
        switch (renderer) {
            case LATEST:
                useLatestRenderer = true;
                Logger.debug("The latest version of the renderer is used.");
                break;
            case LEGACY:
                useLatestRenderer = false;
                Logger.debug("The legacy version of the renderer is used.");
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The renderer is requested before the MapView is created; the answer comes back through
        // applyRenderer.
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, this::applyRenderer);
        binding.googleMapView.setVisibility(View.VISIBLE);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            // Reads MapView state under the key defined on the live workout activity.
            mapViewBundle = savedInstanceState.getBundle(GpsGoogleMapWorkoutActivity.mapViewBundleKey);
        }

        binding.googleMapView.onCreate(mapViewBundle);
        binding.googleMapView.getMapAsync(this);
    }

    @Override
    protected void onDestroy() {
        destroyMapView();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.googleMapView.onLowMemory();
    }

    /**
     * Drawing waits for onMapLoaded because newLatLngBounds with padding needs a map that has
     * already been laid out with a size.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        this.map = map;
        configureMap(map);

        this.map.setOnMapLoadedCallback(this);
    }

    @Override
    public void onPause() {
        binding.googleMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.googleMapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.googleMapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.googleMapView.onStop();
    }

    /**
     * Preconditions: list must hold at least one entry, since its first and last entries are read
     * without a guard, and at least one non-pause point, since LatLngBounds.Builder.build fails
     * when nothing was included.
     */
    @Override
    public void showTrack(List<TrainingLocationPoint> list) {
        List<LatLng> validLatLngList = toLatLngList(list);

        if (useLatestRenderer) {
            drawStyledPolyline(list);
        } else {
            drawPolyline(list);
        }

        // These defaults are replaced by the first and last non-pause points found below; for
        // example, [pause, A, B, pause] puts the markers on A and B.
        LatLng startLatLng = validLatLngList.get(0);
        LatLng endLatLng = validLatLngList.get(validLatLngList.size() - 1);

        LatLngBounds.Builder cameraBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < validLatLngList.size(); i++) {
            LatLng latLng = validLatLngList.get(i);
            if (latLng.latitude != 0 || latLng.longitude != 0) {
                startLatLng = latLng;
                break;
            }
        }
        for (int i = validLatLngList.size() - 1 ; i >= 0; i--) {
            LatLng latLng = validLatLngList.get(i);
            if (latLng.latitude != 0 || latLng.longitude != 0) {
                endLatLng = latLng;
                break;
            }
        }

        // Chinese-language marker icons are used when LanguageUtil reports Chinese; otherwise
        // English icons are used.
        if (LanguageUtil.isChinese()) {
            addMarker(startLatLng, R.drawable.ic_gps_exercise_map_point_start_zh);
            addMarker(endLatLng, R.drawable.ic_gps_exercise_map_point_end_zh);
        } else {
            addMarker(startLatLng, R.drawable.ic_gps_exercise_map_point_start_en);
            addMarker(endLatLng, R.drawable.ic_gps_exercise_map_point_end_en);
        }

        // The point that latitude and longitude are both 0.0 is used to pause
        for (LatLng latLng : validLatLngList) {
            if (latLng.latitude == 0 && latLng.longitude == 0) {
                continue;
            }
            cameraBuilder.include(latLng);
        }

        // Fits every non-pause point into view with 40dp of padding on each side.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(cameraBuilder.build(), DensityUtils.dp2px(this, 40.0f));
        map.moveCamera(cu);
    }

    /**
     * Checks binding for null before destroying the MapView.
     */
    protected void destroyMapView() {
        if (binding != null) {
            binding.googleMapView.onDestroy();
        }
    }

    /**
     * Loading of the points begins only once the map has finished loading.
     */
    @Override
    public void onMapLoaded() {
        loadTrackPoints();
    }
}
