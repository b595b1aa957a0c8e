/*
 * Carries one VOC sensor's state with the same six field names and Jackson rules as the
 * temperature model, but every field is an Integer. Unknown JSON keys are skipped, the twelve
 * names in the ignore list are neither read nor written, and nulls are left out of output.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * 设备定义 —— 状态性结构 —— VOC传感器
 */
@JsonIgnoreProperties(
        ignoreUnknown = true,
        value = {"deviceId", "deviceType", "structType", "cpuType", "serial", "recordSerial", "createDate", "updateDate",
                "collectDate", "uploadDate", "deviceSubId", "jobId"}
)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VocSensorModel extends DeviceStateBaseModel implements Serializable {

    // Unlike the Double fields of the temperature model, these hold whole numbers only, so a value
    // such as 12.5 cannot be kept exactly. No field is range-checked, and null means unset.
    private Integer val;
    private Integer low;
    private Integer top;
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
