package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;

/**
 * 手动输入设备 ID 添加设备
 */
public class InputForAddDeviceActivity extends BaseActBarOnReActivity {
    private EditText deviceIdEdit;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_input_for_add_device, null);
        deviceIdEdit = (EditText) view.findViewById(R.id.device_id_edit);
        Button submitButton = (Button) view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String deviceId = deviceIdEdit.getText().toString().trim();
                if (deviceId.length() != 16) {
                    MyUtils.showToast(getString(R.string.input_device_id_length));
                    return;
                }
                Intent intent = new Intent(InputForAddDeviceActivity.this, DeviceNetSetGuideActivity.class);
                intent.putExtra("device_id", deviceId);
                intent.putExtra("mup_type", 2);
                startActivity(intent);
                finish();
            }
        });
        return view;
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            deviceIdEdit.setText(getIntent().getExtras().getString("device_id", ""));
        }
    }
}
