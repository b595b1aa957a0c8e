/*
 * Holds a humidity reading with its allowed range, plus a calibration value with its own range.
 * All are nullable doubles mapped to JSON by Jackson, with nulls left out.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * Ignores more base fields than FreshAirFanModel, including collectDate, uploadDate, deviceSubId
 * and jobId, so an instance nested in another model carries none of them.
 */
@JsonIgnoreProperties(ignoreUnknown = true, value = {"deviceId", "deviceType", "structType", "cpuType", "serial", "recordSerial", "createDate", "updateDate", "collectDate", "uploadDate", "deviceSubId", "jobId"})
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class HumiditySensorModel extends DeviceStateBaseModel implements Serializable {
    /*精确一位小数*/
    private Double val;
    // Bounds for val; setVal does not check them, so 105.0 with a top of 100.0 is stored as is.
    private Double low;
    private Double top;

    /*校准值*/
    /*精确一位小数*/
    private Double calibrate;
    // getVal returns val unchanged; calibrate is never added to it here.
    private Double calibrateLow;
    private Double calibrateTop;


    public Double getVal() {
        return val;
    }

    public void setVal(Double val) {
        this.val = val;
    }

    public Double getLow() {
        return low;
    }

    public void setLow(Double low) {
        this.low = low;
    }

    public Double getTop() {
        return top;
    }

    public void setTop(Double top) {
        this.top = top;
    }

    public Double getCalibrate() {
        return calibrate;
    }

    public void setCalibrate(Double calibrate) {
        this.calibrate = calibrate;
    }

    public Double getCalibrateLow() {
        return calibrateLow;
    }

    public void setCalibrateLow(Double calibrateLow) {
        this.calibrateLow = calibrateLow;
    }

    public Double getCalibrateTop() {
        return calibrateTop;
    }

    public void setCalibrateTop(Double calibrateTop) {
        this.calibrateTop = calibrateTop;
    }
}
