/*
 * Builds the client's outgoing messages for a URL-routed server protocol and decodes the messages
 * that come back. Each request builder fills a body object and sends it. Five of them go through
 * initJxmMessage, which wraps the body in a JxmMessage with header values read from ComfeApp and
 * hands it to the NettyClient singleton. registerToMsg and updateToMsg take those header values
 * from their caller instead. Incoming JSON goes through decodeForJson, which parses it with Gson
 * and then calls handle to replace the body with a typed class chosen by the URL. errorShow turns
 * a server result code into a toast, and checkStructType turns a device status into a typed model.
 */
package com.qualetix.cloud.app.kinghonor.netty;

import android.location.Location;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.ResCode;
import com.qualetix.cloud.app.kinghonor.api.message.client.ControlRequestBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ControlResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.GetDeviceInfoRequestBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.GetDeviceInfoResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.GetDevicesRequestBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.GetDevicesResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.HeartRequestBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.HeartResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.LoginRequestBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.LoginResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.m.ShowMyDeviceTag;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.base.AndroidAppBean;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;
import com.google.gson.Gson;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.util.Random;

/**
 * Every member is static, so callers use the class without creating an instance; all shared state
 * lives in ComfeApp, SPUtils and the NettyClient singleton.
 */
public class NettyRequest {
    /**
     * Sends a property-control request for one device; requestContent is stored as-is in the body.
     * The returned boolean is whatever sendMsgToServer reports at call time, not the later outcome
     * of the write.
     */
    public static boolean ctrlResponseToMsg(String deviceId, Object requestContent) {
        ControlRequestBody controlRequestBody = new ControlRequestBody();
        controlRequestBody.setDeviceId(deviceId);
        controlRequestBody.setRequestContent(requestContent);
        String url = "/api/v1/user/ctrl/d/property";
        return initJxmMessage(url, controlRequestBody);
    }

    /**
     * Builds the login body with the user's credentials, app identity constants and the installed
     * version code. A null location sends longitude and latitude as 0, 0.
     */
    public static boolean loginToMsg(String username, String password, Location location) {
        double lng = 0, lat = 0;
        if (location != null) {
            lng = location.getLongitude();
            lat = location.getLatitude();
        }

        // This random number, from 0 to 99, goes only inside the login body. The JxmMessage header
        // gets its own number from ComfeApp in initJxmMessage.
        int messgeNum = new Random().nextInt(100);
        // The int version code widens to a double because that is the type the LoginRequestBody
        // constructor takes here.
        double clientVersion = MyUtils.getVersionCode(ComfeApp.getInstance());
        String url = "/api/v1/user/login";
        LoginRequestBody loginRequestBody = new LoginRequestBody(messgeNum, username, password, "",
                AndroidAppBean.ClienteleInfo_StorageNumber, AndroidAppBean.APPModel_Type,
                AndroidAppBean.APPModel_StorageNumber, clientVersion, lng, lat);

        return initJxmMessage(url, loginRequestBody);
    }

