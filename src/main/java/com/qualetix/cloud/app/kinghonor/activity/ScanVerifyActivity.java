/*
 * Shows a device id passed in through the launching intent. When the button is pressed while on
 * Wi-Fi, it opens DeviceNetSetGuideActivity with that id and mup_type 1, then closes itself.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.utils.NetworkUtils;

public class ScanVerifyActivity extends BaseActBarOnReActivity implements View.OnClickListener{
    private TextView tvDeviceId;
    private Button butLogin;
    /**
     * Filled from the intent extras in initData and forwarded unchanged to the next screen.
     */
    private String device_id;
    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_scan_verify,null);
        initView(view);
        return view;

    }

    private void initView(View view) {
        tvDeviceId = (TextView) view.findViewById(R.id.tv_device_id);
        butLogin = (Button) view.findViewById(R.id.but_login);

        butLogin.setOnClickListener(this);


    }

    @Override
    public void initData() {
        // The launching intent is expected to carry extras with a "device_id" string, since the
        // value is trimmed for display right away.
        Bundle b = getIntent().getExtras();
        device_id = b.getString("device_id");
        tvDeviceId.setText(getResources().getString(R.string.title_name_device_id)+device_id.trim());
    }

    @Override
    public void onClick(View v) {
        // butLogin is the only view using this listener, so any click here is the login button;
        // off Wi-Fi a toast is shown and the screen stays open.
        if (!NetworkUtils.isWifi(this)) {
            Toast.makeText(getApplicationContext(),R.string.prompt_be_in_wifi_net,Toast.LENGTH_SHORT).show();
            return;
        }
        Intent mIntent = new Intent(ScanVerifyActivity.this, DeviceNetSetGuideActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("device_id",device_id);
        mBundle.putInt("mup_type",1);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
        // Finishing removes this screen from the back stack, so leaving the guide does not return
        // here.
        finish();

    }
}
