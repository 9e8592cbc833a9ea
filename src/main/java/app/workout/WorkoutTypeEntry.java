/*
 * Pairs a workout name with a duration fixed at construction, plus seconds and a training type
 * that start as 0 and null and are filled in later through setters. Name and duration have no
 * setters, so they cannot change once built.
 */
package app.workout;

import com.dravelio.ring.health.workout.WorkOutTrainingType;

public class WorkoutTypeEntry {
    private String name;
    private int duration;
    private int seconds;
    private WorkOutTrainingType trainingType;

    /**
     * The parameter called type is stored as the entry's name.
     */
    public WorkoutTypeEntry(String type, int duration) {
        this.name = type;
        this.duration = duration;
    }

    public WorkOutTrainingType getTrainingType() {
        return trainingType;
    }

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setTrainingType(WorkOutTrainingType type) {
        this.trainingType = type;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
