/*
 * Shows the user's bound devices in a pull-to-refresh list and keeps that list in step with server
 * messages. On setup it seeds the list from the app-wide cache; if the cache is empty it sends a
 * device-list request and starts a 30-second countdown that ends in a timeout toast. A list
 * response replaces both the shown list and the cache, while update, login, logout and register
 * pushes change matching entries in place. A flag set in onResume and cleared in onPause drops
 * messages while the fragment is not in front. A broadcast reporting a successful binding triggers
 * a refresh, and tapping a row hands that device to the host through the interaction listener.
 */
package com.qualetix.cloud.app.kinghonor.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.MainActivity;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.adapter.DeviceListAdapter;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.GetDevicesResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.base.BaseFragment;
import com.qualetix.cloud.app.kinghonor.model.FragmentInteraction;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

//设备列表
public class DeviceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null, and no
     * shown method reads it.
     */
    private MainActivity mainActivity;
    /**
     * True while a pull-to-refresh request is outstanding. onRefresh sends no second request until
     * a response or the timer's onFinish clears it.
     */
    private boolean isRefresh =false;

    private ListView mListView;
    /**
     * The same list instance is given to the adapter and re-passed through setDevices after each
     * change. Handlers clear, fill and patch it in place.
     */
    private List<UserDeviceModel> devices = new ArrayList<>();
    private DeviceListAdapter deviceListAdapter;
    /**
     * Gate for onMsgResponse. It is true from onResume to onPause, so messages that arrive while
     * paused are lost rather than queued.
     */
    private boolean isAcceptMsg = true;

    /**
     * Built in initData. requestData starts it, and the list response and onPause cancel it.
     */
    public CountDownTimer countDownTimer;//倒计时
    /**
     * Set only by a successful list response and cleared only by onRefresh. The timer's onFinish
     * shows the timeout toast only while this is still false.
     */
    public boolean isResponseSucceed = false;//网络请求是否成功响应

    private SwipeRefreshLayout swipeLayout;

    private static final int BACK_PRESSED_INTERVAL = 2000;// 按两次返回键退出应用程序的时间间隔
    /**
     * Example: a first press at t=0 stores 0 and shows the toast. A second press at 1500 ms is
     * within 2000, so the activity finishes. A press at 2500 ms would instead store 2500 and toast
     * again.
     */
    private long currentBackPressedTime = 0;// 按返回键的当前时间

    /**
     * Registered in initData and unregistered in onDetach.
     */
    private BindingDeviceReceiver bindingDeviceReceiver;

    /**
     * Suppresses the lint check that flags fragment constructors taking arguments.
     */
    @SuppressLint("ValidFragment")
    public DeviceListFragment(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public DeviceListFragment() {
    }

    @Override
    public View initView() {
        // The swipe layout and list found here are the views initData wires up.
        View view = View.inflate(activity, R.layout.fragment_device_list, null);
        swipeLayout =(SwipeRefreshLayout)view.findViewById(R.id.swipeLayout);
        mListView =(ListView)view.findViewById(R.id.listview);
        return view;
    }


    /**
     * 当前用户按两次返回键后退出应用程序代码
     */
    public void exit() {
        // The toast shows when more than BACK_PRESSED_INTERVAL has passed since the stored press;
        // otherwise the host activity is finished.
        if ((System.currentTimeMillis() - currentBackPressedTime) > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis();
           MyUtils.showToast( getResources().getString(R.string.one_more_exit_program));
        } else {
           getActivity().finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The gate is opened before the request goes out, so the response that follows is not
        // dropped.
        isAcceptMsg = true;
        // A fresh list is requested each time the fragment resumes, even when initData already
        // showed cached devices.
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("onPause");
        isAcceptMsg = false;
        // Stopping the countdown keeps the timeout toast from firing while the fragment is hidden.
        countDownTimer.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //取消receiver
        if (null != bindingDeviceReceiver)
            activity.unregisterReceiver(bindingDeviceReceiver);
    }


    @Override
    public void initData() {
        LogUtils.e("initData");
        // Runs for 30000 ms with a tick every 1000 ms. Each tick checks the app-wide reconnect
        // flag. When the flag is set, the tick clears it, reopens the message gate and resends the
        // request, which calls start on this timer again.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {
                LogUtils.e("还剩" + (l / 1000) + "秒");
                if (ComfeApp.getInstance().isIsreconnectLogin()) {
                    ComfeApp.getInstance().setIsreconnectLogin(false);
                    isAcceptMsg = true;
                    requestData();
                }
            }
            @Override
            public void onFinish() {
                // A response, success or failure, cancels the timer. Reaching here therefore means
                // nothing came back in 30 s, so the spinner stops and isRefresh is cleared to let
                // the next pull send a request.
                if (!isResponseSucceed) {
                    swipeLayout.setRefreshing(false);
                    isRefresh = false;
                    MyUtils.showToast(getResources().getString(R.string.network_request_timeout));
                }
            }
        };

        // 注册绑定成功广播的receiver
        bindingDeviceReceiver = new BindingDeviceReceiver();
        // This action string must match the one the binding screen broadcasts, or onRefresh is
        // never triggered.
        IntentFilter intentFilter = new IntentFilter("com.qualetix.cloud.app.kinghonor.BindingDevice");
        activity.registerReceiver(bindingDeviceReceiver, intentFilter);

        activity.setTitle(getResources().getString(R.string.devicelist));
        // Index 1 identifies this fragment to the host; DeviceNoListFragment reports 2.
        mListener.setFragmentIndex(1);
        // The adapter holds the same list instance as devices, so row positions map directly onto
        // it.
        deviceListAdapter = new DeviceListAdapter(devices, activity);
       mListView.setAdapter(deviceListAdapter);

        swipeLayout.setOnRefreshListener(this);
       mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes devices, the list the adapter was given.
                UserDeviceModel d = devices.get(position);
                FragmentInteraction fragmentInteraction = new FragmentInteraction();
                // This command carries the tapped device to the listener.
                fragmentInteraction.setCommand(FragmentInteraction.MSG_SELECT_DEVICE_BY_LIST);
                fragmentInteraction.setDevice(d);
                mListener.onFragmentInteraction(fragmentInteraction);
            }
        });

       // Clearing first keeps a repeated initData from duplicating the cached entries.
       devices.clear();
        List<UserDeviceModel> allDeviceList = ComfeApp.getInstance().getDevices();
        // A null or empty cache means nothing is known yet, so a request is sent. Otherwise the
        // cached devices are shown straight away.
        if (null != allDeviceList && allDeviceList.size() > 0) {
           devices.addAll(allDeviceList);
            firstUpdateData();
        } else {
            //请求
            requestData();
        }
    }


    @Override
    public void onMsgResponse(JxmMessage message) {
        if (isAcceptMsg) {
            // URLs are compared exactly after trimming; a URL that matches none of the branches is
            // ignored.
            if (message.getUrl().trim().equals("/api/v1/devices/response")) {
                //设备列表数据响应
                GetDevicesResponseBody responseBody = (GetDevicesResponseBody) message.getBody();
                // A result code of 0 is treated as success. Any other code goes to errorShow and
                // leaves the current list untouched.
                if (responseBody.getResCode() == 0) {
                    isResponseSucceed = true;
                    // Clearing happens before the new data is examined, so a successful response
                    // with no devices empties the list.
                    devices.clear();
                    List<UserDeviceModel> dl = responseBody.getDevices();//设备列表数据
                    //用户已经绑定的设备
                    List<UserDeviceModel> mDevices = new ArrayList<>();
                    if (null != dl && dl.size() > 0) {
                        for (UserDeviceModel udm : dl) {
                            // Only entries for which checkStructType returns a model are kept; the
                            // rest are left out of both the display and the cache. Storing that
                            // model as the status is what later lets the push handlers cast
                            // getStatus to Device00100Model.
                            Device00100Model device = NettyRequest.checkStructType(udm);
                            if (null != device) {
                                udm.setStatus(device);
                                devices.add(udm);
                                mDevices.add(udm);//当前用户绑定的设备
                            }
                        }
                    }

                    //设置当前用户所有的设备
                    ComfeApp.getInstance().setDevices(mDevices);
                } else {
                    NettyRequest.errorShow(responseBody.getResCode());
                }

                // Both outcomes stop the countdown and the spinner and redraw, so no timeout toast
                // follows a response.
                countDownTimer.cancel();
                swipeLayout.setRefreshing(false);
                LogUtils.e("devices/response  updateData");
                updateData();
                isRefresh = false;

            } else if (message.getUrl().trim().equals("/api/v1/d/update/push")) {
                //更新推送
                LogUtils.e("DeviceListFragment  更新推送");
                UserDeviceModel model = (UserDeviceModel) message.getBody();
                if (null != model) {
                    for (int i = 0; i < devices.size(); i++) {
                        UserDeviceModel ad = devices.get(i);
                        // Entries are matched by device id; a push for an id not in the list
                        // changes nothing.
                        if (model.getDeviceId().equals(ad.getDeviceId())) {
                            String deviceName = model.getDeviceName();
                            if (!TextUtils.isEmpty(deviceName))
                                ad.setDeviceName(deviceName);

                            Device00100Model device = NettyRequest.checkStructType(model);
                            if (null != device) {
                                // Assumes the entry's status was set to a Device00100Model by the
                                // list response.
                                Device00100Model device00100Model = (Device00100Model) ad.getStatus();
                                // Each field is copied only when the push carries it, so absent
                                // fields keep their values. Example: a push with only powerSwitch
                                // and co2 set changes just those two.
                                if (null != device.getPowerSwitch())
                                    device00100Model.setPowerSwitch(device.getPowerSwitch());
                                if (null != device.getExhaustAirSetLevel())
                                    device00100Model.setExhaustAirSetLevel(device.getExhaustAirSetLevel());
                                if (null != device.getFreshAirSetLevel())
                                    device00100Model.setFreshAirSetLevel(device.getFreshAirSetLevel());
                                if (null != device.getWorkMode())
                                    device00100Model.setWorkMode(device.getWorkMode());
                                if (null != device.getStrainerWarnTag())
                                    device00100Model.setStrainerWarnTag(device.getStrainerWarnTag());
                                if (null != device.getAuxHeatSw())
                                    device00100Model.setAuxHeatSw(device.getAuxHeatSw());
                                if (null != device.getAnionSw())
                                    device00100Model.setAnionSw(device.getAnionSw());
                                if (null != device.getPlasmaSw())
                                    device00100Model.setPlasmaSw(device.getPlasmaSw());
                                if (null != device.getFanValve())
                                    device00100Model.setFanValve(device.getFanValve());
                                if (null != device.getFreshAirTemp())
                                    device00100Model.setFreshAirTemp(device.getFreshAirTemp());
                                if (null != device.getTempUnit())
                                    device00100Model.setTempUnit(device.getTempUnit());
                                if (null != device.getReturnAirTemp())
                                    device00100Model.setReturnAirTemp(device.getReturnAirTemp());
                                if (null != device.getInsideHumidity())
                                    device00100Model.setInsideHumidity(device.getInsideHumidity());
                                if (null != device.getInsidePm25())
                                    device00100Model.setInsidePm25(device.getInsidePm25());
                                if (null != device.getCo2())
                                    device00100Model.setCo2(device.getCo2());
                                if (null != device.getVoc())
                                    device00100Model.setVoc(device.getVoc());
                                if (null != device.getFreshAirVal())
                                    device00100Model.setFreshAirVal(device.getFreshAirVal());
                                if (null != device.getExhaustAirVal())
                                    device00100Model.setExhaustAirVal(device.getExhaustAirVal());
                            }

                            // The adapter is refreshed once per matching entry.
                            deviceListAdapter.setDevices(devices);
                        }
                    }
                }
            } else if (message.getUrl().trim().equals("/api/v1/d/logout/push")) {
                //退出推送
                LogUtils.e("DeviceListFragment  退出推送");
                UserDeviceModel model = (UserDeviceModel) message.getBody();
                for (int i = 0; i < devices.size(); i++) {
                    UserDeviceModel ad = devices.get(i);
                    if (model.getDeviceId().equals(ad.getDeviceId())) {
                        // An online count of 0 marks the device offline. The redraw below runs
                        // even when no entry matched.
                        ad.setOnLineCount(0);
                    }
                }
                LogUtils.e("退出推送  updateData");
                deviceListAdapter.setDevices(devices);

            } else if (message.getUrl().trim().equals("/api/v1/d/login/push")) {
                //登录推送
                LogUtils.e("DeviceListFragment  登录推送");
                UserDeviceModel model = (UserDeviceModel) message.getBody();
                for (int i = 0; i < devices.size(); i++) {
                    UserDeviceModel ad = devices.get(i);
                    if (model.getDeviceId().equals(ad.getDeviceId())) {
                        // An online count of 1 marks the device online; a redraw happens only when
                        // an entry matched.
                        ad.setOnLineCount(1);
                        LogUtils.e("登录推送  updateData");
                        deviceListAdapter.setDevices(devices);
                    }
                }

            } else if (message.getUrl().trim().equals("/api/v1/d/register/push")) {
                //注册推送
                LogUtils.e("DeviceListFragment  注册推送");
                UserDeviceModel model = (UserDeviceModel) message.getBody();
                if (null != model) {
                    for (int i = 0; i < devices.size(); i++) {
                        UserDeviceModel ad = devices.get(i);
                        if (model.getDeviceId().equals(ad.getDeviceId())) {
                            String deviceName = model.getDeviceName();
                            if (!TextUtils.isEmpty(deviceName))
                                ad.setDeviceName(deviceName);

                            // A register push applies only the name and powerSwitch; other status
                            // fields are left as they were.
                            Device00100Model device = NettyRequest.checkStructType(model);
                            Device00100Model device00100Model = (Device00100Model) ad.getStatus();
                            if (null != device) {
                                Byte onOff = device.getPowerSwitch();
                                if (null != onOff)
                                    device00100Model.setPowerSwitch(onOff);
                            }
                            LogUtils.e("注册推送  updateData");
                            deviceListAdapter.setDevices(devices);
                        }
                    }
                }
            }
        }
    }

    /**
     * 请求设备列表并开始倒计时
     */
    private void requestData() {
        //请求设备列表
      NettyRequest.devicesToMsg();
        // The countdown starts on every call, whether or not an earlier request is still pending.
        countDownTimer.start();
    }

    /**
     * 首次进入更新数据
     */
    private void firstUpdateData(){
        LogUtils.e("firstUpdateData  updateData");
        updateData();
    }

    /**
     * 更新数据
     */
    private void updateData(){
        deviceListAdapter.setDevices(devices);
    }

    /**
     * 刷新请求
     */
    @Override
    public void onRefresh() {
        // Cleared on every pull. A pull made while a refresh is already pending sends no new
        // request, because the check below fails.
        isResponseSucceed = false;
        if(!isRefresh){
            isRefresh =true;
            requestData();
        }

    }

    public class BindingDeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "success" extra counts as false, so only an explicit true triggers a
            // refresh.
            boolean isSuncceed = intent.getBooleanExtra("success", false);
            if(isSuncceed){
                LogUtils.e( "绑定成功  刷新");
                onRefresh();
            }
        }
    }


}
