/*
 * Holds one workout record as a plain mutable object: timing, distance, calories, steps,
 * heart-rate figures, minutes per intensity band, goal settings and state, plus three list fields
 * and a file path kept as strings. Values pass in through the all-field constructor or the setters
 * and out through the getters, with no validation, unit conversion or parsing. The copy method
 * overwrites every field but id from another record, so an object that already has an id can take
 * on new contents while keeping its key.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class WorkOutRecordsEntity {
    /**
     * Key of the record and the only field that copy leaves alone, so it changes just through the
     * constructor or setId.
     */
    private Long id;

    private String address;
    private Integer trainingId;
    private Date startDate;
    private Date endDate;
    private Integer distance;
    private Float calories;
    private Integer step;
    private Integer heartRate;
    /**
     * A path kept as text only; nothing in this class opens or checks the file.
     */
    private String filePath;
    /**
     * Stored as an Integer code; this class gives it no meaning and does not relate it to
     * trainingType or goalType.
     */
    private Integer type;
    private Integer trainingType;
    private Float climb;
    private Integer trainingSeconds;
    private Integer averageStepFrequency;
    /**
     * Stored as one string; nothing in this class splits or parses it, and the same holds for
     * stepStrideList and hrList.
     */
    private String stepFrequencyList;
    private Float averageStepStride;
    private String stepStrideList;
    private String hrList;
    private Integer minHr;
    private Integer maxHr;
    private Integer lightMinutes;
    private Integer weightMinutes;
    private Integer aerobicMinutes;
    private Integer anaerobicMinutes;
    private Integer maxMinutes;
    private Integer goalType;
    /**
     * The only primitive field: it reads 0.0 when never set, where every other field reads null.
     */
    private float goalValue;
    private Integer trainingState;

    /**
     * Assigns all 29 arguments in declaration order; goalValue takes a primitive float, so a null
     * Float passed there fails with NullPointerException on unboxing at the call site.
     */
    public WorkOutRecordsEntity(Long id, String address, Integer trainingId, Date startDate,
                                Date endDate, Integer distance, Float calories, Integer step,
                                Integer heartRate, String filePath, Integer type,
                                Integer trainingType, Float climb, Integer trainingSeconds,
                                Integer averageStepFrequency, String stepFrequencyList,
                                Float averageStepStride, String stepStrideList, String hrList,
                                Integer minHr, Integer maxHr, Integer lightMinutes,
                                Integer weightMinutes, Integer aerobicMinutes,
                                Integer anaerobicMinutes, Integer maxMinutes, Integer goalType,
                                float goalValue, Integer trainingState) {
        this.id = id;
        this.address = address;
        this.trainingId = trainingId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.distance = distance;
        this.calories = calories;
        this.step = step;
        this.heartRate = heartRate;
        this.filePath = filePath;
        this.type = type;
        this.trainingType = trainingType;
        this.climb = climb;
        this.trainingSeconds = trainingSeconds;
        this.averageStepFrequency = averageStepFrequency;
        this.stepFrequencyList = stepFrequencyList;
        this.averageStepStride = averageStepStride;
        this.stepStrideList = stepStrideList;
        this.hrList = hrList;
        this.minHr = minHr;
        this.maxHr = maxHr;
        this.lightMinutes = lightMinutes;
        this.weightMinutes = weightMinutes;
        this.aerobicMinutes = aerobicMinutes;
        this.anaerobicMinutes = anaerobicMinutes;
        this.maxMinutes = maxMinutes;
        this.goalType = goalType;
        this.goalValue = goalValue;
        this.trainingState = trainingState;
    }

    /**
     * Copies the 28 non-key fields from source by reference, so Date objects end up shared:
     * changing source's startDate in place afterwards also changes this one's. A null source
     * throws NullPointerException at the first read, before any field is written.
     */
    public void copy(WorkOutRecordsEntity source) {
        this.address = source.address;
        this.trainingId = source.trainingId;
        this.startDate = source.startDate;
        this.endDate = source.endDate;
        this.distance = source.distance;
        this.calories = source.calories;
        this.step = source.step;
        this.heartRate = source.heartRate;
        this.filePath = source.filePath;
        this.type = source.type;
        this.trainingType = source.trainingType;
        this.climb = source.climb;
        this.trainingSeconds = source.trainingSeconds;
        this.averageStepFrequency = source.averageStepFrequency;
        this.stepFrequencyList = source.stepFrequencyList;
        this.averageStepStride = source.averageStepStride;
        this.stepStrideList = source.stepStrideList;
        this.hrList = source.hrList;
        this.minHr = source.minHr;
        this.maxHr = source.maxHr;
        this.lightMinutes = source.lightMinutes;
        this.weightMinutes = source.weightMinutes;
        this.aerobicMinutes = source.aerobicMinutes;
        this.anaerobicMinutes = source.anaerobicMinutes;
        this.maxMinutes = source.maxMinutes;
        this.goalType = source.goalType;
        this.goalValue = source.goalValue;
        this.trainingState = source.trainingState;
    }

    /**
     * Leaves every field null, apart from goalValue at 0.0, for filling through setters.
     */
    public WorkOutRecordsEntity() {
    }


    public String getAddress() {
        return address;
    }

    public Integer getAerobicMinutes() {
        return aerobicMinutes;
    }

    public Integer getAnaerobicMinutes() {
        return anaerobicMinutes;
    }

    public Integer getAverageStepFrequency() {
        return averageStepFrequency;
    }

    public Float getAverageStepStride() {
        return averageStepStride;
    }

    /**
     * Boxed, so it can be null; unboxing it straight into a float throws NullPointerException for
     * a record that never had calories set.
     */
    public Float getCalories() {
        return calories;
    }

    public Float getClimb() {
        return climb;
    }

    public Integer getDistance() {
        return distance;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getFilePath() {
        return filePath;
    }

    public Integer getGoalType() {
        return goalType;
    }

    /**
     * Never null: an unset goal reads 0.0, so callers cannot tell it apart from a goal stored as
     * zero.
     */
    public float getGoalValue() {
        return goalValue;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public String getHrList() {
        return hrList;
    }

    public Long getId() {
        return id;
    }

    public Integer getLightMinutes() {
        return lightMinutes;
    }

    /**
     * minHr and maxHr are kept independently; nothing here keeps minHr at or below maxHr.
     */
    public Integer getMaxHr() {
        return maxHr;
    }

    public Integer getMaxMinutes() {
        return maxMinutes;
    }

    public Integer getMinHr() {
        return minHr;
    }

    /**
     * Returns the stored Date itself, so changes made to it through this reference alter the
     * record.
     */
    public Date getStartDate() {
        return startDate;
    }

    public Integer getStep() {
        return step;
    }

    public String getStepFrequencyList() {
        return stepFrequencyList;
    }

    public String getStepStrideList() {
        return stepStrideList;
    }

    public Integer getTrainingId() {
        return trainingId;
    }

    public Integer getTrainingSeconds() {
        return trainingSeconds;
    }

    public Integer getTrainingState() {
        return trainingState;
    }

    public Integer getTrainingType() {
        return trainingType;
    }

    public Integer getType() {
        return type;
    }

    public Integer getWeightMinutes() {
        return weightMinutes;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAerobicMinutes(Integer aerobicMinutes) {
        this.aerobicMinutes = aerobicMinutes;
    }

    public void setAnaerobicMinutes(Integer anaerobicMinutes) {
        this.anaerobicMinutes = anaerobicMinutes;
    }

    public void setAverageStepFrequency(Integer averageStepFrequency) {
        this.averageStepFrequency = averageStepFrequency;
    }

    public void setAverageStepStride(Float averageStepStride) {
        this.averageStepStride = averageStepStride;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public void setClimb(Float climb) {
        this.climb = climb;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     * No check ties endDate to startDate, so a record can hold an end before its start or either
     * one null.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGoalType(Integer goalType) {
        this.goalType = goalType;
    }

    /**
     * Sets the goal amount alone; goalType is stored separately and this setter does not look at
     * it.
     */
    public void setGoalValue(float goalValue) {
        this.goalValue = goalValue;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setHrList(String hrList) {
        this.hrList = hrList;
    }

    /**
     * Setting a new id is the only way to rekey an existing object, since copy leaves id
     * untouched.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLightMinutes(Integer lightMinutes) {
        this.lightMinutes = lightMinutes;
    }

    public void setMaxHr(Integer maxHr) {
        this.maxHr = maxHr;
    }

    public void setMaxMinutes(Integer maxMinutes) {
        this.maxMinutes = maxMinutes;
    }

    public void setMinHr(Integer minHr) {
        this.minHr = minHr;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public void setStepFrequencyList(String stepFrequencyList) {
        this.stepFrequencyList = stepFrequencyList;
    }

    public void setStepStrideList(String stepStrideList) {
        this.stepStrideList = stepStrideList;
    }

    public void setTrainingId(Integer trainingId) {
        this.trainingId = trainingId;
    }

    public void setTrainingSeconds(Integer trainingSeconds) {
        this.trainingSeconds = trainingSeconds;
    }

    /**
     * Stores the state code as given, with no check on its range.
     */
    public void setTrainingState(Integer trainingState) {
        this.trainingState = trainingState;
    }

    public void setTrainingType(Integer trainingType) {
        this.trainingType = trainingType;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Each intensity-band minute count (light, weight, aerobic, anaerobic, max) is set on its own;
     * nothing here checks their sum against trainingSeconds.
     */
    public void setWeightMinutes(Integer weightMinutes) {
        this.weightMinutes = weightMinutes;
    }

}
