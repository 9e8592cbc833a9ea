/*
 * Stand-in for the ring vendor's SDK (com.crrepa), not the real library: written from the
 * app's own calls, with only the members the app uses.
 */
package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * One night of sleep: minutes per stage and the stage segments in order. Times are minutes.
 */
public class CRPSleepInfo {

    public static final int TYPE_AWAKE = 0;
    public static final int TYPE_LIGHT = 1;
    public static final int TYPE_DEEP = 2;
    public static final int TYPE_REM = 3;

    private int totalTime;
    private int deepTime;
    private int lightTime;
    private int remTime;
    private int awakeTime;
    private List<DetailBean> details;

    public CRPSleepInfo(int totalTime, int deepTime, int lightTime, int remTime, int awakeTime,
                        List<DetailBean> details) {
        this.totalTime = totalTime;
        this.deepTime = deepTime;
        this.lightTime = lightTime;
        this.remTime = remTime;
        this.awakeTime = awakeTime;
        this.details = details;
    }

    /**
     * Minutes asleep (light, deep and REM; awake time not counted).
     */
    public int getTotalTime() {
        return totalTime;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public int getRemTime() {
        return remTime;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public List<DetailBean> getDetails() {
        return details;
    }

    /**
     * One stage segment; start and end are minutes of the day.
     */
    public static class DetailBean {
        private int type;
        private int startTime;
        private int endTime;
        private int totalTime;

        public DetailBean(int type, int startTime, int endTime, int totalTime) {
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
            this.totalTime = totalTime;
        }

        public int getType() {
            return type;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getTotalTime() {
            return totalTime;
        }

        @Override
        public String toString() {
            return "DetailBean{type=" + type + ", startTime=" + startTime + ", endTime=" + endTime
                    + ", totalTime=" + totalTime + "}";
        }
    }

    @Override
    public String toString() {
        return "CRPSleepInfo{totalTime=" + totalTime + ", deepTime=" + deepTime + ", lightTime="
                + lightTime + ", remTime=" + remTime + ", awakeTime=" + awakeTime + ", details="
                + details + "}";
    }
}
