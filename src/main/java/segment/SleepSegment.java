/*
 * Immutable record of one sleep-stage stretch, built once and read through getters; the constants
 * give the stage numbers the type field takes.
 */
package segment;

/**
 * One stretch of a night in a single sleep stage, from start to end ("HH:mm"), lasting minutes.
 * The type uses the stage numbers of the sleep detail (SleepTimeDistributionModel.DetailBean).
 */
public class SleepSegment {

    public static final int TYPE_AWAKE = 0;
    public static final int TYPE_LIGHT = 1;
    public static final int TYPE_DEEP = 2;
    public static final int TYPE_REM = 3;

    private final int type;
    private final String start;
    private final String end;
    /**
     * Stored as given rather than derived from start and end, which as bare "HH:mm" strings carry
     * no date.
     */
    private final int minutes;

    public SleepSegment(int type, String start, String end, int minutes) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.minutes = minutes;
    }

    public int getType() {
        return type;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getMinutes() {
        return minutes;
    }
}
