/*
 * Shows and changes the timed-shutdown setting of a device whose status reports struct type 100.
 * initData takes the device id from the intent and fetches the device status over HTTP. The status
 * is converted into a Device00100Model, which refreshViewForState uses to set the switch and the
 * half-hour picker. Toggling the switch or pressing submit sends a CtrlTimingPowerSwitchV20
 * command through NettyRequest. The device's reply comes back through onMsgResponse, which shows a
 * success or failure toast.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Switch;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.ControlResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlBase;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlTimingPowerSwitchV20;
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

import retrofit2.Call;
import retrofit2.Response;

public class Device00100SettingTimePowerActivity extends BaseActBarActivity {

    private Switch action_switch;
    private View form;
    private NumberPicker numberPicker;
    private Button submit_button, cancel_button;

    private String deviceId;

    /**
     * Holds the last status fetched for the device and stays null until a fetch succeeds;
     * refreshViewForState reads it only after it has been assigned.
     */
    private Device00100Model device00100Model;

    @Override
    protected View addChildView() {
        View child = View.inflate(mContext, R.layout.activity_device00100_setting_time_power, null);
        initView(child);
        return child;
    }

    private void initView(View view) {
        action_switch = view.findViewById(R.id.action_switch);
        action_switch.setOnClickListener(timeSwitch);
        form = view.findViewById(R.id.form);
        submit_button = view.findViewById(R.id.submit_button);
        submit_button.setOnClickListener(action);
        cancel_button = view.findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(cancel);
        numberPicker = view.findViewById(R.id.numberPicker);
        //解决值被修改
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Picker values are half-hour steps: 1 to 16 covers 30 to 480 minutes.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(16);
        //设置值显示
        numberPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Shows the step as hours, so a value of 3 is displayed as "1.5" and 16 as "8.0".
                return String.valueOf(value / 2.0);
            }
        });
        MyUtils.clearInputFilters(numberPicker);
    }

    @Override
    public void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        // With no device id there is no request, and the views keep their layout defaults.
        if (!TextUtils.isEmpty(deviceId)){
            requestDeviceTimingShutdownSwitch();
        }
    }

    private void requestDeviceTimingShutdownSwitch() {
        // Credentials come from shared preferences, with -1 and an empty token when they are
        // missing.
        long identifier = SPUtils.getInstance(this).getLong("USERID", -1);
        String token = SPUtils.getInstance(this).getString("token", "");
        Map<String, String> options = new HashMap<>();
        options.put("identifier", identifier + "");
        options.put("token", token);
        options.put("showTag.showStatus", "true");

        Call<BaseCallModel<Object>> call = HttpManager.getInstance().devStatus2(deviceId, options);
        call.enqueue(new BaseCallback<BaseCallModel<Object>>() {

            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                DeviceBean deviceBean = response.body().getDevice();
                // Only struct type 100 is converted, so a status of any other type leaves the
                // screen unchanged.
                if (deviceBean.getStructType() == 100) {
                    ObjectMapper mapper = new ObjectMapper();
                    // convertValue maps the generic status object onto the model's fields; the
                    // picker is refreshed only when the result is non-null.
                    Device00100Model device00100Model = mapper.convertValue(deviceBean.getStatus(), Device00100Model.class);
                    if (device00100Model != null){
                        Device00100SettingTimePowerActivity.this.device00100Model = device00100Model;
                        refreshViewForState();
                    }

                }
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void errorCode(int errorCodeValue) {
                super.errorCode(errorCodeValue);
            }
        });
    }

    private void refreshViewForState() {
        // A value of 1 means timed shutdown is on. Any other value hides the form with INVISIBLE,
        // which keeps its layout space, while the switch listener uses GONE.
        if (device00100Model.getTimeShutdownSw().byteValue() == 1){
            form.setVisibility(View.VISIBLE);
            action_switch.setChecked(true);
        }else {
            form.setVisibility(View.INVISIBLE);
            action_switch.setChecked(false);
        }
        // Clamps the minutes to 30..480 and rounds up to the next half-hour step. For example, 95
        // gives 95/30 = 3 with a remainder, so the step is 4 (shown as "2.0"); 10 is raised to 30,
        // giving step 1.
        int setTime = device00100Model.getTimeShutdownVal();
        if (setTime < 30)
            setTime = 30;
        if (setTime > 480)
            setTime = 480;
        if (setTime % 30 == 0 ){
            numberPicker.setValue(setTime/30);
        }else {
            numberPicker.setValue(setTime/30 + 1);
        }
    }

    private void ctrlResponse(CtrlBase ctrlBase){
        NettyRequest.ctrlResponseToMsg(deviceId, ctrlBase);
    }

    @Override
    public void onMsgResponse(JxmMessage message) {
        // Only control-property responses are handled, and a resCode of 0 counts as success.
        if (message.getUrl().trim().equals("/api/v1/user/ctrl/d/property/response")){
            ControlResponseBody responseBody = (ControlResponseBody)message.getBody();
            if (responseBody.getResCode() == 0){
                MyUtils.showToast(getResources().getString(R.string.set_up_success));
            }else {
                MyUtils.showToast(getResources().getString(R.string.set_up_fail));
            }
        }
    }

    View.OnClickListener timeSwitch = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // By the time onClick runs, isChecked already reflects the new state. The command sent
            // here carries only on (1) or off (0), with no time.
            if (action_switch.isChecked()){
                form.setVisibility(View.VISIBLE);
                ctrlResponse(new CtrlTimingPowerSwitchV20((byte)0x01));
            }else {
                form.setVisibility(View.GONE);
                ctrlResponse(new CtrlTimingPowerSwitchV20((byte)0x00));
            }
        }
    };

    View.OnClickListener action = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Keeps the value within the picker's 1..16 range, then converts it to minutes; for
            // example, step 3 becomes 90. The command sent turns shutdown on with that time.
            int time = numberPicker.getValue();
            if (time < 1){
                time = 1;
            }
            if (time > 16){
                time = 16;
            }
            time = time * 30;
            Log.e("action time:", String.valueOf(time));
            ctrlResponse(new CtrlTimingPowerSwitchV20((byte)0x01, time));
        }
    };

    View.OnClickListener cancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closes the screen without sending any command.
            finish();
        }
    };


}
