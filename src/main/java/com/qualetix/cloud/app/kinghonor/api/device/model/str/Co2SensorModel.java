/*
 * Carries a CO2 sensor reading together with its measurement range and calibration range as
 * nullable Integer fields. Jackson fills them through the setters and omits null ones from output.
 * This model ignores a longer list of metadata keys than the other device models here.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * Besides the shared list, collectDate, uploadDate, deviceSubId and jobId are also ignored, so
 * those keys are neither written nor read for this model even when set.
 */
@JsonIgnoreProperties(ignoreUnknown = true, value = {
            "deviceId", "deviceType", "structType", "cpuType",
            "serial", "recordSerial", "createDate", "updateDate",
            "collectDate", "uploadDate", "deviceSubId", "jobId"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Co2SensorModel extends DeviceStateBaseModel implements Serializable {

    // CO2测量值
    private Integer val;
    // CO2测量下限
    private Integer low;
    // Co2测量上限
    private Integer top;
    // Co2校准值
    private Integer calibrate;
    // Co2校准下限
    private Integer calibrateLow;
    // Co2校准上限
    private Integer calibrateTop;


    // val is not compared with low or top. A reading of 5000 with top 2000 is stored as given, and
    // any clamping or alarm logic must live with the caller.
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

    // The calibration value and its bounds are independent Integers; a calibrate value outside
    // calibrateLow..calibrateTop is stored without complaint.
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
