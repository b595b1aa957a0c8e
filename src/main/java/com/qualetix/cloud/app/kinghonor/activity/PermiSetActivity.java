package com.qualetix.cloud.app.kinghonor.activity;

import android.view.View;
import android.widget.ListView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.adapter.PermiSetAdapter;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 权限管理：列出设备的使用者，可修改别名和删除
 */
public class PermiSetActivity extends BaseActBarOnReActivity {
    private ListView permiListView;
    private PermiSetAdapter adapter;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_permi_set, null);
        permiListView = (ListView) view.findViewById(R.id.permi_listview);
        return view;
    }

    @Override
    public void initData() {
        String deviceId = getIntent().getStringExtra("deviceId");
        adapter = new PermiSetAdapter(deviceId, null, this);
        permiListView.setAdapter(adapter);

        Map<String, String> map = new HashMap<>();
        map.put("identifier", "" + SPUtils.getInstance(this).getLong("USERID", -1L));
        map.put("token", SPUtils.getInstance(this).getString("token", ""));
        map.put("showTag.showOperators", "true");
        showLoading();
        HttpManager.getInstance().devStatus2(deviceId, map).enqueue(new BaseCallback<BaseCallModel<Object>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Object>> response) {
                closeLoading();
                adapter.setOperators(response.body().getDevice().getOperators());
            }

            /**
             * 设备已不属于当前用户：返回 RESULT_OK，设备设置界面也随之关闭
             */
            @Override
            public void errorCode(int errorCode) {
                super.errorCode(errorCode);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String error) {
                closeLoading();
            }
        });
    }
}
