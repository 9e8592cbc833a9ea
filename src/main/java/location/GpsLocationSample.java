/*
 * A mutable holder for one fix. The source flag is fixed at construction, while accuracy,
 * coordinates, speed and altitude start at zero and are filled through the setters.
 */
package location;

/**
 * One location fix as a map screen hands it to GpsBaseMapWorkoutActivity, whichever location
 * service gave it.
 */
public class GpsLocationSample {

    /**
     * True when the fix came from Google's fused location provider (GpsGoogleMapWorkoutActivity),
     * false when it came from the AMap location client.
     */
    private final boolean location;
    private float accuracy;
    /**
     * Both coordinates stay 0 until set, so a sample whose setters were never called reads as
     * latitude 0, longitude 0 rather than as missing.
     */
    private double latitude;
    private double longitude;
    private float speed;
    private double altitude;

    /**
     * Only the source flag is set here; every other field keeps its zero default until its setter
     * runs.
     */
    public GpsLocationSample(boolean location) {
        this.location = location;
    }

    /**
     * Whether Google's location service gave the fix; GeoDistance takes it as its first argument.
     */
    public boolean getLocation() {
        return location;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Metres per second.
     */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }
}
