/*
 * Carries a user's profile attributes together with update metadata: a last-update time, a relogin
 * flag, an auth code, a using state, and personal fields such as sex, date of birth, nationality,
 * contact data, third-party account ids and user name. Each of the three filling constructors sets
 * a different subset of fields and leaves the rest null. Jackson then omits those null fields on
 * write.
 */
package com.qualetix.cloud.app.kinghonor.api.message.client.m;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserAttrInfo {
	private Long updateDate;
	private Boolean needRelogin;
	/**
	 * The transient modifier keeps this field out of Java serialization, but Jackson can still
	 * reach the value through the public getter and setter.
	 */
	private transient String authCode;
	private Byte usingState;
	private Byte sex;
	private Long dob;
	private Integer nationality;
	private String address;
	private String id;
	private String phone;
	private String email;
	private String wxuid;
	private String qquid;
	private String userName;

	/**
	 * Needed so Jackson can create an instance on read when no creator is declared; all fields
	 * start as null.
	 */
	public UserAttrInfo() {

	}

	/**
	 * Builds a relogin notice that sets only the update time, the relogin flag and the auth code.
	 * All profile fields and the using state stay null, so they are left out of the JSON.
	 */
	public UserAttrInfo(Long lastModiTime, Boolean needLogin, String newAuthCode) {
		updateDate = lastModiTime;
		needRelogin = needLogin;
		authCode = newAuthCode;
	}

	/**
	 * Builds a state-change record that holds only the update time and the using state.
	 */
	public UserAttrInfo(Long lastModiTime, Byte usingState) {
		updateDate = lastModiTime;
		this.usingState = usingState;
	}

	/**
	 * Fills the profile fields in parameter order and leaves needRelogin, authCode and usingState
	 * null. The arguments are positional, so swapping two String arguments, for example wxid and
	 * qqid, still compiles but stores each value in the other's field.
	 */
	public UserAttrInfo(Long lastModiTime, Byte userSex, Long userDob, Integer userNation, String userAddr, String uid,
			String userPhone, String userEmail, String wxid, String qqid, String uname) {
		updateDate = lastModiTime;
		sex = userSex;
		dob = userDob;
		nationality = userNation;
		address = userAddr;
		id = uid;
		phone = userPhone;
		email = userEmail;
		wxuid = wxid;
		qquid = qqid;
		userName = uname;
	}

	public Boolean getNeedRelogin() {
		return needRelogin;
	}

	public void setNeedRelogin(Boolean needRelogin) {
		this.needRelogin = needRelogin;
	}

	public Long getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public Byte getUsingState() {
		return usingState;
	}

	public void setUsingState(Byte usingState) {
		this.usingState = usingState;
	}

	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	public Long getDob() {
		return dob;
	}

	public void setDob(Long dob) {
		this.dob = dob;
	}

	public Integer getNationality() {
		return nationality;
	}

	public void setNationality(Integer nationality) {
		this.nationality = nationality;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWxuid() {
		return wxuid;
	}

	public void setWxuid(String wxuid) {
		this.wxuid = wxuid;
	}

	public String getQquid() {
		return qquid;
	}

	public void setQquid(String qquid) {
		this.qquid = qquid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
