/*
 * Runs one FTC network-setup session for a device: it broadcasts the Wi-Fi SSID and password
 * through FTC_Service, waits for the device to answer, checks the answer for a 16-character Master
 * Key, then replies on the device's socket with server settings. onCreate reads device_id, SSID
 * and password from the intent extras and calls startSearching, which starts a 70 s timer, shows
 * the connecting page and begins sending under a multicast lock. The FTC callback posts to
 * MyHandler on the main thread, which starts a worker thread for the socket reply; that reply
 * posts back to update the status text. The shared fields actionResult, isSearching and isSearched
 * carry progress between callback, worker, timer and handler, and the timer decides whether the
 * success or the fail page is shown.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.utils.MyWifiManager;
import com.mxchip.ftc_service.FTC_Listener;
import com.mxchip.ftc_service.FTC_Service;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ftc一键配网类
 */
public class ChangeEasyLinkSettingActivity extends AppCompatActivity {

    /**
     * Tag passed to createMulticastLock for each lock this activity creates.
     */
    private static final String JOIN_NETWORK_LOCK_KEY = "qualetix.cloud.app.join.network.lock";

    /*
     * 连接设备成功;
     */
    public static final int CONNECT_DEVICE_SUCCESS = 0xff01;
    /*
     * 连接设备超时;
     */
    public static final int CONNECT_DEVICE_OVER_TIME = 0xff02;
    /*
     * 完成配置信息，检测连接;
     */
    public static final int CONNECT_DEVICE_CONFIG_FINISH_CHECK = 0xff03;
    /**
     * Built only after a device_id is read in onCreate: it runs 70 s in total and ticks every 6 s.
     */
    private CountDownTimer joiningTimer; //连接超时计时器;

    private WifiManager.MulticastLock multicastLock; //多播锁;

    private TextView device_alise_name; //别名TextView;
    private String device_id, device_key;
    private TextInputLayout textInputLayout;
    private EditText device_name_edit;

    private ImageView joining_imageview;
    private TextView join_state_textview, device_introduce_name_textview;//连接信息,设备提示文字;
    private TextView message_textview; //信息提示语;
    private AnimationDrawable joiningAni; //进度动图;

    private View join_network_succeed_layoutview; //成功页面;
    private View join_network_connecting_layoutview; //连接页面;
    private View join_network_fail_layoutview; //失败页面;
    private View join_network_message_layoutview; //信息页面;

    private FTC_Service ftcService = null;
    private MyHandler myHandler = null;

    private MyWifiManager wifiManager;
    private boolean isSearching = false; //是否正在搜索设备;
    private boolean isSearched = false; //是否已经搜索到设备;
    private boolean isAuthentication = false; //是否已经认证设备的用户权限;
    /**
     * Progress code: -9999 not started, -9998 sending, -1 start failed, -2 unparsable reply, -3 no
     * 16-character Master Key, -4 reply write failed, CONNECT_DEVICE_SUCCESS key found,
     * CONNECT_DEVICE_CONFIG_FINISH_CHECK reply sent; only the last is read, by the timer's onTick.
     */
    private int actionResult = -9999; //初始化执行状态为未执行状态;
    private String wifi_ssid, wifi_pwd;//Wifi SSID and pwd;
    private int phoneIp;
    private int mup_type = 2; //配网类型,默认为2;

