/*
 * Collects the request and push paths of the device and client API as string constants, most of
 * them under an /api/v1 prefix, in separate groups for device calls, server pushes and client
 * calls. Every field is a compile-time constant, so each class that uses one holds its own copy of
 * the text and must be recompiled when a path changes.
 */
package com.qualetix.cloud.app.kinghonor.api.message;

public class Urls {

	public final static String URL_PUSH = "/push";
	public final static String URL_RESPONSE = "/response";

	// Device
	public final static String URL_DV_LOGIN_V1 = "/api/v1/d/login";
	public final static String URL_DV_REGISTER_V1 = "/api/v1/d/register";
	public final static String URL_DV_LOGOUT_V1 = "/api/v1/d/logout";
	public final static String URL_DV_HEART_V1 = "/api/v1/d/heart";
	/**
	 * Each push variant adds /push to the path of the matching device call; for example,
	 * /api/v1/d/login becomes /api/v1/d/login/push.
	 */
	public final static String URL_DV_LOGOUT_PUSH_V1 = "/api/v1/d/logout/push";
	public final static String URL_DV_LOGIN_PUSH_V1 = "/api/v1/d/login/push";
	public final static String URL_DV_REGISTER_PUSH_V1 = "/api/v1/d/register/push";
	/**
	 * Unlike its neighbours, this path starts with /v1 rather than /api/v1, so a match on the
	 * /api/v1 prefix does not cover it.
	 */
	public final static String URL_DV_BIND_SCANCODE_V1 = "/v1/ud/bind/wait/scancode/d";
	public final static String URL_DV_UPDATE_V1 = "/api/v1/d/update";
	public final static String URL_DV_UPDATE_PUSH_V1 = "/api/v1/d/update/push";

	// Server push messages to client and device
	public final static String URL_PUSH_CLIENT_MESSAGE_V1 = "/api/v1/push/user/msg";
	public final static String URL_PUSH_DV_MESSAGE_V1 = "/api/v1/push/d/msg";

	// API of client calling server
	public final static String URL_CLIENT_REGISTER_V1 = "/api/v1/user/register";
	public final static String URL_CLIENT_UPDATE_DV_CITY_V1 = "/api/v1/weather/city/update/u";
	public final static String URL_CLIENT_REGISTER_CHECKCODE_V1 = "/api/v1/user/register/checkcode";
	public final static String URL_CLIENT_LOGIN_V1 = "/api/v1/user/login";
	public final static String URL_CLIENT_CONN_REGISTER_V1 = "/api/v1/user/conn/register";
	public final static String URL_CLIENT_PWD_RESET_V1 = "/api/v1/user/pwd/reset";
	public final static String URL_CLIENT_PWD_RESET_CHECKCODE_V1 = "/api/v1/user/pwd/reset/checkcode";
	public final static String URL_CLIENT_PWD_RESET_VERIFICATION_V1 = "/api/v1/user/pwd/reset/verification";
	public final static String URL_CLIENT_PWD_UPDATE_V1 = "/api/v1/user/pwd/update";
	
	public final static String URL_CLIENT_GET_MY_INFO_V1 = "/api/v1/user/info";
	public final static String URL_CLIENT_UPDATE_DV_INFO_V1 = "/api/v1/ud/device/update";
	public final static String URL_CLIENT_UPDATE_DV_USER_V1 = "/api/v1/ud/update";
	public final static String URL_CLIENT_DELETE_DV_USER_V1 = "/api/v1/ud/delete";
	public final static String URL_CLIENT_GET_DEVICE_LIST_V1 = "/api/v1/devices";
	/**
	 * This is the device-list path plus a trailing slash, so a further path segment follows it,
	 * and an exact string comparison against a full request path will not match it.
	 */
	public final static String URL_CLIENT_GET_DEVICE_V1 = "/api/v1/devices/";
	/**
	 * Holds the same string as URL_CLIENT_CTRL_DV_ATTR_V1 below, so the two names resolve to one
	 * path.
	 */
	public final static String URL_CTRL_DV_ATTR_V1 = "/api/v1/user/ctrl/d/attr";
	
	public final static String URL_CLIENT_HEART_V1 = "/api/v1/user/heart";
	public final static String URL_CLIENT_BIND_DV_V1 = "/api/v1/ud/bind";
	public final static String URL_CLIENT_ADD_DV_USER_V1 = "/api/v1/ud/add";
	public final static String URL_CLIENT_TRANSFER_DV_OWN_V1 = "/api/v1/ud/transfer";
	public final static String URL_CLIENT_UNBIND_DV_V1 = "/api/v1/ud/unbind";
	
	public final static String URL_CLIENT_CTRL_DV_PROPERTY_V1 = "/api/v1/user/ctrl/d/property";
	public final static String URL_CLIENT_CTRL_DV_ATTR_V1 = "/api/v1/user/ctrl/d/attr";
	
}
