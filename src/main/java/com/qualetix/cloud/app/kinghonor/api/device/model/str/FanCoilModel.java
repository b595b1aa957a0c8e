/*
 * Describes a fan-coil unit's state: the same fan-level, setpoint-range and analog-output fields
 * as FanModel, plus an integer aircdnrId and a valve switch state. Fields are nullable wrappers
 * that Jackson fills through setters, and NON_NULL keeps unset ones out of the serialized form.
 * The class keeps no logic beyond storing and returning these values.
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
public class FanCoilModel extends DeviceStateBaseModel implements Serializable {

    // FanCoil和AircdnrModel之间的关联
    private Integer aircdnrId;
    // 风档
    private Integer fanLevel;
    // 设定风档
    private Integer fanSetLevel;
    // 可设定风档下限
    private Integer fanSetLevelLow;
    // 可设定风档上限
    private Integer fanSetLevelTop;
    // 风机盘管阀控制开关
    private Byte fanValveSw;
    // 模拟量输出类型
    private Byte outputType;
    // 模拟输出值
    private List<Integer> outputVals;

    // aircdnrId is only a number; nothing here looks up or checks that a matching AircdnrModel
    // exists, and null means no link was set.
    public Integer getAircdnrId() {
        return aircdnrId;
    }

    public void setAircdnrId(Integer aircdnrId) {
        this.aircdnrId = aircdnrId;
    }

    public Integer getFanLevel() {
        return fanLevel;
    }

    public void setFanLevel(Integer fanLevel) {
        this.fanLevel = fanLevel;
    }

    // fanSetLevel is not checked against fanSetLevelLow and fanSetLevelTop. Setting level 5 with a
    // top of 3 is stored as given.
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

    // fanValveSw is a raw Byte code in the range -128 to 127, with no defined mapping to open or
    // closed here.
    public Byte getFanValveSw() {
        return fanValveSw;
    }

    public void setFanValveSw(Byte fanValveSw) {
        this.fanValveSw = fanValveSw;
    }

    public Byte getOutputType() {
        return outputType;
    }

    public void setOutputType(Byte outputType) {
        this.outputType = outputType;
    }

    // Returns the stored list itself, not a copy, so edits made through the returned list change
    // this model. The result is null, not empty, when never set.
    public List<Integer> getOutputVals() {
        return outputVals;
    }

    // Keeps the caller's list reference, so later changes the caller makes to that list appear in
    // this model and in its next serialization.
    public void setOutputVals(List<Integer> outputVals) {
        this.outputVals = outputVals;
    }
}
