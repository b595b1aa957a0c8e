package com.qualetix.cloud.app.kinghonor.netty;

import android.location.Location;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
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
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;
import com.google.gson.Gson;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.util.Random;

public class NettyRequest {
    public static boolean ctrlResponseToMsg(String deviceId, Object requestContent) {
        ControlRequestBody controlRequestBody = new ControlRequestBody();
        controlRequestBody.setDeviceId(deviceId);
        controlRequestBody.setRequestContent(requestContent);
        String url = "/api/v1/user/ctrl/d/property";
        return initJxmMessage(url, controlRequestBody);
    }

    public static boolean loginToMsg(String username, String password, Location location) {
        // Without a location, 0, 0 is sent as the coordinates rather than leaving the fields out.
        // heartToMsg does the same.
        double lng = 0, lat = 0;
        if (location != null) {
            lng = location.getLongitude();
            lat = location.getLatitude();
        }

        // This random 0 to 99 number goes only into the login body. The envelope still takes its
        // message number from ComfeApp in initJxmMessage.
        int messgeNum = new Random().nextInt(100);
        double clientVersion = MyUtils.getVersionCode(ComfeApp.getInstance());
        String url = "/api/v1/user/login";
        LoginRequestBody loginRequestBody = new LoginRequestBody(messgeNum, username, password, "",
                1010, 2, "1497082615921", clientVersion, lng, lat);

        return initJxmMessage(url, loginRequestBody);
    }

