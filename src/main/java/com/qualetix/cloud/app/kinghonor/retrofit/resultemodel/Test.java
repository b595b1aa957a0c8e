/*
 * Holds a nested data tree with no logic in it. A Test owns a list of SubsBean records. Each
 * SubsBean carries scalar fields plus one StatusBean snapshot and one StatusReportBean. The report
 * splits into DayBean, WeekBean, MonthBean and YearBean, which all declare the same eleven list
 * fields. Every getter returns the stored reference and every setter stores its argument as given,
 * so no call order is required and no value is checked or converted. Unset ints read as 0, unset
 * doubles as 0.0, and unset objects and lists as null.
 */
package com.qualetix.cloud.app.kinghonor.retrofit.resultemodel;

import java.util.List;

/**
 * Top-level holder with one field and no declared constructor. The implicit no-argument
 * constructor leaves subs null until setSubs runs.
 */
public class Test {
    /**
     * Null until set. Once set, it is the caller's own list object, so elements the caller later
     * adds or removes through that list show up here too.
     */
    private List<SubsBean> subs;

    /**
     * Returns the stored reference, not a copy, so changing the returned list changes this
     * object's contents. A null result means setSubs was never called or was given null.
     */
    public List<SubsBean> getSubs() {
        return subs;
    }

    /**
     * Keeps null and an empty list distinct. A caller iterating getSubs() must check for null, but
     * an empty list simply loops zero times.
     */
    public void setSubs(List<SubsBean> subs) {
        this.subs = subs;
    }

    /**
     * One entry of subs, with twelve fields: nine ints, one String and two nested objects. As a
     * static nested class it holds no reference to an enclosing Test, so it can be built on its
     * own with new Test.SubsBean().
     */
    public static class SubsBean {
        /**
         * None of these int fields has a sentinel for absent. A field never set reads as 0,
         * exactly like a real 0, so callers cannot tell the two apart from this class alone.
         */
        private int cpuType;
        /**
         * The only String among the scalars. It starts as null, not empty, so callers must guard
         * against null before using it.
         */
        private String deviceName;
        private int deviceSubId;
        private int deviceType;
        private int hardwareVersion;
        private int orgId;
        /**
         * Stored as given. Nothing here sorts subs by this value or checks it for duplicates, so
         * two entries may carry the same rankIndex.
         */
        private int rankIndex;
        private int softwareVersion;
        /**
         * Null until setStatus runs. A chained call such as getStatus().getCo2() on a fresh
         * SubsBean throws NullPointerException.
         */
        private StatusBean status;
        /**
         * Independent of status, so either may be set without the other.
         */
        private StatusReportBean statusReport;
        private int structType;
        private int usingState;

        /**
         * The getter and setter pairs from here down are plain field reads and writes with no
         * range checks. For example, setCpuType(-1) is stored and getCpuType() then returns -1.
         */
        public int getCpuType() {
            return cpuType;
        }

