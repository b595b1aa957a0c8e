/*
 * Carries one electricity meter reading as a Jackson bean of nullable Double fields for voltage,
 * current, power, interval consumption and running total. Null fields are left out of output under
 * NON_NULL, and unknown or listed metadata keys are skipped on input.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.str;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true, value = {
        "deviceId", "deviceType", "structType", "cpuType",
        "serial", "recordSerial", "createDate", "updateDate"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AmmeterModel extends DeviceStateBaseModel implements Serializable {

    // 电压
    private Double voltage;
    // 电流
    private Double electricCurrent;
    // 功率
    private Double power;
    // 本次抄表用电量
    private Double intervalQ;
    // 总用电量
    private Double totalQ;

    public Double getVoltage() {
        return voltage;
    }

    public void setVoltage(Double voltage) {
        this.voltage = voltage;
    }

    public Double getElectricCurrent() {
        return electricCurrent;
    }

    public void setElectricCurrent(Double electricCurrent) {
        this.electricCurrent = electricCurrent;
    }

    public Double getPower() {
        return power;
    }

    public void setPower(Double power) {
        this.power = power;
    }

    // intervalQ and totalQ are stored independently, and the model never derives one from the
    // other. For example, totalQ 100.0 with intervalQ 2.5 is kept as given, with no check that
    // readings add up across calls.
    public Double getIntervalQ() {
        return intervalQ;
    }

    public void setIntervalQ(Double intervalQ) {
        this.intervalQ = intervalQ;
    }

    public Double getTotalQ() {
        return totalQ;
    }

    public void setTotalQ(Double totalQ) {
        this.totalQ = totalQ;
    }
}