    /*
    FTC回调
     */
    private FTC_Listener ftc_Listener = new FTC_Listener() {

        @Override
        public void isSmallMTU(int mtu) {
            Log.e("isSmallMTU", mtu + "");
        }

        @Override
        public void onFTCfinished(Socket sc, String responseData) {
            Log.e("onFTCfinished", "response received");
            // An empty response changes nothing, so sending goes on and the timer runs to its
            // timeout.
            if (!("").equals(responseData)) {
                Log.e("onFTCfinished", "response length: " + responseData.length());

                try {

                    //判断联网上的是否是需要的设备;
                    JSONArray jsonArray = new JSONObject(responseData).getJSONArray("C");
                    // Expected shape: a top-level "C" array of groups, each named by "N"; the
                    // group named "WLAN" has its own "C" array of entries, and the entry named
                    // "Master Key" holds the key in its "C" string.
                    int list_count = jsonArray.length();
                    boolean masterKeyFound = false;

                    if (list_count > 0) {

                        for (int i = 0; i < list_count; i++) {

                            String n_os_wlan = jsonArray.getJSONObject(i).getString("N");

                            if (n_os_wlan.equals("WLAN")) {

                                JSONArray jsonArrayTemp = jsonArray.getJSONObject(i).getJSONArray("C");
                                for (int j = 0; j < jsonArrayTemp.length(); j++) {
                                    n_os_wlan = jsonArrayTemp.getJSONObject(j).getString("N");
                                    if (n_os_wlan.equals("Master Key")) {

                                        String key_c = jsonArrayTemp.getJSONObject(j).getString("C"); //获取Master key;
                                        // The 16-character check runs on the raw value before
                                        // trimming; a Master Key entry of any other length still
                                        // ends the inner loop but leaves masterKeyFound false.
                                        if (key_c.length() == 16) { //Master Key的位数为16位;
                                            key_c = key_c.trim();
                                            device_key = key_c;
                                            masterKeyFound = true;
                                        }
                                        break;
                                    }
                                }
                            }

                        }

                    }
                    // The socket is closed without a reply and isSearched stays false, so the
                    // timer's onFinish later shows the fail page.
                    if (!masterKeyFound) { //判断是否是目标设备;
                        actionResult = -0x03;
                        try { sc.close(); } catch (IOException ignored) { }
                        return;
                    }

                } catch (JSONException e) {
                    // Reached when the reply is not JSON or lacks a "C" or "N" key the loop reads.
                    actionResult = -0x02;
                    try { sc.close(); } catch (IOException ignored) { }
                    return;
                }

                //通知合适Socket已经接受到数据,可以关闭;
                isSearched = true;
                // isSearched set here is what stops onFinish from showing the fail page.
                actionResult = CONNECT_DEVICE_SUCCESS;
                // stopPacketData releases the multicast lock and clears isSearching. Later calls
                // to destroyForFinish then skip a second stop.
                stopPacketData(); //停止发包;
                // Both fields are set before the message is posted, so the worker thread that
                // MyHandler starts finds them filled.
                ftcResponseData =     responseData;
                ftcResponseSocket = sc;
                Message msg = new Message();
                msg.what = CONNECT_DEVICE_SUCCESS;
                myHandler.sendMessage(msg); //通知处理器向设备回复配置数据;
            }
        }
    };

