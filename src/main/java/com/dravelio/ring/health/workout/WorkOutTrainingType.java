/*
 * Maps each workout kind to the integer code stored in workout records and compared elsewhere. The
 * static helpers take a raw code, not a constant, and scan small fixed arrays. Any unmatched code,
 * such as 7 or -1, returns false from every check. getWorkOutDataType combines the distance and
 * step checks into one of four categories, and hasPaceData repeats the distance check.
 */
package com.dravelio.ring.health.workout;

public enum WorkOutTrainingType {

    GPS_WALKING(30),
    GPS_RUNNING(31),
    GPS_CYCLING(32),
    GPS_TRAIL_RUNNING(33),
    GPS_ON_FOOT(34),

    WALKING(0),
    RUNNING(1),
    CYCLING(2),
    SKIPPING(3),
    BADMINTON(4),
    BASKETBALL(5),
    FOOTBALL(6),
    CLIMBING(8),
    TENNIS(9),
    RUGBY(10),
    GOLF(11),
    YOGA(12),
    FITNESS(13),
    DANCING(14),
    BASEBALL(15),
    ELLIPTICAL(16),
    INDOOR_CYCLING(17),
    FREE_TRAINING(18),
    ROWING_MACHINE(19),
    ;
    /**
     * Codes run 0–6, 8–19 and 30–34, so 7 belongs to no constant.
     */
    private final int value;

    WorkOutTrainingType(int i) {
        value = i;
    }

    /**
     * RUNNING (1) has both and gives ALL, and GPS_CYCLING (32) has distance only and gives
     * NO_STEPS. BADMINTON (4) has steps only and gives NO_PACE_AND_DISTANCE, and YOGA (12) has
     * neither and gives NO_STEPS_PACE_DISTANCE.
     */
    public static WorkOutDataType getWorkOutDataType(int value) {
        boolean hasDistance = hasDistanceData(value);
        boolean hasSteps = hasStepData(value);
        if (hasDistance && hasSteps) {
            return WorkOutDataType.ALL;
        } else if (hasDistance) {
            return WorkOutDataType.NO_STEPS;
        } else if (hasSteps) {
            return WorkOutDataType.NO_PACE_AND_DISTANCE;
        }
        return WorkOutDataType.NO_STEPS_PACE_DISTANCE;
    }

    /**
     * Covers the five GPS kinds plus WALKING and RUNNING; CYCLING (2) is not included.
     */
    public static boolean hasDistanceData(int value) {
        WorkOutTrainingType[] distanceData = {
                GPS_WALKING,
                GPS_RUNNING,
                GPS_TRAIL_RUNNING,
                GPS_ON_FOOT,
                GPS_CYCLING,
                WALKING,
                RUNNING,
        };
        for (int i = 0, distanceDataLength = distanceData.length; i < distanceDataLength; i++) {
            if (value == distanceData[i].getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * GPS_CYCLING and CYCLING are absent, so no cycling code reports steps.
     */
    public static boolean hasStepData(int value) {
        WorkOutTrainingType[] stepsData = {
                GPS_WALKING,
                GPS_RUNNING,
                GPS_TRAIL_RUNNING,
                GPS_ON_FOOT,
                WALKING,
                RUNNING,
                BADMINTON,
                BASKETBALL,
                FOOTBALL,
                CLIMBING,
                TENNIS,
                RUGBY,
                GOLF,
                BASEBALL,
        };
        for (int i = 0, stepsDataLength = stepsData.length; i < stepsDataLength; i++) {
            if (value == stepsData[i].getValue()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasPaceData(int value) {
        return hasDistanceData(value);
    }

    /**
     * Matches exactly the five GPS_ constants, codes 30 to 34.
     */
    public static boolean isGpsWorkOut(int value){
        WorkOutTrainingType[] gpsWorkoutData = {
                GPS_WALKING,
                GPS_RUNNING,
                GPS_TRAIL_RUNNING,
                GPS_ON_FOOT,
                GPS_CYCLING,
        };
        for (int i = 0, gpsWorkoutData1Length = gpsWorkoutData.length; i < gpsWorkoutData1Length; i++) {
            if (value == gpsWorkoutData[i].getValue()) {
                return true;
            }
        }
        return false;
    }

    public int getValue() {
        return value;
    }
}
