/*
 * Holds two Integer ids, aircdnrId and wmgbId, and a Byte heatDeviceType, each behind a plain
 * getter and setter for Jackson. Unknown JSON keys are skipped, the eight listed names are never
 * bound, and null fields are left out of output.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * 设备定义 —— 功能性结构 —— 分水器
 */
@JsonIgnoreProperties(
        ignoreUnknown = true,
        value = {"deviceId", "deviceType", "structType", "cpuType", "serial", "recordSerial", "createDate", "updateDate"}
)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WaterSeperaterModel extends DeviceStateBaseModel implements Serializable {

    private Integer aircdnrId;
    private Integer wmgbId;
    // A Byte holds only -128 to 127, so any heatDeviceType code stored here must fit that range. A
    // null value writes no key.
    private Byte heatDeviceType;

    public Byte getHeatDeviceType() {
        return heatDeviceType;
    }

    public void setHeatDeviceType(Byte heatDeviceType) {
        this.heatDeviceType = heatDeviceType;
    }

    public Integer getAircdnrId() {
        return aircdnrId;
    }

    public void setAircdnrId(Integer aircdnrId) {
        this.aircdnrId = aircdnrId;
    }

    public Integer getWmgbId() {
        return wmgbId;
    }

    public void setWmgbId(Integer wmgbId) {
        this.wmgbId = wmgbId;
    }
}
