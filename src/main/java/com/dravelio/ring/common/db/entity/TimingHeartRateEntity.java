/*
 * Holds one timed heart rate record with these fields: the readings as a single heartRate string,
 * min, max and average values, five Integer count fields, an address string and two Dates. No
 * method here parses the string, computes the summary values or checks that min is at most max.
 * Whoever fills the entity owns that consistency. All numeric fields are boxed and are null until
 * set.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingHeartRateEntity {

    private Long id;
    private Date date;
    /**
     * heartRate is a String here, while HeartRateEntity keeps an Integer under the same name. Code
     * that moves values between the two must convert explicitly.
     */
    private String heartRate;
    private Integer minHeartRate;
    private Integer maxHeartRate;
    private Integer average;
    /**
     * The five count fields, lightCount through maxCount, are independent Integers. Nothing
     * requires them to add up to any total or to match the readings string.
     */
    private Integer lightCount;
    private Integer weightCount;
    private Integer aerobicCount;
    private Integer anaerobicCount;
    private Integer maxCount;
    private String address;
    private Date updateDate;

    /**
     * After date and heartRate come eight Integer parameters in a row, minHeartRate through
     * maxCount, in field order. The compiler cannot catch a swapped pair among them, so match
     * positions carefully.
     */
    public TimingHeartRateEntity(Long id, Date date, String heartRate, Integer minHeartRate,
                                 Integer maxHeartRate, Integer average, Integer lightCount,
                                 Integer weightCount, Integer aerobicCount, Integer anaerobicCount,
                                 Integer maxCount, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.heartRate = heartRate;
        this.minHeartRate = minHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.average = average;
        this.lightCount = lightCount;
        this.weightCount = weightCount;
        this.aerobicCount = aerobicCount;
        this.anaerobicCount = anaerobicCount;
        this.maxCount = maxCount;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingHeartRateEntity() {
    }

    public String getAddress() {
        return this.address;
    }

    public Integer getAerobicCount() {
        return this.aerobicCount;
    }

    public Integer getAnaerobicCount() {
        return this.anaerobicCount;
    }

    public Integer getAverage() {
        return this.average;
    }

    public Date getDate() {
        return this.date;
    }

    public String getHeartRate() {
        return this.heartRate;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getLightCount() {
        return this.lightCount;
    }

    public Integer getMaxCount() {
        return this.maxCount;
    }

    public Integer getMaxHeartRate() {
        return this.maxHeartRate;
    }

    public Integer getMinHeartRate() {
        return this.minHeartRate;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public Integer getWeightCount() {
        return this.weightCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAerobicCount(Integer aerobicCount) {
        this.aerobicCount = aerobicCount;
    }

    public void setAnaerobicCount(Integer anaerobicCount) {
        this.anaerobicCount = anaerobicCount;
    }

    public void setAverage(Integer average) {
        this.average = average;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLightCount(Integer lightCount) {
        this.lightCount = lightCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxHeartRate(Integer maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(Integer minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setWeightCount(Integer weightCount) {
        this.weightCount = weightCount;
    }
}
