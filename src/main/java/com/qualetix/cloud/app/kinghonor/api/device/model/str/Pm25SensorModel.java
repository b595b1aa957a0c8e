/*
 * Has the same layout as the humidity model but with Integer values: a PM2.5 reading and its
 * range, plus a calibration value and its range. Each is nullable and left out of the JSON when
 * null.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * Same ignore list as HumiditySensorModel, so these base fields are neither written nor read, even
 * when this model is nested inside FreshAirFanModel.
 */
@JsonIgnoreProperties(ignoreUnknown = true, value = {"deviceId", "deviceType", "structType", "cpuType", "serial", "recordSerial", "createDate", "updateDate", "collectDate", "uploadDate", "deviceSubId", "jobId"})
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Pm25SensorModel extends DeviceStateBaseModel implements Serializable {
    // An Integer, so no fractional reading fits here, unlike the Double humidity value.
    private Integer val;
    private Integer low;
    private Integer top;

    // Kept apart from val; getVal never applies it, and setCalibrate does not check calibrateLow
    // or calibrateTop.
    private Integer calibrate;
    private Integer calibrateLow;
    private Integer calibrateTop;

    public Integer getVal() {
        return val;
    }

    public void setVal(Integer val) {
        this.val = val;
    }

    public Integer getLow() {
        return low;
    }

    public void setLow(Integer low) {
        this.low = low;
    }

    public Integer getTop() {
        return top;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    public Integer getCalibrate() {
        return calibrate;
    }

    public void setCalibrate(Integer calibrate) {
        this.calibrate = calibrate;
    }

    public Integer getCalibrateLow() {
        return calibrateLow;
    }

    public void setCalibrateLow(Integer calibrateLow) {
        this.calibrateLow = calibrateLow;
    }

    public Integer getCalibrateTop() {
        return calibrateTop;
    }

    public void setCalibrateTop(Integer calibrateTop) {
        this.calibrateTop = calibrateTop;
    }
}