    /**
     * Cleared to "" by sendPacketData at the start of each session.
     */
    private String ftcResponseData; //Ftc协议返回的数据;
    /**
     * Owned by sendMsg2Device once set: it writes the reply and closes the socket; cleared to null
     * on each new session.
     */
    private Socket ftcResponseSocket;//Ftc协议返回时接受的Socket;
    /*
    发送配置数据给设备;
     */
    Runnable sendMsg2Device = new Runnable() {
        @Override
        public void run() {
            try {
                // Skips the reply when a new session has since reset the socket or isSearched.
                if (ftcResponseSocket != null && isSearched) {
                    // Server settings handed to the device in the reply body.
                    int port = 63702; //服务端监听的端口(设备要发往的端口)
                    String ip = "spp.server.example"; //服务端的地址(设备要发往的地址)
                    Boolean dhcp = true; //是否开启Dhcp
                    //下面拼凑返回数据，请在成功建立socket后执行下面回复数据指令，回复内容请严格按照格式回复。
                    String EJSONText = "{" +
                            "'SPP Server Port':'" + String.valueOf(port) + "'," +
                            "'SPP Server':'" + ip + "'," +
                            "'DHCP':" + dhcp + "}";
                    // Content-Length uses the character count, which equals the byte count from
                    // getBytes as long as the body stays ASCII.
                    int length = EJSONText.length();
                    OutputStream ops = ftcResponseSocket.getOutputStream();
                    // The device expects a plain HTTP 200 response with headers, a blank line,
                    // then the JSON body.
                    ops.write(("HTTP/1.1 200 OK\r\n" +
                            "Content-Type: application/json\r\n" +
                            "Content-Length: " + length + "\r\n" +
                            "Connection: keep-alive\r\n" + "\r\n" + EJSONText).getBytes());
                    ops.close();
                    ftcResponseSocket.close();
                    // This value lets onTick show the success page near the end of the countdown.
                    actionResult = CONNECT_DEVICE_CONFIG_FINISH_CHECK;
                    Message msg = new Message();
                    msg.what = CONNECT_DEVICE_CONFIG_FINISH_CHECK;
                    myHandler.sendMessage(msg); //通知处理器配置已发送;
                }
            } catch (IOException e) {
                // A failed reply cancels the timeout and shows the fail page.
                joiningTimer.cancel();
                // -4 marks a failed reply write, separate from the parse and key failures in the
                // callback.
                actionResult = -0x04;
                try { ftcResponseSocket.close(); } catch (IOException ignored) { }
                myHandler.sendEmptyMessage(CONNECT_DEVICE_OVER_TIME); //通知处理器显示失败页面;
                e.printStackTrace();
            }
        }
    };

    public ChangeEasyLinkSettingActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_easy_link_setting);
        // Keeps the screen on through the wait of up to 70 s.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置程序常亮;

        device_name_edit = (EditText) findViewById(R.id.device_name_edit);

        message_textview = (TextView) findViewById(R.id.message_textview);
        join_state_textview = (TextView) findViewById(R.id.join_state_textview);
        joining_imageview = (ImageView) findViewById(R.id.joining_imageview);
        // The cast needs the ImageView's drawable in the layout to be an AnimationDrawable.
        joiningAni = (AnimationDrawable) joining_imageview.getDrawable();

        join_network_succeed_layoutview = findViewById(R.id.join_network_succeed_layoutview);
        device_alise_name = (TextView) findViewById(R.id.device_alise_name);
        device_introduce_name_textview = (TextView) findViewById(R.id.device_introduce_name_textview);
        textInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout);
        join_network_fail_layoutview = findViewById(R.id.join_network_fail_layoutview);
        join_network_connecting_layoutview = findViewById(R.id.join_network_connecting_layoutview);
        join_network_message_layoutview = findViewById(R.id.join_network_message_layoutview);

        Button btn_add_page = (Button) findViewById(R.id.to_add_page_button);

        device_alise_name.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.GONE);

        //退出按钮;
        Button exit_button = (Button) findViewById(R.id.exit_button);
        // Finishing leads to onDestroy, which cancels the timer and stops sending.
        exit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //退出按钮;
        Button submit_button = (Button) findViewById(R.id.submit_button);
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        //重试按钮;
        Button repeat_button = (Button) findViewById(R.id.repeat_button);
        repeat_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the same SSID and password; sendPacketData resets the session state
                // first.
                startSearching();
            }
        });


        // Creating the manager here also captures the phone's IP once, which every session passes
        // to transmitSettings.
        wifiManager = getMyWifiManagerInstance();
        WifiManager android_wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        multicastLock = android_wifi.createMulticastLock(JOIN_NETWORK_LOCK_KEY);

        Bundle bundle = getIntent().getExtras();
        // With no extras nothing starts and joiningTimer stays null.
        if (bundle == null) {//判断是否有数据传进来;
            return;
        }
        device_id = bundle.getString("device_id", null);
        // A session needs a device_id; without one the screen closes.
        if (device_id == null) {
            finish();
            return;
        }
        device_id = device_id.trim();

        // The SSID is trimmed but the password is kept as typed, since spaces may belong to it.
        wifi_ssid = bundle.getString("wifi_ssid", "").trim();
        wifi_pwd = bundle.getString("wifi_pwd", "");
        mup_type = bundle.getInt("mup_type", 2);

        //设置连接超时的定时器;
        joiningTimer = new nkCountDownTimer((1000 * 70), (1000 * 6));
