/*
 * Holds one band configuration as a mutable bean: ids, a broadcast name, a firmware type, logo and
 * colour strings, an update time, an mcu value, its platform string and a pid. It is filled by the
 * full constructor or by setters after the empty constructor, and no method validates or derives
 * anything.
 */
package com.dravelio.ring.common.db.entity;

public class BandConfigEntity {

    private Long id;
    private Integer bandId;
    private String broadcastName;
    private String firmwareType;
    private String logo;
    private String colors;
    /**
     * updateTime is a Long, not a Date like the timestamps in the other entities, so callers
     * decide how to read it as a time. It stays null until set.
     */
    private Long updateTime;
    private Integer mcu;
    private String mcuPlatform;
    /**
     * pid is the only primitive field here: it reads 0 rather than null after the no-argument
     * constructor, and the constructor's int parameter cannot take null.
     */
    private int pid;


    /**
     * The parameters follow field declaration order exactly. The adjacent String arguments
     * broadcastName, firmwareType, logo and colors can be swapped without any compile error.
     */
    public BandConfigEntity(Long id, Integer bandId, String broadcastName, String firmwareType,
                            String logo, String colors, Long updateTime, Integer mcu,
                            String mcuPlatform, int pid) {
        this.id = id;
        this.bandId = bandId;
        this.broadcastName = broadcastName;
        this.firmwareType = firmwareType;
        this.logo = logo;
        this.colors = colors;
        this.updateTime = updateTime;
        this.mcu = mcu;
        this.mcuPlatform = mcuPlatform;
        this.pid = pid;
    }

    public BandConfigEntity() {
    }

    public Integer getBandId() {
        return this.bandId;
    }

    public String getBroadcastName() {
        return this.broadcastName;
    }

    public String getColors() {
        return this.colors;
    }

    public String getFirmwareType() {
        return this.firmwareType;
    }

    public Long getId() {
        return this.id;
    }

    public String getLogo() {
        return this.logo;
    }

    public Integer getMcu() {
        return this.mcu;
    }

    public String getMcuPlatform() {
        return this.mcuPlatform;
    }

    public int getPid() {
        return this.pid;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setBandId(Integer bandId) {
        this.bandId = bandId;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMcu(Integer mcu) {
        this.mcu = mcu;
    }

    public void setMcuPlatform(String mcuPlatform) {
        this.mcuPlatform = mcuPlatform;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
