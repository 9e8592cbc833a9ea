/*
 * Holds a heart-rate alert setting as a mutable bean: a Long id, a Boolean enable flag and an
 * Integer hr value. Each is null after the no-argument constructor and stored unchecked, so no
 * range is enforced on hr.
 */
package com.dravelio.ring.common.db.entity;

public class HeartRateAlertEntity {

    private Long id;
    private Boolean enable;
    private Integer hr;

    public HeartRateAlertEntity(Long id, Boolean enable, Integer hr) {
        this.id = id;
        this.enable = enable;
        this.hr = hr;
    }

    public HeartRateAlertEntity() {
    }

    public Boolean getEnable() {
        return this.enable;
    }

    public Integer getHr() {
        return this.hr;
    }

    public Long getId() {
        return this.id;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