//        打开联网窗口,发包,启动计时器;
        startSearching();

    }


    /**
     * Timeout timer: its ticks show the success page once the reply was sent, and its end shows
     * the fail page when no device answered.
     */
    class nkCountDownTimer extends CountDownTimer {

        public nkCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * With ticks every 6 s from 70 s, the ticks fall near 64, 58, … 16, 10 and 4 s left, so a
         * sent reply shows the success page at the tick near 10 or 4 s, not at once.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //配置已发送时,在快结束的最后的10s显示成功页面;
            if (millisUntilFinished <= (1000 * 10) && actionResult == CONNECT_DEVICE_CONFIG_FINISH_CHECK) {
                openSucceedWindow();
            }

        }

        @Override
        public void onFinish() {
            // Once a device has answered, the finish does nothing here; the outcome is left to the
            // reply thread and onTick.
            if (!isSearched) { //UDP协议到超时时间内没有收到数据进行的处理;
                if (isSearching) { //如果正在发包，则停止;
                    stopPacketData(); //停止发包;
                }
                myHandler.sendEmptyMessage(CONNECT_DEVICE_OVER_TIME); //通知处理器显示失败页面;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyForFinish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        destroyForFinish();
        finish();
    }

    /**
     * Called from both onBackPressed and onDestroy; the null check and the isSearching guard in
     * stopPacketData make the second call do nothing harmful.
     */
    private void destroyForFinish() {
        if (joiningTimer != null) { //未传入设备信息时计时器未创建;
            joiningTimer.cancel();
        }
        if (isSearching) { //如果正在发包，则停止;
            stopPacketData(); //停止发包;
        }
    }


    /**
     * Each session creates and acquires a new lock so Wi-Fi delivers multicast packets while
     * sending; stopPacketData releases it.
     */
    private void allowMulticast() {
        WifiManager android_wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        multicastLock = android_wifi.createMulticastLock(JOIN_NETWORK_LOCK_KEY);
        multicastLock.acquire();

    }


    /*
    打开联网窗口;
     */

    private void openSearchWindow() {

        // Shows only the connecting page and starts the progress animation.
        join_state_textview.setText(R.string.prompt_connecting_device);
        join_network_connecting_layoutview.setVisibility(View.VISIBLE);
        join_network_succeed_layoutview.setVisibility(View.INVISIBLE);
        join_network_fail_layoutview.setVisibility(View.INVISIBLE);
        join_network_message_layoutview.setVisibility(View.INVISIBLE);

        joiningAni.start();
    }

    /*
    打开联网成功页面;
     */
    private void openSucceedWindow() {

        joiningAni.stop();
        // Cancelling the timer here means onFinish will not run for this session.
        joiningTimer.cancel();
        device_introduce_name_textview.setText("成功发送WIFI账号和密码！");
        join_network_succeed_layoutview.setVisibility(View.VISIBLE);
        join_network_fail_layoutview.setVisibility(View.INVISIBLE);
        join_network_connecting_layoutview.setVisibility(View.INVISIBLE);
        join_network_message_layoutview.setVisibility(View.INVISIBLE);
    }

    /*
    打开联网失败信息;
     */
    private void openFailWindow() {

        joiningAni.stop();
        join_network_fail_layoutview.setVisibility(View.VISIBLE);
        join_network_succeed_layoutview.setVisibility(View.INVISIBLE);
        join_network_connecting_layoutview.setVisibility(View.INVISIBLE);
        join_network_message_layoutview.setVisibility(View.INVISIBLE);
    }

    /*
    打开信息提示语页面;
     */
    private void openMessageWindow(int message_type) {

        joiningAni.stop();
        //显示相应的信息;
        if (message_type == 1) {
            message_textview.setText(R.string.device_already_have_owner);
        } else if (message_type == 2) {
            message_textview.setText(R.string.device_already_disable);
        } else if (message_type == 3) {
            message_textview.setText(R.string.device_already_possess);
        } else if (message_type == 4) {
            message_textview.setText(R.string.device_unline);
        } else if (message_type == 5) {
            message_textview.setText(R.string.device_none_warning);
        } else if (message_type == 6) {
            message_textview.setText(R.string.error_overdue_check_code);
        }

        join_network_message_layoutview.setVisibility(View.VISIBLE);
        join_network_fail_layoutview.setVisibility(View.INVISIBLE);
        join_network_succeed_layoutview.setVisibility(View.INVISIBLE);
        join_network_connecting_layoutview.setVisibility(View.INVISIBLE);
    }

    /*
  开始联网或者重新点击联网时使用.
   */

    public void startSearching() {

        try {
            joiningTimer.start();
            openSearchWindow();
            sendPacketData(); //发送数据包;

        } catch (Exception e) {

            joiningTimer.cancel();
            // stopPacketData returns at once if sending had not begun.
            stopPacketData(); //取消发包;
            actionResult = -0x01;
            openFailWindow();
            return;
        }
    }

    /*
   显示检查状态;
    */
    private void sendAcceptPossessor() {
        join_state_textview.setText(R.string.prompt_connected_checking);
        isAuthentication = false;
    }

    /*
    发送包数据出去;
     */
    private void sendPacketData() throws Exception {

        actionResult = -9998; //初始化搜搜为正在搜索;
        isSearched = false; //初始化为没有搜到过;
        ftcResponseData = "";
        ftcResponseSocket = null;
        isSearching = true; //正在搜索中;
        ftcService = FTC_Service.getInstence();
        // The no-argument Handler binds to the calling thread's looper, the main thread here,
        // since callers run from onCreate or a click.
        myHandler = new MyHandler();

        allowMulticast();
        // The static context is set before transmitTransmitting starts, so the service has it when
        // sending begins.
        FTC_Service.cxt = getApplicationContext();
        ftcService.transmitSettings(wifi_ssid, wifi_pwd, device_id, phoneIp, ftc_Listener); //开始发包;

    }

    /*
    停止发数据包;
     */
    private synchronized void stopPacketData() {
        // Both the FTC callback and the timer can stop sending; the guard makes only the first
        // caller stop the service and release the lock.
        if (!isSearching) { //回调线程与计时器不能都释放多播锁;
            return;
        }
        ftcService.stopTransmitting();
        multicastLock.release();
        isSearching = false;
    }

    //--初始化WIFI管理器
    public MyWifiManager getMyWifiManagerInstance() {
        if (wifiManager == null) {
            wifiManager = new MyWifiManager(ChangeEasyLinkSettingActivity.this);
            phoneIp = wifiManager.getCurrentIpAddressConnectedInt();
        }
        return wifiManager;
    }


    /*
    消息处理;
     */
    class MyHandler extends Handler {

        public MyHandler() {
        }

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread: a found device starts the reply thread, a sent reply
            // updates the status text, and a timeout or failed reply shows the fail page.
            switch (msg.what) {
                case CONNECT_DEVICE_SUCCESS:
                    //下面开始建立TCP连接来发送配置信息,用子线程处理网络问题
                    new Thread(sendMsg2Device).start();
                    break;
                case CONNECT_DEVICE_CONFIG_FINISH_CHECK:
                    sendAcceptPossessor();
                    break;
                case CONNECT_DEVICE_OVER_TIME:
                    openFailWindow();
                    break;
                default:
                    break;
            }
        }
    }
}
