/*
 * Shows the service-centre screen for the device passed in the extras, closing at once if there
 * are no extras or no device_id. Otherwise MyUtils.Convert36To10 turns the id's first three
 * characters into a device type. For the two listed types, the layout's default picture is
 * replaced with service_16002.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.AndroidAppBean;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;

public class ServiceCentreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_centre);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        String device_id = bundle.getString("device_id");
        if (device_id == null) {
            finish();
            return;
        }

        ImageView service_imageview = (ImageView) findViewById(R.id.service_imageview);
        // device_id needs at least three characters, or substring throws here.
        String deviceTypeStr = device_id.substring(0, 3);
        int deviceType = MyUtils.Convert36To10(deviceTypeStr);
        if (deviceType == AndroidAppBean.DEVICE_TYPE_HE_GM8_PLUS_WI_16002
                || deviceType == AndroidAppBean.DEVICE_TYPE_HE_GM8_PLUS_WI_TFT_16003) {
            service_imageview.setImageResource(R.mipmap.service_16002);
        }
    }
}
