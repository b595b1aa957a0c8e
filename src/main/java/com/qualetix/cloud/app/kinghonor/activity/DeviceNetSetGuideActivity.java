/*
 * One step of adding a device: it checks the device_id extra, derives a device type from its first
 * three characters through MyUtils.Convert36To10, and shows the guide image for that type.
 * Submitting requires a Wi-Fi connection, then forwards all extras to WiFiSettingActivity for the
 * three listed types or to SearchBindActivity for any other. The home button goes back to the scan
 * page or the manual-input page according to mup_type.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.AndroidAppBean;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyWifiManager;

// 设备网络设置引导
public class DeviceNetSetGuideActivity extends BaseActBarOnReActivity {

    private MyWifiManager wifiManager; // 手机 wifi 管理类
    private int deviceType;// 设备类型

    /**
     * Read from the "mup_type" extra; only the home button uses it, and any value other than 2
     * leads back to ScanVerifyActivity.
     */
    private int mup_type = 1; //1 为扫码添加，2 为手动输入添加

    @Override
    protected View addChildView() { // 添加子视图
        View view = View.inflate(mContext, R.layout.activity_device_net_set_guide, null);
        initView(view);// 初始化视图
        return view;
    }

    private void initView(View convertView) {
        wifiManager = new MyWifiManager(this);// 手机 wifi 管理类
        //获取传值
        Bundle bundle = getIntent().getExtras();
        // Missing extras, an id that is null or not 16 characters long, or a failing type
        // conversion all close the page before any view is wired; the return after finish is what
        // stops the rest of the setup from running.
        if (bundle == null) { // 判断数据是否为空
            finish();
            return;
        }

        String deviceId = bundle.getString("device_id");
        mup_type = bundle.getInt("mup_type", 1);
        if (deviceId == null || deviceId.length() != 16) { // 验证设备编号是否有效
            finish();
            return;
        }
        try {
            // Only the first three characters of the 16-character id are converted into the device
            // type.
            deviceType = MyUtils.Convert36To10(deviceId.substring(0, 3));
        } catch (Exception e) {
            finish();
            return;
        }
        ImageView image = (ImageView) convertView
                .findViewById(R.id.device_net_guide_imageview);

        Button submitBtn = (Button) convertView.findViewById(R.id.submit_button);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wifiManager.isWifiConnected()) { // 判断wifi是否连接
                    Toast.makeText(getApplicationContext(),
                            R.string.prompt_be_in_wifi_network, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent;// 意图
                if (deviceType == AndroidAppBean.DEVICE_TYPE_HE_GM8_PLUS_WI_16002
                        || deviceType == AndroidAppBean.DEVICE_TYPE_HE_GM8_PLUS_WI_TFT_16003
                        || deviceType == AndroidAppBean.DEVICE_TYPE_HE_LED_WI_16004) {
                    intent = new Intent(DeviceNetSetGuideActivity.this, WiFiSettingActivity.class); // WiFi 设置页面
                } else {
                    intent = new Intent(DeviceNetSetGuideActivity.this, SearchBindActivity.class); // 搜索绑定页面
                }
                // All extras are passed on unchanged, so the next page still receives device_id
                // and mup_type.
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);// 开始跳转
                // This guide is closed so that going back from the next page skips it.
                finish();// 终止此页面
            }
        });

        // Types 16002 and 16003 share one guide image, 16004 has its own, and every other type
        // shows the generic image.
        if (deviceType == AndroidAppBean.DEVICE_TYPE_HE_GM8_PLUS_WI_16002
                || deviceType == AndroidAppBean.DEVICE_TYPE_HE_GM8_PLUS_WI_TFT_16003) // 判断设备类型
            image.setImageResource(R.mipmap.dv_net_set_guide_16002);
        else if (deviceType == AndroidAppBean.DEVICE_TYPE_HE_LED_WI_16004)
            image.setImageResource(R.mipmap.dv_net_set_guide_16004);
        else
            image.setImageResource(R.mipmap.dv_net_set_guide_arm);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {  // 返回按钮回到上一步添加页面
        int id = item.getItemId(); // 获取id值
        if (id == android.R.id.home) {
            if (mup_type == 1) {
                Intent intent = new Intent(DeviceNetSetGuideActivity.this, ScanVerifyActivity.class); // 扫码验证界面
                intent.putExtras(getIntent().getExtras()); // 存入intent对象
                startActivity(intent);
            }else if(mup_type == 2){
                Intent intent = new Intent(DeviceNetSetGuideActivity.this, InputForAddDeviceActivity.class); // 输入添加
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
            }else {
                Intent intent = new Intent(DeviceNetSetGuideActivity.this, ScanVerifyActivity.class); // 扫码验证界面
                intent.putExtras(getIntent().getExtras()); // 存入intent对象
                startActivity(intent);
            }
            finish(); // 关闭窗口
            // The page is closed after opening the previous step, and false is returned instead of
            // passing the event to the base class.
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {

    }
}
