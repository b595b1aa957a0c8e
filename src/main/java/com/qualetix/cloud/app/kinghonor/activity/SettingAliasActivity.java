/*
 * Sets a display name for a device. initData reads deviceId from the intent and closes the screen
 * if it is missing or empty. The next button sends the stored user id, token, deviceId and chosen
 * name to the device-info endpoint, using the device id itself when the entry is blank. The screen
 * returns RESULT_OK with an empty intent only after the server call succeeds.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.ChangeInfo;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SettingAliasActivity extends BaseActBarOnReActivity {

    private LinearLayout llInput;
    private EditText llInputEt;
    private ImageView llInputIv;
    private Button butInputNext;
    private String deviceId;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_setting_alias,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        llInputEt = (EditText) view.findViewById(R.id.ll_input_et);
        butInputNext = (Button) view.findViewById(R.id.but_input_next);

        butInputNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User id and token are read when the button is pressed, not when the screen
                // opens. A missing id is sent as -1 and a missing token as an empty string.
                long userId = SPUtils.getInstance(SettingAliasActivity.this).getLong("USERID", -1);
                String deviceName = llInputEt.getText().toString().trim();
                String token = SPUtils.getInstance(SettingAliasActivity.this).getString("token","");
                // For example, an entry of three spaces trims to empty, so the name sent is
                // deviceId.
                String name = TextUtils.isEmpty(deviceName) ? deviceId : deviceName;
                Map<String, String> stringObjectMap = new HashMap<>();
                stringObjectMap.put("identifier", userId + "");
                stringObjectMap.put("token",token);
                stringObjectMap.put("deviceId", deviceId);
                stringObjectMap.put("name", name);
                HttpManager.getInstance().changeDevInfo(stringObjectMap).enqueue(new BaseCallback<BaseCallModel<ChangeInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<ChangeInfo>> response) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void errorCode(int errorCode) {
                        // Error codes go to BaseCallback's default handling and onError does
                        // nothing, so on failure the screen stays open with the entered text.
                        super.errorCode(errorCode);
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });

            }
        });
    }

    @Override
    public void initData() {
        // deviceId is read only when the button is pressed, so it just has to be set before then.
        deviceId = getIntent().getStringExtra("deviceId");
        if(TextUtils.isEmpty(deviceId)){
            finish();
            return;
        }

    }
}
