/*
 * Holds the version 0x21 timed power switch request under Codes.REQUEST_CMD_TIMEPOWERSWITCH, which
 * carries the start-up and shutdown switch bytes and time values together. Unlike the 0x20 form it
 * has no no-argument constructor, so every instance is built with all four values, optionally
 * addressed to a device sub-id.
 */
package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.Codes;

/**
 * Jackson skips unknown properties when reading and omits null fields when writing, so a null
 * passed for any of the four values is left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CtrlTimingPowerSwitchV21 extends CtrlBase {
    // The timing of the machine opening time is opened
    private Byte timeStartupSw;
    // Timed machine open time
    private Integer timeStartupVal;
    // The timing of the machine shutdown time opened
    private Byte timeShutdownSw;
    // Timing machine shutdown time
    private Integer timeShutdownVal;

    public CtrlTimingPowerSwitchV21(Byte timeStartupSw, Integer timeStartupVal, Byte timeShutdownSw,
            Integer timeShutdownVal) {
        super(0x21, Codes.REQUEST_CMD_TIMEPOWERSWITCH);
        this.timeStartupSw = timeStartupSw;
        this.timeStartupVal = timeStartupVal;
        this.timeShutdownSw = timeShutdownSw;
        this.timeShutdownVal = timeShutdownVal;
    }

    /**
     * Works like the four-value form but hands deviceSubId to the three-argument CtrlBase
     * constructor, so the request is addressed to that sub-device. After deviceSubId, the
     * arguments are the start-up pair and then the shutdown pair.
     */
    public CtrlTimingPowerSwitchV21(Integer deviceSubId, Byte timeStartupSw, Integer timeStartupVal,
            Byte timeShutdownSw, Integer timeShutdownVal) {
        super(deviceSubId, 0x21, Codes.REQUEST_CMD_TIMEPOWERSWITCH);
        this.timeStartupSw = timeStartupSw;
        this.timeStartupVal = timeStartupVal;
        this.timeShutdownSw = timeShutdownSw;
        this.timeShutdownVal = timeShutdownVal;
    }

    @Override
    public String toString() {
        return "CtrlTimingPowerSwitchV21 [timeStartupSw=" + timeStartupSw + ", timeStartupVal="
                + timeStartupVal + ", timeShutdownSw=" + timeShutdownSw + ", timeShutdownVal="
                + timeShutdownVal + ", toString()=" + super.toString() + "]";
    }

    public Byte getTimeStartupSw() {
        return timeStartupSw;
    }

    public Integer getTimeStartupVal() {
        return timeStartupVal;
    }

    public Byte getTimeShutdownSw() {
        return timeShutdownSw;
    }

    public Integer getTimeShutdownVal() {
        return timeShutdownVal;
    }

    public void setTimeStartupSw(Byte timeStartupSw) {
        this.timeStartupSw = timeStartupSw;
    }

    public void setTimeStartupVal(Integer timeStartupVal) {
        this.timeStartupVal = timeStartupVal;
    }

    public void setTimeShutdownSw(Byte timeShutdownSw) {
        this.timeShutdownSw = timeShutdownSw;
    }

    public void setTimeShutdownVal(Integer timeShutdownVal) {
        this.timeShutdownVal = timeShutdownVal;
    }

}
