/*
 * Lets the user enter the Wi-Fi name and password that a device should join, then passes them on
 * to the EasyLink setup screen. A connectivity receiver is registered in onCreate and removed in
 * onDestroy. It fills the SSID field from the phone's current Wi-Fi network, and it refills the
 * password when that network matches the one saved last. The submit listener writes the entered
 * pair under the same preference keys the receiver reads. It then forwards the extras this screen
 * was started with, plus the two values. The toolbar home button returns to the guide screen with
 * the same extras.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.utils.MyWifiManager;

public class WiFiSettingActivity extends AppCompatActivity {

    /**
     * Used to check whether the phone is on Wi-Fi and to read the SSID of the current network.
     */
    private MyWifiManager wifiManager;
    private EditText wifi_pwd_editview, wifi_ssid_editview;
    private SharedPreferences sharepf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wi_fi_setting);
        wifiManager = new MyWifiManager(this);
        // The submit listener writes keys "WIFISSID" and "WIFIPWD" to this private preference
        // file, and the receiver reads them back.
        sharepf = getSharedPreferences("GAOBIAO_IOT_USER_INFO_FOR_HOLTOP", Context.MODE_PRIVATE);
        wifi_ssid_editview = findViewById(R.id.wifi_ssid_editview);
        wifi_pwd_editview = findViewById(R.id.wifi_pwd_editview);
        Button button = findViewById(R.id.submit_button);
        button.setOnClickListener(action);
        // The receiver refreshes the two fields on every connectivity change while this activity
        // exists.
        netChangeFilter = new IntentFilter();
        netChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netChangeReceive, netChangeFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the receiver stops touching these
        // views once they are destroyed.
        unregisterReceiver(netChangeReceive);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    View.OnClickListener action = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing is saved or forwarded unless the phone is on Wi-Fi at the moment of the tap.
            if (!wifiManager.isWifiConnected()){ //检查是否已连接WiFi
                Toast.makeText(getApplicationContext(), R.string.prompt_be_in_wifi_network, Toast.LENGTH_SHORT).show();
                return;
            }
            // The SSID is trimmed before it is saved and sent. The password is kept as typed, as
            // spaces at its ends are part of it.
            String ssid = wifi_ssid_editview.getText().toString().trim();
            String pwd = wifi_pwd_editview.getText().toString();
            // Each value is written in its own edit, and commit writes it synchronously before the
            // next screen starts.
            sharepf.edit().putString("WIFISSID", ssid).commit();
            sharepf.edit().putString("WIFIPWD", pwd).commit();//保存上一次的WIFI信息
            Intent intent = new Intent(WiFiSettingActivity.this, EasyLinkSettingActivity.class);
            // The incoming extras are reused and extended with wifi_ssid and wifi_pwd, so values
            // from earlier screens also reach EasyLinkSettingActivity.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("wifi_ssid", ssid);
            bundle.putString("wifi_pwd", pwd);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    };


    /**
     * Holds only CONNECTIVITY_ACTION; it is built and registered in onCreate.
     */
    private IntentFilter netChangeFilter;
    BroadcastReceiver netChangeReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both sides are trimmed before comparing. For example, a saved "Home" and a current "
            // Home " both become "Home", so the saved password is refilled.
            if (wifiManager.isWifiConnected()) {
                String oldssid = sharepf.getString("WIFISSID", "").trim();
                String oldpwd = sharepf.getString("WIFIPWD", "");
                String newssid = wifiManager.getCurrentSSID();
                // Copies the password field's normal colors, which undoes the red error color set
                // in the disconnected branch.
                wifi_ssid_editview.setTextColor(wifi_pwd_editview.getTextColors());
                wifi_ssid_editview.setText(newssid.trim());
                if (newssid.trim().equals(oldssid))
                    wifi_pwd_editview.setText(oldpwd);
                // On a known network the focus moves to the password field with the cursor after
                // the refilled text, ready for editing.
                if (newssid.trim().equals(oldssid)){
                    wifi_pwd_editview.clearFocus();
                    wifi_pwd_editview.setFocusable(true);
                    wifi_pwd_editview.requestFocus();
                    wifi_pwd_editview.setSelection(wifi_pwd_editview.getText().toString().length());//将光标移到最后
                }
            } else {
                // When not on Wi-Fi, the SSID field shows an error string in red instead of a
                // network name.
                wifi_ssid_editview.setTextColor(WiFiSettingActivity.this.getResources().getColor(android.R.color.holo_red_dark));
                wifi_ssid_editview.setText(WiFiSettingActivity.this.getResources().getString(R.string.error_not_in_wifi));
                Toast.makeText(getApplicationContext(), R.string.prompt_be_in_wifi_network, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens DeviceNetSetGuideActivity explicitly with the same extras, and
        // closes this screen, instead of doing the default up handling.
        if (item.getItemId() == android.R.id.home) { //判断当前点击的是返回按钮
            Intent intent = new Intent(WiFiSettingActivity.this, DeviceNetSetGuideActivity.class);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
            return false;
        }
        return super.onOptionsItemSelected(item);

    }


}
