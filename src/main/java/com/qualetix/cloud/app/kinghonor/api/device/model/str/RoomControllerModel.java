/*
 * Describes the state of a room control panel for Jackson: the fan coil and inside temperature
 * sensor it uses, the room type, rfgrt and heat set points each with low and top bounds, and
 * panel-controlled air valves and a hot-water valve. Fields are nullable, and null ones are left
 * out of the JSON. fanCoilId and inTempSensorId are in the ignore list, so they exist only on the
 * Java side, while fanCoil and insideTempSensor carry the linked devices in JSON. Other links,
 * such as freshAirFanId and the wsptr ids, are plain integers with no nested object.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * fanCoilId and inTempSensorId have public accessors but are listed here, so Jackson neither
 * writes nor reads them. A JSON body with fanCoilId 3 leaves the field null; only Java code
 * calling setFanCoilId fills it.
 */
@JsonIgnoreProperties(ignoreUnknown = true, value = {"deviceId", "deviceType", "structType", "cpuType", "serial", "recordSerial", "createDate", "updateDate", "inTempSensorId", "fanCoilId"})
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class RoomControllerModel extends DeviceStateBaseModel implements Serializable {

    /*基础属性*/
    private FanCoilModel fanCoil;
    // A Java-side link to the fan coil that is not tied to fanCoil, so the caller must set both
    // when they should agree.
    private Integer fanCoilId;

    //0 居住 1 办公 2 卫生间 3 大公区 4 设备间
    private Integer roomType;

    /**
     * 是否是休息模式------机器是否能自动更改供水状态
     */
    private Byte restingTag;

    /**
     * 室内温度
     */
    private TempSensorModel insideTempSensor;
    // Handled the same Java-only way as fanCoilId; in JSON the sensor travels only as the nested
    // insideTempSensor.
    private Integer inTempSensorId;
    //1 insideTempSensor 2 alwayshightest 3 alawyslowest
    private Integer sensorId;
    // Stored as given; no code here picks a sensor or computes a displayed temperature from it.
    private Integer showTempType;

    /**
     * 支持本地一体控制面板控制
     */
    private Byte workMode;


    // The setters do not clamp this set point to its bounds, so 30.0 with a top of 28.0 is kept.
    private Double rfgrtSetTemp;
    private Double rfgrtSetTempLow;
    private Double rfgrtSetTempTop;
    // Kept separate from the rfgrt set point; nothing here checks one against the other or picks
    // one by workMode.
    private Double heatSetTemp;
    private Double heatSetTempLow;
    private Double heatSetTempTop;


    /*
    * 体育馆和剧院独有
    * 区一体控制面板共用新风风机
    * */
    private Integer freshAirFanId;

    /**
     * 体育馆和剧院独有
     * 送风阀 一体控制面板控制
     */
    private Byte supplyAirValveState;
    // Stored separately from supplyAirValveState; setting one leaves the other unchanged.
    private Byte supplyAirValveSw;

    /**
     * 体育馆和剧院独有
     * 排风阀 一体控制面板控制
     */
    private Byte exhaustAirValveState;
    // Same separate state and switch bytes as the supply valve.
    private Byte exhaustAirValveSw;


    /**
     * 体育馆和剧院独有
     * --------------------------------热水阀（start）--------------------------------
     */
    private Integer wsptrId;
    /*一体控制面板单独控制的热水阀*/
    private Integer wsptrValveId;
    /*一体控制面板控制的热水阀实际状态*/
    private Byte wsptrValveState;
    // Set independently of wsptrValveState and of the wsptr ids above.
    private Byte wsptrValveSw;
    /*--------------------------------热水阀（end）--------------------------------*/


    public Integer getRoomType() {
        // The accessors only read or write fields. The nested fanCoil and insideTempSensor are
        // kept by reference, so editing a returned object changes this model.
        return roomType;
    }

    public void setRoomType(Integer roomType) {
        this.roomType = roomType;
    }

    public Byte getRestingTag() {
        return restingTag;
    }

    public void setRestingTag(Byte restingTag) {
        this.restingTag = restingTag;
    }

    public TempSensorModel getInsideTempSensor() {
        return insideTempSensor;
    }

    public void setInsideTempSensor(TempSensorModel insideTempSensor) {
        this.insideTempSensor = insideTempSensor;
    }

    public Integer getSensorId() {
        return sensorId;
    }

    public void setSensorId(Integer sensorId) {
        this.sensorId = sensorId;
    }

    public Integer getShowTempType() {
        return showTempType;
    }

    public void setShowTempType(Integer showTempType) {
        this.showTempType = showTempType;
    }

    public Byte getWorkMode() {
        return workMode;
    }

    public void setWorkMode(Byte workMode) {
        this.workMode = workMode;
    }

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

    public FanCoilModel getFanCoil() {
        return fanCoil;
    }

    public void setFanCoil(FanCoilModel fanCoil) {
        this.fanCoil = fanCoil;
    }

    public Integer getFreshAirFanId() {
        return freshAirFanId;
    }

    public void setFreshAirFanId(Integer freshAirFanId) {
        this.freshAirFanId = freshAirFanId;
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

    public Integer getWsptrId() {
        return wsptrId;
    }

    public void setWsptrId(Integer wsptrId) {
        this.wsptrId = wsptrId;
    }

    public Integer getWsptrValveId() {
        return wsptrValveId;
    }

    public void setWsptrValveId(Integer wsptrValveId) {
        this.wsptrValveId = wsptrValveId;
    }

    public Byte getWsptrValveState() {
        return wsptrValveState;
    }

    public void setWsptrValveState(Byte wsptrValveState) {
        this.wsptrValveState = wsptrValveState;
    }

    public Byte getWsptrValveSw() {
        return wsptrValveSw;
    }

    public void setWsptrValveSw(Byte wsptrValveSw) {
        this.wsptrValveSw = wsptrValveSw;
    }

    // Still usable from Java even though the JSON ignore list hides this property from
    // serialization and deserialization.
    public Integer getInTempSensorId() {
        return inTempSensorId;
    }

    public void setInTempSensorId(Integer inTempSensorId) {
        this.inTempSensorId = inTempSensorId;
    }

    public Integer getFanCoilId() {
        return fanCoilId;
    }

    public void setFanCoilId(Integer fanCoilId) {
        this.fanCoilId = fanCoilId;
    }
}
