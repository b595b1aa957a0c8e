/*
 * Lets the user view and change a device's timed startup and shutdown. initData takes the device
 * id from the launching intent and fetches the device status over HTTP. For struct type 100 the
 * status is mapped into Device00100Model, and refreshViewForState copies it into the switch, the
 * two 24-hour pickers and their labels, with times kept as minutes since midnight. The switch
 * resends the model's stored times with both enable flags set to its state, while the submit
 * button sends the picker times with both flags on and records them in the model. Both send
 * through ctrlResponse, and the device's reply later reaches onMsgResponse, which shows a success
 * or failure toast.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.ControlResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlBase;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlTimingPowerSwitchV21;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DeviceBean;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

//定时开关机设置
public class Device00100SettingNixieTubeTimePowerActivity extends BaseActBarActivity {

    private Switch   action_switch;
    private TextView start_up_textview;
    private TextView shut_down_textview;
    private TimePicker startUpTimerPick;
    private TimePicker shutdownTimerPick;
    private Button     submit_start_up_button;
    private Button     submit_button;
    private View       form;


    /**
     * Last known device times. It is null until the status request succeeds or the user submits,
     * and the switch handler refuses to send while it is null.
     */
    private Device00100Model device00100Model;
    private String           deviceId;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_device00100_setting_nixie_tube_time_power, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        action_switch = view.findViewById(R.id.action_switch);
        // This is a click listener rather than a checked-change listener, so only user taps send
        // commands; the setChecked calls in refreshViewForState fire no click and send nothing.
        action_switch.setOnClickListener(timeSwitch);
        form = view.findViewById(R.id.form);

        submit_button = view.findViewById(R.id.submit_button);
        submit_button.setOnClickListener(action);
        shut_down_textview = view.findViewById(R.id.shut_down_textview);
        start_up_textview = view.findViewById(R.id.start_up_textview);
        startUpTimerPick = view.findViewById(R.id.startUpTimerPick);
        // Blocks focus on the picker's child fields, so their text can't be focused for typing.
        startUpTimerPick.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        startUpTimerPick.setOnTimeChangedListener(startUpTimerPickChanged);
        startUpTimerPick.setIs24HourView(true);
        shutdownTimerPick = view.findViewById(R.id.shutdownTimerPick);
        shutdownTimerPick.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        shutdownTimerPick.setOnTimeChangedListener(shutdownTimerPickChanged);
        shutdownTimerPick.setIs24HourView(true);

    }

    @Override
    public void initData() {
        // Without a device id no status is requested and the model stays null, so the switch
        // cannot send anything.
        deviceId = getIntent().getStringExtra("deviceId");
        if (!TextUtils.isEmpty(deviceId)) {
            requestDeviceNixieTubeTimingShutdownSwitch();
        }

    }

    private void requestDeviceNixieTubeTimingShutdownSwitch() {
        long userId = SPUtils.getInstance(this).getLong("USERID", -1);
        String token = SPUtils.getInstance(this).getString("token", "");
        Map<String, String> map = new HashMap<>();
        map.put("identifier", userId + "");
        map.put("token", token);
        map.put("showTag.showStatus", "true");
        // Asks for the device with its status included; the call is queued and the answer arrives
        // later in onSuccess.
        HttpManager.getInstance().devStatus2(deviceId, map).enqueue(new BaseCallback<BaseCallModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                DeviceBean device = response.body().getDevice();
                // Only struct type 100 is read; any other type leaves the model and the views as
                // they are.
                if (device.getStructType() == 100) {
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
        // Drops any checked-change listener so the setChecked calls below cannot trigger one.
        action_switch.setOnCheckedChangeListener(null);

        // The form is shown when either timer is enabled, since the one switch stands for both.
        if (device00100Model.getTimeShutdownSw() == (byte) 1 || device00100Model.getTimeStartupSw() == (byte) 1) {
            form.setVisibility(View.VISIBLE);
            action_switch.setChecked(true);
        } else {
            form.setVisibility(View.INVISIBLE);
            action_switch.setChecked(false);
        }

        // Stored values are minutes since midnight: 450 gives hour 7 and minute 30, shown as
        // 07:30.
        int startUpHour = device00100Model.getTimeStartupVal() / 60;
        int startUpMinute = device00100Model.getTimeStartupVal() % 60;
        int shutdownHour = device00100Model.getTimeShutdownVal() / 60;
        int shutdownMinute = device00100Model.getTimeShutdownVal() % 60;

        startUpTimerPick.setCurrentHour(startUpHour);
        startUpTimerPick.setCurrentMinute(startUpMinute);
        shutdownTimerPick.setCurrentHour(shutdownHour);
        shutdownTimerPick.setCurrentMinute(shutdownMinute);

        start_up_textview.setText(String.format("%1$02d:%2$02d", startUpHour, startUpMinute));
        shut_down_textview.setText(String.format("%1$02d:%2$02d", shutdownHour, shutdownMinute));

        // A stored hour of 24 or more (1440 minutes or above) has no clock time, so the picker
        // falls back to hour 0 and the label shows --:--. The label is written after
        // setCurrentHour because a picker change may fire the time-changed listener, which would
        // otherwise overwrite --:-- with 00:mm.
        if (startUpHour >= 24) {
            startUpTimerPick.setCurrentHour(0);
            start_up_textview.setText(String.format("--:--"));
        }

        if (shutdownHour >= 24) {
            shutdownTimerPick.setCurrentHour(0);
            shut_down_textview.setText(String.format("--:--"));
        }
    }

    /**
     * Keeps each label in step with its picker as the user scrolls, formatted as two-digit hours
     * and minutes.
     */
    TimePicker.OnTimeChangedListener startUpTimerPickChanged = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            start_up_textview.setText(String.format("%1$02d:%2$02d", hourOfDay,
                    minute));
        }
    };

    TimePicker.OnTimeChangedListener shutdownTimerPickChanged = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            shut_down_textview.setText(String.format("%1$02d:%2$02d", hourOfDay,
                    minute));
        }
    };

    View.OnClickListener timeSwitch = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Before the device's times are known (not loaded yet, or the request failed) there
            // are none to resend: the switch goes back and nothing is sent.
            if (device00100Model == null) {
                action_switch.setChecked(!action_switch.isChecked());
                MyUtils.showToast(getResources().getString(R.string.set_up_fail));
                return;
            }
            // time1 is the startup time and time2 the shutdown time, both in minutes. The command
            // takes the flag and time for startup, then the flag and time for shutdown.
            int time1 = device00100Model.getTimeStartupVal();
            int time2 = device00100Model.getTimeShutdownVal();
            if (action_switch.isChecked()) {
                form.setVisibility(View.VISIBLE);
                // Toggling sets both enable flags to the switch state and resends the times the
                // device holds (loaded, or last submitted), not the times in the pickers.
                ctrlResponse(new CtrlTimingPowerSwitchV21((byte) 0X01, time1, (byte) 0X01, time2));

            } else {
                form.setVisibility(View.INVISIBLE);
                ctrlResponse(new CtrlTimingPowerSwitchV21((byte) 0X00, time1, (byte) 0X00, time2));

            }
        }
    };

    View.OnClickListener action = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Picker values are turned back into minutes since midnight: 22:15 gives 22 * 60 + 15
            // = 1335.
            int time1 = startUpTimerPick.getCurrentHour() * 60 + startUpTimerPick.getCurrentMinute();
            int time2 = shutdownTimerPick.getCurrentHour() * 60 + shutdownTimerPick.getCurrentMinute();
            // A fresh model lets the switch work after a submit even if the status never loaded.
            if (device00100Model == null) {
                device00100Model = new Device00100Model();
            }
            // Recording the sent times means a later switch toggle resends these instead of the
            // older loaded ones.
            device00100Model.setTimeStartupVal(time1);
            device00100Model.setTimeShutdownVal(time2);

            // Submitting always enables both timers, whatever the switch shows.
            ctrlResponse(new CtrlTimingPowerSwitchV21((byte) 0X01, time1, (byte) 0X01, time2));
        }
    };

    /**
     * Sends the command to this device over the socket connection. The result isn't returned here;
     * it arrives later in onMsgResponse.
     */
    private void ctrlResponse(CtrlBase ctrlBase) {
        NettyRequest.ctrlResponseToMsg(deviceId, ctrlBase);
    }

    @Override
    public void onMsgResponse(JxmMessage msg) {
        // Only replies to property control requests are handled, and a result code of 0 means
        // success. The reply doesn't say whether it answers the switch command or the submit
        // command.
        if (msg.getUrl().trim().equals("/api/v1/user/ctrl/d/property/response")) {
            if (((ControlResponseBody) msg.getBody()).getResCode().intValue() == 0) {
                MyUtils.showToast(getResources().getString(R.string.set_up_success));
            } else {
                MyUtils.showToast(getResources().getString(R.string.set_up_fail));
            }
        }
    }
}
