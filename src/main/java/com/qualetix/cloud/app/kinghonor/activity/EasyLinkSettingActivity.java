/*
 * Runs one device-joining attempt. It broadcasts the Wi-Fi name, password and device ID through
 * FTC_Service while holding a multicast lock, waits for the device's reply, answers that reply
 * with server settings, and then binds the device to the signed-in user over HTTP. Each step is
 * posted to MyHandler: a valid reply in ftc_Listener posts CONNECT_DEVICE_SUCCESS, the worker
 * thread running sendMsg2Device posts CONNECT_DEVICE_CONFIG_FINISH_CHECK, and that message starts
 * devBind. An 80-second nkCountDownTimer posts CONNECT_DEVICE_OVER_TIME if no valid reply came in.
 * The listener, the timer, the worker thread and the buttons share isSearching, isSearched and
 * actionResult, which decide whether the lock is released and what the retry button does.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.EasyLinkBindingBean;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarActivity;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.ChangeInfo;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DevBind;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyWifiManager;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;
import com.qualetix.cloud.app.kinghonor.zxing.CaptureActivity;
import com.mxchip.ftc_service.FTC_Listener;
import com.mxchip.ftc_service.FTC_Service;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 简易连接设置界面
 */
public class EasyLinkSettingActivity extends BaseActBarActivity  {

    /**
     * Inflates the layout and runs initView on it. initView also reads the extras and starts the
     * first search before the view is returned.
     */
    protected View addChildView() {
        View contentView = View.inflate(mContext,R.layout.activity_easy_link_setting, null);
        initView(contentView);
        return contentView;
    }

    /**
     * Tag given to each multicast lock this page creates, both in initView and in allowMulticast.
     */
    private static final String JOIN_NETWORK_LOCK_KEY = "qualetix.cloud.app.join.network.lock";

    private EditText device_name_edit;      //设备名称
    private TextView message_textview;
    private TextView join_state_textview;   //加入状态描述
    private ImageView joining_imageview;
    private View join_network_succeed_layoutview;
    private View join_network_fail_layoutview;
    private View join_network_connecting_layoutview;
    private View join_network_message_layoutview;
    private CountDownTimer joiningTimer;
    private AnimationDrawable joiningAni;
    /**
     * Filled lazily by getMyWifiManagerInstance, which also reads phoneIp at that moment.
     */
    private MyWifiManager wifiManager = null;


    private String wifi_ssid;   //Wifi名称
    private String wifi_pwd;    //Wifi密码
    private String device_id;   //设备ID
    /**
     * Set only from a 16-character Master Key in the device's FTC reply. sendAcceptPossessor
     * appends it to device_id.
     */
    private String device_key;  //设备秘钥
    /**
     * Read from the extras, with 2 as the default. A value of 1 sends the add-device button to
     * CaptureActivity, and any other value sends it to InputForAddDeviceActivity.
     */
    private int mup_type = 2;
    /**
     * allowMulticast replaces this lock on every search, so stopPacketData releases the lock that
     * the latest search acquired.
     */
    private WifiManager.MulticastLock multicastLock ;   //多播锁

    /**
     * The reply text and socket are kept from a valid FTC reply so that sendMsg2Device can answer
     * on that same connection. sendPacketData clears both at the start of each search.
     */
    private String ftcResponseData;
    private Socket ftcResponseSocket;