    /**
     * Builds the envelope from the device locale's language and the app's current message number
     * and lift cycle, then sends it.
     */
    private static boolean initJxmMessage(String url, Object body) {
        String language = ComfeApp.getInstance().getResources().getConfiguration().locale.getLanguage();
        int messgeNum = ComfeApp.getInstance().getMessgeNum();
        int liftCycle = ComfeApp.getInstance().getLiftCycle();
        JxmMessage jxmMessage = new JxmMessage(url, messgeNum, System.currentTimeMillis(), liftCycle, language, body);

        // Netty calls this listener when the write completes, which may be after this method has
        // returned. It only logs the outcome and does not change the returned value.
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

    public static boolean devicesToMsg() {
        GetDevicesRequestBody getDevicesRequestBody = new GetDevicesRequestBody();
        // If nothing is stored yet, id -1 and an empty token are sent as they are.
        long id = SPUtils.getInstance(ComfeApp.getInstance()).getLong("USERID", -1L);
        String token = SPUtils.getInstance(ComfeApp.getInstance()).getString("token", "");
        getDevicesRequestBody.setIdentifier(id);
        getDevicesRequestBody.setToken(token);
        ShowMyDeviceTag showMyDeviceTag = new ShowMyDeviceTag();
        showMyDeviceTag.setShowStatus(true);
        showMyDeviceTag.setShowMaster(true);
        showMyDeviceTag.setShowOperators(true);
        getDevicesRequestBody.setShowTag(showMyDeviceTag);
        String url = "/api/v1/devices";
        return initJxmMessage(url, getDevicesRequestBody);
    }

    /**
     * The trailing slash in this URL must match the "/api/v1/devices//response" entry in handle.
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
        String url = "/api/v1/devices/";
        return initJxmMessage(url, getDeviceInfoRequestBody);
    }

    /**
     * Unlike initJxmMessage, the caller supplies the message number, lift cycle and language. No
     * completion listener is attached.
     */
    public static boolean registerToMsg(Integer messgeNum, Integer liftCycle, String clientLang, LoginRequestBody loginRequestBody) {
        String url = "/api/v1/d/register";
        JxmMessage jxmMessage = new JxmMessage(url, messgeNum, System.currentTimeMillis(), liftCycle, clientLang, loginRequestBody);

        return NettyClient.getInstance().sendMsgToServer(jxmMessage);
    }

    /**
     * Same envelope rules as registerToMsg, differing only in the URL.
     */
    public static boolean updateToMsg(Integer messgeNum, Integer liftCycle, String clientLang, LoginRequestBody loginRequestBody) {
        String url = "/api/v1/d/update";
        JxmMessage jxmMessage = new JxmMessage(url, messgeNum, System.currentTimeMillis(), liftCycle, clientLang, loginRequestBody);

        return NettyClient.getInstance().sendMsgToServer(jxmMessage);
    }

    /**
     * Returns null for null or empty input, or when Gson throws. If handle throws after parsing,
     * the exception is caught and the message is still returned with its body as Gson left it.
     */
    public static JxmMessage decodeForJson(String json) {
        JxmMessage jxmMessage = null;
        if(TextUtils.isEmpty(json)) {
            return null;
        }
        iLog("decodeForJson", json);
        try {
            jxmMessage = new Gson().fromJson(json, JxmMessage.class);
            if(jxmMessage != null) {
                handle(jxmMessage);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return jxmMessage;
    }

    public static void iLog(String tag, String msg) {
        // Each chunk plus the tag stays within 2001 characters. For tag "decodeForJson" (13
        // characters) the chunk is 1988, so a 4000-character message is logged as 1988, 1988 and
        // 24 characters.
        int strLength = 2001 - tag.length();
        while (msg.length() > strLength) {
            LogUtils.e(tag, msg.substring(0, strLength));
            msg = msg.substring(strLength);
        }
        LogUtils.e(tag, msg);
    }

    /**
     * Shows a toast for a server error code. Codes not listed fall to the default, which shows the
     * raw number.
     */
    public static void errorShow(int errCode) {
        switch (errCode) {
            case 1:
                MyUtils.showToast("解包错误");
                break;
            case 4:
                MyUtils.showToast("数据库错误");
                break;
            case 5:
                MyUtils.showToast("系统错误");
                break;
            case 8:
                MyUtils.showToast("设备未在线");
                break;
            case 9:
                MyUtils.showToast("设备不属于当前用户");
                break;
            case 32:
                MyUtils.showToast("用户名格式错误");
                break;
            case 33:
                MyUtils.showToast("密码格式错误");
                break;
            case 34:
                MyUtils.showToast("邮箱格式错误");
                break;
            case 35:
                MyUtils.showToast("手机号格式错误");
                break;
            case 36:
                MyUtils.showToast("校验码格式错误");
                break;
            case 37:
                MyUtils.showToast("账号或者密码错误");
                break;
            case 38:
                MyUtils.showToast("账号错误");
                break;
            case 39:
                MyUtils.showToast("密码错误");
                break;
            case 40:
                MyUtils.showToast("邮箱错误");
                break;
            case 41:
                MyUtils.showToast("手机号错误");
                break;
            case 42:
                MyUtils.showToast("校验码错误");
                break;
            case 43:
                MyUtils.showToast("用户已存在");
                break;
            case 44:
                MyUtils.showToast("用户不存在");
                break;
            case 45:
                MyUtils.showToast("用户被系统禁用");
                break;
            case 46:
                MyUtils.showToast("校验码过期");
                break;
            case 47:
                MyUtils.showToast("错误次数过多");
                break;
            case 48:
                MyUtils.showToast("当前密码格式错误");
                break;
            case 49:
                MyUtils.showToast("当前密码错误");
                break;
            case 50:
                MyUtils.showToast("修改的密码不能与当前密码一样");
                break;
            case 51:
                MyUtils.showToast("设备已经被认证过了");
                break;
            case 52:
                MyUtils.showToast("设备不存在");
                break;
            case 53:
                MyUtils.showToast("设备被系统禁用");
                break;
            case 54:
                MyUtils.showToast("你已经拥有此设备");
                break;
            case 55:
                MyUtils.showToast("用户已经被冻结");
                break;
            case 56:
                MyUtils.showToast("不在授权登录时间内");
                break;
            case 57:
                MyUtils.showToast("使用者别名格式错误");
                break;
            case 64:
                MyUtils.showToast("格式错误");
                break;
            case 65:
                MyUtils.showToast("已存在手机号");
                break;
            case 66:
                MyUtils.showToast("已存在邮箱");
                break;
            case 67:
                MyUtils.showToast("已存在用户名");
                break;
            case 71:
                MyUtils.showToast("手机号不存在");
                break;
            case 72:
                MyUtils.showToast("邮箱不存在");
                break;
            case 73:
                MyUtils.showToast("用户名不存在");
                break;
            case 80:
                MyUtils.showToast("空指针异常");
                break;
            case 81:
                MyUtils.showToast("缺少必要的参数");
                break;
            case 82:
                MyUtils.showToast("参数类型不匹配");
                break;
            case 83:
                MyUtils.showToast("已超出今日短信验证码发送次数！");
                break;
            case 84:
                MyUtils.showToast("手机短信验证码发送失败！");
                break;
            case 85:
                MyUtils.showToast("发送验证码至邮箱时出错！");
                break;
            case 86:
                MyUtils.showToast("发送邮件和短信验证码失败！");
                break;
            case 87:
                MyUtils.showToast("发送邮件和短信验证码失败，手机已超出今日短信验证码发送次数！");
                break;
            case 88:
                MyUtils.showToast("仅支持邮箱或者手机号");
                break;
            case 89:
                MyUtils.showToast("账号未绑定邮箱或手机");
                break;
            case 90:
                MyUtils.showToast("发送邮件失败");
                break;
            case 91:
                MyUtils.showToast("发送手机短信失败");
                break;
            case 96:
                MyUtils.showToast("下一步");
                break;
            case 97:
                MyUtils.showToast("二维码失效");
                break;
            case 98:
                MyUtils.showToast("使用者账号不存在");
                break;
            case 99:
                MyUtils.showToast("使用者账号被系统禁用");
                break;
            case 100:
                MyUtils.showToast("使用者账号已被系统冻结");
                break;
            case 101:
                MyUtils.showToast("无法匹配到有效的天气城市");
                break;
            case 102:
                MyUtils.showToast("设备未设置天气城市");
                break;
            case 250:
                MyUtils.showToast("无效指令");
                break;
            case 251:
                MyUtils.showToast("无效数据版本");
                break;
            case 252:
                MyUtils.showToast("请求已失效或过期");
                break;
            case 253:
                MyUtils.showToast("请求超时");
                break;
            case 254:
                MyUtils.showToast("连接服务器错误");
                break;
            case 255:
                MyUtils.showToast("网络错误");
                break;
            default:
                MyUtils.showToast("请求响应失败，errCode:"+errCode);
                break;
        }
    }

    /**
     * Replaces the untyped body with a typed model chosen by exact match on the trimmed URL. A URL
     * not listed here leaves the body unchanged. A null URL throws here, which decodeForJson
     * catches.
     */
    static public void handle(JxmMessage jxmMessage) {

        ObjectMapper mapper = new ObjectMapper();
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
     * Only struct type 100 with a non-null status is converted. Every other case returns null, so
     * callers must check for it.
     */
    public static Device00100Model checkStructType(UserDeviceModel pushUserDeviceModel) {
        if(pushUserDeviceModel.getStructType() == 100 && pushUserDeviceModel.getStatus() != null) {
            return new ObjectMapper().convertValue(pushUserDeviceModel.getStatus(), Device00100Model.class);
        }
        return null;
    }
}
