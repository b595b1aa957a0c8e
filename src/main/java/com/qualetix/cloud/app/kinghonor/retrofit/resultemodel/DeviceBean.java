/*
 * Models one device record with its scalar settings, a list of operator entries and an untyped
 * status, plus the nested OperatorsBean type for each entry. Every property is a private field
 * behind a plain getter and setter; none validates, copies or derives a value, so an instance only
 * holds what was last set.
 */
package com.qualetix.cloud.app.kinghonor.retrofit.resultemodel;

import java.util.List;

public class DeviceBean {

    /**
     * Numeric properties are primitive int, so an instance that never had them set reports 0
     * rather than null, and a caller cannot tell an unset value from a real zero.
     */
    private int bindType;
    private int cpuType;
    private String deviceId;
    private String deviceName;
    private int deviceType;
    private int hardwareVersion;
    private int msgPushState;
    private int onLineCount;
    private int orgId;
    private int rankIndex;
    private int shareLevel;
    private int softwareVersion;
    private int structType;
    private int usingState;
    private String weatherCityId;
    /**
     * The list stays null until setOperators is called, so an empty list and a missing list are
     * different states.
     */
    private List<OperatorsBean> operators;
    /**
     * status is typed Object, so any value can be stored here and readers must check its runtime
     * type before using it.
     */
    private Object status;

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(int hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public int getMsgPushState() {
        return msgPushState;
    }

    public void setMsgPushState(int msgPushState) {
        this.msgPushState = msgPushState;
    }

    public int getOnLineCount() {
        return onLineCount;
    }

    public void setOnLineCount(int onLineCount) {
        this.onLineCount = onLineCount;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public int getShareLevel() {
        return shareLevel;
    }

    public void setShareLevel(int shareLevel) {
        this.shareLevel = shareLevel;
    }

    public int getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(int softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public int getStructType() {
        return structType;
    }

    public void setStructType(int structType) {
        this.structType = structType;
    }

    public int getUsingState() {
        return usingState;
    }

    public void setUsingState(int usingState) {
        this.usingState = usingState;
    }

    public String getWeatherCityId() {
        return weatherCityId;
    }

    public void setWeatherCityId(String weatherCityId) {
        this.weatherCityId = weatherCityId;
    }

    /**
     * Returns the same list reference that was set, so changes a caller makes to it are seen
     * through this bean too.
     */
    public List<OperatorsBean> getOperators() {
        return operators;
    }

    /**
     * Stores the given reference as is; passing null clears the operators.
     */
    public void setOperators(List<OperatorsBean> operators) {
        this.operators = operators;
    }

    /**
     * One entry of the operators list; being static, it can be built without a DeviceBean, and
     * although it shares several property names with the outer class (bindType, msgPushState,
     * onLineCount, orgId, usingState), it keeps its own separate values.
     */
    public static class OperatorsBean {

        private String account;
        private int bindType;
        private int createrId;
        private String deviceNameForBind;
        private int msgPushState;
        private int onLineCount;
        private int orgId;
        /**
         * userId is a long while createrId and orgId are int, so an id above 2147483647 fits here
         * but would not fit those fields.
         */
        private long userId;
        private String userMarkForBind;
        private String userName;
        private String userNameForBind;
        private int userType;
        private int usingState;

        /**
         * The userMarkForBind accessors come first but behave like the rest: the value is stored
         * and returned unchanged, null included.
         */
        public String getUserMarkForBind() {
            return userMarkForBind;
        }

        public void setUserMarkForBind(String userMarkForBind) {
            this.userMarkForBind = userMarkForBind;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getBindType() {
            return bindType;
        }

        public void setBindType(int bindType) {
            this.bindType = bindType;
        }

        public int getCreaterId() {
            return createrId;
        }

        public void setCreaterId(int createrId) {
            this.createrId = createrId;
        }

        public String getDeviceNameForBind() {
            return deviceNameForBind;
        }

        public void setDeviceNameForBind(String deviceNameForBind) {
            this.deviceNameForBind = deviceNameForBind;
        }

        public int getMsgPushState() {
            return msgPushState;
        }

        public void setMsgPushState(int msgPushState) {
            this.msgPushState = msgPushState;
        }

        public int getOnLineCount() {
            return onLineCount;
        }

        public void setOnLineCount(int onLineCount) {
            this.onLineCount = onLineCount;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * userName and userNameForBind are two independent strings; setting one never updates the
         * other.
         */
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNameForBind() {
            return userNameForBind;
        }

        public void setUserNameForBind(String userNameForBind) {
            this.userNameForBind = userNameForBind;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * Like the outer usingState, this int defaults to 0 until set.
         */
        public int getUsingState() {
            return usingState;
        }

        public void setUsingState(int usingState) {
            this.usingState = usingState;
        }
    }
}
