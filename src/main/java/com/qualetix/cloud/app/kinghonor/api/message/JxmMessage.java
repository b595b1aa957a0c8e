/*
 * Wraps any payload in a message envelope of six fields (url, messgeNum, timeStamp, liftCycle,
 * language and body), bound by Jackson through the getters and setters. On output the keys are
 * written in that fixed order and null fields are left out, so new JxmMessage() writes {}; on
 * input unknown keys are skipped. Key names follow the accessor names exactly, including the
 * spellings messgeNum and liftCycle, so renaming an accessor changes the wire format.
 */
package com.qualetix.cloud.app.kinghonor.api.message;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * 基础消息体定义
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = {
        "url", "messgeNum", "timeStamp", "liftCycle", "language", "body"
}, alphabetic = false)
public class JxmMessage implements Serializable {

    // Without annotated creators, Jackson needs this no-argument constructor to build an instance
    // before calling the setters when reading JSON.
    public JxmMessage() {
    }

    // Arguments come in the same order as the JSON property order. Any argument may be null and is
    // then omitted on output.
    public JxmMessage(String url, Integer messgeNum, Long timeStamp, Integer liftCycle, String language, Object body) {
        this.url = url;
        this.messgeNum = messgeNum;
        this.timeStamp = timeStamp;
        this.liftCycle = liftCycle;
        this.language = language;
        this.body = body;
    }


    private String url;
    private Integer messgeNum;
    private Long timeStamp;
    private Integer liftCycle;
    private String language;
    // body is typed Object, so this class gives Jackson no target type when reading. What the
    // payload is bound to depends on the mapper's settings.
    private Object body;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getMessgeNum() {
        return messgeNum;
    }

    public void setMessgeNum(Integer messgeNum) {
        this.messgeNum = messgeNum;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Integer getLiftCycle() {
        return liftCycle;
    }

    public void setLiftCycle(Integer liftCycle) {
        this.liftCycle = liftCycle;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
