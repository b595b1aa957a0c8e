/*
 * Shows and changes the work mode and fresh-air valve of one device. On start it reads a device id
 * from the launching intent and fetches the device status over HTTP, sending the saved user id and
 * token. If the device's struct type is 100, it converts the status into Device00100Model and
 * paints the mode tabs and the valve switch from it. Tapping a mode tab only changes which mode
 * panel is shown. The action buttons inside the panels and the switch send control commands
 * through NettyRequest, and each reply comes back through onMsgResponse as a toast, without
 * redrawing the screen.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.ControlResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlBase;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlFanValveV20;
import com.qualetix.cloud.app.kinghonor.api.message.ctrl.CtrlWorkModeV20;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.DeviceBean;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * The activity is the click listener for every tab, action button and the switch, so onClick
 * routes all taps by view id.
 */
public class Device00100SettingModeActivity extends BaseActBarActivity implements View.OnClickListener {
    /**
     * Holds the last status parsed from the server. It stays null until the status request
     * succeeds, and refreshViewForState reads it only after it has been assigned.
     */
    private Device00100Model device00100Model;
    // 新风
    private Switch fan_valve_switch;
    // 模式
    // 智能
    private Button intel_mode_button;
    /**
     * Each tab has three display-only companions, updated together by refreshViewForWorkMode: an
     * icon like this one, an underline view and a panel view.
     */
    private ImageView intel_mode_image;
    // 自定义
    private Button hand_mode_button;
    private ImageView hand_mode_image;
    // 净化
    private Button purif_mode_button;
    private ImageView purif_mode_image;
    //-------------------------------------------------------------------------
    // 杀菌
    private Button poll_dis_mode_button;
    private ImageView poll_dis_mode_image;
    // 消毒/静音
    private Button quit_mode_button;
    private ImageView quit_mode_image;
    //-------------------------------------------------------------------------
    // 智能（点击事件）
    private Button intel_button;
    /**
     * This panel is shown only while the intelligent mode tab is selected; the matching line view
     * is the underline drawn beneath that tab.
     */
    private View intel_mode_view;
    private View intel_mode_line_view;
    // 自定义（点击事件）
    private Button hand_button;
    private View hand_mode_view;
    private View hand_mode_line_view;
    // 净化（点击事件）
    private Button purif_button;
    private View purif_mode_view;
    private View purif_mode_line_view;
    // 杀菌（点击事件）
    private Button poll_dis_button;
    private View poll_dis_mode_view;
    private View poll_dis_mode_line_view;
    // 消毒/静音（点击事件）
    private Button quit_button;
    private View quit_mode_view;
    private View quit_mode_line_view;
    //-------------------------------------------------------------------------
    private String deviceId;
    /**
     * Builds the content view for the base activity and wires up all widgets before returning it.
     */
    @Override
    protected View addChildView() {
        // With a null root, the layout params of the layout's root element are not applied here;
        // the caller decides how the returned view is attached.
        View view = View.inflate(mContext, R.layout.activity_device00100_setting_mode, null);
        initView(view);
        return view;
    }