        public void setCpuType(int cpuType) {
            this.cpuType = cpuType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        /**
         * Stores the reference. Strings are immutable, so unlike the list setters further down,
         * the caller cannot change this value afterwards except by calling the setter again.
         */
        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getDeviceSubId() {
            return deviceSubId;
        }

        public void setDeviceSubId(int deviceSubId) {
            this.deviceSubId = deviceSubId;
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

        public int getSoftwareVersion() {
            return softwareVersion;
        }

        public void setSoftwareVersion(int softwareVersion) {
            this.softwareVersion = softwareVersion;
        }

        /**
         * Returns the same StatusBean instance on each call. Setters called on the result change
         * the state held by this SubsBean.
         */
        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public StatusReportBean getStatusReport() {
            return statusReport;
        }

        /**
         * Replaces the whole report object. The previous DayBean, WeekBean, MonthBean and YearBean
         * are no longer reachable from this SubsBean unless the caller kept them.
         */
        public void setStatusReport(StatusReportBean statusReport) {
            this.statusReport = statusReport;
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

        /**
         * A current-state snapshot for one SubsBean, holding twenty-seven fields. Two are doubles
         * and the other twenty-five are ints, and the class has no methods beyond getters and
         * setters.
         */
        public static class StatusBean {
            /**
             * Held as an int, while the period beans keep the same name as a List<Double>. A
             * fractional value such as 415.6 cannot be stored here: the caller must convert it
             * first, and (int) 415.6 gives 415.
             */
            private int co2;
            /**
             * A double, not a long. Whole numbers are exact only up to 2^53 (9007199254740992), so
             * a larger whole number set here may come back altered by rounding.
             */
            private double collectDate;
            private int commState;
            private int currentProPoint;
            private int insideHumidity;
            private int insidePm25;
            private int powerSwitch;
            private int returnAirTemp;
            /**
             * setCo2, setCo2Low and setCo2Top are three separate fields. Nothing checks that the
             * low value is at most the top value or that setCo2 lies between them, and the same
             * holds for the humidity, pm25, temp and voc groups below.
             */
            private int setCo2;
            private int setCo2Low;
            private int setCo2Top;
            private int setHumidity;
            private int setHumidityLow;
            private int setHumidityTop;
            private int setPm25;
            private int setPm25Low;
            private int setPm25Top;
            private int setTemp;
            private int setTempLow;
            private int setTempTop;
            private int setVoc;
            private int setVocLow;
            private int setVocTop;
            /**
             * Read back unchanged. This class does not convert setTemp, setTempLow, setTempTop or
             * returnAirTemp when tempUnit changes.
             */
            private int tempUnit;
            /**
             * Has the same double precision limit as collectDate. The two are set independently,
             * so nothing orders one before the other.
             */
            private double uploadDate;
            private int voc;
            private int workMode;

            public int getCo2() {
                return co2;
            }

            public void setCo2(int co2) {
                this.co2 = co2;
            }

            /**
             * Returns 0.0 until set. An exact == comparison with a double computed elsewhere can
             * fail because of rounding.
             */
            public double getCollectDate() {
                return collectDate;
            }

            public void setCollectDate(double collectDate) {
                this.collectDate = collectDate;
            }

            public int getCommState() {
                return commState;
            }

            public void setCommState(int commState) {
                this.commState = commState;
            }

            public int getCurrentProPoint() {
                return currentProPoint;
            }

            public void setCurrentProPoint(int currentProPoint) {
                this.currentProPoint = currentProPoint;
            }

            public int getInsideHumidity() {
                return insideHumidity;
            }

            public void setInsideHumidity(int insideHumidity) {
                this.insideHumidity = insideHumidity;
            }

            public int getInsidePm25() {
                return insidePm25;
            }

            public void setInsidePm25(int insidePm25) {
                this.insidePm25 = insidePm25;
            }

            public int getPowerSwitch() {
                return powerSwitch;
            }

            public void setPowerSwitch(int powerSwitch) {
                this.powerSwitch = powerSwitch;
            }

            public int getReturnAirTemp() {
                return returnAirTemp;
            }

            public void setReturnAirTemp(int returnAirTemp) {
                this.returnAirTemp = returnAirTemp;
            }

            public int getSetCo2() {
                return setCo2;
            }

            /**
             * Named setSetCo2 because the field itself is named setCo2, and getSetCo2 reads that
             * field. The same doubled prefix appears on every set-named field below.
             */
            public void setSetCo2(int setCo2) {
                this.setCo2 = setCo2;
            }

            public int getSetCo2Low() {
                return setCo2Low;
            }

            public void setSetCo2Low(int setCo2Low) {
                this.setCo2Low = setCo2Low;
            }

            public int getSetCo2Top() {
                return setCo2Top;
            }

            public void setSetCo2Top(int setCo2Top) {
                this.setCo2Top = setCo2Top;
            }

            public int getSetHumidity() {
                return setHumidity;
            }

            public void setSetHumidity(int setHumidity) {
                this.setHumidity = setHumidity;
            }

            public int getSetHumidityLow() {
                return setHumidityLow;
            }

            public void setSetHumidityLow(int setHumidityLow) {
                this.setHumidityLow = setHumidityLow;
            }

            public int getSetHumidityTop() {
                return setHumidityTop;
            }

            public void setSetHumidityTop(int setHumidityTop) {
                this.setHumidityTop = setHumidityTop;
            }

            public int getSetPm25() {
                return setPm25;
            }

            public void setSetPm25(int setPm25) {
                this.setPm25 = setPm25;
            }

            public int getSetPm25Low() {
                return setPm25Low;
            }

            public void setSetPm25Low(int setPm25Low) {
                this.setPm25Low = setPm25Low;
            }

            public int getSetPm25Top() {
                return setPm25Top;
            }

            public void setSetPm25Top(int setPm25Top) {
                this.setPm25Top = setPm25Top;
            }

            public int getSetTemp() {
                return setTemp;
            }

            public void setSetTemp(int setTemp) {
                this.setTemp = setTemp;
            }

            /**
             * Returns 0 until setSetTempLow runs, which is indistinguishable from a real lower
             * bound of 0.
             */
            public int getSetTempLow() {
                return setTempLow;
            }

            public void setSetTempLow(int setTempLow) {
                this.setTempLow = setTempLow;
            }

            public int getSetTempTop() {
                return setTempTop;
            }

            public void setSetTempTop(int setTempTop) {
                this.setTempTop = setTempTop;
            }

            public int getSetVoc() {
                return setVoc;
            }

            public void setSetVoc(int setVoc) {
                this.setVoc = setVoc;
            }

            public int getSetVocLow() {
                return setVocLow;
            }

            public void setSetVocLow(int setVocLow) {
                this.setVocLow = setVocLow;
            }

            public int getSetVocTop() {
                return setVocTop;
            }

            public void setSetVocTop(int setVocTop) {
                this.setVocTop = setVocTop;
            }

            public int getTempUnit() {
                return tempUnit;
            }

            public void setTempUnit(int tempUnit) {
                this.tempUnit = tempUnit;
            }

            public double getUploadDate() {
                return uploadDate;
            }

            public void setUploadDate(double uploadDate) {
                this.uploadDate = uploadDate;
            }

            public int getVoc() {
                return voc;
            }

            public void setVoc(int voc) {
                this.voc = voc;
            }

            public int getWorkMode() {
                return workMode;
            }

            /**
             * Accepts any int. The class defines no constants or enum for workMode, powerSwitch or
             * commState, so the allowed values are not visible here.
             */
            public void setWorkMode(int workMode) {
                this.workMode = workMode;
            }
        }

        /**
         * Groups four period beans. They are separate classes with no common supertype even though
         * all four declare identical fields, so adding a field to DayBean, for instance, does not
         * add it to WeekBean, MonthBean or YearBean.
         */
        public static class StatusReportBean {
            /**
             * All four start null and are set independently. A report may hold a day series while
             * week, month and year stay null.
             */
            private DayBean day;
            private MonthBean month;
            private WeekBean week;
            private YearBean year;

            /**
             * Returns the stored DayBean reference, so its lists can be changed through the
             * result.
             */
            public DayBean getDay() {
                return day;
            }

            public void setDay(DayBean day) {
                this.day = day;
            }

            public MonthBean getMonth() {
                return month;
            }

            public void setMonth(MonthBean month) {
                this.month = month;
            }

            public WeekBean getWeek() {
                return week;
            }

            public void setWeek(WeekBean week) {
                this.week = week;
            }

            public YearBean getYear() {
                return year;
            }

            public void setYear(YearBean year) {
                this.year = year;
            }

            /**
             * Holds eleven lists: cloumn holds Strings and each of the others holds one numeric
             * series. Nothing ties their lengths together, so pairing cloumn.get(i) with
             * co2.get(i) needs a size check first. For example, with a cloumn of size 24 and a co2
             * of size 23, co2.get(23) throws IndexOutOfBoundsException.
             */
            public static class DayBean {
                /**
                 * Its getter and setter are getCloumn and setCloumn, matching the field name as
                 * spelled.
                 */
                private List<String> cloumn;
                /**
                 * Element types differ by series. co2, insideHumidity, insidePm25, returnAirTemp
                 * and voc hold Double, while exhaustAirTemp, freshAirTemp, outsideHumidity,
                 * outsidePm25 and supplyAirTemp hold Integer. Reading an Integer element into a
                 * double widens it automatically, but reading a Double into an int needs an
                 * explicit cast.
                 */
                private List<Double> co2;
                /**
                 * Boxed elements may be null, and unboxing one throws NullPointerException. For
                 * example, int t = exhaustAirTemp.get(0) fails if element 0 is null.
                 */
                private List<Integer> exhaustAirTemp;
                private List<Integer> freshAirTemp;
                private List<Double> insideHumidity;
                private List<Double> insidePm25;
                private List<Integer> outsideHumidity;
                private List<Integer> outsidePm25;
                private List<Double> returnAirTemp;
                private List<Integer> supplyAirTemp;
                private List<Double> voc;

                public List<String> getCloumn() {
                    return cloumn;
                }

                public void setCloumn(List<String> cloumn) {
                    this.cloumn = cloumn;
                }

                /**
                 * Returns the list itself, so edits made through the result show up to every other
                 * holder of this DayBean.
                 */
                public List<Double> getCo2() {
                    return co2;
                }

                /**
                 * Stores the given list without copying, so later changes the caller makes to that
                 * list change this DayBean too.
                 */
                public void setCo2(List<Double> co2) {
                    this.co2 = co2;
                }

                public List<Integer> getExhaustAirTemp() {
                    return exhaustAirTemp;
                }

                public void setExhaustAirTemp(List<Integer> exhaustAirTemp) {
                    this.exhaustAirTemp = exhaustAirTemp;
                }

                public List<Integer> getFreshAirTemp() {
                    return freshAirTemp;
                }

                public void setFreshAirTemp(List<Integer> freshAirTemp) {
                    this.freshAirTemp = freshAirTemp;
                }

                public List<Double> getInsideHumidity() {
                    return insideHumidity;
                }

                public void setInsideHumidity(List<Double> insideHumidity) {
                    this.insideHumidity = insideHumidity;
                }

                public List<Double> getInsidePm25() {
                    return insidePm25;
                }

                public void setInsidePm25(List<Double> insidePm25) {
                    this.insidePm25 = insidePm25;
                }

                public List<Integer> getOutsideHumidity() {
                    return outsideHumidity;
                }

                public void setOutsideHumidity(List<Integer> outsideHumidity) {
                    this.outsideHumidity = outsideHumidity;
                }

                public List<Integer> getOutsidePm25() {
                    return outsidePm25;
                }

                public void setOutsidePm25(List<Integer> outsidePm25) {
                    this.outsidePm25 = outsidePm25;
                }

                /**
                 * A Double series here, whereas StatusBean.returnAirTemp is a single int.
                 */
                public List<Double> getReturnAirTemp() {
                    return returnAirTemp;
                }

                public void setReturnAirTemp(List<Double> returnAirTemp) {
                    this.returnAirTemp = returnAirTemp;
                }

                public List<Integer> getSupplyAirTemp() {
                    return supplyAirTemp;
                }

                public void setSupplyAirTemp(List<Integer> supplyAirTemp) {
                    this.supplyAirTemp = supplyAirTemp;
                }

                public List<Double> getVoc() {
                    return voc;
                }

                public void setVoc(List<Double> voc) {
                    this.voc = voc;
                }
            }

            /**
             * Has the same eleven fields, element types and behaviour as DayBean, including
             * unchecked list lengths, possible null elements and shared list references.
             */
            public static class MonthBean {
                private List<String> cloumn;
                private List<Double> co2;
                private List<Integer> exhaustAirTemp;
                private List<Integer> freshAirTemp;
                private List<Double> insideHumidity;
                private List<Double> insidePm25;
                private List<Integer> outsideHumidity;
                private List<Integer> outsidePm25;
                private List<Double> returnAirTemp;
                private List<Integer> supplyAirTemp;
                private List<Double> voc;

                /**
                 * Returns null, not an empty list, until setCloumn runs.
                 */
                public List<String> getCloumn() {
                    return cloumn;
                }

                public void setCloumn(List<String> cloumn) {
                    this.cloumn = cloumn;
                }

                public List<Double> getCo2() {
                    return co2;
                }

                public void setCo2(List<Double> co2) {
                    this.co2 = co2;
                }

                public List<Integer> getExhaustAirTemp() {
                    return exhaustAirTemp;
                }

                public void setExhaustAirTemp(List<Integer> exhaustAirTemp) {
                    this.exhaustAirTemp = exhaustAirTemp;
                }

                public List<Integer> getFreshAirTemp() {
                    return freshAirTemp;
                }

                public void setFreshAirTemp(List<Integer> freshAirTemp) {
                    this.freshAirTemp = freshAirTemp;
                }

                public List<Double> getInsideHumidity() {
                    return insideHumidity;
                }

                public void setInsideHumidity(List<Double> insideHumidity) {
                    this.insideHumidity = insideHumidity;
                }

                /**
                 * Double elements, so a value such as 35.5 is kept exactly as given. The
                 * outsidePm25 series below holds Integer instead.
                 */
                public List<Double> getInsidePm25() {
                    return insidePm25;
                }

                public void setInsidePm25(List<Double> insidePm25) {
                    this.insidePm25 = insidePm25;
                }

                public List<Integer> getOutsideHumidity() {
                    return outsideHumidity;
                }

                public void setOutsideHumidity(List<Integer> outsideHumidity) {
                    this.outsideHumidity = outsideHumidity;
                }

                public List<Integer> getOutsidePm25() {
                    return outsidePm25;
                }

                public void setOutsidePm25(List<Integer> outsidePm25) {
                    this.outsidePm25 = outsidePm25;
                }

                public List<Double> getReturnAirTemp() {
                    return returnAirTemp;
                }

                public void setReturnAirTemp(List<Double> returnAirTemp) {
                    this.returnAirTemp = returnAirTemp;
                }

                public List<Integer> getSupplyAirTemp() {
                    return supplyAirTemp;
                }

                public void setSupplyAirTemp(List<Integer> supplyAirTemp) {
                    this.supplyAirTemp = supplyAirTemp;
                }

                public List<Double> getVoc() {
                    return voc;
                }

                public void setVoc(List<Double> voc) {
                    this.voc = voc;
                }
            }

            /**
             * Has the same field layout as DayBean, but the two are unrelated types. A WeekBean
             * cannot be assigned to a DayBean variable or passed where a DayBean is expected.
             */
            public static class WeekBean {
                private List<String> cloumn;
                private List<Double> co2;
                private List<Integer> exhaustAirTemp;
                private List<Integer> freshAirTemp;
                private List<Double> insideHumidity;
                private List<Double> insidePm25;
                private List<Integer> outsideHumidity;
                private List<Integer> outsidePm25;
                private List<Double> returnAirTemp;
                private List<Integer> supplyAirTemp;
                private List<Double> voc;

                public List<String> getCloumn() {
                    return cloumn;
                }

                public void setCloumn(List<String> cloumn) {
                    this.cloumn = cloumn;
                }

                public List<Double> getCo2() {
                    return co2;
                }

                public void setCo2(List<Double> co2) {
                    this.co2 = co2;
                }

                /**
                 * Integer elements, in contrast to the Double returnAirTemp series of the same
                 * bean. Code averaging both must convert one of them.
                 */
                public List<Integer> getExhaustAirTemp() {
                    return exhaustAirTemp;
                }

                public void setExhaustAirTemp(List<Integer> exhaustAirTemp) {
                    this.exhaustAirTemp = exhaustAirTemp;
                }

                public List<Integer> getFreshAirTemp() {
                    return freshAirTemp;
                }

                public void setFreshAirTemp(List<Integer> freshAirTemp) {
                    this.freshAirTemp = freshAirTemp;
                }

                public List<Double> getInsideHumidity() {
                    return insideHumidity;
                }

                public void setInsideHumidity(List<Double> insideHumidity) {
                    this.insideHumidity = insideHumidity;
                }

                public List<Double> getInsidePm25() {
                    return insidePm25;
                }

                public void setInsidePm25(List<Double> insidePm25) {
                    this.insidePm25 = insidePm25;
                }

                public List<Integer> getOutsideHumidity() {
                    return outsideHumidity;
                }

                public void setOutsideHumidity(List<Integer> outsideHumidity) {
                    this.outsideHumidity = outsideHumidity;
                }

                public List<Integer> getOutsidePm25() {
                    return outsidePm25;
                }

                public void setOutsidePm25(List<Integer> outsidePm25) {
                    this.outsidePm25 = outsidePm25;
                }

                public List<Double> getReturnAirTemp() {
                    return returnAirTemp;
                }

                public void setReturnAirTemp(List<Double> returnAirTemp) {
                    this.returnAirTemp = returnAirTemp;
                }

                public List<Integer> getSupplyAirTemp() {
                    return supplyAirTemp;
                }

                public void setSupplyAirTemp(List<Integer> supplyAirTemp) {
                    this.supplyAirTemp = supplyAirTemp;
                }

                public List<Double> getVoc() {
                    return voc;
                }

                public void setVoc(List<Double> voc) {
                    this.voc = voc;
                }
            }

            /**
             * The last of the four period holders, with the same lists and element types as the
             * others. Nothing here converts a YearBean series into month, week or day values.
             */
            public static class YearBean {
                private List<String> cloumn;
                private List<Double> co2;
                private List<Integer> exhaustAirTemp;
                private List<Integer> freshAirTemp;
                private List<Double> insideHumidity;
                private List<Double> insidePm25;
                private List<Integer> outsideHumidity;
                private List<Integer> outsidePm25;
                private List<Double> returnAirTemp;
                private List<Integer> supplyAirTemp;
                private List<Double> voc;

                public List<String> getCloumn() {
                    return cloumn;
                }

                public void setCloumn(List<String> cloumn) {
                    this.cloumn = cloumn;
                }

                /**
                 * A List<Double>, like co2 in the other three period beans and unlike the single
                 * int co2 in StatusBean.
                 */
                public List<Double> getCo2() {
                    return co2;
                }

                public void setCo2(List<Double> co2) {
                    this.co2 = co2;
                }

                public List<Integer> getExhaustAirTemp() {
                    return exhaustAirTemp;
                }

                public void setExhaustAirTemp(List<Integer> exhaustAirTemp) {
                    this.exhaustAirTemp = exhaustAirTemp;
                }

                public List<Integer> getFreshAirTemp() {
                    return freshAirTemp;
                }

                public void setFreshAirTemp(List<Integer> freshAirTemp) {
                    this.freshAirTemp = freshAirTemp;
                }

                public List<Double> getInsideHumidity() {
                    return insideHumidity;
                }

                public void setInsideHumidity(List<Double> insideHumidity) {
                    this.insideHumidity = insideHumidity;
                }

                public List<Double> getInsidePm25() {
                    return insidePm25;
                }

                public void setInsidePm25(List<Double> insidePm25) {
                    this.insidePm25 = insidePm25;
                }

                public List<Integer> getOutsideHumidity() {
                    return outsideHumidity;
                }

                public void setOutsideHumidity(List<Integer> outsideHumidity) {
                    this.outsideHumidity = outsideHumidity;
                }

                public List<Integer> getOutsidePm25() {
                    return outsidePm25;
                }

                public void setOutsidePm25(List<Integer> outsidePm25) {
                    this.outsidePm25 = outsidePm25;
                }

                public List<Double> getReturnAirTemp() {
                    return returnAirTemp;
                }

                public void setReturnAirTemp(List<Double> returnAirTemp) {
                    this.returnAirTemp = returnAirTemp;
                }

                public List<Integer> getSupplyAirTemp() {
                    return supplyAirTemp;
                }

                public void setSupplyAirTemp(List<Integer> supplyAirTemp) {
                    this.supplyAirTemp = supplyAirTemp;
                }

                public List<Double> getVoc() {
                    return voc;
                }

                /**
                 * Accepts null, which makes getVoc() return null again. An empty list is also
                 * accepted and returned as is.
                 */
                public void setVoc(List<Double> voc) {
                    this.voc = voc;
                }
            }
        }
    }
}
