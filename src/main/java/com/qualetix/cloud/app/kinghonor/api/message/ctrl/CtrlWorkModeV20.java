package com.qualetix.cloud.app.kinghonor.api.message.ctrl;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.message.Codes;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CtrlWorkModeV20 extends CtrlBase {
    /**
     * Working mode
     *      * 1. Family model
     *      * 2. LED mode
     *      * 3.led color gradient mode
     *      * 4. Digital display mode
     *      * 5. Temperature mode
     *      * 6. Vegetable heavy mode
     *      * 7. Humidity mode
     *      * 8. Carbon mode
     *      * 9. Clock mode
     *      * 10.led color flash mode
     *      * 11.led bright flash mode
     *	    * 12. Automatic mode
     */
    private Integer workMode;

    public CtrlWorkModeV20() {
        super(0x20, Codes.REQUEST_CMD_WORKMODEL);
    }

    public CtrlWorkModeV20(Integer workMode) {
        super(0x20, Codes.REQUEST_CMD_WORKMODEL);
        this.workMode = workMode;
    }

    public CtrlWorkModeV20(Integer deviceSubId, Integer workMode) {
        super(deviceSubId, 0x20, Codes.REQUEST_CMD_WORKMODEL);
        this.workMode = workMode;
    }

    @Override
    public String toString() {
        return "CtrlWorkModeV20 [workMode=" + workMode + ", toString()=" + super.toString() + "]";
    }

    public Integer getWorkMode() {
        return workMode;
    }

    public void setWorkMode(Integer workMode) {
        this.workMode = workMode;
    }

}
