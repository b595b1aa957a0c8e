/*
 * Carries one temperature sensor's state as six nullable Double fields (val, low, top, calibrate,
 * calibrateLow and calibrateTop), each behind a plain getter and setter for Jackson. Unknown JSON
 * keys are skipped, the twelve names in the ignore list are neither read nor written, and null
 * fields are left out of output.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * 设备定义 —— 状态性结构 —— 温度传感器
 */
@JsonIgnoreProperties(
        ignoreUnknown = true,
        value = {"deviceId", "deviceType", "structType", "cpuType", "serial", "recordSerial", "createDate", "updateDate",
                "collectDate", "uploadDate", "deviceSubId", "jobId"}
)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TempSensorModel extends DeviceStateBaseModel implements Serializable {

    // Doubles keep fractional values such as 21.5. Nothing here checks that low is below top or
    // that val lies between them, so any ordering is left to the code that fills the fields.
    private Double val;
    private Double low;
    private Double top;
    private Double calibrate;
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
