/*
 * Defines the numeric result codes that response bodies carry, as public int constants grouped
 * into bands: 0 for success, low single digits for general and session failures, 32–57 for
 * account, credential and device-ownership checks, 64–73 for existence checks, 80–91 for parameter
 * and sending failures, 96–102 for scan, device-user and weather cases, and 250–255 for request
 * and network failures. Each field is a static final int set from a literal, so the compiler
 * copies the value into every class that reads it, and those classes must be recompiled when a
 * number changes.
 */
package com.qualetix.cloud.app.kinghonor.api.message;

/**
 * Every value in this class is distinct; a new constant must take an unused number, or a result
 * carrying it cannot be told apart from the existing code with the same number.
 */
public class ResCode {
	
	public final static int EXCEPTION = 5;
	public final static int SUCCEED = 0;
	public static final int UNPACK_THE_ERROR = 1;
	public static final int SQL_ERROR = 4;
	
	public final static int DEVICE_NOT_LOGGED_IN = 6;
	public final static int USER_NOT_LOGGED_IN = 7;
	public final static int DEVICE_NOT_ONLINE = 8;
	public final static int DEVICE_NOT_BELONG = 9;
	
	public final static int INCORRECT_ACCOUNT_FORMAT = 32;
	public static final int INCORRECT_PASSWORD_FORMAT = 33;
	public static final int INCORRECT_EMAIL_FORMAT = 34;
	public static final int INCORRECT_PHONE_FORMAT = 35;
	public static final int INCORRECT_VERF_CODE_FORMAT = 36;
	public static final int ID_AUTH_ERR = 37;
	public static final int USER_ERROR = 38;
	public static final int PASSWORD_ERROR = 39;
	public static final int EMAIL_ERROR = 40;
	public static final int PHONE_ERROR = 41;
	public static final int CHECKCODE_ERROR = 42;
	public static final int USER_ALREADY_EXISTS = 43;
	public static final int USER_DOESNOT_EXISTS = 44;
	public static final int USER_HAVE_BEEN_DISABLED = 45;
	public static final int VERF_CODE_EXPIRED = 46;
	public static final int TOO_MANY_ERRORS = 47;
	public static final int INCORRECT_CURR_PASSWORD_FORMAT = 48;
	public static final int CURR_PASSWORD_ERROR = 49;
	public static final int PASS_CANNOT_SAME_AS = 50;
	
	public static final int DEVICE_HAS_BEEN_ADDED = 51;
	public static final int DEVICE_DOES_NOT_EXIST = 52;
	public static final int DEVICE_HAVE_BEEN_DISABLED = 53;
	public static final int ALREADY_HAVE_THE_DEVICE = 54;
	public static final int USER_HAS_BEEN_FROZEN = 55;
	public static final int NOT_AUTHORIZED_LOGIN_TIME = 56;
	public static final int INCORRECT_DEVICE_USER_FORMAT = 57;
	
	/**
	 * These three are declared out of numeric order (66, 65, 64); only the values reach callers,
	 * so the line order has no effect.
	 */
	public static final int EMAIL_ALREADY_EXISTS = 66;
	public static final int PHONE_ALREADY_EXISTS = 65;
	public static final int INCORRECT_FORMAT = 64;
	public static final int ACCOUNT_ALREADY_EXISTS = 67;
	public static final int PHONE_DOESNOT_EXISTS = 71;
	public static final int EMAIL_DOESNOT_EXISTS = 72;
	public static final int ACCOUNT_DOESNOT_EXISTS = 73;
	public static final int NULL_POINTER_EXCEPTION = 80;
	public static final int LACK_OF_NECESSARY_PARAMETERS = 81;
	public static final int PARAMETER_TYPE_DOES_NOT_MATCH = 82;
	public static final int SEND_SMS_OVER_LIMIT = 83;
	public static final int SEND_CHK_SMS_FAIL = 84;
	public static final int SEND_CHK_EMAIL_FAIL = 85;
	public static final int SEND_CHK_FAIL = 86;
	public static final int SEND_CHK_FAIL_LIMIT = 87;
	public static final int SUP_MAIL_PHONE = 88;
	public static final int UB_EMAIL_PHONE = 89;
	
	public static final int SEND_EMAIL_FAIL = 90;
	public static final int SEND_SMS_FAIL = 91;
	
	public static final int NEXT = 96;
	public static final int QR_CODE_EXPIRED = 97;
	
	public static final int NONE_DEVICE_USER = 98;
	public static final int DEVICE_USER_BE_DISABLED = 99;
	public static final int DEVICE_USER_BE_FROZEN = 100;
	
	public static final int WEATHER_CITY_INVALID = 101;
	public static final int DEVICE_WEATHER_CITY_NOT_SET = 102;
	
	// 数据无效
	public static final int INVALID_INSTRUCTION = 250;
	/**
	 * Together with INVALID_INSTRUCTION at 250, this band runs without gaps from 250 to 255, and
	 * the numbers 103 to 249 are unused.
	 */
	public static final int INVALID_DATA_VERSION = 251;
	public static final int REQUEST_INVALID = 252;
	public static final int REQUEST_TIMEOUT = 253;
	public static final int CONNECT_SERVER_FAILED = 254;
	public static final int NETWORK_ERROR = 255;
}
