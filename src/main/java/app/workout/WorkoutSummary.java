/*
 * Holds one workout summary item as a mutable bean: a tag, a goal type, a label, a note, a float
 * elevation, a count and an enabled flag, each with a getter and setter that do no checks. Until
 * set, object fields read null, numbers read 0 and enabled reads false.
 */
package app.workout;

import com.crrepa.ble.conn.type.CRPGoalsType;

public class WorkoutSummary {
    private String tag;
    private CRPGoalsType goalType;
    private String label;
    private String note;
    /**
     * A float, the same type WorkoutUtils.calculateElevationGain returns.
     */
    private float elevation;
    private int count;
    private boolean enabled;

    public String getTag() {
        return tag;
    }

    public CRPGoalsType getGoalType() {
        return goalType;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public float getElevation() {
        return elevation;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setGoalType(CRPGoalsType goalType) {
        this.goalType = goalType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
