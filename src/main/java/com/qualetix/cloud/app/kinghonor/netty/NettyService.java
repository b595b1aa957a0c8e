/*
 * Keeps the app's socket link alive and routes what arrives on it. Binding registers the service
 * as the listener of the shared NettyClient, and a bound caller reaches it through MsgBinder to
 * call connect, setEntry or startTime. Incoming JSON is decoded to a JxmMessage. Heartbeat replies
 * update the stored interval and re-arm the countdown, login replies (only while entry is set)
 * store the user, token and devices in ComfeApp and SPUtils, and anything else is rebroadcast
 * locally. A successful connect with entry set sends a login from saved credentials, and CaiTime
 * sends each heartbeat when its countdown ends.
 */
package com.qualetix.cloud.app.kinghonor.netty;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.ResCode;
import com.qualetix.cloud.app.kinghonor.api.message.client.HeartResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.LoginResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.utils.LocationUtils;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.RxCountDown;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class NettyService extends Service implements NettyListener{
    private MsgBinder     binder    = new MsgBinder();
    /**
     * While false, a login reply falls through to the local broadcast, and a successful connect
     * sends no login.
     */
    private boolean       entry     = false;//判断是否是登陆进入服务开启的连接

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e("onBind");
        // Because the listener is set here, messages and status changes reach this instance only
        // after some component has bound to it.
        NettyClient.getInstance().setListener(this);
        return binder;
    }

    public class MsgBinder extends Binder {
        public NettyService getService(){
            return NettyService.this;
        }
    }
    @Override
    public void onMessageResponse(String message) {
        JxmMessage jxmMessage = NettyRequest.decodeForJson(message);
        if (jxmMessage!=null){
            if (jxmMessage.getUrl().trim().equals("/api/v1/user/heart/response")){
                LogUtils.e("心跳包");
                HeartResponseBody body = (HeartResponseBody) jxmMessage.getBody();
                if (body.getResCode()==ResCode.SUCCEED){
                    int heartIntervalTime = body.getHeartIntervalTime();
                    // A zero or negative interval from the server is ignored, and the last stored
                    // interval stays in use.
                    if (heartIntervalTime>0){
                        ComfeApp.getInstance().setHeartIntervalTime(heartIntervalTime);//更新心跳包发送间隔
                    }
                }
                // Runs whether or not the result was SUCCEED, so every heartbeat reply, good or
                // bad, schedules the next heartbeat.
                startTime(ComfeApp.getInstance().getHeartIntervalTime());
            }else if (jxmMessage.getUrl().trim().equals("/api/v1/user/login/response")&&entry){
                LogUtils.e("entry=="+entry);
                LoginResponseBody body = (LoginResponseBody) jxmMessage.getBody();
                if (body.getResCode()==ResCode.SUCCEED){
                    String token = body.getUser().getLoginInfo().getToken();
                    Integer heartIntervalTime = body.getHeartIntervalTime();
                    long user = body.getUser().getUserId();
                    SPUtils.getInstance(ComfeApp.getInstance()).save("USERID",user);
                    ComfeApp.getInstance().setHeartIntervalTime(heartIntervalTime);
                    ComfeApp.getInstance().setUserId(user);

                    List<UserDeviceModel> devices = body.getUser().getDevices();//获取设备信息包装好的数据结构
                    List<UserDeviceModel> dataBeanList=new ArrayList<>();
                    // Only devices for which checkStructType returns a model are kept, with that
                    // model set as their status. With no devices, ComfeApp still gets an empty
                    // list rather than null.
                    if (devices!=null&&devices.size()>0){
                            for (UserDeviceModel data : devices) {
                                Device00100Model model = NettyRequest.checkStructType(data);
                                if(model != null){
                                    data.setStatus(model);
                                    dataBeanList.add(data);
                                }
                            }
                    }
                    ComfeApp.getInstance().setDevices(dataBeanList);
                    SPUtils.getInstance(ComfeApp.getInstance()).save("token", token);
                    // Marks the session as logged in; onServiceStatusConnectChanged clears the
                    // flag when the link closes or reports an error.
                    ComfeApp.getInstance().setIsreconnectLogin(true);
                    // 断线重连后重新开始发送心跳
                    startTime(ComfeApp.getInstance().getHeartIntervalTime());
                }
            }else {
                // Any other decoded message, including a login reply while entry is false, goes to
                // local receivers under the activity action in the jxmMessage extra. A message
                // that decodes to null is dropped without a broadcast.
                LogUtils.e("发送广播-------------------------");
                Intent intent = new Intent();
                intent.setAction("com.qualetix.cloud.app.kinghonor.MainActivity");
                intent.putExtra("jxmMessage",jxmMessage);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }

    }
    public void setEntry(boolean entry){
        this.entry=entry;
        LogUtils.e("setEntry  entry=="+entry);
    }

    @Override
    public void onServiceStatusConnectChanged(int statusCode) {
        // Every status code is broadcast first, in the statusCode extra on the same action as
        // forwarded messages, before the service reacts to it.
        Intent intent = new Intent();
        intent.setAction("com.qualetix.cloud.app.kinghonor.MainActivity");
        intent.putExtra("statusCode",statusCode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        if (statusCode==STATUS_CONNECT_SUCCESS) {
            LogUtils.e("SUCCESS");
            if (entry){
                //只有登陆时有效
                String ACCOUNT = SPUtils.getInstance(ComfeApp.getInstance()).getString("ACCOUNT", "");
                String PWD = SPUtils.getInstance(ComfeApp.getInstance()).getString("PWD", "");
                // The login is sent only if both an account and a password were saved; otherwise
                // the link stays up without logging in.
                if (!TextUtils.isEmpty(ACCOUNT)&&!TextUtils.isEmpty(PWD)) {
                    Location location= LocationUtils.getInstance(getApplication()).showLocation();
                    NettyRequest.loginToMsg(ACCOUNT, PWD, location);
                }
            }
        } else if (statusCode==STATUS_CONNECT_CLOSED) {
            LogUtils.e("CLOSED");
            ComfeApp.getInstance().setIsreconnectLogin(false);
        } else if (statusCode==STATUS_CONNECT_ERROR) {
            LogUtils.e("ERROR");
            ComfeApp.getInstance().setIsreconnectLogin(false);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("onCreate");
    }
    public void connect(){
        LogUtils.e("connect()");
        // Skipped when the client already reports a connection, so repeated calls do not start a
        // second connect.
        if (!NettyClient.getInstance().getConnectStatus()){
            // An earlier service's onDestroy left no retries; this link may retry again.
            NettyClient.getInstance().setReconnectNum(Integer.MAX_VALUE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NettyClient.getInstance().connect();
                }
            }).start();
        }
    }
    @Override
    public void onDestroy() {
        LogUtils.e("onDestroy");
        super.onDestroy();
        cai_TimeDestroy();
        // Retries are zeroed before disconnecting; connect() raises the count again for the next
        // link.
        NettyClient.getInstance().setReconnectNum(0);
        NettyClient.getInstance().disconnect();
    }
    private CaiTime caiTime;
    /**
     * Cancels any pending countdown before starting a new one, so at most one heartbeat timer is
     * waiting; a reply that arrives mid-countdown restarts it with the current interval.
     */
    public void startTime(int delay){
        cai_TimeDestroy();
        caiTime=new CaiTime();
        RxCountDown.countdown(delay)
                .subscribe(caiTime);
    }
    private void cai_TimeDestroy(){
        if (caiTime!=null&&!caiTime.isUnsubscribed()){
            caiTime.unsubscribe();
            caiTime=null;
        }
    }
    /**
     * Only onCompleted acts, sending the heartbeat with the current location. The next countdown
     * comes from the heartbeat or login reply, so after onError no heartbeat is sent until such a
     * reply calls startTime again.
     */
    class CaiTime extends Subscriber<Integer>{
        @Override
        public void onCompleted() {
            LogUtils.e("CaiTime计时完成");
            Location location=LocationUtils.getInstance(getApplication()).showLocation();
            NettyRequest.heartToMsg(location);
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e("CaiTime错误");
        }

        @Override
        public void onNext(Integer value) {

        }
    }

}
