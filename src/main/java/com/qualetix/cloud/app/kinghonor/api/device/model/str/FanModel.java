/*
 * Carries a fan's state as a Jackson bean: the current and set fan level, the allowed set-level
 * range, an analog output type and a list of output values. All fields are nullable and start
 * unset, and NON_NULL drops them from output until assigned.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true, value = {
            "deviceId", "deviceType", "structType", "cpuType",
            "serial", "recordSerial", "createDate", "updateDate"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FanModel extends DeviceStateBaseModel implements Serializable {

    // 风档
    private Integer fanLevel;
    // 设定风档
    private Integer fanSetLevel;
    // 可设定风档下限
    private Integer fanSetLevelLow;
    // 可设定风档上限
    private Integer fanSetLevelTop;
    // 模拟量输出类型
    private Byte outputType;
    // 模拟输出值
    private List<Integer> outputVals;

    public Integer getFanLevel() {
        return fanLevel;
    }

    public void setFanLevel(Integer fanLevel) {
        this.fanLevel = fanLevel;
    }

    // fanSetLevel, fanSetLevelLow and fanSetLevelTop are separate fields with no check between
    // them. For example, level 0 with low 1 is stored as given.
    public Integer getFanSetLevel() {
        return fanSetLevel;
    }

    public void setFanSetLevel(Integer fanSetLevel) {
        this.fanSetLevel = fanSetLevel;
    }

    public Integer getFanSetLevelLow() {
        return fanSetLevelLow;
    }

    public void setFanSetLevelLow(Integer fanSetLevelLow) {
        this.fanSetLevelLow = fanSetLevelLow;
    }

    public Integer getFanSetLevelTop() {
        return fanSetLevelTop;
    }

    public void setFanSetLevelTop(Integer fanSetLevelTop) {
        this.fanSetLevelTop = fanSetLevelTop;
    }

    // outputType is a raw Byte code; this class does not tie it to how many entries outputVals
    // holds or how they are read.
    public Byte getOutputType() {
        return outputType;
    }

    public void setOutputType(Byte outputType) {
        this.outputType = outputType;
    }

    // Returns the live list reference, so changes made through it alter this model. The result is
    // null when unset, and then the key is omitted from JSON.
    public List<Integer> getOutputVals() {
        return outputVals;
    }

    // Stores the given list without copying, so the caller and this model share it from then on.
    public void setOutputVals(List<Integer> outputVals) {
        this.outputVals = outputVals;
    }
}