    /**
     * Looks up every widget once. The casts must match the widget types in the layout, or a
     * ClassCastException is thrown when the screen is built.
     */
    private void initView(View view) {
        // 新风
        fan_valve_switch = (Switch) view.findViewById(R.id.fan_valve_switch);
        // A click listener is used instead of a checked-change listener, so only user taps send a
        // command; setChecked in refreshViewForState does not trigger onClick.
        fan_valve_switch.setOnClickListener(this);
        // 智能
        intel_mode_button = (Button) view.findViewById(R.id.intel_mode_button);
        intel_mode_button.setOnClickListener(this);
        // 自定义
        hand_mode_button = (Button) view.findViewById(R.id.hand_mode_button);
        hand_mode_button.setOnClickListener(this);
        // 净化
        purif_mode_button = (Button) view.findViewById(R.id.purif_mode_button);
        purif_mode_button.setOnClickListener(this);
        // 杀菌
        poll_dis_mode_button = (Button) view.findViewById(R.id.poll_dis_mode_button);
        poll_dis_mode_button.setOnClickListener(this);
        // 消毒/静音
        quit_mode_button = (Button) view.findViewById(R.id.quit_mode_button);
        quit_mode_button.setOnClickListener(this);

        // 智能（点击事件）
        intel_button = (Button) view.findViewById(R.id.intel_button);
        intel_button.setOnClickListener(this);
        // 自定义（点击事件）
        hand_button = (Button) view.findViewById(R.id.hand_button);
        hand_button.setOnClickListener(this);
        // 净化（点击事件）
        purif_button = (Button) view.findViewById(R.id.purif_button);
        purif_button.setOnClickListener(this);
        // 杀菌（点击事件）
        poll_dis_button = (Button) view.findViewById(R.id.poll_dis_button);
        poll_dis_button.setOnClickListener(this);
        // 消毒/静音（点击事件）
        quit_button = (Button) view.findViewById(R.id.quit_button);
        quit_button.setOnClickListener(this);

        // Icons, underlines and panels get no listener; they only reflect the currently displayed
        // mode.
        intel_mode_image = (ImageView) view.findViewById(R.id.intel_mode_image);
        hand_mode_image = (ImageView) view.findViewById(R.id.hand_mode_image);
        purif_mode_image = (ImageView) view.findViewById(R.id.purif_mode_image);
        poll_dis_mode_image = (ImageView) view.findViewById(R.id.poll_dis_mode_image);
        quit_mode_image = (ImageView) view.findViewById(R.id.quit_mode_image);

        intel_mode_line_view = view.findViewById(R.id.intel_mode_line_view);
        hand_mode_line_view = view.findViewById(R.id.hand_mode_line_view);
        purif_mode_line_view = view.findViewById(R.id.purif_mode_line_view);
        poll_dis_mode_line_view = view.findViewById(R.id.poll_dis_mode_line_view);
        quit_mode_line_view = view.findViewById(R.id.quit_mode_line_view);

        intel_mode_view = view.findViewById(R.id.intel_mode_view);
        hand_mode_view = view.findViewById(R.id.hand_mode_view);
        purif_mode_view = view.findViewById(R.id.purif_mode_view);
        poll_dis_mode_view = view.findViewById(R.id.poll_dis_mode_view);
        quit_mode_view = view.findViewById(R.id.quit_mode_view);
    }

    @Override
    public void initData() {
        // If the extra is missing or empty, no status request is made and every widget keeps its
        // layout default.
        deviceId =  getIntent().getStringExtra("deviceId");
        if (!TextUtils.isEmpty(deviceId)) {
            requestDeviceConfigStatus();
        }
    }

    /**
     * Handles incoming channel messages. Only the property-control response URL is acted on, and
     * every other message is ignored.
     */
    @Override
    public void onMsgResponse(JxmMessage msg) {
        if (msg.getUrl().trim().equals("/api/v1/user/ctrl/d/property/response")) {
            // The body is cast to ControlResponseBody for this URL. A result code of 0 counts as
            // success, and any other value shows the failure toast.
            if (((ControlResponseBody)msg.getBody()).getResCode() == 0) {
                MyUtils.showToast(getResources().getString(R.string.set_up_success));
            } else {
                MyUtils.showToast(getResources().getString(R.string.set_up_fail));
            }
        }
    }