    /**
     * Common send path for the request builders. It stamps the message with the current system
     * language, ComfeApp's message number and life-cycle value, and the current wall-clock time in
     * milliseconds. Then it returns the result of sendMsgToServer.
     */
    private static boolean initJxmMessage(String url, Object body) {
        // getLanguage gives only the language part of the default locale, for example "en" for
        // en_US, without the country.
        String language = ComfeApp.getInstance().getResources().getConfiguration().locale.getLanguage();
        int messgeNum = ComfeApp.getInstance().getMessgeNum();
        int liftCycle = ComfeApp.getInstance().getLiftCycle();
        JxmMessage jxmMessage = new JxmMessage(url, messgeNum, System.currentTimeMillis(), liftCycle, language, body);

        // Netty runs the listener once the write completes, which can happen after this method has
        // returned. It only logs success or failure and cannot change the boolean already
        // returned.
        return NettyClient.getInstance().sendMsgToServer(jxmMessage,  new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) throws Exception {
                if (future.isSuccess()) {
                    LogUtils.e("发送成功");
                } else {
                    LogUtils.e("发送失败");
                }
            }
        });
    }

    /**
     * Heartbeat carrying the current position. As with login, a missing location is reported as 0,
     * 0.
     */
    public static boolean heartToMsg(Location location) {
        double lng = 0, lat = 0;
        if (location != null) {
            lng = location.getLongitude();
            lat = location.getLatitude();
        }

        String url = "/api/v1/user/heart";
        HeartRequestBody heartRequestBody = new HeartRequestBody();
        heartRequestBody.setLatitude(lat);
        heartRequestBody.setLongitude(lng);
        return initJxmMessage(url, heartRequestBody);
    }

    /**
     * Asks for the current user's device list. Identity comes from shared preferences, so it
     * depends on a user id and token having been saved earlier. Without them the defaults -1 and
     * "" are sent.
     */
    public static boolean devicesToMsg() {
        GetDevicesRequestBody getDevicesRequestBody = new GetDevicesRequestBody();
        long id = SPUtils.getInstance(ComfeApp.getInstance()).getLong("USERID", -1L);
        String token = SPUtils.getInstance(ComfeApp.getInstance()).getString("token", "");
        getDevicesRequestBody.setIdentifier(id);
        getDevicesRequestBody.setToken(token);
        // All three show flags are set to true, so the request asks for status, master and
        // operator details together.
        ShowMyDeviceTag showMyDeviceTag = new ShowMyDeviceTag();
        showMyDeviceTag.setShowStatus(true);
        showMyDeviceTag.setShowMaster(true);
        showMyDeviceTag.setShowOperators(true);
        getDevicesRequestBody.setShowTag(showMyDeviceTag);
        // handle expects the reply to this URL at "/api/v1/devices/response", the request URL plus
        // "/response".
        String url = "/api/v1/devices";
        return initJxmMessage(url, getDevicesRequestBody);
    }

    /**
     * Asks for one device's details, using the same stored id and token and the same all-true show
     * flags as devicesToMsg.
     */
    public static boolean deviceHomeToMsg(String deviceId) {
        GetDeviceInfoRequestBody getDeviceInfoRequestBody = new GetDeviceInfoRequestBody();
        long id = SPUtils.getInstance(ComfeApp.getInstance()).getLong("USERID", -1L);
        String token = SPUtils.getInstance(ComfeApp.getInstance()).getString("token", "");

        getDeviceInfoRequestBody.setDeviceId(deviceId);
        getDeviceInfoRequestBody.setIdentifier(id);
        getDeviceInfoRequestBody.setToken(token);
        ShowMyDeviceTag showMyDeviceTag = new ShowMyDeviceTag();
        showMyDeviceTag.setShowStatus(true);
        showMyDeviceTag.setShowMaster(true);
        showMyDeviceTag.setShowOperators(true);
        getDeviceInfoRequestBody.setShowTag(showMyDeviceTag);
        // The trailing slash is part of the route. handle expects the reply at
        // "/api/v1/devices//response" with a double slash, so the two strings must change
        // together.
        String url = "/api/v1/devices/";
        return initJxmMessage(url, getDeviceInfoRequestBody);
    }

    /**
     * Unlike the builders above, the caller supplies the message number, life cycle and language.
     * This uses the sendMsgToServer overload without a listener, so the send result is not logged.
     */
    public static boolean registerToMsg(Integer messgeNum, Integer liftCycle, String clientLang, LoginRequestBody loginRequestBody) {
        String url = "/api/v1/d/register";
        JxmMessage jxmMessage = new JxmMessage(url, messgeNum, System.currentTimeMillis(), liftCycle, clientLang, loginRequestBody);

        return NettyClient.getInstance().sendMsgToServer(jxmMessage);
    }

    /**
     * Same shape as registerToMsg but on the update route. It also carries a LoginRequestBody.
     */
    public static boolean updateToMsg(Integer messgeNum, Integer liftCycle, String clientLang, LoginRequestBody loginRequestBody) {
        String url = "/api/v1/d/update";
        JxmMessage jxmMessage = new JxmMessage(url, messgeNum, System.currentTimeMillis(), liftCycle, clientLang, loginRequestBody);

        return NettyClient.getInstance().sendMsgToServer(jxmMessage);
    }

    /**
     * Returns null for null or empty input. If Gson throws, the stack trace is printed and null is
     * returned. If handle throws after a successful parse, the parsed message is still returned,
     * with its body left as Gson produced it.
     */
    public static JxmMessage decodeForJson(String json) {
        JxmMessage jxmMessage = null;
        if(TextUtils.isEmpty(json)) {
            return null;
        }
        // The full raw JSON is logged before parsing, in chunks through iLog.
        iLog("decodeForJson", json);
        try {
            jxmMessage = new Gson().fromJson(json, JxmMessage.class);
            // Checked because Gson can return null, for example when the input is the JSON literal
            // null.
            if(jxmMessage != null) {
                handle(jxmMessage);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return jxmMessage;
    }

    /**
     * Splits a long message into consecutive pieces of 2001 minus the tag length characters and
     * logs each one under the same tag. With the tag "decodeForJson" (13 characters), each piece
     * is 1988 characters, so a 4000-character message is logged as 1988, 1988 and then 24
     * characters.
     */
    public static void iLog(String tag, String msg) {
        int strLength = 2001 - tag.length();
        while (msg.length() > strLength) {
            LogUtils.e(tag, msg.substring(0, strLength));
            // Drops the piece just logged, so the loop condition is tested again against the
            // shorter remainder.
            msg = msg.substring(strLength);
        }
        LogUtils.e(tag, msg);
    }

    /**
     * Shows one fixed toast for each listed result code. The codes are compared as constants from
     * ResCode, so each case has to stay a compile-time constant for the switch to compile.
     */
    public static void errorShow(int errCode) {
        switch (errCode) {
            case ResCode.UNPACK_THE_ERROR:
                MyUtils.showToast("解包错误");
                break;
            case ResCode.SQL_ERROR:
                MyUtils.showToast("数据库错误");
                break;
            case ResCode.EXCEPTION:
                MyUtils.showToast("系统错误");
                break;
            case ResCode.DEVICE_NOT_ONLINE:
                MyUtils.showToast("设备未在线");
                break;
            case ResCode.DEVICE_NOT_BELONG:
                MyUtils.showToast("设备不属于当前用户");
                break;
            case ResCode.INCORRECT_ACCOUNT_FORMAT:
                MyUtils.showToast("用户名格式错误");
                break;
            case ResCode.INCORRECT_PASSWORD_FORMAT:
                MyUtils.showToast("密码格式错误");
                break;
            case ResCode.INCORRECT_EMAIL_FORMAT:
                MyUtils.showToast("邮箱格式错误");
                break;
            case ResCode.INCORRECT_PHONE_FORMAT:
                MyUtils.showToast("手机号格式错误");
                break;
            case ResCode.INCORRECT_VERF_CODE_FORMAT:
                MyUtils.showToast("校验码格式错误");
                break;
            case ResCode.ID_AUTH_ERR:
                MyUtils.showToast("账号或者密码错误");
                break;
            case ResCode.USER_ERROR:
                MyUtils.showToast("账号错误");
                break;
            case ResCode.PASSWORD_ERROR:
                MyUtils.showToast("密码错误");
                break;
            case ResCode.EMAIL_ERROR:
                MyUtils.showToast("邮箱错误");
                break;
            case ResCode.PHONE_ERROR:
                MyUtils.showToast("手机号错误");
                break;
            case ResCode.CHECKCODE_ERROR:
                MyUtils.showToast("校验码错误");
                break;
            case ResCode.USER_ALREADY_EXISTS:
                MyUtils.showToast("用户已存在");
                break;
            case ResCode.USER_DOESNOT_EXISTS:
                MyUtils.showToast("用户不存在");
                break;
            case ResCode.USER_HAVE_BEEN_DISABLED:
                MyUtils.showToast("用户被系统禁用");
                break;
            case ResCode.VERF_CODE_EXPIRED:
                MyUtils.showToast("校验码过期");
                break;
            case ResCode.TOO_MANY_ERRORS:
                MyUtils.showToast("错误次数过多");
                break;
            case ResCode.INCORRECT_CURR_PASSWORD_FORMAT:
                MyUtils.showToast("当前密码格式错误");
                break;
            case ResCode.CURR_PASSWORD_ERROR:
                MyUtils.showToast("当前密码错误");
                break;
            case ResCode.PASS_CANNOT_SAME_AS:
                MyUtils.showToast("修改的密码不能与当前密码一样");
                break;
            case ResCode.DEVICE_HAS_BEEN_ADDED:
                MyUtils.showToast("设备已经被认证过了");
                break;
            case ResCode.DEVICE_DOES_NOT_EXIST:
                MyUtils.showToast("设备不存在");
                break;
            case ResCode.DEVICE_HAVE_BEEN_DISABLED:
                MyUtils.showToast("设备被系统禁用");
                break;
            case ResCode.ALREADY_HAVE_THE_DEVICE:
                MyUtils.showToast("你已经拥有此设备");
                break;
            case ResCode.USER_HAS_BEEN_FROZEN:
                MyUtils.showToast("用户已经被冻结");
                break;
            case ResCode.NOT_AUTHORIZED_LOGIN_TIME:
                MyUtils.showToast("不在授权登录时间内");
                break;
            case ResCode.INCORRECT_DEVICE_USER_FORMAT:
                MyUtils.showToast("使用者别名格式错误");
                break;
            case ResCode.INCORRECT_FORMAT:
                MyUtils.showToast("格式错误");
                break;
            case ResCode.PHONE_ALREADY_EXISTS:
                MyUtils.showToast("已存在手机号");
                break;
            case ResCode.EMAIL_ALREADY_EXISTS:
                MyUtils.showToast("已存在邮箱");
                break;
            case ResCode.ACCOUNT_ALREADY_EXISTS:
                MyUtils.showToast("已存在用户名");
                break;
            case ResCode.PHONE_DOESNOT_EXISTS:
                MyUtils.showToast("手机号不存在");
                break;
            case ResCode.EMAIL_DOESNOT_EXISTS:
                MyUtils.showToast("邮箱不存在");
                break;
            case ResCode.ACCOUNT_DOESNOT_EXISTS:
                MyUtils.showToast("用户名不存在");
                break;
            case ResCode.NULL_POINTER_EXCEPTION:
                MyUtils.showToast("空指针异常");
                break;
            case ResCode.LACK_OF_NECESSARY_PARAMETERS:
                MyUtils.showToast("缺少必要的参数");
                break;
            case ResCode.PARAMETER_TYPE_DOES_NOT_MATCH:
                MyUtils.showToast("参数类型不匹配");
                break;
            case ResCode.SEND_SMS_OVER_LIMIT:
                MyUtils.showToast("已超出今日短信验证码发送次数！");
                break;
            case ResCode.SEND_CHK_SMS_FAIL:
                MyUtils.showToast("手机短信验证码发送失败！");
                break;
            case ResCode.SEND_CHK_EMAIL_FAIL:
                MyUtils.showToast("发送验证码至邮箱时出错！");
                break;
            case ResCode.SEND_CHK_FAIL:
                MyUtils.showToast("发送邮件和短信验证码失败！");
                break;
            case ResCode.SEND_CHK_FAIL_LIMIT:
                MyUtils.showToast("发送邮件和短信验证码失败，手机已超出今日短信验证码发送次数！");
                break;
            case ResCode.SUP_MAIL_PHONE:
                MyUtils.showToast("仅支持邮箱或者手机号");
                break;
            case ResCode.UB_EMAIL_PHONE:
                MyUtils.showToast("账号未绑定邮箱或手机");
                break;
            case ResCode.SEND_EMAIL_FAIL:
                MyUtils.showToast("发送邮件失败");
                break;
            case ResCode.SEND_SMS_FAIL:
                MyUtils.showToast("发送手机短信失败");
                break;
            case ResCode.NEXT:
                MyUtils.showToast("下一步");
                break;
            case ResCode.QR_CODE_EXPIRED:
                MyUtils.showToast("二维码失效");
                break;
            case ResCode.NONE_DEVICE_USER:
                MyUtils.showToast("使用者账号不存在");
                break;
            case ResCode.DEVICE_USER_BE_DISABLED:
                MyUtils.showToast("使用者账号被系统禁用");
                break;
            case ResCode.DEVICE_USER_BE_FROZEN:
                MyUtils.showToast("使用者账号已被系统冻结");
                break;
            case ResCode.WEATHER_CITY_INVALID:
                MyUtils.showToast("无法匹配到有效的天气城市");
                break;
            case ResCode.DEVICE_WEATHER_CITY_NOT_SET:
                MyUtils.showToast("设备未设置天气城市");
                break;
            case ResCode.INVALID_INSTRUCTION:
                MyUtils.showToast("无效指令");
                break;
            case ResCode.INVALID_DATA_VERSION:
                MyUtils.showToast("无效数据版本");
                break;
            case ResCode.REQUEST_INVALID:
                MyUtils.showToast("请求已失效或过期");
                break;
            case ResCode.REQUEST_TIMEOUT:
                MyUtils.showToast("请求超时");
                break;
            case ResCode.CONNECT_SERVER_FAILED:
                MyUtils.showToast("连接服务器错误");
                break;
            case ResCode.NETWORK_ERROR:
                MyUtils.showToast("网络错误");
                break;
            // Any code without its own case, including one added to ResCode later, falls back to a
            // generic message with the numeric code appended. For example, an unlisted code 12345
            // shows "请求响应失败，errCode:12345".
            default:
                MyUtils.showToast("请求响应失败，errCode:"+errCode);
                break;
        }
    }

    /**
     * Replaces the body that Gson parsed with a typed object. Jackson's convertValue maps it into
     * the class that matches the message URL. The URL is trimmed before each comparison, so
     * surrounding whitespace does not stop a match. A URL that matches no branch keeps its body
     * unchanged.
     */
    static public void handle(JxmMessage jxmMessage) {

        // A new ObjectMapper is created on every call and used only for conversion inside this
        // method.
        ObjectMapper mapper = new ObjectMapper();
        // Reply URLs are the request URLs with "/response" appended. Server-initiated messages end
        // in "/push" instead.
        if (jxmMessage.getUrl().trim().equals("/api/v1/user/login/response")) {
            jxmMessage.setBody(mapper.convertValue(jxmMessage.getBody(), LoginResponseBody.class));
        } else if (jxmMessage.getUrl().trim().equals("/api/v1/d/update/push")) {
            jxmMessage.setBody(mapper.convertValue(jxmMessage.getBody(), UserDeviceModel.class));
        } else if (jxmMessage.getUrl().trim().equals("/api/v1/user/ctrl/d/property/response")) {
            jxmMessage.setBody(mapper.convertValue(jxmMessage.getBody(), ControlResponseBody.class));
        } else if (jxmMessage.getUrl().trim().equals("/api/v1/devices//response")) {
            jxmMessage.setBody(mapper.convertValue(jxmMessage.getBody(), GetDeviceInfoResponseBody.class));
        } else if (jxmMessage.getUrl().trim().equals("/api/v1/user/heart/response")) {
            jxmMessage.setBody(mapper.convertValue(jxmMessage.getBody(), HeartResponseBody.class));
        } else if (jxmMessage.getUrl().trim().equals("/api/v1/devices/response")) {
            jxmMessage.setBody(mapper.convertValue(jxmMessage.getBody(), GetDevicesResponseBody.class));
        } else if (jxmMessage.getUrl().trim().equals("/api/v1/d/register/push")) {
            jxmMessage.setBody(mapper.convertValue(jxmMessage.getBody(), UserDeviceModel.class));
        } else if (jxmMessage.getUrl().trim().equals("/api/v1/d/login/push")) {
            jxmMessage.setBody(mapper.convertValue(jxmMessage.getBody(), UserDeviceModel.class));
        } else if (jxmMessage.getUrl().trim().equals("/api/v1/d/logout/push")) {
            jxmMessage.setBody(mapper.convertValue(jxmMessage.getBody(), UserDeviceModel.class));
        }
    }

    /**
     * Returns a Device00100Model only when the struct type is 100 and a status is present. Any
     * other struct type, or a null status, yields null, so callers must check the result before
     * using it.
     */
    public static Device00100Model checkStructType(UserDeviceModel userDeviceModel) {
        if(userDeviceModel.getStructType() == 100 && userDeviceModel.getStatus() != null) {
            // The status object, whatever its parsed form, is mapped field by field into
            // Device00100Model by Jackson.
            return new ObjectMapper().convertValue(userDeviceModel.getStatus(), Device00100Model.class);
        }
        return null;
    }
}
