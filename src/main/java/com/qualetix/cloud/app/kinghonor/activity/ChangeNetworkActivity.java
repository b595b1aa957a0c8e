/*
 * Collects the Wi-Fi SSID and password to hand to a device, then opens
 * ChangeEasyLinkSettingActivity with them. initView, run from addChildView, registers a
 * connectivity receiver, and onDestroy unregisters it. On each connectivity change the receiver
 * fills the SSID box from the current Wi-Fi network and, when that SSID matches the one saved last
 * time, restores the saved password. Submitting saves both values to shared preferences and
 * forwards this activity's own extras plus wifi_ssid and wifi_pwd.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.utils.MyWifiManager;

/**
 * 修改盒子网络的实现类
 */
public class ChangeNetworkActivity extends BaseActBarOnReActivity {


    private EditText wifi_ssid_editview;
    private EditText wifi_pwd_editview;
    private MyWifiManager wifiManager;
    private IntentFilter netChangeFilter;
    private SharedPreferences sharepf;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_change_network, null);
        initView(view);
        return view;
    }

    @Override
    public void initData() {
    }

    private void initView(View view) {
        wifiManager = new MyWifiManager(ChangeNetworkActivity.this);
        // The preferences hold the last SSID and password so the receiver can refill them.
        sharepf = getSharedPreferences("GAOBIAO_IOT_USER_INFO_FOR_HOLTOP", MODE_PRIVATE);
        wifi_ssid_editview = (EditText) view.findViewById(R.id.wifi_ssid_editview);
        wifi_pwd_editview = (EditText) view.findViewById(R.id.wifi_pwd_editview);
        Button postWIFIButton = (Button) view.findViewById(R.id.submit_button);
        postWIFIButton.setOnClickListener(action);
        netChangeFilter = new IntentFilter();
        netChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy.
        registerReceiver(netChangeReceive, netChangeFilter);
    }

    View.OnClickListener action = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Submitting needs a live Wi-Fi connection; otherwise only a toast is shown.
            if (!wifiManager.isWifiConnected()) {
                Toast.makeText(getApplicationContext(), R.string.prompt_be_in_wifi_network, Toast.LENGTH_SHORT).show();
                return;
            }

            String wifi_ssid = wifi_ssid_editview.getText().toString().trim();
            String wifi_pwd = wifi_pwd_editview.getText().toString();

            // Each commit writes synchronously; the receiver reads these keys back on the next
            // connectivity change.
            sharepf.edit().putString("WIFISSID", wifi_ssid).commit();
            sharepf.edit().putString("WIFIPWD", wifi_pwd).commit();

            Intent intent = new Intent(ChangeNetworkActivity.this, ChangeEasyLinkSettingActivity.class);
            // The forwarded extras must carry device_id, or ChangeEasyLinkSettingActivity finishes
            // at once; mup_type is also read from them.
            Bundle bd = getIntent().getExtras();
            bd.putString("wifi_ssid", wifi_ssid);
            bd.putString("wifi_pwd", wifi_pwd);
            intent.putExtras(bd);
            startActivity(intent);
            // This screen closes so that back from the setup screen does not return here.
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netChangeReceive);
    }

    BroadcastReceiver netChangeReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When connected, the SSID box shows the current network; when not, it shows a red
            // error text.
            if (wifiManager.isWifiConnected()) {
                String wifi_ssid = sharepf.getString("WIFISSID", "").trim();
                String wifi_pwd = sharepf.getString("WIFIPWD", "");
                String curent_ssid = wifiManager.getCurrentSSID().trim();
                // Restores the normal text colour in case an earlier disconnect turned it red.
                wifi_ssid_editview.setTextColor(wifi_pwd_editview.getTextColors());
                wifi_ssid_editview.setText(curent_ssid);
                // The saved password is restored only for the same SSID it was saved with.
                if (curent_ssid.equals(wifi_ssid)) {
                    wifi_pwd_editview.setText(wifi_pwd);
                    wifi_pwd_editview.clearFocus();
                    wifi_pwd_editview.setFocusable(true);
                    wifi_pwd_editview.requestFocus();
                    // Places the cursor after the restored password.
                    wifi_pwd_editview.setSelection(wifi_pwd_editview.getText().toString().length());
                }
            } else {
                // This red error text stays in the SSID box until the next connected broadcast
                // replaces it.
                wifi_ssid_editview.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                wifi_ssid_editview.setText(getResources().getString(R.string.error_not_in_wifi));
                Toast.makeText(getApplicationContext(), R.string.prompt_be_in_wifi_network, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
