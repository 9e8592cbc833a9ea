/*
 * Workout data layouts, each with a fixed int code from 0 to 3 that marks which of steps, pace and
 * distance are left out.
 */
package com.dravelio.ring.health.workout;

public enum WorkOutDataType {
    /**
     * 所有数据
     */
    ALL(0),
    /**
     * 不包含步数
     */
    NO_STEPS(1),
    /**
     * 不包含配速与距离
     */
    NO_PACE_AND_DISTANCE(2),
    /**
     * 不包含步数、配速与距离
     */
    NO_STEPS_PACE_DISTANCE(3);

    private final int value;

    WorkOutDataType(int value){
        this.value=value;
    }

    public int getValue(){
        return value;
    }
}
