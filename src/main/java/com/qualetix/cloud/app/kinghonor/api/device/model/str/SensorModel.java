/*
 * Holds a device's sensor layout as a Jackson-bound bean with eight sensor slots: indoor and
 * outdoor temperature, humidity and PM2.5, plus one VOC and one CO2 slot. Each slot has an Integer
 * id field and a nested sensor model, reached through plain getters and setters. On input, unknown
 * JSON keys are skipped and the eight names in the ignore list are never bound; on output those
 * names are dropped, and so is every null field. The ids and the models are stored independently,
 * and no code here keeps an id consistent with its model.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

/**
 * 设备定义 —— 功能性结构 —— 传感器
 */
@JsonIgnoreProperties(
        ignoreUnknown = true,
        value = {"deviceId", "deviceType", "structType", "cpuType", "serial", "recordSerial", "createDate", "updateDate"}
)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SensorModel extends DeviceStateBaseModel implements Serializable {

    // Ids are boxed Integers, so an unassigned slot stays null rather than 0. Under NON_NULL such
    // a slot produces no key at all in the JSON, so a reader has to treat a missing key as unset.
    private Integer inTempSensorId;
    private Integer outTempSensorId;
    private Integer inHumiditySensorId;
    private Integer outHumiditySensorId;
    private Integer inPm25SensorId;
    private Integer outPm25SensorId;
    private Integer vocSensorId;
    private Integer co2SensorId;
    /**
     * 室内温度传感器
     */
    private TempSensorModel insideTempSensor;
    /**
     * 室外温度传感器
     */
    private TempSensorModel outsideTempSensor;
    /**
     * 室内湿度传感器
     */
    private HumiditySensorModel insideHumiditySensor;
    /**
     * 室外湿度传感器
     */
    private HumiditySensorModel outsideHumiditySensor;
    /**
     * 室内Pm2.5传感器
     */
    private Pm25SensorModel insidePm25Sensor;
    /**
     * 室外Pm2.5传感器
     */
    private Pm25SensorModel outsidePm25Sensor;
    /**
     * Voc传感器
     */
    private VocSensorModel vocSensor;
    /**
     * Co2传感器
     */
    private Co2SensorModel co2Sensor;

    // Jackson maps this getter and setter pair to the key insideTempSensor. On input the nested
    // object is bound as a TempSensorModel, which applies its own, longer ignore list; on output a
    // null model writes no key.
    public TempSensorModel getInsideTempSensor() {
        return insideTempSensor;
    }

    public void setInsideTempSensor(TempSensorModel insideTempSensor) {
        this.insideTempSensor = insideTempSensor;
    }

    public TempSensorModel getOutsideTempSensor() {
        return outsideTempSensor;
    }

    public void setOutsideTempSensor(TempSensorModel outsideTempSensor) {
        this.outsideTempSensor = outsideTempSensor;
    }

    public HumiditySensorModel getInsideHumiditySensor() {
        return insideHumiditySensor;
    }

    public void setInsideHumiditySensor(HumiditySensorModel insideHumiditySensor) {
        this.insideHumiditySensor = insideHumiditySensor;
    }

    public HumiditySensorModel getOutsideHumiditySensor() {
        return outsideHumiditySensor;
    }

    public void setOutsideHumiditySensor(HumiditySensorModel outsideHumiditySensor) {
        this.outsideHumiditySensor = outsideHumiditySensor;
    }

    public Pm25SensorModel getInsidePm25Sensor() {
        return insidePm25Sensor;
    }

    public void setInsidePm25Sensor(Pm25SensorModel insidePm25Sensor) {
        this.insidePm25Sensor = insidePm25Sensor;
    }

    public Pm25SensorModel getOutsidePm25Sensor() {
        return outsidePm25Sensor;
    }

    public void setOutsidePm25Sensor(Pm25SensorModel outsidePm25Sensor) {
        this.outsidePm25Sensor = outsidePm25Sensor;
    }

    public VocSensorModel getVocSensor() {
        return vocSensor;
    }

    public void setVocSensor(VocSensorModel vocSensor) {
        this.vocSensor = vocSensor;
    }

    // VOC and CO2 each have a single slot with no inside or outside pair, so their id and model
    // names carry no in/out prefix.
    public Co2SensorModel getCo2Sensor() {
        return co2Sensor;
    }

    public void setCo2Sensor(Co2SensorModel co2Sensor) {
        this.co2Sensor = co2Sensor;
    }

    // Id keys use the short in/out prefix, for example inTempSensorId, while model keys use
    // inside/outside, for example insideTempSensor. A slot's id and its model therefore always
    // appear as two separate JSON keys, and renaming either accessor changes its key.
    public Integer getInTempSensorId() {
        return inTempSensorId;
    }

    public void setInTempSensorId(Integer inTempSensorId) {
        this.inTempSensorId = inTempSensorId;
    }

    public Integer getOutTempSensorId() {
        return outTempSensorId;
    }

    public void setOutTempSensorId(Integer outTempSensorId) {
        this.outTempSensorId = outTempSensorId;
    }

    public Integer getInHumiditySensorId() {
        return inHumiditySensorId;
    }

    public void setInHumiditySensorId(Integer inHumiditySensorId) {
        this.inHumiditySensorId = inHumiditySensorId;
    }

    public Integer getOutHumiditySensorId() {
        return outHumiditySensorId;
    }

    public void setOutHumiditySensorId(Integer outHumiditySensorId) {
        this.outHumiditySensorId = outHumiditySensorId;
    }

    public Integer getInPm25SensorId() {
        return inPm25SensorId;
    }

    public void setInPm25SensorId(Integer inPm25SensorId) {
        this.inPm25SensorId = inPm25SensorId;
    }

    public Integer getOutPm25SensorId() {
        return outPm25SensorId;
    }

    public void setOutPm25SensorId(Integer outPm25SensorId) {
        this.outPm25SensorId = outPm25SensorId;
    }

    public Integer getVocSensorId() {
        return vocSensorId;
    }

    public void setVocSensorId(Integer vocSensorId) {
        this.vocSensorId = vocSensorId;
    }

    public Integer getCo2SensorId() {
        return co2SensorId;
    }

    public void setCo2SensorId(Integer co2SensorId) {
        this.co2SensorId = co2SensorId;
    }
}
