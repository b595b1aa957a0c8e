/*
 * Lets the user set a new password. The submit button runs validate and, only if every check
 * passes, action sends the new password to the server. The request carries the commKey from the
 * launching intent, the trimmed password Base64-encoded, and fixed client fields. On success the
 * password is saved under PWD, a toast is shown, and the password and account go back to the
 * caller with RESULT_OK.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.RegNewPassword;
import com.qualetix.cloud.app.kinghonor.utils.Base64Utils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 设置新密码 .
 */

public class SetNewPasswordActivity extends BaseActBarOnReActivity {
    private EditText newPasswordEdit;
    private EditText newPasswordConfirmEdit;
    private Button submitButton;

    @Override
    protected View addChildView() {
        View view = View.inflate(mContext, R.layout.activity_set_new_password, null);
        initView(view);
        return view;
    }

    @Override
    public void initData() {

    }

    private void initView(View view) {
        newPasswordEdit = (EditText) view.findViewById(R.id.new_password_edit);
        newPasswordConfirmEdit = (EditText) view.findViewById(R.id.new_password_confirm_edit);
        submitButton = (Button) view.findViewById(R.id.submit_button);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newPasswordEdit.clearFocus();
                newPasswordConfirmEdit.clearFocus();

                if (validate()) {
                    action();
                }
            }
        });
    }

    private void action() {
        final String password = newPasswordEdit.getText().toString().trim();
        // The activity that started this one must supply commKey and account. Account is not sent
        // to the server, only handed back on success.
        String commKey= getIntent().getStringExtra("commKey");
        final String account= getIntent().getStringExtra("account");
        Map<String, String> stringObjectMap = new HashMap<>();
        stringObjectMap.put("commKey",commKey);
        stringObjectMap.put("pwd", Base64Utils.getBase64(password));
        stringObjectMap.put("clientType", "2");
        stringObjectMap.put("clientId", "1497082615921");
        // clientVersion is the app's version code, sent as text.
        stringObjectMap.put("clientVersion", ""+MyUtils.getVersionCode(this));
        HttpManager.getInstance().setNewPassword(stringObjectMap).enqueue(new BaseCallback<BaseCallModel<RegNewPassword>>() {

            @Override
            public void onSuccess(Response<BaseCallModel<RegNewPassword>> response) {
                // Runs only when BaseCallback reports success. Error codes go to the superclass
                // handling and onError does nothing, so on failure the screen stays open for
                // another try.
                SPUtils.getInstance(SetNewPasswordActivity.this).save("PWD",password);
                Toast.makeText(getApplicationContext(), R.string.succeed_set_new_password, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The caller gets the plain password, not the Base64 form sent to the server,
                // together with the account.
                intent.putExtra("password", password);
                intent.putExtra("account", account);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void errorCode(int errorCode) {
                super.errorCode(errorCode);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });

    }

    /**
     * Checks in order and stops at the first failure, showing one toast: an empty password, a
     * length outside 6 to 16 after trimming, an empty confirmation, then a mismatch. For example,
     * "abc12" has 5 characters and gets the register_pwd toast before the confirmation is looked
     * at.
     */
    private boolean validate() {
        boolean valid = true;
        String password = newPasswordEdit.getText().toString().trim();
        String pwdConfirm = newPasswordConfirmEdit.getText().toString().trim();

        if (TextUtils.isEmpty(password)) {
            MyUtils.showToast(getResources().getString(R.string.login_input_password));
            valid = false;

        } else if (password.length() < 6 || password.length() > 16) {
            MyUtils.showToast(getResources().getString(R.string.register_pwd));
            valid = false;


        } else if (TextUtils.isEmpty(pwdConfirm)) {
            MyUtils.showToast(getResources().getString(R.string.toast_input_pwd_again));
            valid = false;


        } else if (!password.equals(pwdConfirm)) {
            MyUtils.showToast(getResources().getString(R.string.toast_pwd_contrast));
            valid = false;

        }
        return valid;
    }


}
