/*
 * Carries the parameters of a filter-warning control request, version value 0x22 under
 * Codes.REQUEST_CMD_STRAINERWARN, on top of CtrlBase. Each constructor sets only the fields it
 * takes and leaves the rest null, so one instance usually carries a single change: a reset tag, a
 * switch value or a set time. strainerSetDate can only be filled through its setter.
 */
package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.qualetix.cloud.app.kinghonor.api.message.Codes;

/**
 * The app information is closed / When the machine time warning, then match the sinking filter class
 */
public class CtrlStrainerWarnV22 extends CtrlBase {
    // Filter replacement timer replacement tag bit
    private Boolean strainerResetTimeTag;

    // Filter switch
    private Byte strainerWarnSw;

    // The time required to specify the replacement
    private Long strainerSetTime;

    // The machine has been used for the filter
    private Long strainerSetDate;

    public CtrlStrainerWarnV22() {
        super(0x22, Codes.REQUEST_CMD_STRAINERWARN);
    }

    /**
     * The overloads differ only by boxed parameter type, so the argument's type picks the field: a
     * Boolean sets strainerResetTimeTag, a Byte sets strainerWarnSw and a Long sets
     * strainerSetTime. An untyped null literal matches all three, so such a call does not compile.
     */
    public CtrlStrainerWarnV22(Boolean strainerResetTimeTag) {
        super(0x22, Codes.REQUEST_CMD_STRAINERWARN);
        this.strainerResetTimeTag = strainerResetTimeTag;
    }

    public CtrlStrainerWarnV22(Byte strainerWarnSw) {
        super(0x22, Codes.REQUEST_CMD_STRAINERWARN);
        this.strainerWarnSw = strainerWarnSw;
    }

    public CtrlStrainerWarnV22(Long strainerSetTime) {
        super(0x22, Codes.REQUEST_CMD_STRAINERWARN);
        this.strainerSetTime = strainerSetTime;
    }

    /**
     * Sets the switch and the set time together; the reset tag and the set date stay null.
     */
    public CtrlStrainerWarnV22(Byte strainerWarnSw, Long strainerSetTime) {
        super(0x22, Codes.REQUEST_CMD_STRAINERWARN);
        this.strainerWarnSw = strainerWarnSw;
        this.strainerSetTime = strainerSetTime;
    }

    @Override
    public String toString() {
        return "CtrlStrainerWarnV22 [strainerResetTimeTag=" + strainerResetTimeTag
                + ", strainerWarnSw=" + strainerWarnSw + ", strainerSetTime=" + strainerSetTime
                + ", strainerSetDate=" + strainerSetDate + ", toString()=" + super.toString()
                + "]";
    }

    public Boolean getStrainerResetTimeTag() {
        return strainerResetTimeTag;
    }

    public Byte getStrainerWarnSw() {
        return strainerWarnSw;
    }

    public Long getStrainerSetTime() {
        return strainerSetTime;
    }

    public Long getStrainerSetDate() {
        return strainerSetDate;
    }

    public void setStrainerResetTimeTag(Boolean strainerResetTimeTag) {
        this.strainerResetTimeTag = strainerResetTimeTag;
    }

    public void setStrainerWarnSw(Byte strainerWarnSw) {
        this.strainerWarnSw = strainerWarnSw;
    }

    public void setStrainerSetTime(Long strainerSetTime) {
        this.strainerSetTime = strainerSetTime;
    }

    public void setStrainerSetDate(Long strainerSetDate) {
        this.strainerSetDate = strainerSetDate;
    }

}
