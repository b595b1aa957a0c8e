/*
 * Sends a login request over the long-lived connection and waits for the matching response, which
 * arrives as a local broadcast. On success it stores the user id, token and heartbeat interval,
 * keeps the devices whose status can be derived, and calls the listener. The receiver is
 * registered before the request is sent so a fast reply is not missed. It unregisters itself on
 * the first login response, so each call handles one reply.
 */
package com.qualetix.cloud.app.kinghonor.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.LoginResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.utils.LocationUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过长连接登录：发送登录消息，收到登录响应后保存用户信息并回调结果
 */
public class LoginModelImpl implements LoginModel {

    @Override
    public void login(String user, String password, final OnLoginListener loginListener) {
        final ComfeApp app = ComfeApp.getInstance();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                JxmMessage msg = (JxmMessage) intent.getSerializableExtra("jxmMessage");
                // Broadcasts with this action carry other messages too; anything that is not the
                // login response is ignored, and the receiver stays registered.
                if (msg == null || !msg.getUrl().trim().equals("/api/v1/user/login/response")) {
                    return;
                }
                LocalBroadcastManager.getInstance(app).unregisterReceiver(this);
                LoginResponseBody body = (LoginResponseBody) msg.getBody();
                // A nonzero result code is a failure: the code is passed to errorShow and nothing
                // is saved.
                if (body.getResCode() != 0) {
                    NettyRequest.errorShow(body.getResCode());
                    loginListener.onLoginFail();
                    return;
                }
                long userId = body.getUser().getUserId();
                SPUtils.getInstance(app).save("USERID", userId);
                SPUtils.getInstance(app).save("token", body.getUser().getLoginInfo().getToken());
                app.setHeartIntervalTime(body.getHeartIntervalTime());
                app.setUserId(userId);
                List<UserDeviceModel> devices = new ArrayList<>();
                if (body.getUser().getDevices() != null) {
                    for (UserDeviceModel device : body.getUser().getDevices()) {
                        // Devices for which checkStructType returns null are dropped, so
                        // app.setDevices may receive an empty list.
                        Device00100Model status = NettyRequest.checkStructType(device);
                        if (status != null) {
                            device.setStatus(status);
                            devices.add(device);
                        }
                    }
                }
                app.setDevices(devices);
                loginListener.onLoginSuccess();
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("com.qualetix.cloud.app.kinghonor.MainActivity"));
        // If loginToMsg returns false the request was not sent, so the receiver is removed and
        // failure is reported at once instead of waiting for a reply.
        if (!NettyRequest.loginToMsg(user, password, LocationUtils.getInstance(app).showLocation())) {
            LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
            loginListener.onLoginFail();
        }
    }
}
