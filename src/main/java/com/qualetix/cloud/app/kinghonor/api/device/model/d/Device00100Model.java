/*
 * Concrete device state model that adds an air-handling unit's readings and settings to the shared
 * base. These cover temperatures, humidity, PM2.5, VOC and CO2, switches, status flags, timers,
 * fan and valve modes, two mirrored fresh-air and exhaust-air groups, and a list of ProgramModel
 * entries. It repeats the base class's Jackson annotations, so the same eight identity and
 * timestamp properties stay out of JSON, unknown incoming properties are skipped, and null fields
 * are omitted from output. Every member is a plain accessor with no validation or conversion, and
 * toString dumps the fields declared here.
 */
package com.qualetix.cloud.app.kinghonor.api.device.model.d;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.qualetix.cloud.app.kinghonor.api.device.model.DeviceStateBaseModel;
import com.qualetix.cloud.app.kinghonor.api.device.model.s.ProgramModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true, value = {"deviceId","deviceType","structType","cpuType","serial","recordSerial","createDate","updateDate"})
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Device00100Model extends DeviceStateBaseModel {
	// Flag for the unit the temperatures are reported in; nothing in this class reads it, so the
	// Double temperature fields below are stored as received and never converted.
	private Byte tempUnit;
	// Readings are nullable Doubles; a reading the device did not report stays null and, under
	// NON_NULL, is left out of JSON output.
	private Double   freshAirTemp;    //新风温度

	private Double exhaustAirTemp;   //排风风温度

	private Double supplyAirTemp;    //送风温度

	private Double returnAirTemp;   //回风温度

	private Double   insideHumidity;  //室内湿度

	private Double   outsideHumidity; //室外湿度

	// PM2.5, VOC and CO2 are whole-number Integers, unlike the Double temperature and humidity
	// readings.
	private Integer     insidePm25;     //室内PM2.5

	private Integer     outsidePm25;    //室外PM2.5

	private Integer voc; // VOC（新风机）

	private Integer co2; // CO2

	private Byte auxHeatSw; // 辅热功能开关

	private Byte anionSw; // 负离子开关

	private Byte plasmaSw; // 离子开关

	// Each timer is a switch plus a value (startup here, shutdown below); the class does not tie
	// them together, so a value can be set while its switch is off.
	private Byte     timeStartupSw; // 定时启动开关

	private Integer timeStartupVal; // 定时启动值

	private Byte     timeShutdownSw; // 定时关闭开关

	private Integer timeShutdownVal; // 定时关闭值

	// The 0/1 codes in its comment are the only values documented, but the field takes any Byte.
	private Byte          openDoorWarnTag;    //开门警告  0: 无警告   1开机时开门警告

	private Byte childLockSw; // 儿童锁定开关

	private Byte allLockSw; // 全部锁定开关

	private Byte     purifyActTag;   //净化但作标志

	private Byte pressFanSw; // 压差风机开关

	private Byte      strainerWarnTag;  //过滤网报警标志   0:未达到 1:已经达到报警时间

	// The remaining filter period is kept as a Long and is not derived from strainerWarnSw or
	// strainerSetTime here, so all three must be filled from device data independently.
	private Long      strainerRemainTime; //过滤网剩余时间   过滤网更换剩余周期
	/**
	 *  过滤网报警开关，单位:分钟
	 *	0-关闭报警功能，大于0-对应的时长(分钟)。
	 *	设置过滤网使用了多少时间后给提示更换过滤网。控制器默认为0关闭该功能。
	 *	为1~65535，最大支持2048天，超过2048天功能自动失效（需要侧键屏提示）
	 */
	private Integer strainerWarnSw;

	// No code here compares this with strainerRemainTime or strainerWarnSw; any warning decision
	// is not made in this class.
	private Integer strainerSetTime; // 过滤网设定时间

	// The status flags from here to fanAutoTag are Byte values whose setters accept any Byte,
	// including null.
	private Byte hasSensorTag; // 主机传感器状态

	private Byte heatingTag; // 制热标志

	private Byte    freezeProofingTag;   //防冻标志

	private Byte meltingIceTag; // 化霜标志

	private Byte fanAutoTag; // 风机自动标志

	// Integer code with no enum or range check here; callers must agree on its values.
	private Integer workMode; // 工作模式

	//bacetnet 模式
	private Integer  fanValve;    //风门    外循环1  内循环3

	// The hex codes listed below (9 to 14 in decimal) are not enforced; the Integer accepts any
	// value.
	private Integer fanModel; // 风机模式
	//			0x09:关闭 （停机）
	//			0x0a:新风（最小新风）
	//			0x0b:排风（最小排风）
	//			0x0c:通风（最小通风）
	//			0x0d:转轮热回收
	//			0x0e:板式热回收-交叉流
	//bacetnet 模式
	private Integer       currentProPoint;   //当前方案

	// 新风机下面属性对应ProgramModel 属性
	private Byte     freshAirState;    //新风关闭1，最小新风2，通风3

	// The 1-4 range in the comment is not checked; the setter stores any Integer, e.g. 0 or 7.
	private Integer freshAirLevel; // 新风级别 1-4

	private Integer     freshAirVal;      //新风频率

	private Integer     freshAirSetLevel; //新风设定级别

	// No check keeps the upper limit at or above the lower limit; a top of 2 with a low of 3 is
	// stored as given.
	private Integer freshAirSetTop; // 新风上限

	private Integer freshAirSetLow; // 新风下限

	private Integer     freshAirValve;    //新风阀门

	// Uses the same 1-3 state codes as freshAirState, per its comment, and is equally unchecked.
	private Byte exhaustAirState; // 排风关闭1，最小排风2，通风3

	private Integer exhaustAirLevel; // 排风级别 1-4

	private Integer exhaustAirVal; // 排风频率

	private Integer exhaustAirSetLevel; // 排风设定级别

	// As with the fresh-air limits, top and low are independent and unchecked.
	private Integer exhaustAirSetTop; // 排风上限

	private Integer exhaustAirSetLow; // 排风下限
	
	private Integer exhaustAirValve; //排风阀门

	// Held by reference: the setter stores the caller's list and the getter returns it, so changes
	// through either side show in this model. A null list is omitted from JSON output, while an
	// empty list is not null and is written as an empty array.
	private List<ProgramModel> programs;


	// 以上新风机下面属性对应ProgramModel 属性
	private Byte    humidifierSw; // 加湿开关

	private Byte dehumidifierSw; // 除湿开关

	// coil 模式
	private Byte  co2UsingState;    //co2使用状态  0: 未使用 1:使用

	private Byte       pm25UsingState;   //pm2.5使用状态 0:未使用 1:使用

	private Byte      mtrclrUsingState;   //杀菌灯使用状态  0:未使用 1:使用

	// Stored as a Double like the humidity readings above.
	private Double antifoSetHumidity;     //抗霉菌设置湿度

	// Typed Integer rather than Byte like the other switches, so it holds values outside the Byte
	// range of -128 to 127.
	private Integer waterValveSw; // 水阀开关

	// The accessors for strainerWarnSw and strainerSetTime sit ahead of toString; like every other
	// accessor in this class, they pass the value through without checks.
	public Integer getStrainerWarnSw() {
		return strainerWarnSw;
	}

	public void setStrainerWarnSw(Integer strainerWarnSw) {
		this.strainerWarnSw = strainerWarnSw;
	}

	public Integer getStrainerSetTime() {
		return strainerSetTime;
	}

	public void setStrainerSetTime(Integer strainerSetTime) {
		this.strainerSetTime = strainerSetTime;
	}

	// Lists every field declared here, with programs shown in its list's own string form, then
	// appends super.toString(). DeviceStateBaseModel does not override toString, so that part is
	// Object's class-name-and-hash text, and base fields such as deviceId and state are not shown.
	@Override
	public String toString() {
		return "Device00100Model [tempUnit=" + tempUnit + ", freshAirTemp=" + freshAirTemp + ", exhaustAirTemp="
				+ exhaustAirTemp + ", supplyAirTemp=" + supplyAirTemp + ", returnAirTemp=" + returnAirTemp
				+ ", insideHumidity=" + insideHumidity + ", outsideHumidity=" + outsideHumidity + ", insidePm25="
				+ insidePm25 + ", outsidePm25=" + outsidePm25 + ", voc=" + voc + ", co2=" + co2 + ", auxHeatSw="
				+ auxHeatSw + ", anionSw=" + anionSw + ", plasmaSw=" + plasmaSw + ", timeStartupSw=" + timeStartupSw
				+ ", timeStartupVal=" + timeStartupVal + ", timeShutdownSw=" + timeShutdownSw + ", timeShutdownVal="
				+ timeShutdownVal + ", openDoorWarnTag=" + openDoorWarnTag + ", childLockSw=" + childLockSw
				+ ", allLockSw=" + allLockSw + ", purifyActTag=" + purifyActTag + ", pressFanSw=" + pressFanSw
				+ ", strainerWarnTag=" + strainerWarnTag + ", strainerRemainTime=" + strainerRemainTime
				+ ", hasSensorTag=" + hasSensorTag + ", heatingTag=" + heatingTag + ", freezeProofingTag="
				+ freezeProofingTag + ", meltingIceTag=" + meltingIceTag + ", fanAutoTag=" + fanAutoTag + ", workMode="
				+ workMode + ", fanValve=" + fanValve + ", fanModel=" + fanModel + ", currentProPoint="
				+ currentProPoint + ", freshAirState=" + freshAirState + ", freshAirLevel=" + freshAirLevel
				+ ", freshAirVal=" + freshAirVal + ", freshAirSetLevel=" + freshAirSetLevel + ", freshAirSetTop="
				+ freshAirSetTop + ", freshAirSetLow=" + freshAirSetLow + ", freshAirValve=" + freshAirValve
				+ ", exhaustAirState=" + exhaustAirState + ", exhaustAirLevel=" + exhaustAirLevel + ", exhaustAirVal="
				+ exhaustAirVal + ", exhaustAirSetLevel=" + exhaustAirSetLevel + ", exhaustAirSetTop="
				+ exhaustAirSetTop + ", exhaustAirSetLow=" + exhaustAirSetLow + ", exhaustAirValve=" + exhaustAirValve
				+ ", humidifierSw=" + humidifierSw + ", dehumidifierSw=" + dehumidifierSw + ", co2UsingState="
				+ co2UsingState + ", pm25UsingState=" + pm25UsingState + ", mtrclrUsingState=" + mtrclrUsingState
				+ ", antifoSetHumidity=" + antifoSetHumidity + ", waterValveSw=" + waterValveSw + ", programs="
				+ programs + ", toString()=" + super.toString() + "]";
	}

	// The accessors from here on are plain get/set pairs that Jackson uses to read and write the
	// non-ignored properties; none applies a default, range or unit conversion.
	public Byte getTempUnit() {
		return tempUnit;
	}

	public void setTempUnit(Byte tempUnit) {
		this.tempUnit = tempUnit;
	}

	public Double getFreshAirTemp() {
		return freshAirTemp;
	}

	public void setFreshAirTemp(Double freshAirTemp) {
		this.freshAirTemp = freshAirTemp;
	}

	public Double getExhaustAirTemp() {
		return exhaustAirTemp;
	}

	public void setExhaustAirTemp(Double exhaustAirTemp) {
		this.exhaustAirTemp = exhaustAirTemp;
	}

	public Double getSupplyAirTemp() {
		return supplyAirTemp;
	}

	public void setSupplyAirTemp(Double supplyAirTemp) {
		this.supplyAirTemp = supplyAirTemp;
	}

	public Double getReturnAirTemp() {
		return returnAirTemp;
	}

	public void setReturnAirTemp(Double returnAirTemp) {
		this.returnAirTemp = returnAirTemp;
	}

	public Double getInsideHumidity() {
		return insideHumidity;
	}

	public void setInsideHumidity(Double insideHumidity) {
		this.insideHumidity = insideHumidity;
	}

	public Double getOutsideHumidity() {
		return outsideHumidity;
	}

	public void setOutsideHumidity(Double outsideHumidity) {
		this.outsideHumidity = outsideHumidity;
	}

	public Integer getInsidePm25() {
		return insidePm25;
	}

	public void setInsidePm25(Integer insidePm25) {
		this.insidePm25 = insidePm25;
	}

	public Integer getOutsidePm25() {
		return outsidePm25;
	}

	public void setOutsidePm25(Integer outsidePm25) {
		this.outsidePm25 = outsidePm25;
	}

	public Integer getVoc() {
		return voc;
	}

	public void setVoc(Integer voc) {
		this.voc = voc;
	}

	public Integer getCo2() {
		return co2;
	}

	public void setCo2(Integer co2) {
		this.co2 = co2;
	}

	public Byte getAuxHeatSw() {
		return auxHeatSw;
	}

	public void setAuxHeatSw(Byte auxHeatSw) {
		this.auxHeatSw = auxHeatSw;
	}

	public Byte getAnionSw() {
		return anionSw;
	}

	public void setAnionSw(Byte anionSw) {
		this.anionSw = anionSw;
	}

	public Byte getPlasmaSw() {
		return plasmaSw;
	}

	public void setPlasmaSw(Byte plasmaSw) {
		this.plasmaSw = plasmaSw;
	}

	public Byte getTimeStartupSw() {
		return timeStartupSw;
	}

	public void setTimeStartupSw(Byte timeStartupSw) {
		this.timeStartupSw = timeStartupSw;
	}

	public Integer getTimeStartupVal() {
		return timeStartupVal;
	}

	public void setTimeStartupVal(Integer timeStartupVal) {
		this.timeStartupVal = timeStartupVal;
	}

	public Byte getTimeShutdownSw() {
		return timeShutdownSw;
	}

	public void setTimeShutdownSw(Byte timeShutdownSw) {
		this.timeShutdownSw = timeShutdownSw;
	}

	public Integer getTimeShutdownVal() {
		return timeShutdownVal;
	}

	public void setTimeShutdownVal(Integer timeShutdownVal) {
		this.timeShutdownVal = timeShutdownVal;
	}

	public Byte getOpenDoorWarnTag() {
		return openDoorWarnTag;
	}

	public void setOpenDoorWarnTag(Byte openDoorWarnTag) {
		this.openDoorWarnTag = openDoorWarnTag;
	}


	public Byte getChildLockSw() {
		return childLockSw;
	}

	public void setChildLockSw(Byte childLockSw) {
		this.childLockSw = childLockSw;
	}

	public Byte getAllLockSw() {
		return allLockSw;
	}

	public void setAllLockSw(Byte allLockSw) {
		this.allLockSw = allLockSw;
	}

	public Byte getPurifyActTag() {
		return purifyActTag;
	}

	public void setPurifyActTag(Byte purifyActTag) {
		this.purifyActTag = purifyActTag;
	}

	public Byte getPressFanSw() {
		return pressFanSw;
	}

	public void setPressFanSw(Byte pressFanSw) {
		this.pressFanSw = pressFanSw;
	}

	public Byte getStrainerWarnTag() {
		return strainerWarnTag;
	}

	public void setStrainerWarnTag(Byte strainerWarnTag) {
		this.strainerWarnTag = strainerWarnTag;
	}


	public Long getStrainerRemainTime() {
		return strainerRemainTime;
	}

	public void setStrainerRemainTime(Long strainerRemainTime) {
		this.strainerRemainTime = strainerRemainTime;
	}

	public Byte getHasSensorTag() {
		return hasSensorTag;
	}

	public void setHasSensorTag(Byte hasSensorTag) {
		this.hasSensorTag = hasSensorTag;
	}

	public Byte getHeatingTag() {
		return heatingTag;
	}

	public void setHeatingTag(Byte heatingTag) {
		this.heatingTag = heatingTag;
	}

	public Byte getFreezeProofingTag() {
		return freezeProofingTag;
	}

	public void setFreezeProofingTag(Byte freezeProofingTag) {
		this.freezeProofingTag = freezeProofingTag;
	}

	public Byte getMeltingIceTag() {
		return meltingIceTag;
	}

	public void setMeltingIceTag(Byte meltingIceTag) {
		this.meltingIceTag = meltingIceTag;
	}

	public Byte getFanAutoTag() {
		return fanAutoTag;
	}

	public void setFanAutoTag(Byte fanAutoTag) {
		this.fanAutoTag = fanAutoTag;
	}

	public Integer getWorkMode() {
		return workMode;
	}

	public void setWorkMode(Integer workMode) {
		this.workMode = workMode;
	}

	public Integer getFanValve() {
		return fanValve;
	}

	public void setFanValve(Integer fanValve) {
		this.fanValve = fanValve;
	}

	public Integer getFanModel() {
		return fanModel;
	}

	public void setFanModel(Integer fanModel) {
		this.fanModel = fanModel;
	}

	public Integer getCurrentProPoint() {
		return currentProPoint;
	}

	public void setCurrentProPoint(Integer currentProPoint) {
		this.currentProPoint = currentProPoint;
	}

	public Byte getFreshAirState() {
		return freshAirState;
	}

	public void setFreshAirState(Byte freshAirState) {
		this.freshAirState = freshAirState;
	}

	public Integer getFreshAirLevel() {
		return freshAirLevel;
	}

	public void setFreshAirLevel(Integer freshAirLevel) {
		this.freshAirLevel = freshAirLevel;
	}

	public Integer getFreshAirVal() {
		return freshAirVal;
	}

	public void setFreshAirVal(Integer freshAirVal) {
		this.freshAirVal = freshAirVal;
	}

	public Integer getFreshAirSetLevel() {
		return freshAirSetLevel;
	}

	public void setFreshAirSetLevel(Integer freshAirSetLevel) {
		this.freshAirSetLevel = freshAirSetLevel;
	}

	public Integer getFreshAirSetTop() {
		return freshAirSetTop;
	}

	public void setFreshAirSetTop(Integer freshAirSetTop) {
		this.freshAirSetTop = freshAirSetTop;
	}

	public Integer getFreshAirSetLow() {
		return freshAirSetLow;
	}

	public void setFreshAirSetLow(Integer freshAirSetLow) {
		this.freshAirSetLow = freshAirSetLow;
	}

	public Integer getFreshAirValve() {
		return freshAirValve;
	}

	public void setFreshAirValve(Integer freshAirValve) {
		this.freshAirValve = freshAirValve;
	}

	public Byte getExhaustAirState() {
		return exhaustAirState;
	}

	public void setExhaustAirState(Byte exhaustAirState) {
		this.exhaustAirState = exhaustAirState;
	}

	public Integer getExhaustAirLevel() {
		return exhaustAirLevel;
	}

	public void setExhaustAirLevel(Integer exhaustAirLevel) {
		this.exhaustAirLevel = exhaustAirLevel;
	}

	public Integer getExhaustAirVal() {
		return exhaustAirVal;
	}

	public void setExhaustAirVal(Integer exhaustAirVal) {
		this.exhaustAirVal = exhaustAirVal;
	}

	public Integer getExhaustAirSetLevel() {
		return exhaustAirSetLevel;
	}

	public void setExhaustAirSetLevel(Integer exhaustAirSetLevel) {
		this.exhaustAirSetLevel = exhaustAirSetLevel;
	}

	public Integer getExhaustAirSetTop() {
		return exhaustAirSetTop;
	}

	public void setExhaustAirSetTop(Integer exhaustAirSetTop) {
		this.exhaustAirSetTop = exhaustAirSetTop;
	}

	public Integer getExhaustAirSetLow() {
		return exhaustAirSetLow;
	}

	public void setExhaustAirSetLow(Integer exhaustAirSetLow) {
		this.exhaustAirSetLow = exhaustAirSetLow;
	}

	public Integer getExhaustAirValve() {
		return exhaustAirValve;
	}

	public void setExhaustAirValve(Integer exhaustAirValve) {
		this.exhaustAirValve = exhaustAirValve;
	}

	// Returns the stored list itself, not a copy; a null return means no programs were set.
	public List<ProgramModel> getPrograms() {
		return programs;
	}

	public void setPrograms(List<ProgramModel> programs) {
		this.programs = programs;
	}

	public Byte getHumidifierSw() {
		return humidifierSw;
	}


	public void setHumidifierSw(Byte humidifierSw) {
		this.humidifierSw = humidifierSw;
	}

	public Byte getDehumidifierSw() {
		return dehumidifierSw;
	}

	public void setDehumidifierSw(Byte dehumidifierSw) {
		this.dehumidifierSw = dehumidifierSw;
	}

	public Byte getCo2UsingState() {
		return co2UsingState;
	}

	public void setCo2UsingState(Byte co2UsingState) {
		this.co2UsingState = co2UsingState;
	}

	public Byte getPm25UsingState() {
		return pm25UsingState;
	}

	public void setPm25UsingState(Byte pm25UsingState) {
		this.pm25UsingState = pm25UsingState;
	}

	public Byte getMtrclrUsingState() {
		return mtrclrUsingState;
	}

	public void setMtrclrUsingState(Byte mtrclrUsingState) {
		this.mtrclrUsingState = mtrclrUsingState;
	}

	public Double getAntifoSetHumidity() {
		return antifoSetHumidity;
	}

	public void setAntifoSetHumidity(Double antifoSetHumidity) {
		this.antifoSetHumidity = antifoSetHumidity;
	}

	public Integer getWaterValveSw() {
		return waterValveSw;
	}

	public void setWaterValveSw(Integer waterValveSw) {
		this.waterValveSw = waterValveSw;
	}

}