    private FTC_Service ftcService = null;
    private FTC_Listener ftc_Listener = new FTC_Listener()
    {
        // Expects a reply shaped like {"C":[{"N":"WLAN","C":[{"N":"Master Key","C":"..."}]}]} and
        // ignores empty text. A usable key stops the broadcast and hands the socket to the
        // handler. A missing key or bad JSON closes the socket and posts nothing, so broadcasting
        // continues and the timer decides the outcome.
        public void onFTCfinished(Socket socket, String str)
        {
            if(!"".equals(str))
            {
                Log.e("onFTCfinished", str);
                try {
                    //When received FTC message, parse the message to get the master key
                    JSONObject json_body = new JSONObject(str);
                    JSONArray jsonData = json_body.getJSONArray("C");
                    int lng = jsonData.length();

                    boolean masterKeyFound = false;
                    if (lng > 0) {
                        for (int i = 0; i < lng; i++) {
                            JSONObject entry = jsonData.getJSONObject(i);
                            // Inside each WLAN entry the inner loop stops at the first Master Key.
                            // The outer loop keeps scanning, so a later WLAN entry can still set
                            // the key.
                            if (entry.getString("N").equals("WLAN")) {
                                JSONArray WlanParams = jsonData.getJSONObject(i).getJSONArray("C");
                                for (int j = 0; j < WlanParams.length(); j++) {
                                    if (WlanParams.getJSONObject(j).getString("N").equals("Master Key")) {
                                        String masterKey = WlanParams.getJSONObject(j).getString("C");

                                        // Only a value of exactly 16 characters is accepted. Any
                                        // other length leaves masterKeyFound false, although the
                                        // inner loop still stops here.
                                        if(masterKey.length() == 16){
                                            device_key = masterKey.trim();
                                            masterKeyFound = true;
                                        }

                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // 判断字段是否存在
                    if(!masterKeyFound){
                        actionResult = -3;
                        try { socket.close(); } catch (IOException ignored) { }
                        return;
                    }
                    // isSearched is set before stopping and posting. A timer that expires now then
                    // skips the fail page, and sendMsg2Device will act on the socket.
                    isSearched = true;
                    actionResult = CONNECT_DEVICE_SUCCESS;

                    stopPacketData();
                    ftcResponseData = str;
                    ftcResponseSocket = socket;
                    Message msg = new Message();
                    msg.what = CONNECT_DEVICE_SUCCESS;
                    myHandler.sendMessage(msg);
                } catch (JSONException e) {
                    // -2 marks a reply that could not be parsed. As with a missing key, the search
                    // keeps running until the timer fires.
                    actionResult = -2;
                    try { socket.close(); } catch (IOException ignored) { }
                }
            }
        }
        public void isSmallMTU(int i) {}
    };

    /**
     * Values used: -9999 before any search, -9998 while searching, -1 when the start failed, -2
     * for unparseable JSON, -3 when no key was found, -4 when sending settings failed,
     * CONNECT_DEVICE_SUCCESS for a valid reply, and CONNECT_DEVICE_CONFIG_FINISH_CHECK once the
     * settings are sent. The retry button is the only reader.
     */
    private int actionResult = -9999;                           //动作结果
    /**
     * True from sendPacketData until stopPacketData, which returns early while it is false.
     */
    private boolean isSearching = false;                        //搜寻标识，作用是用于关闭搜索
    /**
     * Set only by a valid reply and cleared at each new search. While it is true, the timer's
     * expiry shows nothing.
     */
    private boolean isSearched = false;                         //搜索标识，是否搜索到
    private boolean isAuthentication = false;                   //验证标识，与后台验证，检查设备的拥有情况
    /**
     * Integer address read once when the wifi wrapper is created, then passed to transmitSettings.
     */
    private int phoneIp;                                        //手机IP

    private MyHandler myHandler = null;
    /**
     * Message codes for MyHandler. SUCCESS and CONFIG_FINISH_CHECK are also stored in
     * actionResult.
     */
    public static final int CONNECT_DEVICE_SUCCESS = 65281;            //搜寻到设备
    public static final int CONNECT_DEVICE_OVER_TIME = 65282;          //搜寻超时、未搜寻到设备
    public static final int CONNECT_DEVICE_CONFIG_FINISH_CHECK = 65283;//给设备返回信息完毕，验证设备所有权



    //http extra request handler
    private Handler sendAcceptPossessorHandler = null;          //发送验证开关
    Runnable sendAcceptPossessorRunnable = new Runnable()       //验证处理类,暂且不用
    {

        @Override
        public void run()
        {
        }


    };



    /**
     * Runs on its own thread because it writes to a socket. It answers the device with an HTTP 200
     * response whose body holds the server settings, closes the connection, and posts
     * CONNECT_DEVICE_CONFIG_FINISH_CHECK so binding starts on the handler thread. It does nothing
     * unless a reply socket was kept and isSearched is true.
     */
    Runnable sendMsg2Device = new Runnable()        //向设备发送服务器连接地址等数据
    {
        public void run()
        {
            try
            {
                if(ftcResponseSocket != null && isSearched)
                {
                    String serverSettings = "{'SPP Server Port':'" + String.valueOf(63702) +"','SPP Server':'iot-server.example','DHCP':true}";

                    // Content-Length is the character count. The body is plain ASCII, so this
                    // equals the number of bytes getBytes produces.
                    int request_content_len = serverSettings.length();
                    String request_header = "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + request_content_len + "\r\nConnection: keep-alive\r\n\r\n";
                    String api_response = request_header + serverSettings;

                    OutputStream os = ftcResponseSocket.getOutputStream();
                    os.write(api_response.getBytes());
                    // Per java.net.Socket, closing the socket's output stream also closes the
                    // socket, so the close call below has no further effect.
                    os.close();

                    ftcResponseSocket.close();

                    actionResult = CONNECT_DEVICE_CONFIG_FINISH_CHECK;

                    Message msg = new Message();
                    msg.what = CONNECT_DEVICE_CONFIG_FINISH_CHECK;
                    myHandler.sendMessage(msg);
                }
            }
            catch (IOException e)
            {
                // On a write failure the timer stops and the handler shows the fail page. With
                // actionResult at -4, the retry button starts a full new search.
                joiningTimer.cancel();
                actionResult = -4;
                try { ftcResponseSocket.close(); } catch (IOException ignored) { }
                // Views belong to the UI thread, so the fail page is shown through the handler.
                myHandler.sendEmptyMessage(CONNECT_DEVICE_OVER_TIME);
                e.printStackTrace();
            }
        }
    };


    /**
     * Binds views and buttons, prepares the multicast lock, then reads the extras. Without extras
     * it returns before the timer is created and no search starts. Without device_id the page
     * closes. Otherwise it builds an 80-second timer that ticks every 3 seconds and starts the
     * first search.
     */
    private void initView(View v){

        device_name_edit = (EditText)v.findViewById(R.id.device_name_edit);
        message_textview = (TextView)v.findViewById(R.id.message_textview);
        join_state_textview = (TextView)v.findViewById(R.id.join_state_textview);
        joining_imageview = (ImageView)v.findViewById(R.id.joining_imageview);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        joiningAni = (AnimationDrawable)joining_imageview.getDrawable();

        join_network_succeed_layoutview = v.findViewById(R.id.join_network_succeed_layoutview);
        join_network_fail_layoutview = v.findViewById(R.id.join_network_fail_layoutview);
        join_network_connecting_layoutview = v.findViewById(R.id.join_network_connecting_layoutview);
        join_network_message_layoutview = v.findViewById(R.id.join_network_message_layoutview);

        ((Button)v.findViewById(R.id.to_add_page_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mup_type == 1){
                    Intent intent = new Intent(EasyLinkSettingActivity.this,CaptureActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(EasyLinkSettingActivity.this,InputForAddDeviceActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                }
                // The page closes after either navigation, and onDestroy then stops the timer and
                // any running broadcast.
                finish();

            }
        });

        ((Button)v.findViewById(R.id.exit_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });


        ((Button) v.findViewById(R.id.submit_button)).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String change_name = device_name_edit.getText().toString().trim();
                if(!change_name.equals("")){
                    // The rename request is only queued. The page closes right away, and the
                    // request's result is never shown.
                    changeInfoName(change_name);
                }
                finish();
            }
        });

        ((Button) v.findViewById(R.id.repeat_button)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // CONFIG_FINISH_CHECK means the device already has the server settings, so only
                // the bind request is retried. Any other result restarts the whole broadcast.
                // During a bind retry isSearched is still true, so the restarted timer expires
                // without showing anything.
                if(actionResult == CONNECT_DEVICE_CONFIG_FINISH_CHECK){
                    joiningTimer.start();
                    sendAcceptPossessor();
                }else {
                    startSearching();
                }
            }
        });

        ((Button) v.findViewById(R.id.help_centre_button)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //跳转到帮助中心界面
                Intent intent = new Intent(EasyLinkSettingActivity.this,ServiceCentreActivity.class);
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
            }
        });

        // Runs before the extras are read, so phoneIp is already set when sendPacketData passes it
        // on.
        wifiManager = getMyWifiManagerInstance();
        multicastLock = ((WifiManager)getApplicationContext().getSystemService(WIFI_SERVICE)).createMulticastLock(JOIN_NETWORK_LOCK_KEY);

        Bundle bundle = getIntent().getExtras(); //extra data
        if(bundle == null){
            return;
        }
        device_id = bundle.getString("device_id",null);
        if(device_id == null){
            finish();
            return;
        }else{
            device_id = device_id.trim();
        }
        wifi_ssid = bundle.getString("wifi_ssid","").trim();
        wifi_pwd  = bundle.getString("wifi_pwd","");
        mup_type = bundle.getInt("mup_type", 2);

        joiningTimer = new nkCountDownTimer(80000,3000);

        startSearching();
    }


    /**
     * Sends the new name with the stored USERID (-1 when absent) and token. Beyond the base
     * callback's errorCode handling, success and failure are both ignored.
     */
    private void changeInfoName(String nameStr) {
        long identifier = SPUtils.getInstance(this).getLong("USERID", -1);
        String token = SPUtils.getInstance(this).getString("token", "");
        Map<String,String> params = new HashMap<>();
        params.put("identifier", identifier + "");
        params.put("token", token);
        params.put("deviceId", device_id); //设备ID
        params.put("name", nameStr);
        HttpManager.getInstance().changeDevInfo(params).enqueue(new BaseCallback<BaseCallModel<ChangeInfo>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<ChangeInfo>> response) {

            }

            @Override
            public void errorCode(int code) {
                super.errorCode(code);
            }

            @Override
            public void onError(String errorStr) {

            }
        });
    }

    /**
     * keyStr is device_id followed by device_key. On success the timer stops, the success page
     * shows, and a binding broadcast lets a device list refresh. Any error code or failure closes
     * the page; code 96 closes it without a toast.
     */
    private void devBind(String keyStr) {
        String token = SPUtils.getInstance(this).getString("token", "");
        long identifier = SPUtils.getInstance(this).getLong("USERID", -1);
        Map<String,String> params = new HashMap<>();
        params.put("identifier", identifier+"");
        params.put("token", token);
        params.put("deviceKey", keyStr); //设备ID+key
        HttpManager.getInstance().devBind(params).enqueue(new BaseCallback<BaseCallModel<DevBind>>() {

            @Override
            public void onSuccess(Response<BaseCallModel<DevBind>> response) {

                joiningTimer.cancel();
                openSucceedWindow();
                // 通知设备列表刷新
                Intent intent = new Intent("com.qualetix.cloud.app.kinghonor.BindingDevice");
                intent.putExtra("success", true);
                sendBroadcast(intent);

            }

            @Override
            public void errorCode(int code) {
                switch (code){
                    case 80:
                    case 97:
                        MyUtils.showToast("\u4e8c\u7ef4\u7801\u5931\u6548\uff0c\u5237\u65b0\u8bbe\u5907\u4e8c\u7ef4\u7801\uff0c\u91cd\u65b0\u626b\u63cf");
                        break;
                    case 96:
                        break;
                    case 51:
                        MyUtils.showToast("\u8bbe\u5907\u5df2\u7ecf\u88ab\u5176\u4ed6\u7528\u6237\u7ed1\u5b9a");
                        break;
                    default:
                        MyUtils.showToast("\u7cfb\u7edf\u7f51\u7edc\u9519\u8bef");
                }
                finish();
            }

            @Override
            public void onAutoLogin() {
                super.onAutoLogin();
            }

            @Override
            public void onError(String errorStr) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        destroyForFinish();
    }

    @Override
    public void onMsgResponse(JxmMessage jxmMessage) {
        // A push on this path whose body converts to a bean with device attributes counts as a
        // finished bind and shows the success page. Other messages are ignored, and the timer and
        // search state are left as they are.
        if (jxmMessage.getUrl().trim().equals("/api/v1/push/user/msg")) {
            ObjectMapper mapper = new ObjectMapper();
            EasyLinkBindingBean bean = mapper.convertValue(jxmMessage.getBody(), EasyLinkBindingBean.class);
            if (bean != null && bean.getDeviceAttr() != null) {
                openSucceedWindow();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleanup also runs in onDestroy. A second call does nothing more, because stopPacketData
        // checks isSearching.
        destroyForFinish();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back to WiFiSettingActivity with the same extras instead of using
        // plain back navigation, and reports the item as not handled.
        if(item.getItemId() == android.R.id.home){
            destroyForFinish();
            Intent intent = new Intent(this,WiFiSettingActivity.class);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancels the timer and, if a broadcast is running, stops the broadcast and releases its lock.
     */
    private void destroyForFinish(){
        // the timer is not created when the activity finishes before the extras are read
        if(joiningTimer != null){
            joiningTimer.cancel();
        }
        if(isSearching){
            stopPacketData();
        }
    }


    /**
     * The multicast lock lets the phone receive Wi-Fi multicast traffic during the broadcast. Each
     * acquire here is paired with one release in stopPacketData.
     */
    private void allowMulticast(){
        multicastLock =((WifiManager)getApplicationContext().getSystemService(WIFI_SERVICE)).createMulticastLock(JOIN_NETWORK_LOCK_KEY);
        multicastLock.acquire();
    }

    private void openSearchWindow(){
        join_state_textview.setText(R.string.prompt_connecting_device);
        join_network_connecting_layoutview.setVisibility(View.VISIBLE);
        join_network_fail_layoutview.setVisibility(View.INVISIBLE);
        join_network_message_layoutview.setVisibility(View.INVISIBLE);
        joiningAni.start();
    }

    private void openSucceedWindow(){
        joiningAni.stop();
        join_network_succeed_layoutview.setVisibility(View.VISIBLE);
        join_network_fail_layoutview.setVisibility(View.INVISIBLE);
        join_network_connecting_layoutview.setVisibility(View.INVISIBLE);
        join_network_message_layoutview.setVisibility(View.INVISIBLE);
    }

    private void openFailWindow(){
        joiningAni.stop();
        join_network_fail_layoutview.setVisibility(View.VISIBLE);
        join_network_succeed_layoutview.setVisibility(View.INVISIBLE);
        join_network_connecting_layoutview.setVisibility(View.INVISIBLE);
        join_network_message_layoutview.setVisibility(View.INVISIBLE);
    }

    /**
     * Types 1 to 4 each choose a status message, and any other type keeps the previous text. The
     * timer is cancelled so that a later expiry cannot switch to the fail page.
     */
    private void openMessageWindow(int type){
        joiningTimer.cancel();
        joiningAni.stop();

        if(type == 1){
            message_textview.setText(R.string.device_already_have_owner);
        }else if(type == 2){
            message_textview.setText(R.string.device_already_disable);
        }else if(type == 3){
            message_textview.setText(R.string.device_already_possess);
        }else if(type == 4){
            message_textview.setText(R.string.device_unline);
        }

        join_network_message_layoutview.setVisibility(View.VISIBLE);
        join_network_fail_layoutview.setVisibility(View.INVISIBLE);
        join_network_succeed_layoutview.setVisibility(View.INVISIBLE);
        join_network_connecting_layoutview.setVisibility(View.INVISIBLE);
    }


    /**
     * An exception from any step rolls back the start: the timer stops, stopPacketData acts only
     * if isSearching was already set, actionResult becomes -1 and the fail page shows.
     */
    public void startSearching(){
        try{
            joiningTimer.start();
            openSearchWindow();
            sendPacketData();
        }catch(Exception e){
            joiningTimer.cancel();
            stopPacketData();
            actionResult = -1;
            openFailWindow();
        }
    }


    private void sendAcceptPossessor(){
        join_state_textview.setText(R.string.prompt_connected_checking);
        isAuthentication = false;

        // Reached only after a valid reply has set device_key, either through the handler or
        // through the retry button. The two values are joined with no separator.
        String verification = new StringBuffer().append(device_id).append(device_key).toString().trim();
        devBind(verification);
    }

    /**
     * Resets the per-attempt state first so a retry starts clean. A new handler is created for
     * each attempt, and the lock is acquired before transmitSettings starts.
     */
    private void sendPacketData() throws Exception
    {
        actionResult = -9998;
        isSearched = false;
        ftcResponseData = "";
        ftcResponseSocket = null;
        isSearching = true;
        ftcService = FTC_Service.getInstence();
        myHandler = new MyHandler();
        allowMulticast();
        FTC_Service.cxt = getApplicationContext();
        ftcService.transmitSettings(wifi_ssid, wifi_pwd, device_id, phoneIp, ftc_Listener);
    }

    /**
     * Reached from the FTC reply on the listener's thread, the timer and page exit. It does nothing
     * unless isSearching is true, since it releases the lock taken in allowMulticast, and it is
     * synchronized so a reply and the timer can't both release it.
     */
    private synchronized void stopPacketData()
    {
        if (!isSearching) {
            return;
        }
        ftcService.stopTransmitting();
        multicastLock.release();
        isSearching = false;
    }


    private void requestDeviceWeatherBind(){
    }




    /**
     * Sets the search deadline; its ticks do nothing. On expiry it acts only if no valid reply
     * arrived: it stops a running broadcast and posts CONNECT_DEVICE_OVER_TIME so the fail page
     * shows.
     */
    class nkCountDownTimer extends CountDownTimer{
        public nkCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if(!isSearched){
                if(isSearching){
                    stopPacketData();
                }

                Message msg = new Message();
                msg.what = CONNECT_DEVICE_OVER_TIME;
                myHandler.sendMessage(msg);
            }
        }
    }



    /**
     * The no-argument constructor binds to the Looper of the thread that creates it, which is
     * whichever thread called sendPacketData.
     */
    class MyHandler extends Handler
    {
        public MyHandler() {}

        public MyHandler(Looper L)
        {
            super(L);
        }

        // 子类必须重写此方法,接受数据
        public void handleMessage(Message msg)
        {
            // Each step of the join arrives here in order. A found device starts the reply thread,
            // a finished reply starts binding, and a timeout or send failure shows the fail page.
            switch(msg.what)
            {
                case CONNECT_DEVICE_SUCCESS:
                    new Thread(sendMsg2Device).start();
                    break;
                case CONNECT_DEVICE_OVER_TIME:
                    openFailWindow();
                    break;
                case CONNECT_DEVICE_CONFIG_FINISH_CHECK:
                    sendAcceptPossessor();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Creates the wrapper only once. phoneIp is read only at that moment, so this page never sees
     * a later change of address.
     */
    public MyWifiManager getMyWifiManagerInstance()
    {
        if(wifiManager == null)
        {
            wifiManager = new MyWifiManager(this);
            phoneIp = wifiManager.getCurrentIpAddressConnectedInt();
        }
        return wifiManager;
    }

    private void requestEditDeviceAlias(String deviceNameStr) {
    }

    @Override
    public void initData() {

    }

}
