/*
 * Lets the user view and set a device's filter warning: its on/off switch, the remaining filter
 * life, and the warning period in days. initData takes the device id from the intent and fetches
 * the device status over HTTP. For struct type 100 it keeps the device type and the status mapped
 * into Device00100Model, and refreshViewForState fills the switch, the remaining-days text and the
 * period radio buttons. The switch, the reset button and the submit button each send a
 * CtrlStrainerWarnV22 through ctrlResponse, and the device's reply arrives in onMsgResponse, which
 * shows a success or failure toast.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.ControlResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlBase;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlStrainerWarnV22;
import com.qualetix.cloud.app.kinghonor.base.AndroidAppBean;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DeviceBean;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;
import com.qualetix.cloud.app.kinghonor.view.RadioGroup;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

//滤芯预警
public class Device00100SettingStrainerWarnActivity extends BaseActBarActivity {

    private Switch action_switch;
    private Button reset_time_button;
    private Button submit_button;
    private Button cancel_button;
    private TextView remaining_time_textview;
    private RadioGroup day_radiogroup;
    private RadioButton day30_radiobutton;
    private RadioButton day60_radiobutton;
    private RadioButton day90_radiobutton;
    private RadioButton day180_radiobutton;
    private RadioButton day360_radiobutton;
    private View form;
    private RelativeLayout rl_top_action_switch;

    /**
     * Device type from the last status reply. It decides whether the switch row is shown and
     * whether the remaining time is counted in hours or seconds, and it stays 0 until a reply
     * arrives.
     */
    private int              deviceType;
    private Device00100Model device00100Model;
    private String           deviceId;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_device00100_setting_strainer_warn, null);
        initView(view);
        return view;
    }

    private void initView(View view) {

        rl_top_action_switch =  view.findViewById(R.id.rl_top_action_switch);
        action_switch = view.findViewById(R.id.action_switch);
        // This is a click listener, so the setChecked call in refreshViewForState sends no
        // command.
        action_switch.setOnClickListener(actionSwitch);
        reset_time_button = view.findViewById(R.id.reset_time_button);
        reset_time_button.setOnClickListener(resetTime);
        submit_button = view.findViewById(R.id.submit_button);
        submit_button.setOnClickListener(action);
        cancel_button = view.findViewById(R.id.cancel_button);
        // Leaves the screen without sending anything.
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        remaining_time_textview = view.findViewById(R.id.remaining_time_textview);
        day_radiogroup = view.findViewById(R.id.day_radiogroup);
        form = view.findViewById(R.id.form);
        day30_radiobutton = view.findViewById(R.id.day30_radiobutton);
        day60_radiobutton = view.findViewById(R.id.day60_radiobutton);
        day90_radiobutton = view.findViewById(R.id.day90_radiobutton);
        day180_radiobutton = view.findViewById(R.id.day180_radiobutton);
        day360_radiobutton = view.findViewById(R.id.day360_radiobutton);
    }

    @Override
    public void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        if (!TextUtils.isEmpty(deviceId)) {
            requestDeviceStrainerWarn();
        }

    }

    @Override
    public void onMsgResponse(JxmMessage msg) {
        // A result code of 0 in a property control reply means success; the reply doesn't say
        // which of the three commands it answers.
        if (msg.getUrl().trim().equals("/api/v1/user/ctrl/d/property/response")) {
            if (((ControlResponseBody) msg.getBody()).getResCode().intValue() == 0) {
                MyUtils.showToast(getResources().getString(R.string.set_up_success));
            } else {
                MyUtils.showToast(getResources().getString(R.string.set_up_fail));
            }
        }
    }

    View.OnClickListener actionSwitch = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The byte constructor carries only the enable flag, 1 for on and 0 for off, and the
            // form is shown only while the warning is on.
            if (action_switch.isChecked()) {
                form.setVisibility(View.VISIBLE);
                ctrlResponse(new CtrlStrainerWarnV22((byte) 1));
            } else {
                form.setVisibility(View.GONE);
                ctrlResponse(new CtrlStrainerWarnV22((byte) 0));
            }
        }
    };

    View.OnClickListener resetTime = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds the command with the boolean constructor, unlike the switch (byte) and submit
            // (long) commands. The remaining-days text is not refreshed after sending.
            ctrlResponse(new CtrlStrainerWarnV22(true));
        }
    };

    View.OnClickListener action = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Defaults to 30 and checks the buttons in order, so 30 is sent when none is checked;
            // the long constructor carries the period.
            long day = 30L;
            if (!day30_radiobutton.isChecked()) {
                if (day60_radiobutton.isChecked()) {
                    day = 60;
                } else if (day90_radiobutton.isChecked()) {
                    day = 90;
                } else if (day180_radiobutton.isChecked()) {
                    day = 180;
                } else if (day360_radiobutton.isChecked()) {
                    day = 360;
                }
            }
            ctrlResponse(new CtrlStrainerWarnV22(day));
        }
    };

    private void requestDeviceStrainerWarn() {
        long userId = SPUtils.getInstance(this).getLong("USERID", -1);
        String token = SPUtils.getInstance(this).getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("identifier", userId + "");
        map.put("token", token);
        map.put("showTag.showStatus", "true");
        HttpManager.getInstance().devStatus2(deviceId, map).enqueue(new BaseCallback<BaseCallModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                DeviceBean device = response.body().getDevice();
                if (device.getStructType() == 100) {
                    // The device type is kept before conversion because refreshViewForState
                    // branches on it.
                    deviceType = device.getDeviceType();
                    ObjectMapper objectMapper = new ObjectMapper();
                    Device00100Model status = objectMapper.convertValue(device.getStatus(), Device00100Model.class);
                    if (status != null) {
                        device00100Model = status;
                        refreshViewForState();
                    }
                }
            }

            @Override
            public void errorCode(int code) {
                super.errorCode(code);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void refreshViewForState() {
        // For this device type the switch row is hidden entirely. Otherwise it is shown only when
        // the status has a switch value, and left as laid out when that value is null.
        if (deviceType == AndroidAppBean.DEVICE_TYPE_HE_LED_WI_16004) {
            rl_top_action_switch.setVisibility(View.GONE);
        } else {
            Integer strainerWarnSw = device00100Model.getStrainerWarnSw();
            if (strainerWarnSw != null) {
                action_switch.setChecked(strainerWarnSw == 1);
                rl_top_action_switch.setVisibility(View.VISIBLE);
            }
        }

        // remaining days, rounded up
        long day;
        if (deviceType == AndroidAppBean.DEVICE_TYPE_HE_GM8_PLUS_WI_16002
                || deviceType == AndroidAppBean.DEVICE_TYPE_HE_LED_WI_16004) { //时间单位为小时
            // With hour units, 50 hours leaves 50 % 24 = 2 spare hours, giving 50 / 24 + 1 = 3
            // days, while 48 hours gives exactly 2.
            long hours = device00100Model.getStrainerRemainTime() % 24L;
            day = device00100Model.getStrainerRemainTime() / 24L + (hours > 0 ? 1 : 0);
            remaining_time_textview.setText(String.valueOf(day));
        } else {
            // Other types count seconds: 172800 is exactly 2 days, while 172801 rounds up to 3.
            long seconds = device00100Model.getStrainerRemainTime() % 86400L;
            day = device00100Model.getStrainerRemainTime() / 86400L + (seconds > 0 ? 1 : 0);
            remaining_time_textview.setText(String.valueOf(day));
        }
        // The radio choice uses the larger of the configured period and the remaining days. With a
        // period of 90 and 3 days left, 90 is used; with 100 days left and a period of 90, 100 is
        // used and falls in the 180 band.
        if (device00100Model.getStrainerSetTime() >= day) {
            day = device00100Model.getStrainerSetTime();
        }

        // All buttons are cleared first so only one ends up checked. The value then picks the
        // smallest band that holds it: 0 gives 30, and anything above 180 gives 360.
        day30_radiobutton.setChecked(false);
        day60_radiobutton.setChecked(false);
        day90_radiobutton.setChecked(false);
        day180_radiobutton.setChecked(false);
        day360_radiobutton.setChecked(false);
        if (day <= 30L) {
            day30_radiobutton.setChecked(true);
        } else if (day <= 60L) {
            day60_radiobutton.setChecked(true);
        } else if (day <= 90L) {
            day90_radiobutton.setChecked(true);
        } else if (day <= 180L) {
            day180_radiobutton.setChecked(true);
        } else {
            day360_radiobutton.setChecked(true);
        }
    }

    /**
     * Sends the command to this device over the socket connection; the outcome arrives later in
     * onMsgResponse.
     */
    private void ctrlResponse(CtrlBase ctrlBase) {
        NettyRequest.ctrlResponseToMsg(deviceId, ctrlBase);
    }
}
