/*
 * Holds one snapshot of a heating/cooling unit's reported state as a flat Jackson bean: setpoints
 * with their low/top bounds, component states, water and coil temperatures, compressor readings,
 * pressure sensor values and valve openings. Every field is a wrapper type that stays null until
 * set, and the class-level NON_NULL rule drops null fields from serialized JSON, so a partly
 * filled model writes only the keys that were assigned. Jackson fills the fields through the
 * setters and skips unknown keys and the eight listed keys. Nothing here checks that a setpoint
 * lies within its bounds or that one state agrees with another.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * The value list names properties that Jackson drops in both directions: they are never written to
 * output and are ignored if present in input. As a result, deviceId, serial and the date keys
 * never appear in this model's JSON, even when a getter returns them. ignoreUnknown lets payloads
 * with extra keys deserialize instead of throwing.
 */
@JsonIgnoreProperties(ignoreUnknown = true, value = {
            "deviceId", "deviceType", "structType", "cpuType",
            "serial", "recordSerial", "createDate", "updateDate"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AircdnrModel extends DeviceStateBaseModel implements Serializable {

    // 最近一次异常码
    private Integer lastErrCode;
    // 系统运行状态
    private Byte runState;
    // 本地运行模式
    private Byte workMode;
    // 制冷设定温度
    private Double rfgrtSetTemp;
    // 制冷设定温度下限
    private Double rfgrtSetTempLow;
    // 制冷设定温度上限
    private Double rfgrtSetTempTop;
    // 制热设定温度
    private Double heatSetTemp;
    // 制热设定温度下限
    private Double heatSetTempLow;
    // 制热设定温度上限
    private Double heatSetTempTop;
    // 主板版本
    private Integer mBoardVersion;
    // 故障复位状态
    private Byte faultResetState;
    // 冷却水泵状态
    private Byte waterPumpState;
    // 室外机风机状态
    private Byte outFanState;
    // 电辅热状态
    private Byte eleHeatState;
    // 用户侧回水温度
    private Double useSideRwTemp;
    // 用户侧供水温度
    private Double useSideSwTemp;
    // 板换侧出水温度
    private Double pltExchgSwTemp;
    // 室外温度
    private Double outsideTemp;
    // 室外机冷凝器中部温度
    private Double outCoilerCmTemp;
    // 压缩机运行状态
    private Byte cprState;
    // 压缩机运行频率
    private Integer cprFrequency;
    // 压缩机运行电流
    private Integer cprCurrent;
    // 压缩机运行圈数
    private Integer cprNumber;
    // 压缩机吸气温度
    private Double cprSuctionTemp;
    // 压缩机排气温度
    private Double cprDischargeTemp;
    // 高压传感器值
    private Double hpSensorVal;
    // 低压传感器值
    private Double lpSensorVal;
    // 风机转速
    private Integer fanSpeed;
    // EXV膨胀阀开度
    private Integer exvOpenDegree;
    // 辅路EXV膨胀阀开度
    private Integer auxExvOpenDegree;

    // Returns null when no error code was set, so auto-unboxing the result to int without a null
    // check throws a NullPointerException.
    public Integer getLastErrCode() {
        return lastErrCode;
    }

    public void setLastErrCode(Integer lastErrCode) {
        this.lastErrCode = lastErrCode;
    }

    // runState, workMode and the other Byte state fields hold raw codes in the Java byte range
    // -128 to 127; this class defines no mapping from a code to its meaning.
    public Byte getRunState() {
        return runState;
    }

    public void setRunState(Byte runState) {
        this.runState = runState;
    }

    public Byte getWorkMode() {
        return workMode;
    }

    public void setWorkMode(Byte workMode) {
        this.workMode = workMode;
    }

    // The refrigeration setpoint and its low/top bounds are three independent fields. For example,
    // rfgrtSetTemp 30.0 with rfgrtSetTempTop 26.0 is stored as given, so any range check must
    // happen outside this model.
    public Double getRfgrtSetTemp() {
        return rfgrtSetTemp;
    }

    public void setRfgrtSetTemp(Double rfgrtSetTemp) {
        this.rfgrtSetTemp = rfgrtSetTemp;
    }

    public Double getRfgrtSetTempLow() {
        return rfgrtSetTempLow;
    }

    public void setRfgrtSetTempLow(Double rfgrtSetTempLow) {
        this.rfgrtSetTempLow = rfgrtSetTempLow;
    }

    public Double getRfgrtSetTempTop() {
        return rfgrtSetTempTop;
    }

    public void setRfgrtSetTempTop(Double rfgrtSetTempTop) {
        this.rfgrtSetTempTop = rfgrtSetTempTop;
    }

    // The heating setpoint and its bounds follow the same rule as the refrigeration trio: they are
    // stored independently and never compared.
    public Double getHeatSetTemp() {
        return heatSetTemp;
    }

    public void setHeatSetTemp(Double heatSetTemp) {
        this.heatSetTemp = heatSetTemp;
    }

    public Double getHeatSetTempLow() {
        return heatSetTempLow;
    }

    public void setHeatSetTempLow(Double heatSetTempLow) {
        this.heatSetTempLow = heatSetTempLow;
    }

    public Double getHeatSetTempTop() {
        return heatSetTempTop;
    }

    public void setHeatSetTempTop(Double heatSetTempTop) {
        this.heatSetTempTop = heatSetTempTop;
    }

    // The lowercase m after get matters for JSON naming. Jackson derives the property name
    // mBoardVersion from this getter, but a getMBoardVersion getter would make Jackson write and
    // expect mboardVersion instead, which breaks existing payloads.
    public Integer getmBoardVersion() {
        return mBoardVersion;
    }

    // This setter matches getmBoardVersion, so deserialization reads the same mBoardVersion key
    // that serialization writes.
    public void setmBoardVersion(Integer mBoardVersion) {
        this.mBoardVersion = mBoardVersion;
    }

    public Byte getFaultResetState() {
        return faultResetState;
    }

    public void setFaultResetState(Byte faultResetState) {
        this.faultResetState = faultResetState;
    }

    public Byte getWaterPumpState() {
        return waterPumpState;
    }

    public void setWaterPumpState(Byte waterPumpState) {
        this.waterPumpState = waterPumpState;
    }

    public Byte getOutFanState() {
        return outFanState;
    }

    public void setOutFanState(Byte outFanState) {
        this.outFanState = outFanState;
    }

    public Byte getEleHeatState() {
        return eleHeatState;
    }

    public void setEleHeatState(Byte eleHeatState) {
        this.eleHeatState = eleHeatState;
    }

    // The temperature getters return values exactly as set; this model does no unit conversion,
    // rounding or derivation, such as a supply/return difference.
    public Double getUseSideRwTemp() {
        return useSideRwTemp;
    }

    public void setUseSideRwTemp(Double useSideRwTemp) {
        this.useSideRwTemp = useSideRwTemp;
    }

    public Double getUseSideSwTemp() {
        return useSideSwTemp;
    }

    public void setUseSideSwTemp(Double useSideSwTemp) {
        this.useSideSwTemp = useSideSwTemp;
    }

    public Double getPltExchgSwTemp() {
        return pltExchgSwTemp;
    }

    public void setPltExchgSwTemp(Double pltExchgSwTemp) {
        this.pltExchgSwTemp = pltExchgSwTemp;
    }

    public Double getOutsideTemp() {
        return outsideTemp;
    }

    public void setOutsideTemp(Double outsideTemp) {
        this.outsideTemp = outsideTemp;
    }

    public Double getOutCoilerCmTemp() {
        return outCoilerCmTemp;
    }

    public void setOutCoilerCmTemp(Double outCoilerCmTemp) {
        this.outCoilerCmTemp = outCoilerCmTemp;
    }

    // cprState is a raw Byte code like the other state fields, and it is not tied to cprFrequency
    // or cprCurrent. A stopped state with a nonzero frequency is kept as given.
    public Byte getCprState() {
        return cprState;
    }

    public void setCprState(Byte cprState) {
        this.cprState = cprState;
    }

    // Frequency, current and turn count are Integer, so this model cannot hold fractional
    // readings.
    public Integer getCprFrequency() {
        return cprFrequency;
    }

    public void setCprFrequency(Integer cprFrequency) {
        this.cprFrequency = cprFrequency;
    }

    public Integer getCprCurrent() {
        return cprCurrent;
    }

    public void setCprCurrent(Integer cprCurrent) {
        this.cprCurrent = cprCurrent;
    }

    public Integer getCprNumber() {
        return cprNumber;
    }

    public void setCprNumber(Integer cprNumber) {
        this.cprNumber = cprNumber;
    }

    public Double getCprSuctionTemp() {
        return cprSuctionTemp;
    }

    public void setCprSuctionTemp(Double cprSuctionTemp) {
        this.cprSuctionTemp = cprSuctionTemp;
    }

    public Double getCprDischargeTemp() {
        return cprDischargeTemp;
    }

    public void setCprDischargeTemp(Double cprDischargeTemp) {
        this.cprDischargeTemp = cprDischargeTemp;
    }

    // The high- and low-pressure values are independent Doubles; nothing enforces that hpSensorVal
    // exceeds lpSensorVal.
    public Double getHpSensorVal() {
        return hpSensorVal;
    }

    public void setHpSensorVal(Double hpSensorVal) {
        this.hpSensorVal = hpSensorVal;
    }

    public Double getLpSensorVal() {
        return lpSensorVal;
    }

    public void setLpSensorVal(Double lpSensorVal) {
        this.lpSensorVal = lpSensorVal;
    }

    public Integer getFanSpeed() {
        return fanSpeed;
    }

    public void setFanSpeed(Integer fanSpeed) {
        this.fanSpeed = fanSpeed;
    }

    // The main and auxiliary valve openings are plain Integers with no bounds kept in this class,
    // unlike the setpoints, which have low/top fields.
    public Integer getExvOpenDegree() {
        return exvOpenDegree;
    }

    public void setExvOpenDegree(Integer exvOpenDegree) {
        this.exvOpenDegree = exvOpenDegree;
    }

    public Integer getAuxExvOpenDegree() {
        return auxExvOpenDegree;
    }

    // This is the last setter, and like every other one it assigns without validation, so null
    // clears the value and drops the key from serialized JSON.
    public void setAuxExvOpenDegree(Integer auxExvOpenDegree) {
        this.auxExvOpenDegree = auxExvOpenDegree;
    }
}