    /*
    * get the device config status messages from the server
    * */
    private void requestDeviceConfigStatus() {
        // When nothing is saved, the user id falls back to -1 and is sent as the string "-1", and
        // the token falls back to an empty string.
        long userId = SPUtils.getInstance(this).getLong("USERID", -1L);
        String token = SPUtils.getInstance(this).getString("token", "");
        Map<String,String> params = new HashMap();
        params.put("identifier","" + userId);
        params.put("token", token);
        params.put("showTag.showStatus","true");
        // The request runs asynchronously, so the screen first appears with layout defaults and is
        // repainted only when a matching status arrives.
        HttpManager.getInstance().devStatus2(deviceId,params).enqueue(new BaseCallback<BaseCallModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                DeviceBean device = response.body().getDevice();
                // Only struct type 100 is handled; a device of any other type leaves the screen
                // unchanged.
                if (device.getStructType() == 100) {
                    // convertValue maps the untyped status object onto Device00100Model. It
                    // returns null for a null status, which the check below skips, and throws
                    // IllegalArgumentException if the structure cannot be mapped.
                    ObjectMapper mapper = new ObjectMapper();
                    Device00100Model status = mapper.convertValue(device.getStatus(), Device00100Model.class);
                    if (status != null) {
                        device00100Model = status;
                        refreshViewForState();
                    }
                }
            }

            @Override
            public void errorCode(int code) {
                // Error codes are left to the base callback's handling.
                super.errorCode(code);
            }

            // Network failures are ignored here, so the screen silently keeps its defaults.
            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Repaints the tabs and switch from device00100Model, which must already be non-null.
     */
    private void refreshViewForState() {
        LogUtils.e("device00100Model.getWorkMode()=" + device00100Model.getWorkMode());
        refreshViewForWorkMode(device00100Model.getWorkMode());
        // 0x5a is 90, the same value onClick sends to open the valve. Any other stored value,
        // including 0, shows the switch as off.
        if (device00100Model.getFanValve() == 0x5a) {
            // 打开新风
            fan_valve_switch.setChecked(true);
        } else {
            // 关闭新风
            fan_valve_switch.setChecked(false);
        }
    }

    /**
     * Maps a work-mode code to the tab display: 1 custom, 2 intelligent, 5 purify, 6 sterilize, 7
     * disinfect/quiet. Each branch sets all five tabs: the chosen one gets blue text, its
     * highlighted icon, the underline drawable and a visible panel, and the rest get gray text, a
     * transparent underline and an INVISIBLE panel. Any other code, such as 0, 3 or 4, leaves the
     * current display untouched.
     */
    private void refreshViewForWorkMode(int workMode) {
        // 根据点击的模式不同更改相应的UI
        // 自定义
        if (workMode == 1) {
            // 工作模式文字
            intel_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            // For mode 1 the custom tab is the selected one, even though it is second in the field
            // order.
            hand_mode_button.setTextColor(getResources().getColor(R.color.blue));
            purif_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            poll_dis_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            quit_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            // 工作模式图标的状态
            intel_mode_image.setImageResource(R.mipmap.autoh);
            hand_mode_image.setImageResource(R.mipmap.hand_for_mydevice);
            purif_mode_image.setImageResource(R.mipmap.fresh);
            poll_dis_mode_image.setImageResource(R.mipmap.cleanh_grey);
            quit_mode_image.setImageResource(R.mipmap.quiet_for_mydevice_gray);
            // 底部文字下的横线
            intel_mode_line_view.setBackgroundResource(android.R.color.transparent);
            hand_mode_line_view.setBackgroundResource(R.mipmap.click_model_up);
            purif_mode_line_view.setBackgroundResource(android.R.color.transparent);
            poll_dis_mode_line_view.setBackgroundResource(android.R.color.transparent);
            quit_mode_line_view.setBackgroundResource(android.R.color.transparent);
            // 显示不同的控制模式
            intel_mode_view.setVisibility(View.INVISIBLE);
            hand_mode_view.setVisibility(View.VISIBLE);
            purif_mode_view.setVisibility(View.INVISIBLE);
            poll_dis_mode_view.setVisibility(View.INVISIBLE);
            quit_mode_view.setVisibility(View.INVISIBLE);
        } else if (workMode == 2) {
            // 智能
            intel_mode_button.setTextColor(getResources().getColor(R.color.blue));
            // For mode 2, intelligent is highlighted and custom returns to its unselected icon.
            hand_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            purif_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            poll_dis_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            quit_mode_button.setTextColor(getResources().getColor(R.color.general_gray));

            // 底部图标
            intel_mode_image.setImageResource(R.mipmap.auto_for_mydevice);
            hand_mode_image.setImageResource(R.mipmap.hand);
            purif_mode_image.setImageResource(R.mipmap.fresh);
            poll_dis_mode_image.setImageResource(R.mipmap.cleanh_grey);
            quit_mode_image.setImageResource(R.mipmap.quiet_for_mydevice_gray);
            // 底部文字下的横线
            intel_mode_line_view.setBackgroundResource(R.mipmap.click_model_up);
            hand_mode_line_view.setBackgroundResource(android.R.color.transparent);
            purif_mode_line_view.setBackgroundResource(android.R.color.transparent);
            poll_dis_mode_line_view.setBackgroundResource(android.R.color.transparent);
            quit_mode_line_view.setBackgroundResource(android.R.color.transparent);
            // 显示不同的控制模式
            intel_mode_view.setVisibility(View.VISIBLE);
            hand_mode_view.setVisibility(View.INVISIBLE);
            purif_mode_view.setVisibility(View.INVISIBLE);
            poll_dis_mode_view.setVisibility(View.INVISIBLE);
            quit_mode_view.setVisibility(View.INVISIBLE);
        } else if (workMode == 5) {
            // 净化
            intel_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            hand_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            purif_mode_button.setTextColor(getResources().getColor(R.color.blue));
            poll_dis_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            quit_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            // 底部图标
            intel_mode_image.setImageResource(R.mipmap.autoh);
            hand_mode_image.setImageResource(R.mipmap.hand);
            purif_mode_image.setImageResource(R.mipmap.fresh_for_mydevice);
            poll_dis_mode_image.setImageResource(R.mipmap.cleanh_grey);
            quit_mode_image.setImageResource(R.mipmap.quiet_for_mydevice_gray);
            // 底部文字下的横线
            intel_mode_line_view.setBackgroundResource(android.R.color.transparent);
            hand_mode_line_view.setBackgroundResource(android.R.color.transparent);
            purif_mode_line_view.setBackgroundResource(R.mipmap.click_model_up);
            poll_dis_mode_line_view.setBackgroundResource(android.R.color.transparent);
            quit_mode_line_view.setBackgroundResource(android.R.color.transparent);
            // 显示不同的控制模式
            intel_mode_view.setVisibility(View.INVISIBLE);
            hand_mode_view.setVisibility(View.INVISIBLE);
            purif_mode_view.setVisibility(View.VISIBLE);
            poll_dis_mode_view.setVisibility(View.INVISIBLE);
            quit_mode_view.setVisibility(View.INVISIBLE);
        } else if (workMode == 6) {
            // 杀菌
            intel_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            hand_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            purif_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            poll_dis_mode_button.setTextColor(getResources().getColor(R.color.blue));
            quit_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            // 底部图标
            intel_mode_image.setImageResource(R.mipmap.autoh);
            hand_mode_image.setImageResource(R.mipmap.hand);
            purif_mode_image.setImageResource(R.mipmap.fresh);
            poll_dis_mode_image.setImageResource(R.mipmap.cleanh);
            quit_mode_image.setImageResource(R.mipmap.quiet_for_mydevice_gray);
            // 底部文字下的横线
            intel_mode_line_view.setBackgroundResource(android.R.color.transparent);
            hand_mode_line_view.setBackgroundResource(android.R.color.transparent);
            purif_mode_line_view.setBackgroundResource(android.R.color.transparent);
            poll_dis_mode_line_view.setBackgroundResource(R.mipmap.click_model_up);
            quit_mode_line_view.setBackgroundResource(android.R.color.transparent);
            // 显示不同的控制模式
            intel_mode_view.setVisibility(View.INVISIBLE);
            hand_mode_view.setVisibility(View.INVISIBLE);
            purif_mode_view.setVisibility(View.INVISIBLE);
            poll_dis_mode_view.setVisibility(View.VISIBLE);
            quit_mode_view.setVisibility(View.INVISIBLE);
        } else if (workMode == 7) {
            // 消毒/静音
            intel_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            hand_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            purif_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            poll_dis_mode_button.setTextColor(getResources().getColor(R.color.general_gray));
            quit_mode_button.setTextColor(getResources().getColor(R.color.blue));
            // 底部图标
            intel_mode_image.setImageResource(R.mipmap.autoh);
            hand_mode_image.setImageResource(R.mipmap.hand);
            purif_mode_image.setImageResource(R.mipmap.fresh);
            poll_dis_mode_image.setImageResource(R.mipmap.cleanh_grey);
            quit_mode_image.setImageResource(R.mipmap.quiet_for_mydevice);
            // 底部文字下的横线
            intel_mode_line_view.setBackgroundResource(android.R.color.transparent);
            hand_mode_line_view.setBackgroundResource(android.R.color.transparent);
            purif_mode_line_view.setBackgroundResource(android.R.color.transparent);
            poll_dis_mode_line_view.setBackgroundResource(android.R.color.transparent);
            quit_mode_line_view.setBackgroundResource(R.mipmap.click_model_up);
            // 显示不同的控制模式
            intel_mode_view.setVisibility(View.INVISIBLE);
            hand_mode_view.setVisibility(View.INVISIBLE);
            purif_mode_view.setVisibility(View.INVISIBLE);
            poll_dis_mode_view.setVisibility(View.INVISIBLE);
            quit_mode_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Tab buttons only switch the displayed panel, while the action buttons and the switch
        // send commands to the device.
        int id = view.getId();
        // 工作模式的切换：自定义；智能；净化；杀菌；消毒/静音
        if (id == R.id.hand_mode_button || id == R.id.intel_mode_button || id == R.id.purif_mode_button
                || id == R.id.poll_dis_mode_button || id == R.id.quit_mode_button) {
            // The tab's tag must hold the mode code as text, for example "6" for sterilize. A null
            // or non-numeric tag throws inside the try, the exception is swallowed, and the tap
            // does nothing. Neither device00100Model nor the device is changed by this branch.
            try {
                // 根据按钮的tag标签切换显示的模式
                refreshViewForWorkMode(Integer.parseInt(view.getTag().toString()));
            } catch (Exception e) {
            }
        // 自定义；智能；净化；杀菌；消毒/静音
        } else if (id == R.id.hand_button) {
            // The action buttons send the same codes that refreshViewForWorkMode understands. The
            // display is not changed here; the outcome is reported only by the toast in
            // onMsgResponse.
            ctrlResponse(new CtrlWorkModeV20(1));
        } else if (id == R.id.intel_button) {
            ctrlResponse(new CtrlWorkModeV20(2));
        } else if (id == R.id.purif_button) {
            ctrlResponse(new CtrlWorkModeV20(5));
        } else if (id == R.id.poll_dis_button) {
            ctrlResponse(new CtrlWorkModeV20(6));
        } else if (id == R.id.quit_button) {
            ctrlResponse(new CtrlWorkModeV20(7));
        // 新风打开关闭控制
        } else if (id == R.id.fan_valve_switch) {
            // A Switch toggles itself before its click listener runs, so isChecked already reports
            // the new position: checked sends 90 (0x5a) to open the valve, unchecked sends 0 to
            // close it.
            if (fan_valve_switch.isChecked()) {
                // 打开新风
                ctrlResponse(new CtrlFanValveV20(90));
            } else {
                // 关闭新风
                ctrlResponse(new CtrlFanValveV20(0));
            }
        }
    }

    /**
     * Sends the command for the current deviceId through NettyRequest; the reply arrives later in
     * onMsgResponse.
     */
    private void ctrlResponse(CtrlBase ctrlBase) {
        NettyRequest.ctrlResponseToMsg(deviceId, ctrlBase);
    }
}
