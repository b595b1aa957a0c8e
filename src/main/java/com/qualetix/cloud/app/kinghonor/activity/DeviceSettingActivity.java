/*
 * Builds the settings screen for the currently selected device, taken from ComfeApp when initData
 * runs. addChildView inflates the layout and initView caches the widgets and attaches listeners.
 * initData then fills the widgets from the device and its Device00100Model status, and shows or
 * hides rows by bind type, device type and status values. Clicks open other settings screens, open
 * rename or unbind dialogs, or send requests. Property switches go out as control messages through
 * NettyRequest and are confirmed in onMsgResponse; rename, unbind and push-state changes go
 * through HttpManager with the credential map from getInfoMap.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.ControlResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlAnionSwV20;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlAuxHeatSwV20;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlBase;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlPlasmaSwV20;
import com.qualetix.cloud.app.kinghonor.base.AndroidAppBean;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.ChangeInfo;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DveUnbind;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

//设置
public class DeviceSettingActivity extends BaseActBarActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Shared by the rename and unbind dialogs; each open replaces it, and the button listeners
     * read this field, so they act on the dialog opened most recently.
     */
    private AlertDialog alertDialog;
    /**
     * 实时数据同步
     */
    private Switch dataSynView;
    /**
     * 设备ID
     */
    private TextView deviceIdView;
    /**
     * 设备主人
     */
    private TextView deviceOwnView;
    /**
     * 设备名称
     */
    private RelativeLayout deviceNameView;
    /**
     * 修改设备名称text
     */
    private TextView deviceAlise;
    /**
     * Shows the current device name; changeInfoName updates it only after the server accepts a new
     * name.
     */
    private TextView deviceNameTextview;
    /**
     * 更改设备别名
     */
    private ImageView aliasView;
    /**
     * 权限管理
     */
    private LinearLayout permissionMgrView;
    /**
     * 解除绑定
     */
    private RelativeLayout releaseDeviceView;
    /**
     * Each of these row containers is shown or hidden in initData from the matching status value;
     * the switch inside it sends a control message when tapped.
     */
    private LinearLayout auxHeatView;
    private Switch auxHeatSwitch;
    private LinearLayout anionView;
    private Switch anionSwitch;
    private LinearLayout plasmaView;
    private Switch plasmaSwitch;

    private RelativeLayout workModeView;

    private RelativeLayout strainerWarnView;

    private RelativeLayout timePowerdownView;

    private RelativeLayout timePowerdownNixieTubeView;



    /**
     * Shown only for one device type, together with the nixie-tube timer row, in place of
     * timePowerdownView.
     */
    private RelativeLayout settingChangNetworkView;

    @Override
    protected View addChildView() {
        // The layout is inflated without a parent, so the caller receives an unattached view;
        // initView must run before initData writes to these widgets.
        View view = View.inflate(mContext, R.layout.activity_device_setting, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        dataSynView = view.findViewById(R.id.data_syn_view);
        deviceIdView = view.findViewById(R.id.device_id_view);
        deviceOwnView = view.findViewById(R.id.device_own_view);
        deviceNameView = view.findViewById(R.id.device_name_view);
        deviceAlise = view.findViewById(R.id.device_alise);
        deviceNameTextview = view.findViewById(R.id.device_name_textview);
        aliasView = view.findViewById(R.id.alias_view);
        permissionMgrView = view.findViewById(R.id.permission_mgr_view);
        releaseDeviceView = view.findViewById(R.id.release_device_view);
        auxHeatView = view.findViewById(R.id.aux_heat_view);
        auxHeatSwitch = view.findViewById(R.id.aux_heat_switch);
        anionView = view.findViewById(R.id.anion_view);
        anionSwitch = view.findViewById(R.id.anion_switch);
        plasmaView = view.findViewById(R.id.plasma_view);
        plasmaSwitch = view.findViewById(R.id.plasma_switch);
        workModeView = view.findViewById(R.id.work_mode_view);
        strainerWarnView = view.findViewById(R.id.strainer_warn_view);
        timePowerdownView = view.findViewById(R.id.time_powerdown_view);
        timePowerdownNixieTubeView = view.findViewById(R.id.time_powerdown_nixie_tube_view);
        settingChangNetworkView = view.findViewById(R.id.setting_chang_network_view);


        
        // deviceNameView is left out here because initData attaches or removes its listener
        // depending on whether the user is the owner.
        permissionMgrView.setOnClickListener(this);
        releaseDeviceView.setOnClickListener(this);
        workModeView.setOnClickListener(this);
        strainerWarnView.setOnClickListener(this);
        timePowerdownView.setOnClickListener(this);
        timePowerdownNixieTubeView.setOnClickListener(this);
        settingChangNetworkView.setOnClickListener(this);

        // A click listener rather than a checked-change listener, so the setChecked calls in
        // initData and in the push-state error handlers do not send another request.
        dataSynView.setOnClickListener(this);


        
        // Also click listeners, so onClick reads isChecked after the toggle and sends the new
        // state.
        auxHeatSwitch.setOnClickListener(this);
        anionSwitch.setOnClickListener(this);
        plasmaSwitch.setOnClickListener(this);
    }

    /**
     * Null until initData runs; onClick, the dialogs and getInfoMap all dereference it, so they
     * rely on initData having run first.
     */
    private UserDeviceModel device;
    private void ctrlResponse(CtrlBase ctrlBase) {
        // Sends the control command addressed to this device's id; the result arrives later
        // through onMsgResponse as a toast, and the switch is not set back here.
        NettyRequest.ctrlResponseToMsg(device.getDeviceId(), ctrlBase);
    }


    @Override
    public void initData() {
        // The device comes from the application singleton, and its status is cast to
        // Device00100Model, so this screen assumes that status type.
        device = ComfeApp.getInstance().getDevice();
        Device00100Model status = (Device00100Model) device.getStatus();

        // Only 0 and 1 are handled; any other value leaves the switch in its layout default.
        int msgPushState = device.getMsgPushState();
        if (msgPushState == 0) {//无需数据同步
            dataSynView.setChecked(false);
        } else if (msgPushState == 1) {
            dataSynView.setChecked(true);
        }
        deviceIdView.setText(device.getDeviceId());
        deviceOwnView.setText(device.getMaster().getUserMarkForBind());
        deviceNameTextview.setText(device.getDeviceName());


        // Bind type 1 is the owner case: the name row becomes clickable and the alias icon and
        // permission row are shown. Every other bind type gets a read-only name and no permission
        // row.
        if (device.getBindType().intValue() == 1) {//主人（可修改名称和权限管理）
            deviceNameView.setEnabled(true);
            deviceNameView.setOnClickListener(this);
            aliasView.setVisibility(View.VISIBLE);
            permissionMgrView.setVisibility(View.VISIBLE);
        } else {//客人
            deviceNameView.setEnabled(false);
            deviceNameView.setOnClickListener(null);
            aliasView.setVisibility(View.GONE);
            permissionMgrView.setVisibility(View.GONE);
        }


        // A null status value or the value 0x7E hides the whole row; otherwise the switch is
        // checked only when the value is exactly 0x01, so 0x02 or any other value shows it
        // unchecked.
        if (status.getAuxHeatSw() == null || status.getAuxHeatSw() == 0x7E) {
            auxHeatView.setVisibility(View.GONE);
        } else {
            auxHeatView.setVisibility(View.VISIBLE);
            auxHeatSwitch.setChecked(status.getAuxHeatSw() == 0x01);
        }

        if (status.getAnionSw() == null || status.getAnionSw() == 0x7E) {
            anionView.setVisibility(View.GONE);
        } else {
            anionView.setVisibility(View.VISIBLE);
            anionSwitch.setChecked(status.getAnionSw() == 0x01);
        }

        if (status.getPlasmaSw() == null || status.getPlasmaSw() == 0x7E) {
            plasmaView.setVisibility(View.GONE);
        } else {
            plasmaView.setVisibility(View.VISIBLE);
            plasmaSwitch.setChecked(status.getPlasmaSw() == 0x01);
        }
        LogUtils.e("TAG","device.getDeviceType()="+device.getDeviceType());
        // For this one device type, the network-change row and the nixie-tube timer row replace
        // the plain timer row; the two timer rows are never shown together.
        if (device.getDeviceType().intValue() == AndroidAppBean.DEVICE_TYPE_HE_LED_WI_16004){
            settingChangNetworkView.setVisibility(View.VISIBLE);
            timePowerdownNixieTubeView.setVisibility(View.VISIBLE);
            timePowerdownView.setVisibility(View.GONE);

        }else {
            settingChangNetworkView.setVisibility(View.GONE);
            timePowerdownNixieTubeView.setVisibility(View.GONE);
            timePowerdownView.setVisibility(View.VISIBLE);

        }




    }

    @Override
    public void onMsgResponse(JxmMessage message) {
        // Only control-property responses are handled, matched after trimming the URL; any other
        // message is ignored. The body is cast to ControlResponseBody, and resCode 0 means
        // success.
        if (message.getUrl().trim().equals("/api/v1/user/ctrl/d/property/response")) {
            ControlResponseBody body = (ControlResponseBody) message.getBody();
            if (body.getResCode() == 0) {
                MyUtils.showToast(getResources().getString(R.string.set_up_success));
            } else {
                MyUtils.showToast(getResources().getString(R.string.set_up_fail));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 401 is the request code used when the permission screen is started; if it returns
        // RESULT_OK, this screen passes RESULT_OK on to its own caller and closes.
        if (requestCode == 401 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity; each navigation branch passes the device id in a
        // Bundle to the target screen.
        if (v == permissionMgrView) {//权限管理
            LogUtils.e("点击权限管理");
            Intent permissionSetIntent = new Intent(this, PermiSetActivity.class);
            Bundle permissionSetBundle = new Bundle();
            permissionSetBundle.putString("deviceId", device.getDeviceId());
            permissionSetIntent.putExtras(permissionSetBundle);
            startActivityForResult(permissionSetIntent, 401);
        } else if (v == releaseDeviceView) {//解除绑定
            openReleaseDeviceWindow();
        } else if (v == workModeView) {//工作模式
            Intent intent = new Intent(this, Device00100SettingModeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", device.getDeviceId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v == strainerWarnView) {//滤网告警
            Intent intent = new Intent(this, Device00100SettingStrainerWarnActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", device.getDeviceId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v == timePowerdownView) {//定时开关
            Intent intent = new Intent(this, Device00100SettingTimePowerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", device.getDeviceId());
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (v == timePowerdownNixieTubeView) {//定时开关
            Intent intent = new Intent(this, Device00100SettingNixieTubeTimePowerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", device.getDeviceId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v == settingChangNetworkView) {//换网
            Intent intent = new Intent(this, ChangeNetworkActivity.class);
            Bundle bundle = new Bundle();
            // The network-change screen receives the id under the key "device_id", while the other
            // screens use "deviceId".
            bundle.putString("device_id", device.getDeviceId());
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (v == deviceNameView) {
            openEditAliasWindow();
        } else if (v == dataSynView) {
            // onClick fires after the Switch has toggled, so isChecked is the new state. The
            // switch is set back if the request later fails.
            if (dataSynView.isChecked()) {
                LogUtils.e("数据同步开");
                Toast.makeText(mContext, getResources().getString(R.string.toast_data_sync), Toast.LENGTH_SHORT).show();

                // Sends "1" or "0" to the server; on failure changeInfoMsgPushState sets the
                // switch to the opposite of the value that was sent.
                changeInfoMsgPushState("1");
            } else {
                LogUtils.e("数据同步关");
                changeInfoMsgPushState("0");
            }
        } else if (v == auxHeatSwitch) {//辅助热
            LogUtils.e("TAG", "电辅热");
            // Each property switch sends byte 1 when checked and byte 2 when unchecked, for
            // example unchecking the anion switch sends CtrlAnionSwV20 with 2.
            if (auxHeatSwitch.isChecked()) {
                ctrlResponse(new CtrlAuxHeatSwV20((byte)1));
            } else {
                ctrlResponse(new CtrlAuxHeatSwV20((byte)2));
            }
        } else if (v == anionSwitch) {//负离子
            LogUtils.e("TAG", "负离子");
            if (anionSwitch.isChecked()) {
                ctrlResponse(new CtrlAnionSwV20((byte)1));
            } else {
                ctrlResponse(new CtrlAnionSwV20((byte)2));
            }
        } else if (v == plasmaSwitch) {//杀菌消毒
            LogUtils.e("TAG", "杀菌消毒");
            if (plasmaSwitch.isChecked()) {
                ctrlResponse(new CtrlPlasmaSwV20((byte)1));
            } else {
                ctrlResponse(new CtrlPlasmaSwV20((byte)2));
            }
        }

    }


    void openEditAliasWindow() {
        // Both dialog methods share the same setup order: create, show, then adjust the window and
        // set the custom layout, so that the layout replaces the dialog's own content.
        alertDialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
        alertDialog.show();
        // Clearing these flags lets the EditText in the custom layout take focus and receive the
        // soft keyboard, which SOFT_INPUT_STATE_VISIBLE asks to show.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.getWindow().setContentView(R.layout.dialog_edit_device_alias);
        EditText editText = alertDialog.getWindow().findViewById(R.id.device_name_edit);
        // Registering this activity as the focus listener hides the keyboard when the field loses
        // focus.
        editText.setOnFocusChangeListener(this);
        editText.setText(device.getDeviceName());
        Button submitBtn = alertDialog.getWindow().findViewById(R.id.submit_button);
        // The EditText travels to the click handler through the button's tag, so the handler reads
        // the field from the clicked view.
        submitBtn.setTag(editText);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = (EditText) v.getTag();
                // Clearing focus first fires onFocusChange, which closes the keyboard before the
                // dialog is dismissed.
                editText.clearFocus();
                String alias = editText.getText().toString().trim();
                // A blank or whitespace-only name does nothing and keeps the dialog open.
                // Otherwise the request is queued and the dialog closes at once, without waiting
                // for the response.
                if (!alias.equals("")) {
                    changeInfoName(alias);
                    if (alertDialog.isShowing())
                        alertDialog.dismiss();
                }
            }
        });
        ImageButton cancelBtn = alertDialog.getWindow().findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    void openReleaseDeviceWindow() {
        alertDialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.getWindow().setContentView(R.layout.dialog_release_device);
        TextView warnTextView = alertDialog.getWindow().findViewById(R.id.warn_textview);
        TextView askTextview = alertDialog.getWindow().findViewById(R.id.ask_textview);
        // The warning and confirmation texts differ for owners, bind type 1, and for all other
        // users; the unbind request is the same in both cases.
        if (device.getBindType().intValue() == 1) {//主人
            warnTextView.setText(getResources().getString(R.string.text_release_device_warn_for_own));
            askTextview.setText(getResources().getString(R.string.confirm_release_device_ask_for_own));
        } else {
            warnTextView.setText(getResources().getString(R.string.text_release_device_warn_for_use));
            askTextview.setText(getResources().getString(R.string.confirm_release_device_ask_for_use));
        }
        Button submitBtn = alertDialog.getWindow().findViewById(R.id.submit_button);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is queued and the dialog closes immediately; on success the activity
                // finishes from the callback.
                unbind();
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        ImageButton cancelBtn = alertDialog.getWindow().findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }


    private void changeInfoName(final String name) {
        // The new name is added to the shared credential map; the label and the cached device are
        // updated only in onSuccess, so a failed request leaves both unchanged.
        Map<String, String> infomap = getInfoMap();
        infomap.put("name", name);
        HttpManager.getInstance().changeDevInfo(infomap).enqueue(new BaseCallback<BaseCallModel<ChangeInfo>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<ChangeInfo>> response) {
                deviceNameTextview.setText(name);
                device.setDeviceName(name);
                MyUtils.showToast(getResources().getString(R.string.alias_change_success));
            }

            @Override
            public void errorCode(int errorCode) {
                // Error codes go to the base callback's handling; onError does nothing, so a
                // failure shows no message from here.
                super.errorCode(errorCode);
            }

            @Override
            public void onError(String errorResult) {

            }
        });
    }

    private void unbind() {
        Map<String, String> infomap = getInfoMap();
        HttpManager.getInstance().devUnbind(infomap).enqueue(new BaseCallback<BaseCallModel<DveUnbind>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<DveUnbind>> response) {
                // On success a broadcast with action BindingDevice and extra success=true is sent,
                // then this screen returns RESULT_OK and finishes.
                MyUtils.showToast(getResources().getString(R.string.untie_success));
                Intent intent = new Intent();
                intent.putExtra("success", true);
                intent.setAction("com.qualetix.cloud.app.kinghonor.BindingDevice");
                sendBroadcast(intent);
                Intent setIntent = new Intent();
                setResult(RESULT_OK, setIntent);
                finish();
            }

            @Override
            public void errorCode(int errorCode) {
                super.errorCode(errorCode);
            }

            @Override
            public void onError(String errorResult) {

            }
        });
    }


    /**
     * msgPushState is "0" or "1" as sent from onClick; the success toast is chosen by that value.
     */
    private void changeInfoMsgPushState(final String msgPushState) {
        Map<String, String> infomap = getInfoMap();
        infomap.put("msgPushState", msgPushState);
        HttpManager.getInstance().changeDevInfo(infomap).enqueue(new BaseCallback<BaseCallModel<ChangeInfo>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<ChangeInfo>> response) {
                if ("0".equals(msgPushState)) {
                    MyUtils.showToast(getResources().getString(R.string.close_push));
                } else if ("1".equals(msgPushState)) {
                    MyUtils.showToast(getResources().getString(R.string.open_push));
                }
            }

            @Override
            public void errorCode(int errorCode) {
                super.errorCode(errorCode);
                // The switch is set to the opposite of the request: a failed "1" sets it
                // unchecked, a failed "0" sets it checked. setChecked does not call the click
                // listener, so no new request follows.
                dataSynView.setChecked("0".equals(msgPushState));
            }

            @Override
            public void onError(String errorResult) {
                // Same revert as errorCode, for failures reported as an error result instead of a
                // code.
                dataSynView.setChecked("0".equals(msgPushState));
            }
        });
    }


    /**
     * Builds a fresh map on each call, so callers can add their own keys, such as "name" or
     * "msgPushState", without affecting other requests.
     */
    public Map<String, String> getInfoMap() {
        // If no user id is stored, the default -1 is sent as the string "-1"; a missing token is
        // sent as an empty string. For example, a stored id of 42 becomes "42".
        long userId = SPUtils.getInstance(this).getLong("USERID", -1L);
        String token = SPUtils.getInstance(this).getString("token", "");

        Map<String, String> map = new HashMap<>();
        map.put("identifier", userId + "");
        map.put("token", token);
        // Requires device to be set, which happens in initData.
        map.put("deviceId", device.getDeviceId());


        return map;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the loss of focus is handled; gaining focus leaves the keyboard to the dialog's
        // soft-input mode.
        if (!hasFocus) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


}
