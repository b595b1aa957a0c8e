/*
 * Lets a signed-in user change their password. The submit button runs validate(), which checks the
 * three password fields in a fixed order and toasts the first problem. Only when it passes does
 * action() send both passwords, Base64-encoded, with the stored user id and token. On success it
 * saves the new password locally and closes. The forget button starts a two-step chain:
 * RetrievePasswordActivity (request 231), then SetNewPasswordActivity (request 232), whose OK
 * result also closes this screen. initData reads accountEdit, which only initView assigns, so it
 * relies on addChildView having run first.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallModel;
import com.qualetix.cloud.app.kinghonor.retrofit.BaseCallback;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.PwdUpdate;
import com.qualetix.cloud.app.kinghonor.utils.Base64Utils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * desc: 修改密码界面
 */
public class UpdatePwdActivity extends BaseActBarOnReActivity {

    private Button forgetPwdButton;

    private Button submitButton;

    private EditText newPasswordConfirmEdit;

    private EditText newPasswordEdit;

    private EditText passwordEdit;

    /**
     * Only prefilled from the stored account; validate() never checks it and action() never sends
     * it.
     */
    private AutoCompleteTextView accountEdit;


    @Override
    protected View addChildView() {
        View inflate = View.inflate(mContext, R.layout.activity_update_pwd, null);
        // Fields and listeners are set up here, before the view is handed back to the base
        // activity.
        initView(inflate);

        return inflate;
    }

    private void initView(View inflate) {
        accountEdit = (AutoCompleteTextView) inflate.findViewById(R.id.account_edit);
        passwordEdit = (EditText) inflate.findViewById(R.id.password_edit);
        forgetPwdButton = (Button) inflate.findViewById(R.id.forget_pwd_button);
        newPasswordEdit = (EditText) inflate.findViewById(R.id.new_password_edit);
        newPasswordConfirmEdit = (EditText) inflate.findViewById(R.id.new_password_confirm_edit);
        submitButton = (Button) inflate.findViewById(R.id.submit_button);

        forgetPwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdatePwdActivity.this, RetrievePasswordActivity.class);
                // The request code 231 is the one onActivityResult matches for the retrieve step.
                startActivityForResult(intent, 231);
            }
        });

        // action() reads the fields again rather than reusing validate()'s values, so both use the
        // same trimmed text.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查数据
                if (validate()) {
                    //请求修改密码
                    action();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 找回密码返回
        if (requestCode == 231) {
            if (resultCode == RESULT_OK){
                // Missing keys fall back to empty strings. An empty account stops the chain here,
                // while commKey is forwarded even when it is empty.
                String account = data.getExtras().getString("account", "");
                String commKey = data.getExtras().getString("commKey", "");

                if (!TextUtils.isEmpty(account)) {
                    Intent intent = new Intent(UpdatePwdActivity.this, SetNewPasswordActivity.class);
                    intent.putExtra("account", account);
                    intent.putExtra("commKey", commKey);
                    startActivityForResult(intent, 232);
                }

            }
            // Returns early so a 231 result is never tested against the 232 branch below.
            return;
        }

        // 重置密码返回
        if (requestCode == 232){
            if (resultCode == RESULT_OK){
                // A successful reset also closes this screen; any other result code leaves it
                // open.
                finish();
            }
        }
    }

    /**
     * Every value is trimmed first, so lengths ignore outer spaces: "  abc123  " counts as 6
     * characters and passes. Both passwords must be 6 to 16 characters inclusive, so 5 or 17
     * characters fail. The confirmation must equal the new password, and the new password must
     * differ from the old one.
     */
    private boolean validate() {
        String oldPwd = passwordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        String pwdAgain = newPasswordConfirmEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            MyUtils.showToast(getResources().getString(R.string.prompt_input_current_passwor));
            return false;
        } else if (oldPwd.length() < 6 || oldPwd.length() > 16) {
            MyUtils.showToast(getResources().getString(R.string.register_pwd));
            return false;
        } else if (TextUtils.isEmpty(newPassword)) {
            MyUtils.showToast(getResources().getString(R.string.prompt_input_new_passwor));
            return false;
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            MyUtils.showToast(getResources().getString(R.string.register_pwd));
            return false;
        } else if (TextUtils.isEmpty(pwdAgain)) {
            MyUtils.showToast(getResources().getString(R.string.toast_input_pwd_again_new));
            return false;
        } else if (!newPassword.equals(pwdAgain)) {
            MyUtils.showToast(getResources().getString(R.string.toast_pwd_contrast));
            return false;
        } else if (newPassword.equals(oldPwd)) {
            MyUtils.showToast(getResources().getString(R.string.toast_pwd_contrast_equals));
            return false;
        } else {
            return true;
        }
    }

    private void action() {
        // Falls back to -1 when no user id is stored, which sends "-1" as the identifier; a
        // missing token is sent as "".
        long userId = SPUtils.getInstance(this).getLong("USERID", -1L);
        final String oldpwd = passwordEdit.getText().toString().trim();
        final String newpwd = newPasswordEdit.getText().toString().trim();
        String token = SPUtils.getInstance(this).getString("token", "");
        Map<String, String> params = new HashMap<>();
        params.put("identifier", "" + userId);
        params.put("token", token);
        // Both passwords travel Base64-encoded. The plain new password is kept in newpwd for local
        // storage.
        params.put("pwd", Base64Utils.getBase64(oldpwd));
        params.put("newPwd", Base64Utils.getBase64(newpwd));
        params.put("clientType", "2");
        // The same fixed client identifier appears in WelcomeActivity's version-check and download
        // URLs.
        params.put("clientId", "1497082615921");
        params.put("clientVersion", "" + MyUtils.getVersionCode(this));
        Call<BaseCallModel<PwdUpdate>> call = HttpManager.getInstance().pwdUpdate(params);
        call.enqueue(new BaseCallback<BaseCallModel<PwdUpdate>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<PwdUpdate>> response) {
                // Saved under "PWD", the key WelcomeActivity.toMainUI reads for auto-login, so the
                // next launch logs in with the new password.
                SPUtils.getInstance(UpdatePwdActivity.this).save("PWD", newpwd);
                Toast.makeText(getApplicationContext(), R.string.succeed_update_pwd, Toast.LENGTH_SHORT).show();
                UpdatePwdActivity.this.finish();
            }

            // Errors are left to BaseCallback. onError does nothing, so the screen stays open with
            // its fields intact.
            @Override
            public void errorCode(int code) {
                super.errorCode(code);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // "ACCOUNT" is the same key WelcomeActivity reads when it attempts auto-login.
        String account = SPUtils.getInstance(mContext).getString("ACCOUNT", "");
        accountEdit.setText(account);
    }
}
