/*
 * Carries the state of a fresh-air unit as a plain bean that Jackson maps to and from JSON. Every
 * field is a boxed type left null until set, and the NON_NULL rule drops nulls on output, so a
 * partial report or update carries only the fields it names. Each air path (fresh, exhaust,
 * supply, return) repeats the same shape: a fan as an integer id plus a nested FanModel, a valve
 * as a state byte plus a switch byte, and temperature and PM2.5 sensors as id plus nested model.
 * No getter or setter checks, derives or converts anything, so ranges and pairings are left to
 * callers.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * Names listed here are ignored both when writing and when reading JSON, so base fields such as
 * deviceId never appear in this payload, and a JSON value for them is not applied. ignoreUnknown
 * lets input carry keys that have no matching property without failing. Unlike the sensor models,
 * this list leaves out collectDate, uploadDate, deviceSubId and jobId, so if the base model
 * exposes them they are written here.
 */
@JsonIgnoreProperties(ignoreUnknown = true, value = {"deviceId", "deviceType", "structType", "cpuType", "serial", "recordSerial", "createDate", "updateDate"})
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class FreshAirFanModel extends DeviceStateBaseModel implements Serializable {

    // Stored and passed through as a raw byte; no code here maps its values to modes.
    private Byte workMode;

    // Requested fan level; nothing here clamps it to fanSetLevelLow..fanSetLevelTop, so a level of
    // 7 with bounds 1 and 5 is kept as 7 unless a caller checks it.
    private Integer fanSetLevel;
    // The bounds travel beside the level as separate nullable fields, so a payload may carry the
    // bounds without a level or the reverse.
    private Integer fanSetLevelLow;
    private Integer fanSetLevelTop;


    /**
     * 滤网
     */
    private Byte strainerWarnSw; //本地控制
    // Not derived from strainerRemainTime or the set time here; it only holds what was last set.
    private Byte strainerWarnTag;//滤网 是否该提醒标签 (机器自动判断)
    // Read together with strainerRemainTimeUnit: a value of 48 means 48 hours when the unit is 0
    // and 48 days when it is 1.
    private Long strainerRemainTime; // 剩余时间
    private Byte strainerRemainTimeUnit; // 0 小时 1 天
    private Byte strainerWarnMethod; //报警方式 // 0 时间，1 阻力

    // Unit code for strainerSetTime, kept apart from strainerRemainTimeUnit. When the two codes
    // differ, values must be converted before comparing: a set time of 2 with unit 1 is 48 hours,
    // against 30 remaining with unit 0.
    private Byte strainerSetTimeType; // 0 小时 1 天
    /*提醒报警的时间长度*/
    private Long strainerSetTime;
    /*滤网报警时间长度的下限值*/
    private Long strainerSetTimeLow;
    /*滤网报警时间长度的上限值*/
    private Long strainerSetTimeTop;


    // Both this id and the nested freshAirFan are serialized when non-null; nothing here ties them
    // together, so setting one does not update the other.
    private Integer freshAirFanId;
    // A null value omits the whole freshAirFan key from the JSON.
    private FanModel freshAirFan;


    // 0 关闭 1 调节 2 开启
    private Byte freshAirValveState;
    // Kept as a separate field from freshAirValveState; setting one never changes the other, so a
    // payload can carry either or both.
    private Byte freshAirValveSw;

    /**
     * 温度传感器
     */
    private Integer freshAirTempSensorId;
    // Same id-plus-object pairing as the fans: the id and the nested sensor are set and serialized
    // independently.
    private TempSensorModel freshAirTempSensor;

    /**
     * pm2.5
     */
    private Integer freshAirPm25SensorId;
    // A nested Pm25SensorModel serializes under its own annotations, so deviceId and the other
    // base fields it lists are left out under this key too.
    private Pm25SensorModel freshAirPm25Sensor;

    /**
     * 新风机的排气风机
     */
    private Integer exhaustAirFanId;
    // The exhaust path mirrors the fresh-air path field for field: fan id and object, valve state
    // and switch, and temperature and PM2.5 sensors.
    private FanModel exhaustAirFan;

    // 0 关闭 1 调节 2 开启
    private Byte exhaustAirValveState;
    private Byte exhaustAirValveSw;


    /**
     * 温度传感器
     */
    private Integer exhaustAirTempSensorId;
    private TempSensorModel exhaustAirTempSensor;

    /**
     * pm2.5
     */
    private Integer exhaustAirPm25SensorId;
    private Pm25SensorModel exhaustAirPm25Sensor;

    /**
     * 新风机的送新风风机
     */
    private Integer supplyAirFanId;
    // The supply path has the same fan, valve and sensor layout as the fresh and exhaust paths.
    private FanModel supplyAirFan;

    // 0 关闭 1 调节 2 开启
    private Byte supplyAirValveState;
    private Byte supplyAirValveSw;


    /**
     * 温度传感器
     */
    private Integer supplyAirTempSensorId;
    private TempSensorModel supplyAirTempSensor;

    /**
     * pm2.5
     */
    private Integer supplyAirPm25SensorId;
    private Pm25SensorModel supplyAirPm25Sensor;

    /**
     * 新风机的回风风机
     */
    private Integer returnAirFanId;
    // The return path completes the four paths with the same layout.
    private FanModel returnAirFan;
    // 0 关闭 1 调节 2 开启
    private Byte returnAirValveState;

    // A byte, like the other three valve switches, unlike auxHeatSw, bypassValveSw and dhcSw,
    // which are Integer.
    private Byte returnAirValveSw;

    /**
     * 温度传感器
     */
    private Integer returnAirTempSensorId;
    private TempSensorModel returnAirTempSensor;

    /**
     * pm2.5
     */
    private Integer returnAirPm25SensorId;
    private Pm25SensorModel returnAirPm25Sensor;


    /**
     * 一次加热器
     */
    private Byte auxHeatState;
    // An Integer, while auxHeatState is a Byte. Both serialize as plain JSON numbers, but Java
    // callers must match the boxed type: setAuxHeatSw(1) compiles, while setAuxHeatState needs
    // (byte) 1.
    private Integer auxHeatSw;

    /**
     * 旁通阀
     */
    //0 表示关 1 表示开 2 表示调节
    private Byte bypassValveState;
    // Same split as the heater: the state is a byte coded per the comment above, and the switch is
    // an Integer.
    private Integer bypassValveSw;


    /**
     * 预留位
     * <p>
     * 偶发故障停，直流自启动控制位
     */
    private Byte dhcState;
    // Same split of Byte state and Integer switch as the heater and bypass fields.
    private Integer dhcSw;

    // The accessors below only read or write their field, in a different order from the field
    // declarations, and none of them validates or converts.
    public Byte getWorkMode() {
        return workMode;
    }

    public void setWorkMode(Byte workMode) {
        this.workMode = workMode;
    }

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

    public Byte getStrainerWarnSw() {
        return strainerWarnSw;
    }

    public void setStrainerWarnSw(Byte strainerWarnSw) {
        this.strainerWarnSw = strainerWarnSw;
    }

    public Byte getStrainerWarnTag() {
        return strainerWarnTag;
    }

    public void setStrainerWarnTag(Byte strainerWarnTag) {
        this.strainerWarnTag = strainerWarnTag;
    }

    public Long getStrainerRemainTime() {
        return strainerRemainTime;
    }

    public void setStrainerRemainTime(Long strainerRemainTime) {
        this.strainerRemainTime = strainerRemainTime;
    }

    public Byte getStrainerRemainTimeUnit() {
        return strainerRemainTimeUnit;
    }

    public void setStrainerRemainTimeUnit(Byte strainerRemainTimeUnit) {
        this.strainerRemainTimeUnit = strainerRemainTimeUnit;
    }

    public Byte getStrainerWarnMethod() {
        return strainerWarnMethod;
    }

    public void setStrainerWarnMethod(Byte strainerWarnMethod) {
        this.strainerWarnMethod = strainerWarnMethod;
    }

    public Byte getStrainerSetTimeType() {
        return strainerSetTimeType;
    }

    public void setStrainerSetTimeType(Byte strainerSetTimeType) {
        this.strainerSetTimeType = strainerSetTimeType;
    }

    public Long getStrainerSetTime() {
        return strainerSetTime;
    }

    public void setStrainerSetTime(Long strainerSetTime) {
        this.strainerSetTime = strainerSetTime;
    }

    public Long getStrainerSetTimeLow() {
        return strainerSetTimeLow;
    }

    public void setStrainerSetTimeLow(Long strainerSetTimeLow) {
        this.strainerSetTimeLow = strainerSetTimeLow;
    }

    public Long getStrainerSetTimeTop() {
        return strainerSetTimeTop;
    }

    public void setStrainerSetTimeTop(Long strainerSetTimeTop) {
        this.strainerSetTimeTop = strainerSetTimeTop;
    }

    // Returns the same FanModel instance that was set, so a caller editing the returned object
    // changes this model's state.
    public FanModel getFreshAirFan() {
        return freshAirFan;
    }

    public void setFreshAirFan(FanModel freshAirFan) {
        this.freshAirFan = freshAirFan;
    }

    public Byte getFreshAirValveState() {
        return freshAirValveState;
    }

    public void setFreshAirValveState(Byte freshAirValveState) {
        this.freshAirValveState = freshAirValveState;
    }

    public Byte getFreshAirValveSw() {
        return freshAirValveSw;
    }

    public void setFreshAirValveSw(Byte freshAirValveSw) {
        this.freshAirValveSw = freshAirValveSw;
    }

    public TempSensorModel getFreshAirTempSensor() {
        return freshAirTempSensor;
    }

    public void setFreshAirTempSensor(TempSensorModel freshAirTempSensor) {
        this.freshAirTempSensor = freshAirTempSensor;
    }

    public Pm25SensorModel getFreshAirPm25Sensor() {
        return freshAirPm25Sensor;
    }

    public void setFreshAirPm25Sensor(Pm25SensorModel freshAirPm25Sensor) {
        this.freshAirPm25Sensor = freshAirPm25Sensor;
    }

    public FanModel getExhaustAirFan() {
        return exhaustAirFan;
    }

    public void setExhaustAirFan(FanModel exhaustAirFan) {
        this.exhaustAirFan = exhaustAirFan;
    }

    public Byte getExhaustAirValveState() {
        return exhaustAirValveState;
    }

    public void setExhaustAirValveState(Byte exhaustAirValveState) {
        this.exhaustAirValveState = exhaustAirValveState;
    }

    public Byte getExhaustAirValveSw() {
        return exhaustAirValveSw;
    }

    public void setExhaustAirValveSw(Byte exhaustAirValveSw) {
        this.exhaustAirValveSw = exhaustAirValveSw;
    }

    public TempSensorModel getExhaustAirTempSensor() {
        return exhaustAirTempSensor;
    }

    public void setExhaustAirTempSensor(TempSensorModel exhaustAirTempSensor) {
        this.exhaustAirTempSensor = exhaustAirTempSensor;
    }

    public Pm25SensorModel getExhaustAirPm25Sensor() {
        return exhaustAirPm25Sensor;
    }

    public void setExhaustAirPm25Sensor(Pm25SensorModel exhaustAirPm25Sensor) {
        this.exhaustAirPm25Sensor = exhaustAirPm25Sensor;
    }

    public FanModel getSupplyAirFan() {
        return supplyAirFan;
    }

    public void setSupplyAirFan(FanModel supplyAirFan) {
        this.supplyAirFan = supplyAirFan;
    }

    public Byte getSupplyAirValveState() {
        return supplyAirValveState;
    }

    public void setSupplyAirValveState(Byte supplyAirValveState) {
        this.supplyAirValveState = supplyAirValveState;
    }

    public Byte getSupplyAirValveSw() {
        return supplyAirValveSw;
    }

    public void setSupplyAirValveSw(Byte supplyAirValveSw) {
        this.supplyAirValveSw = supplyAirValveSw;
    }

    public TempSensorModel getSupplyAirTempSensor() {
        return supplyAirTempSensor;
    }

    public void setSupplyAirTempSensor(TempSensorModel supplyAirTempSensor) {
        this.supplyAirTempSensor = supplyAirTempSensor;
    }

    public Pm25SensorModel getSupplyAirPm25Sensor() {
        return supplyAirPm25Sensor;
    }

    public void setSupplyAirPm25Sensor(Pm25SensorModel supplyAirPm25Sensor) {
        this.supplyAirPm25Sensor = supplyAirPm25Sensor;
    }

    public FanModel getReturnAirFan() {
        return returnAirFan;
    }

    public void setReturnAirFan(FanModel returnAirFan) {
        this.returnAirFan = returnAirFan;
    }

    public Byte getReturnAirValveState() {
        return returnAirValveState;
    }

    public void setReturnAirValveState(Byte returnAirValveState) {
        this.returnAirValveState = returnAirValveState;
    }

    public Byte getReturnAirValveSw() {
        return returnAirValveSw;
    }

    public void setReturnAirValveSw(Byte returnAirValveSw) {
        this.returnAirValveSw = returnAirValveSw;
    }

    public TempSensorModel getReturnAirTempSensor() {
        return returnAirTempSensor;
    }

    public void setReturnAirTempSensor(TempSensorModel returnAirTempSensor) {
        this.returnAirTempSensor = returnAirTempSensor;
    }

    public Pm25SensorModel getReturnAirPm25Sensor() {
        return returnAirPm25Sensor;
    }

    public void setReturnAirPm25Sensor(Pm25SensorModel returnAirPm25Sensor) {
        this.returnAirPm25Sensor = returnAirPm25Sensor;
    }

    public Byte getAuxHeatState() {
        return auxHeatState;
    }

    public void setAuxHeatState(Byte auxHeatState) {
        this.auxHeatState = auxHeatState;
    }

    public Integer getAuxHeatSw() {
        return auxHeatSw;
    }

    public void setAuxHeatSw(Integer auxHeatSw) {
        this.auxHeatSw = auxHeatSw;
    }

    public Byte getBypassValveState() {
        return bypassValveState;
    }

    public void setBypassValveState(Byte bypassValveState) {
        this.bypassValveState = bypassValveState;
    }

    public Integer getBypassValveSw() {
        return bypassValveSw;
    }

    public void setBypassValveSw(Integer bypassValveSw) {
        this.bypassValveSw = bypassValveSw;
    }

    public Byte getDhcState() {
        return dhcState;
    }

    public void setDhcState(Byte dhcState) {
        this.dhcState = dhcState;
    }

    public Integer getDhcSw() {
        return dhcSw;
    }

    public void setDhcSw(Integer dhcSw) {
        this.dhcSw = dhcSw;
    }

    // The id accessors sit after the state accessors. Jackson derives property names from these
    // getter and setter names, so renaming one renames its JSON key.
    public Integer getFreshAirFanId() {
        return freshAirFanId;
    }

    public void setFreshAirFanId(Integer freshAirFanId) {
        this.freshAirFanId = freshAirFanId;
    }

    public Integer getFreshAirPm25SensorId() {
        return freshAirPm25SensorId;
    }

    public void setFreshAirPm25SensorId(Integer freshAirPm25SensorId) {
        this.freshAirPm25SensorId = freshAirPm25SensorId;
    }

    public Integer getFreshAirTempSensorId() {
        return freshAirTempSensorId;
    }

    public void setFreshAirTempSensorId(Integer freshAirTempSensorId) {
        this.freshAirTempSensorId = freshAirTempSensorId;
    }

    public Integer getExhaustAirFanId() {
        return exhaustAirFanId;
    }

    public void setExhaustAirFanId(Integer exhaustAirFanId) {
        this.exhaustAirFanId = exhaustAirFanId;
    }

    public Integer getExhaustAirPm25SensorId() {
        return exhaustAirPm25SensorId;
    }

    public void setExhaustAirPm25SensorId(Integer exhaustAirPm25SensorId) {
        this.exhaustAirPm25SensorId = exhaustAirPm25SensorId;
    }

    public Integer getExhaustAirTempSensorId() {
        return exhaustAirTempSensorId;
    }

    public void setExhaustAirTempSensorId(Integer exhaustAirTempSensorId) {
        this.exhaustAirTempSensorId = exhaustAirTempSensorId;
    }

    public Integer getSupplyAirFanId() {
        return supplyAirFanId;
    }

    public void setSupplyAirFanId(Integer supplyAirFanId) {
        this.supplyAirFanId = supplyAirFanId;
    }

    public Integer getSupplyAirPm25SensorId() {
        return supplyAirPm25SensorId;
    }

    public void setSupplyAirPm25SensorId(Integer supplyAirPm25SensorId) {
        this.supplyAirPm25SensorId = supplyAirPm25SensorId;
    }

    public Integer getSupplyAirTempSensorId() {
        return supplyAirTempSensorId;
    }

    public void setSupplyAirTempSensorId(Integer supplyAirTempSensorId) {
        this.supplyAirTempSensorId = supplyAirTempSensorId;
    }

    public Integer getReturnAirFanId() {
        return returnAirFanId;
    }

    public void setReturnAirFanId(Integer returnAirFanId) {
        this.returnAirFanId = returnAirFanId;
    }

    public Integer getReturnAirPm25SensorId() {
        return returnAirPm25SensorId;
    }

    public void setReturnAirPm25SensorId(Integer returnAirPm25SensorId) {
        this.returnAirPm25SensorId = returnAirPm25SensorId;
    }

    public Integer getReturnAirTempSensorId() {
        return returnAirTempSensorId;
    }

    public void setReturnAirTempSensorId(Integer returnAirTempSensorId) {
        this.returnAirTempSensorId = returnAirTempSensorId;
    }
}
