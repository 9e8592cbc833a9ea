/*
 * Stand-in for the AMap SDK (com.amap.api), not the real library: written from the app's own
 * calls (GpsAMapWorkoutActivity, GpsAMapWorkoutStatisticsActivity, ProfileActivity), with only
 * the members the app uses. Fixes come from Android's LocationManager; the map draws what it is
 * given plainly on a View.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * Draws its AMap plainly, without tiles: the lines, the markers and the own location on a
 * land-coloured ground. The camera shows the box of the last newLatLngBounds move; otherwise it
 * is centred on the own location (when the style follows it) or the newest line point, at the
 * zoom level of the last zoomTo move.
 */
public class MapView extends View {

    private static final double METRES_PER_DEGREE_LATITUDE = 110574d;

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double centreLatitude;
    private double centreLongitude;
    /** Pixels per degree of latitude; a degree of longitude is cos(latitude) of it. */
    private double scale;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The plain map keeps no state of its own to restore.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Does nothing here, whereas AMap's MapView resumes its map rendering in onResume and pauses
     * it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Turns the location layer off, which deactivates the LocationSource.
     */
    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.onLaidOut();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEFEDE6);
        if (!placeCamera()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (PolylineOptions polyline : map.polylines) {
            List<LatLng> points = polyline.getPoints();
            paint.setStrokeWidth(polyline.getWidth());
            paint.setPathEffect(polyline.isDottedLine()
                    ? new DashPathEffect(new float[]{polyline.getWidth() * 2, polyline.getWidth() * 2}, 0) : null);
            for (int i = 0; i + 1 < points.size(); i++) {
                paint.setColor(polyline.getColor(i));
                canvas.drawLine(x(points.get(i)), y(points.get(i)), x(points.get(i + 1)), y(points.get(i + 1)), paint);
            }
        }
        paint.setPathEffect(null);
        for (MarkerOptions marker : map.markers) {
            // A marker with no icon is drawn as nothing here (drawIcon returns at once), whereas
            // AMap shows its default marker pin for it.
            if (marker.getPosition() != null) {
                drawIcon(canvas, marker.getIcon(), x(marker.getPosition()), y(marker.getPosition()), true);
            }
        }
        Location location = map.myLocation;
        MyLocationStyle style = map.myLocationStyle;
        if (location != null && style.isMyLocationShowing()) {
            LatLng at = new LatLng(location.getLatitude(), location.getLongitude());
            float radius = (float) (location.getAccuracy() * scale / METRES_PER_DEGREE_LATITUDE);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(x(at), y(at), radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setColor(style.getStrokeColor());
            canvas.drawCircle(x(at), y(at), radius, paint);
            drawIcon(canvas, style.getMyLocationIcon(), x(at), y(at), false);
        }
    }

    /**
     * Works out the centre and scale; false when there is nothing to centre on.
     */
    private boolean placeCamera() {
        LatLngBounds bounds = map.bounds;
        if (bounds != null) {
            centreLatitude = (bounds.southwest.latitude + bounds.northeast.latitude) / 2;
            centreLongitude = (bounds.southwest.longitude + bounds.northeast.longitude) / 2;
            double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) * cos(centreLatitude);
            double spanY = bounds.northeast.latitude - bounds.southwest.latitude;
            scale = Math.min((getWidth() - 2d * map.padding) / spanX, (getHeight() - 2d * map.padding) / spanY);
            if (Double.isInfinite(scale) || scale <= 0) {
                scale = zoomScale();
            }
            return true;
        }
        LatLng centre = null;
        Location location = map.myLocation;
        // Every location type other than LOCATION_TYPE_SHOW recentres on each fix here, so
        // LOCATION_TYPE_LOCATE keeps following like LOCATION_TYPE_FOLLOW, whereas AMap centres on
        // the location only once for it.
        if (location != null && map.myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
            centre = new LatLng(location.getLatitude(), location.getLongitude());
        } else if (!map.polylines.isEmpty()) {
            List<LatLng> points = map.polylines.get(map.polylines.size() - 1).getPoints();
            centre = points.isEmpty() ? null : points.get(points.size() - 1);
        } else if (!map.markers.isEmpty()) {
            centre = map.markers.get(0).getPosition();
        } else if (location != null) {
            centre = new LatLng(location.getLatitude(), location.getLongitude());
        }
        if (centre == null) {
            return false;
        }
        centreLatitude = centre.latitude;
        centreLongitude = centre.longitude;
        scale = zoomScale();
        return true;
    }

    private double zoomScale() {
        float density = getResources().getDisplayMetrics().density;
        return 256d * density * Math.pow(2, map.zoom) / 360d / cos(centreLatitude);
    }

    private static double cos(double latitude) {
        return Math.cos(Math.toRadians(latitude));
    }

    private float x(LatLng point) {
        return (float) (getWidth() / 2d + (point.longitude - centreLongitude) * cos(centreLatitude) * scale);
    }

    private float y(LatLng point) {
        return (float) (getHeight() / 2d - (point.latitude - centreLatitude) * scale);
    }

    /**
     * A marker stands on its point (bottom centre); the location icon is centred on it.
     */
    private void drawIcon(Canvas canvas, BitmapDescriptor icon, float x, float y, boolean standing) {
        Drawable drawable = icon == null ? null : ContextCompat.getDrawable(getContext(), icon.getResourceId());
        if (drawable == null) {
            return;
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 24;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 24;
        int top = standing ? (int) y - h : (int) y - h / 2;
        drawable.setBounds((int) x - w / 2, top, (int) x - w / 2 + w, top + h);
        drawable.draw(canvas);
    }
}
