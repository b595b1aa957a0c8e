/*
 * Shows and controls one room controller of a device. initData reads deviceId and position from
 * the intent, sends a device-home request and starts the countdown timer. onMsgResponse converts
 * the reply into Device00701Model, picks the room and sensor at position, and calls refreshUI to
 * paint the readings, work mode, fan level and power state. Each control tap builds a fresh
 * Device00701Model holding one RoomControllerModel with the deviceSubId and only the changed
 * field, and sends it through ctrlResponse. tempNum and windNum carry the setpoint and fan level
 * between refreshUI and the click handlers, while setTempStat and setWindStat clamp them and grey
 * out the arrow at a limit.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00701Model;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.FanCoilModel;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.RoomControllerModel;
import com.qualetix.cloud.app.kinghonor.api.device.model.str.SensorModel;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.GetDeviceInfoResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DeviceDetailsActivity extends BaseActBarActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "deviceId" extra; sent with every request and every control message.
     */
    private String deviceId;
    /**
     * Taken from the response; onClick ignores every tap while
     * MyUtils.checkPermissionsType(bindType) returns true, and it is 0 until the first response.
     */
    private int bindType;
    /**
     * Index used for both the rooms list and the sensors list of the response; -1 when the extra
     * is absent.
     */
    private int position;

    private RelativeLayout rlBg;
    private ImageView shutDown;
    private SwipeRefreshLayout swipeLayout;
    private LinearLayout llTemp;
    private TextView detailsTvTemp;//温度
    private ImageView detailsIvTop;//升温按钮
    private TextView detailsTvSetTemp;//设置温度
    private ImageView detailsIvBot;//降温按钮

    private ImageView detailsCenHumIv;
    private TextView detailsCenHumNum;
    private ImageView detailsCenPmIv;
    private TextView detailsCenPmNum;
    private ImageView detailsCenCoIv;
    private TextView detailsCenCoNum;
    private TextView detailsBotTvAuto;
    private TextView detailsBotTvManual;
    private ImageView detailsBotIvMiners;
    private ImageView detailsBotIvWind;
    private ImageView detailsBotIvAdd;
    private ImageView detailsBotOff;

    /**
     * Replaced on each successful response by the converted device status.
     */
    private Device00701Model device00701Model =new Device00701Model();

    /**
     * This and roomControllerModel are the entries at position, assigned only in onMsgResponse, so
     * they stay null until the first successful reply.
     */
    private SensorModel sensorModel;
    private RoomControllerModel roomControllerModel;

    /**
     * Setpoint shown on screen, loaded and clamped in refreshUI and stepped by 0.5 per arrow tap
     * in onClick.
     */
    private double tempNum =0;
    /**
     * Fan level 0 to 5, loaded from the fan coil in refreshUI and stepped by 1 per tap.
     */
    private int windNum =0;
    /**
     * True while a pull-to-refresh request is pending; cleared by a successful response or by the
     * timer finishing, so repeated pulls send only one request.
     */
    private boolean isRefresh=false;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_device_details, null);
        initView(view);
        return view;
    }

    /**
     * Wires the buttons to onClick and the swipe layout to onRefresh; detailsBotIvWind and the
     * value text views get no listener and only display state.
     */
    private void initView(View view) {
        swipeLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeLayout);
        llTemp = (LinearLayout)view.findViewById(R.id.ll_temp);
        detailsTvTemp = (TextView)view.findViewById(R.id.details_tv_temp);
        detailsIvTop = (ImageView)view.findViewById(R.id.details_iv_top);
        detailsTvSetTemp = (TextView)view.findViewById(R.id.details_tv_set_temp);
        detailsIvBot = (ImageView)view.findViewById(R.id.details_iv_bot);

        detailsCenHumIv = (ImageView)view.findViewById(R.id.details_cen_hum_iv);
        detailsCenHumNum = (TextView)view.findViewById(R.id.details_cen_hum_num);
        detailsCenPmIv = (ImageView)view.findViewById(R.id.details_cen_pm_iv);
        detailsCenPmNum = (TextView)view.findViewById(R.id.details_cen_pm_num);
        detailsCenCoIv = (ImageView)view.findViewById(R.id.details_cen_co_iv);
        detailsCenCoNum = (TextView)view.findViewById(R.id.details_cen_co_num);

        detailsBotTvAuto = (TextView)view.findViewById(R.id.details_bot_tv_auto);
        detailsBotTvManual = (TextView)view.findViewById(R.id.details_bot_tv_manual);

        detailsBotIvMiners = (ImageView)view.findViewById(R.id.details_bot_iv_miners);
        detailsBotIvWind = (ImageView)view.findViewById(R.id.details_bot_iv_wind);
        detailsBotIvAdd = (ImageView)view.findViewById(R.id.details_bot_iv_add);

        detailsBotOff = (ImageView)view.findViewById(R.id.details_bot_off);

        rlBg = (RelativeLayout)view.findViewById(R.id.rl_bg);
        shutDown = (ImageView)view.findViewById(R.id.shut_down);

        detailsIvTop.setOnClickListener(this);
        detailsIvBot.setOnClickListener(this);
        detailsBotTvAuto.setOnClickListener(this);
        detailsBotTvManual.setOnClickListener(this);
        detailsBotIvMiners.setOnClickListener(this);
        detailsBotIvAdd.setOnClickListener(this);
        detailsBotOff.setOnClickListener(this);
        shutDown.setOnClickListener(this);

        swipeLayout.setOnRefreshListener(this); // 设置下拉刷新的监听
    }

    @Override
    public void initData() {
        showLoading();
        closeUI();
        // The extras must be read before requestData, because the request is built from deviceId;
        // an empty id closes the screen without sending anything.
        deviceId = getIntent().getStringExtra("deviceId"); // 传参
        position = getIntent().getIntExtra("position",-1); // 传参，默认-1
        if (TextUtils.isEmpty(deviceId)){ // 判断是否为空
            finish();
            return;
        }
        requestData(); // 请求数据
    }

    @Override
    protected void onLoadingCancel() { // 加载对话框取消事件
        super.onLoadingCancel();
        finish();
    }

    @Override
    protected void onTickDownTimer() { // 监听倒计时时间间隔   断开重连时再请求一次数据
        super.onTickDownTimer();
        // The reconnect flag is cleared before re-requesting, so a single reconnect causes one
        // repeat request rather than one per tick.
        if (ComfeApp.getInstance().isIsreconnectLogin()){
            ComfeApp.getInstance().setIsreconnectLogin(false);
            requestData();
        }
    }

    @Override
    protected void onFinishDownTimer() { // 监听倒计时结束   关闭刷新    关闭加载框
        super.onFinishDownTimer();
        LogUtils.e("倒计时完毕了");
        // isResponseSucceed is set true only by a successful reply in onMsgResponse and reset by
        // onRefresh; if no reply arrived, the spinner, refresh guard and loading dialog are
        // cleared and the no-network view is shown.
        if (!isResponseSucceed){
            swipeLayout.setRefreshing(false);
            isRefresh = false;
            closeLoading();
            MyUtils.showToast(getResources().getString(R.string.network_request_timeout));
            showNoNetwork();
        }
    }

    @Override
    protected void reLoad() { // 重加载
        // Hides the no-network view and repeats the first request with a new loading dialog.
        super.reLoad();
        closeNoNetwork();
        showLoading();
        requestData();
    }

    private void requestData() {
        // The reply arrives asynchronously in onMsgResponse, which stops the timer started here;
        // without a reply the timer's finish handler shows the timeout state.
        NettyRequest.deviceHomeToMsg(deviceId); // 请求设备首页信息
        countDownTimer.start(); // 开始计时
    }

    private void ctrlResponse(Device00701Model model){// 向服务器发送控制数据
        // Sends only what the caller put in the model; callers update the screen themselves before
        // or after this call rather than waiting for a reply.
        NettyRequest.ctrlResponseToMsg(deviceId,model);
    }

    private void refreshUI() {
        // Only called from onMsgResponse after roomControllerModel and sensorModel are assigned,
        // so both are non-null here.
        setTitle(roomControllerModel.getAlias()); //设置Title

        //温湿度
        double humidity = sensorModel.getInsideHumiditySensor().getVal();// 内置湿度传感器
        int pm25 = sensorModel.getInsidePm25Sensor().getVal();// 内置pm2.5传感器
        int co2 = sensorModel.getCo2Sensor().getVal();// co2数据

        // Bands: 0 to 30 yellow, above 30 to 60 green, above 60 red; for example 45.0 gives green,
        // and a negative value leaves the icon unchanged.
        if (humidity>=0 && humidity<=30){ // 判断湿度
            detailsCenHumIv.setImageResource(R.drawable.yellew);
        }else if(humidity>30 && humidity<=60){
            detailsCenHumIv.setImageResource(R.drawable.green);
        }else if (humidity>60){
            detailsCenHumIv.setImageResource(R.drawable.red);
        }

        // Bands: 0 to 50 green, 51 to 100 yellow, above 100 red; for example 75 gives yellow, and
        // a negative value keeps the current icon.
        if (pm25>50 && pm25<=100){ // 判断颜色
            detailsCenPmIv.setImageResource(R.drawable.yellew);
        }else if (pm25>=0 && pm25<=50){
            detailsCenPmIv.setImageResource(R.drawable.green);
        }else if (pm25>100){
            detailsCenPmIv.setImageResource(R.drawable.red);
        }

        // Bands: 0 to 500 green, 501 to 800 yellow, above 800 red; for example 650 gives yellow.
        if (co2>500 && co2<=800){ // 判断颜色
            detailsCenCoIv.setImageResource(R.drawable.yellew);
        }else if (co2>=0 && co2<=500){
            detailsCenCoIv.setImageResource(R.drawable.green);
        }else if (co2>800){
            detailsCenCoIv.setImageResource(R.drawable.red);
        }

        //温度
        double valTemp=0;//参数值
        String temp=null;
        DecimalFormat decimalFormat =new DecimalFormat("0.0");//保留一位小数
        int showTempType = roomControllerModel.getShowTempType();
        LogUtils.e("showTempType=="+showTempType);
        // Any showTempType other than 1 or 2 leaves valTemp at 0, so the display reads "0.0".
        if(showTempType == 1){ // 1：取传感器模块的内置温度
            valTemp = sensorModel.getInsideTempSensor().getVal();
        }else if(showTempType == 2){ // 2：取房间控制器的内置温度
            valTemp= roomControllerModel.getInsideTempSensor().getVal();
        }
        LogUtils.e("valTemp=="+valTemp);
        // One decimal place, for example 23.46 is shown as "23.5" and 22 as "22.0".
        temp = decimalFormat.format(valTemp);
        detailsTvTemp.setText(temp);

        // The cast drops the fraction, so a humidity of 45.9 is shown as "45".
        detailsCenHumNum.setText(""+(int)humidity);//湿度
        detailsCenPmNum.setText(""+pm25);//pm2.5
        detailsCenCoNum.setText(""+co2);//co2
        tempNum= roomControllerModel.getRfgrtSetTemp();//获取设置温度
        double rgfrtSetTempMin= roomControllerModel.getRfgrtSetTempLow();//最低温度
        double rgfrtSetTempMax= roomControllerModel.getRfgrtSetTempTop();//最大温度
        // setTempStat clamps the setpoint into the controller's limits and the clamped value is
        // stored back in tempNum; with limits 16 and 30 and a setpoint of 32, tempNum becomes 30
        // and the up arrow turns grey and unclickable.
        tempNum = setTempStat(rgfrtSetTempMin,tempNum,rgfrtSetTempMax);

        //第二行两个操作按钮
        byte workMode= roomControllerModel.getWorkMode();// 工作模式：手动自动
        // Mode 1 styles the manual button as selected, mode 2 the auto button; any other value
        // leaves both buttons as they were.
        if (workMode==1){
            //手动模式
            detailsBotTvAuto.setTextColor(getResources().getColor(R.color.but_select));
            detailsBotTvAuto.setBackgroundResource(R.drawable.workmodebg);
            detailsBotTvManual.setTextColor(getResources().getColor(R.color.but_login));
            detailsBotTvManual.setBackgroundResource(R.drawable.workmodeselected);
            setShutDown(true);
        }else if (workMode==2){
            //自动模式
            detailsBotTvAuto.setTextColor(getResources().getColor(R.color.but_login));
            detailsBotTvAuto.setBackgroundResource(R.drawable.workmodeselected);
            detailsBotTvManual.setTextColor(getResources().getColor(R.color.but_select));
            detailsBotTvManual.setBackgroundResource(R.drawable.workmodebg);

            // The fan block below overwrites windNum whenever getFanCoil() is non-null, so this
            // reset to 0 only remains when the controller has no fan coil.
            windNum=0;// 自动模式下风档归零
            setWindStat(windNum);
            setShutDown(true);
        }

        //风机档位 0-5
        FanCoilModel fanCoilModel= roomControllerModel.getFanCoil();
        if(fanCoilModel!=null){
            windNum=fanCoilModel.getFanSetLevel();
            setWindStat(windNum);
        }

        //powerSwitch :1 开机 0 关机
        byte powerSwitch = roomControllerModel.getPowerSwitch();
        if (powerSwitch==1){
            setShutDown(true);
        }else if(powerSwitch==0){
            setShutDown(false);
        }

        closeLoading();//关闭对话框
        showUI();
    }

    /**
     * When poweredOn, the overlay rlBg is hidden and the controls are enabled. shutDown
     * itself is never disabled, so it can still be used to power on from the overlay. setEnabled
     * does not undo the setClickable(false) that setWindStat and setTempStat apply at the limits.
     */
    private void setShutDown(boolean poweredOn){ // 开关机状态：关机时显示遮罩并禁用控件
        if (poweredOn){
            rlBg.setVisibility(View.GONE);
        }else{
            rlBg.setVisibility(View.VISIBLE);
        }

        swipeLayout.setEnabled(poweredOn);
        detailsIvTop.setEnabled(poweredOn);
        detailsIvBot.setEnabled(poweredOn);
        detailsBotTvAuto.setEnabled(poweredOn);
        detailsBotTvManual.setEnabled(poweredOn);
        detailsBotIvMiners.setEnabled(poweredOn);
        detailsBotIvAdd.setEnabled(poweredOn);
        detailsBotOff.setEnabled(poweredOn);
    }


    //控制按钮
    @Override
    public void onClick(View v) {
        // The local device00701Model and roomControllerModel in each branch shadow the fields, so
        // the current controller is reached through this.roomControllerModel, which is read only
        // for its deviceSubId and limits and is not changed by any tap.
        if(isOnLine() && !MyUtils.checkPermissionsType(bindType)){

            double rgfrtSetTempMin;//最低温度
            double rgfrtSetTempMax;//最大温度

            if(v==detailsIvTop){ // 上升温度
                rgfrtSetTempMin= roomControllerModel.getRfgrtSetTempLow();//最低温度
                rgfrtSetTempMax= roomControllerModel.getRfgrtSetTempTop();//最大温度

                // The step is added before clamping, and the value sent is setTempStat's result;
                // with tempNum 24.0 and a maximum of 30, 24.5 is sent and shown.
                tempNum+=0.5;
                double rfgrt_set_temp = setTempStat(rgfrtSetTempMin,tempNum,rgfrtSetTempMax);
                Device00701Model device00701Model =new Device00701Model();// 实例外包类
                RoomControllerModel roomControllerModel =new RoomControllerModel();// 实例房间的数据
                roomControllerModel.setDeviceSubId(this.roomControllerModel.getDeviceSubId());
                roomControllerModel.setRfgrtSetTemp(rfgrt_set_temp);// 设置温度
                device00701Model.setRooms(new ArrayList<>());
                device00701Model.getRooms().add(roomControllerModel); // 数据填进去
                ctrlResponse(device00701Model);// 向服务器发数据

            }else if (v== detailsIvBot){ // 下降温度
                rgfrtSetTempMin= roomControllerModel.getRfgrtSetTempLow();//最低温度
                rgfrtSetTempMax= roomControllerModel.getRfgrtSetTempTop();//最大温度

                tempNum-=0.5;
                double rfgrt_set_temp = setTempStat(rgfrtSetTempMin,tempNum,rgfrtSetTempMax);
                Device00701Model device00701Model =new Device00701Model();
                RoomControllerModel roomControllerModel =new RoomControllerModel();
                roomControllerModel.setDeviceSubId(this.roomControllerModel.getDeviceSubId());
                roomControllerModel.setRfgrtSetTemp(rfgrt_set_temp);
                device00701Model.setRooms(new ArrayList<>());
                device00701Model.getRooms().add(roomControllerModel);
                ctrlResponse(device00701Model);

            }else if(v== detailsBotTvAuto){ // 自动模式点击
                //自动模式
                windNum=0;// 自动模式下风档归零
                setWindStat(windNum);
                Device00701Model device00701Model =new Device00701Model();
                RoomControllerModel roomControllerModel =new RoomControllerModel();
                roomControllerModel.setDeviceSubId(this.roomControllerModel.getDeviceSubId());
                roomControllerModel.setWorkMode((byte)2);
                device00701Model.setRooms(new ArrayList<>());
                device00701Model.getRooms().add(roomControllerModel);
                ctrlResponse(device00701Model);

                detailsBotTvAuto.setTextColor(getResources().getColor(R.color.but_login));
                detailsBotTvAuto.setBackgroundResource(R.drawable.workmodeselected);
                detailsBotTvManual.setTextColor(getResources().getColor(R.color.but_select));
                detailsBotTvManual.setBackgroundResource(R.drawable.workmodebg);

            }else if(v== detailsBotTvManual){ // 手动模式点击
                //手动模式
                Device00701Model device00701Model =new Device00701Model();
                RoomControllerModel roomControllerModel =new RoomControllerModel();
                roomControllerModel.setDeviceSubId(this.roomControllerModel.getDeviceSubId());
                roomControllerModel.setWorkMode((byte)1);
                device00701Model.setRooms(new ArrayList<>());
                device00701Model.getRooms().add(roomControllerModel);
                ctrlResponse(device00701Model);

                detailsBotTvAuto.setTextColor(getResources().getColor(R.color.but_select));
                detailsBotTvAuto.setBackgroundResource(R.drawable.workmodebg);
                detailsBotTvManual.setTextColor(getResources().getColor(R.color.but_login));
                detailsBotTvManual.setBackgroundResource(R.drawable.workmodeselected);
            }
            else if (v == detailsBotIvMiners){// 风机减档
                // Changing the fan level restyles the mode buttons as manual on screen, although
                // the message sent carries only the new fan level.
                detailsBotTvAuto.setTextColor(getResources().getColor(R.color.but_select));
                detailsBotTvAuto.setBackgroundResource(R.drawable.workmodebg);
                detailsBotTvManual.setTextColor(getResources().getColor(R.color.but_login));
                detailsBotTvManual.setBackgroundResource(R.drawable.workmodeselected);

                windNum= windNum-1;
                // The clamped level returned by setWindStat is what gets sent; from level 4,
                // tapping plus sends 5 and greys out the plus button.
                int fanLevel = setWindStat(windNum);

                Device00701Model device00701Model =new Device00701Model();
                RoomControllerModel roomControllerModel =new RoomControllerModel();
                FanCoilModel fanCoilModel =new FanCoilModel();
                roomControllerModel.setDeviceSubId(this.roomControllerModel.getDeviceSubId());
                fanCoilModel.setFanSetLevel(fanLevel);
                roomControllerModel.setFanCoil(fanCoilModel);
                device00701Model.setRooms(new ArrayList<>());
                device00701Model.getRooms().add(roomControllerModel);
                ctrlResponse(device00701Model);
            }
            else if (v == detailsBotIvAdd){// 风机加档
                detailsBotTvAuto.setTextColor(getResources().getColor(R.color.but_select));
                detailsBotTvAuto.setBackgroundResource(R.drawable.workmodebg);
                detailsBotTvManual.setTextColor(getResources().getColor(R.color.but_login));
                detailsBotTvManual.setBackgroundResource(R.drawable.workmodeselected);

                windNum= windNum+1;
                int fanLevel = setWindStat(windNum);

                Device00701Model device00701Model =new Device00701Model();
                RoomControllerModel roomControllerModel =new RoomControllerModel();
                FanCoilModel fanCoilModel =new FanCoilModel();
                roomControllerModel.setDeviceSubId(this.roomControllerModel.getDeviceSubId());
                fanCoilModel.setFanSetLevel(fanLevel);
                roomControllerModel.setFanCoil(fanCoilModel);
                device00701Model.setRooms(new ArrayList<>());
                device00701Model.getRooms().add(roomControllerModel);
                ctrlResponse(device00701Model);
            }
            else if (v == detailsBotOff){ // 关机
                // The overlay is shown at once, before the device replies; the next response
                // repaints the real power state through refreshUI.
                setShutDown(false);
                Device00701Model device00701Model =new Device00701Model();
                RoomControllerModel roomControllerModel =new RoomControllerModel();
                roomControllerModel.setDeviceSubId(this.roomControllerModel.getDeviceSubId());
                roomControllerModel.setPowerSwitch((byte)0);
                device00701Model.setRooms(new ArrayList<>());
                device00701Model.getRooms().add(roomControllerModel);
                ctrlResponse(device00701Model);
            }else if (v == shutDown){ // 开机
                // shutDown sits on the overlay and is never disabled by setShutDown, so it stays
                // usable while everything else is off.
                setShutDown(true);
                Device00701Model device00701Model =new Device00701Model();
                RoomControllerModel roomControllerModel =new RoomControllerModel();
                roomControllerModel.setDeviceSubId(this.roomControllerModel.getDeviceSubId());
                roomControllerModel.setPowerSwitch((byte)1);
                device00701Model.setRooms(new ArrayList<>());
                device00701Model.getRooms().add(roomControllerModel);
                ctrlResponse(device00701Model);
            }

        }
    }

    @Override
    public void onMsgResponse(JxmMessage bean) {
        // Only the device-info reply URL, after trimming, is handled; every other message is
        // ignored here.
        if (bean.getUrl().trim().equals("/api/v1/devices//response")) { // 设备信息响应
            GetDeviceInfoResponseBody body = (GetDeviceInfoResponseBody) bean.getBody();
            if (body.getResCode() == 0) {
                UserDeviceModel device = body.getDevice();
                // Jackson maps the status object's properties onto Device00701Model, replacing the
                // previous model completely.
                device00701Model = new ObjectMapper().convertValue(device.getStatus(), Device00701Model.class);
                // The same position indexes both the rooms and the sensors lists, so each room is
                // paired with the sensor at the same index.
                roomControllerModel = device00701Model.getRooms().get(position);
                sensorModel = device00701Model.getSensors().get(position);
                bindType = device.getBindType();
                // Setting this flag and cancelling the timer keep onFinishDownTimer from reporting
                // a timeout for a request that succeeded.
                isResponseSucceed = true;
                countDownTimer.cancel();
                swipeLayout.setRefreshing(false);
                isRefresh = false;
                refreshUI();
            } else {
                // On an error code the timer keeps running, so its finish handler still shows the
                // timeout state unless an earlier reply already succeeded.
                NettyRequest.errorShow(body.getResCode());
            }
        }
    }

    /**
     * 风机的档位的设置，限制在 0-5 之间
     * @param num
     */
    private int setWindStat(int num){
        // Each end is checked on its own: -1 becomes 0 with the minus button grey and unclickable,
        // 6 becomes 5 with the plus button grey, and 3 leaves both buttons active; the clamped
        // value is returned for the caller to send.
        if(num<=0){
            num=0; // 赋值
            detailsBotIvMiners.setImageResource(R.drawable.minersno);// 最低档
            detailsBotIvMiners.setClickable(false);
        }else {
            detailsBotIvMiners.setImageResource(R.drawable.detailsminers);
            detailsBotIvMiners.setClickable(true);
        }

        if(num>=5){
            num=5; // 赋值
            detailsBotIvAdd.setImageResource(R.drawable.addno);// 最高档
            detailsBotIvAdd.setClickable(false);
        }else {
            detailsBotIvAdd.setImageResource(R.drawable.detailsadd);
            detailsBotIvAdd.setClickable(true);
        }
        // num is already clamped to 0 to 5, so exactly one case always matches.
        switch (num){ //设置中间图片
            case 0:
                detailsBotIvWind.setImageResource(R.drawable.wind0d);
                break;
            case 1:
                detailsBotIvWind.setImageResource(R.drawable.wind1d);
                break;
            case 2:
                detailsBotIvWind.setImageResource(R.drawable.wind2d);
                break;
            case 3:
                detailsBotIvWind.setImageResource(R.drawable.wind3d);
                break;
            case 4:
                detailsBotIvWind.setImageResource(R.drawable.wind4d);
                break;
            case 5:
                detailsBotIvWind.setImageResource(R.drawable.wind5d);
                break;
        }
        return num;
    }

    /**
     * Lower and upper limits are checked separately, each greying and disabling its arrow; with
     * min 16, a request of 15.5 becomes 16 and the down arrow is disabled, while 20 keeps both
     * arrows active.
     */
    private double setTempStat(double min,double tep,double max){ // 设置温度，限制在 min-max 之间

        LogUtils.e("FFF","min=="+min);
        LogUtils.e("FFF","tep=="+tep);
        LogUtils.e("FFF","max=="+max);

        if (tep<=min){
            tep=min;
            detailsIvBot.setImageResource(R.drawable.dwongrey);
            detailsIvBot.setClickable(false);
        }else{
            detailsIvBot.setImageResource(R.drawable.donwblue);
            detailsIvBot.setClickable(true);
        }

        if (tep>=max){
            tep=max;
            detailsIvTop.setImageResource(R.drawable.upgrey);
            detailsIvTop.setClickable(false);
        }else{
            detailsIvTop.setImageResource(R.drawable.upblue);
            detailsIvTop.setClickable(true);
        }
        // The clamped setpoint is written to the setpoint text, for example 24.5 as "24.5" and 30
        // as "30.0".
        String temp= new DecimalFormat("0.0").format(tep);
        detailsTvSetTemp.setText(temp);

        return tep;
    }

    @Override
    public void onRefresh() { // 下拉刷新
        // Clearing the flag first lets the timer's finish handler report a timeout if this refresh
        // gets no reply, and isRefresh stops a second pull from sending another request while one
        // is pending.
        isResponseSucceed = false;
        if (!isRefresh){
            isRefresh = true;
            requestData();
        }
    }
}
