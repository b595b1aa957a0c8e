/*
 * Holds a device status record of four int tags, an identifier and a token, each exposed through a
 * plain getter and setter that store and return values unchanged.
 */
package com.qualetix.cloud.app.kinghonor.retrofit.resultemodel;

public class DevStatusAbl {

    /**
     * The tag fields are primitive int, so they read as 0 until set.
     */
    private int dataTag;
    private String identifier;
    private int subDataTag;
    private int subReportTag;
    /**
     * subReportdTag is a separate field from subReportTag; writing one never changes the other.
     */
    private int subReportdTag;
    private String token;

    public int getDataTag() {
        return dataTag;
    }

    public void setDataTag(int dataTag) {
        this.dataTag = dataTag;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getSubDataTag() {
        return subDataTag;
    }

    public void setSubDataTag(int subDataTag) {
        this.subDataTag = subDataTag;
    }

    public int getSubReportTag() {
        return subReportTag;
    }

    public void setSubReportTag(int subReportTag) {
        this.subReportTag = subReportTag;
    }

    public int getSubReportdTag() {
        return subReportdTag;
    }

    public void setSubReportdTag(int subReportdTag) {
        this.subReportdTag = subReportdTag;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
