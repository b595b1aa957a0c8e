/*
 * Holds a binding message in the form Jackson maps to and from JSON. At the top level it has
 * userId, messageNum and needResponse, plus a nested deviceAttr object carrying bindType,
 * deviceName and a device object with an id and three integer type fields. Every class here
 * ignores unknown JSON properties when reading and omits null fields when writing. Only the String
 * and object fields can be left out; int, long and boolean fields are always written, as 0 or
 * false when unset.
 */
package com.qualetix.cloud.app.kinghonor.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EasyLinkBindingBean {

    /**
     * Nested object under the JSON key deviceAttr; left out of the output when null.
     */
    private DeviceAttrBean deviceAttr;
    private long messageNum;
    private boolean needResponse;
    private String userId;

    public DeviceAttrBean getDeviceAttr() {
        return deviceAttr;
    }

    public void setDeviceAttr(DeviceAttrBean deviceAttr) {
        this.deviceAttr = deviceAttr;
    }

    public long getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(long messageNum) {
        this.messageNum = messageNum;
    }

    /**
     * Jackson takes the property name needResponse from this is-prefixed getter, which matches the
     * setter.
     */
    public boolean isNeedResponse() {
        return needResponse;
    }

    public void setNeedResponse(boolean needResponse) {
        this.needResponse = needResponse;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared static so Jackson can construct it without an enclosing instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class DeviceAttrBean {

        private int bindType;
        private DeviceBean device;
        private String deviceName;

        public int getBindType() {
            return bindType;
        }

        public void setBindType(int bindType) {
            this.bindType = bindType;
        }

        public DeviceBean getDevice() {
            return device;
        }

        public void setDevice(DeviceBean device) {
            this.device = device;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * Nested type under deviceAttr.device. It is a separate class from the retrofit result
         * DeviceBean that PermiSetAdapter uses, even though both share the simple name.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class DeviceBean {

            /**
             * Integer fields missing from incoming JSON stay 0.
             */
            private int cpuType;
            private String deviceId;
            private int deviceType;
            private int structType;

            public int getCpuType() {
                return cpuType;
            }

            public void setCpuType(int cpuType) {
                this.cpuType = cpuType;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public int getStructType() {
                return structType;
            }

            public void setStructType(int structType) {
                this.structType = structType;
            }
        }
    }
}
