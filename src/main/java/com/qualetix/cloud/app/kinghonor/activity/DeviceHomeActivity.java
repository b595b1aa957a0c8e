package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.adapter.DeviceHomeListAdapter;
import com.qualetix.cloud.app.kinghonor.adapter.FreshAirFanAdapter;
import com.qualetix.cloud.app.kinghonor.adapter.SettingAdapter;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00701Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.GetDeviceInfoResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;

import java.util.Map;

/**
 * 设备首页：设备名称、设置列表，多房间设备再列出房间和新风机
 */
public class DeviceHomeActivity extends BaseActBarActivity {
    // 设置列表每一行打开的界面
    private static final Class<?>[] SETTING_PAGES = {DeviceSettingActivity.class, CityPickerActivity.class,
            SettingAliasActivity.class, FilterSetActivity.class, DeviceOnekeySettingActivity.class};
    private static final int[] SETTING_ICONS = {android.R.drawable.ic_menu_manage, android.R.drawable.ic_menu_mylocation,
            android.R.drawable.ic_menu_edit, android.R.drawable.ic_menu_info_details, android.R.drawable.ic_menu_preferences};

    private String deviceId;
    private TextView deviceNameView;
    private ListView settingListView;
    private ListView roomListView;
    private ListView freshAirListView;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_device_home, null);
        deviceNameView = (TextView) view.findViewById(R.id.device_home_name);
        settingListView = (ListView) view.findViewById(R.id.setting_listview);
        roomListView = (ListView) view.findViewById(R.id.room_listview);
        freshAirListView = (ListView) view.findViewById(R.id.fresh_air_listview);
        return view;
    }

    @Override
    public void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        settingListView.setAdapter(new SettingAdapter(this, SETTING_ICONS,
                getResources().getStringArray(R.array.device_home_settings)));
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DeviceHomeActivity.this, SETTING_PAGES[position]);
                intent.putExtra("deviceId", deviceId);
                startActivityForResult(intent, position);
            }
        });
        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DeviceHomeActivity.this, DeviceDetailsActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        requestData();
    }

    private void requestData() {
        showLoading();
        NettyRequest.deviceHomeToMsg(deviceId);
        countDownTimer.start();
    }

    /**
     * 设备设置返回 RESULT_OK（已解绑）时关闭设备首页；从设备设置返回（可能已改名），或其他页返回 RESULT_OK 时重新获取设备信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean deviceSetting = SETTING_PAGES[requestCode] == DeviceSettingActivity.class;
        if (deviceSetting && resultCode == RESULT_OK) {
            finish();
        } else if (deviceSetting || resultCode == RESULT_OK) {
            requestData();
        }
    }

    @Override
    protected void onFinishDownTimer() {
        closeLoading();
    }

    @Override
    public void onMsgResponse(JxmMessage message) {
        if (!message.getUrl().trim().equals("/api/v1/devices//response")) {
            return;
        }
        GetDeviceInfoResponseBody body = (GetDeviceInfoResponseBody) message.getBody();
        countDownTimer.cancel();
        closeLoading();
        if (body.getResCode() != 0) {
            NettyRequest.errorShow(body.getResCode());
            return;
        }
        UserDeviceModel device = body.getDevice();
        setTitle(device.getDeviceName());
        deviceNameView.setText(device.getDeviceName());
        if (device.getStatus() instanceof Map && ((Map<?, ?>) device.getStatus()).containsKey("rooms")) {
            Device00701Model status = new ObjectMapper().convertValue(device.getStatus(), Device00701Model.class);
            roomListView.setAdapter(new DeviceHomeListAdapter(this, status.getRooms(), status.getSensors()));
            freshAirListView.setAdapter(new FreshAirFanAdapter(this, status.getFreshAirFans()));
        }
    }
}
