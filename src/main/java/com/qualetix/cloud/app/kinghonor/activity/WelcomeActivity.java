/*
 * Splash screen that decides whether the app needs an update and whether it can log in
 * automatically, then reports back through setResult. On the first run on Android M and above it
 * asks for permissions once, then plays a frame animation. The back key stays blocked until the
 * animation ends. When the animation ends it checks the network and the server's version info.
 * From there it either forces an update, offers one, or goes straight to toMainUI. toMainUI sends
 * a login over the message channel with stored credentials and starts a 10-second countdown.
 * onMsgResponse sets loginSucceed, and the CaiTime subscriber checks that flag on each tick. The
 * update path downloads an APK with a progress dialog and installs it only if its package name and
 * signatures match the running app.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.qualetix.cloud.app.kinghonor.ComfeApp;
import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.device.model.d.Device00100Model;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.api.message.client.LoginResponseBody;
import com.qualetix.cloud.app.kinghonor.api.message.client.ud.UserDeviceModel;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarActivity;
import com.qualetix.cloud.app.kinghonor.netty.NettyRequest;
import com.qualetix.cloud.app.kinghonor.retrofit.HttpManager;
import com.qualetix.cloud.app.kinghonor.retrofit.resultemodel.WelcomInfoBean;
import com.qualetix.cloud.app.kinghonor.utils.LocationUtils;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;
import com.qualetix.cloud.app.kinghonor.utils.NetworkUtils;
import com.qualetix.cloud.app.kinghonor.utils.PermissionUtil;
import com.qualetix.cloud.app.kinghonor.utils.RxCountDown;
import com.qualetix.cloud.app.kinghonor.utils.SPUtils;
import com.qualetix.cloud.app.kinghonor.view.AnimationImageView;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.maning.updatelibrary.InstallUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

public class WelcomeActivity extends BaseActBarActivity {

    /**
     * 申请权限
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,   //定位权限
            Manifest.permission.ACCESS_COARSE_LOCATION, //粗略定位权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE, //写入存储
            Manifest.permission.READ_EXTERNAL_STORAGE, //读取存储
            Manifest.permission.CAMERA    // 相机
    };


    /**
     * Plays the welcome frame animation, then shows a static loading image once the animation
     * ends.
     */
    private AnimationImageView ivWelcome;

    private WelcomInfoBean welcomInfoBean;

    //登录是否成功
    private boolean loginSucceed = false;

    //屏蔽返回键
    private boolean isInterceptBack = true;

    /**
     * The active login-timeout subscriber. startTime replaces it, and cai_TimeDestroy unsubscribes
     * it.
     */
    private CaiTime caiTime;

    /**
     * Null until initCallBack runs at the end of the animation. The update dialog, and so
     * getApkFromNet, can only appear after that point.
     */
    private InstallUtils.DownloadCallBack downloadCallBack;

    /**
     * Built only in configProgressbarCircleDialog, which getApkFromNet calls before starting the
     * download, so the download callbacks can assume it exists.
     */
    private MProgressBarDialog mProgressBarDialog;
    /**
     * Download progress as a whole percentage from 0 to 100, updated by onLoading and reset to 0
     * on completion.
     */
    private int currentProgress;

    //动画
    private boolean animateProgress = true;

    @Override
    protected View addChildView() {
        // Fullscreen is set before the layout is inflated so the splash covers the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View inflate = View.inflate(mContext, R.layout.activity_welcome, null);
        ivWelcome = (AnimationImageView) inflate.findViewById(R.id.iv_welcome);
        return inflate;
    }

    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The flag is saved right after the prompt is requested, whatever the user answers.
            // Later launches therefore never ask again from here.
            boolean isRequestPermis = SPUtils.getInstance(WelcomeActivity.this).getBoolean("isRequestPermis", false);
            if (!isRequestPermis) {
                requestPermissionList();
                SPUtils.getInstance(this).save("isRequestPermis", true);
            }
        }
        //隐藏标题栏
        setActionBarHide(true);

        // Nothing happens at the start; the whole startup flow runs from onEnd.
        ivWelcome.loadAnimation(R.drawable.welc_animation, new AnimationImageView.OnFrameAnimationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // Back becomes usable from here on; onKeyUp then finishes the screen with the
                // installapk result.
                isInterceptBack = false;
                initCallBack();
                // Registers the callback with InstallUtils before any download can start.
                InstallUtils.setDownloadCallBack(downloadCallBack);
                ivWelcome.setBackgroundResource(R.mipmap.loading7);
                //检查版本更新
                final int versionCode = MyUtils.getVersionCode(WelcomeActivity.this);
                // The query carries the fixed model number, the current version code and the
                // current time in milliseconds, so every request URL is different.
                String urlMsg = "http://cloud.example/appcheckvs.do?modelNumber=1497082615921&vsnum=" + String.valueOf(versionCode) + "&tm=" + String.valueOf(System.currentTimeMillis());
                //检查网络状态
                boolean networkConnected = NetworkUtils.isNetworkConnected(WelcomeActivity.this);
                // When offline, the version check is skipped and the network-settings dialog is
                // shown instead.
                if (networkConnected) {
                    Call<WelcomInfoBean> call = HttpManager.getInstance().checkVersionUpdate(urlMsg);
                    call.enqueue(new Callback<WelcomInfoBean>() {
                        @Override
                        public void onResponse(Call<WelcomInfoBean> call, Response<WelcomInfoBean> response) {
                            if (response.isSuccessful()) {
                                WelcomInfoBean body = response.body();
                                int lastVersion = body.getLastVersion();//最新版本
                                // A vsLevel above 5 forces an update whatever lastVersion says;
                                // for example, vsLevel 6 with lastVersion equal to versionCode
                                // still shows the forced dialog. Otherwise lastVersion 12 against
                                // versionCode 10 offers an optional update, while lastVersion 0 or
                                // 10 goes straight on.
                                if (body.getVsLevel() > 5) {
                                    //强制更新
                                    showHintDownloadDialog(true);
                                } else {
                                    //云端版本号大于现有版本
                                    if (lastVersion > 0 && lastVersion > versionCode) {
                                        //普通更新
                                        showHintDownloadDialog(false);
                                    } else {
                                        LogUtils.e("onResponse  else");
                                        toMainUI();
                                    }

                                }


                            } else {
                                // An unsuccessful HTTP status does not block startup; it continues
                                // as if no update were needed.
                                toMainUI();
                            }
                        }

                        @Override
                        public void onFailure(Call<WelcomInfoBean> call, Throwable t) {
                            // Network failures are treated the same way and also continue to
                            // toMainUI.
                            toMainUI();
                        }
                    });

                } else {
                    setNetworkMethod(WelcomeActivity.this);
                }
            }

        });
    }

    /**
     * 申请多个权限
     */
    private void requestPermissionList() {
        // All five permissions are requested in one system prompt with request code 1.
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    /**
     * 提示是否前往设置
     *
     * @param context 上下文
     */
    public void setNetworkMethod(final Context context) {
        // The dialog cannot be cancelled, so only its two buttons close it. Both end the screen
        // with RESULT_OK and installapk=true; the positive one opens the wireless settings first.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.network_settings_prompt))
                .setMessage(getResources().getString(R.string.network_settings_prompt_content))
                .setPositiveButton(getResources().getString(R.string.network_settings_prompt_set),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                Intent intent = null;
                                // 判断手机系统的版本 即API大于10 就是3.0或以上版本
                                if (Build.VERSION.SDK_INT > 10) {
                                    intent = new Intent(
                                            Settings.ACTION_WIRELESS_SETTINGS);
                                } else {
                                    intent = new Intent();
                                    ComponentName component = new ComponentName(
                                            "com.android.settings",
                                            "com.android.settings.WirelessSettings");
                                    intent.setComponent(component);
                                    intent.setAction("android.intent.action.VIEW");
                                }
                                context.startActivity(intent);
                                dialog.dismiss();
                                Intent data = new Intent();
                                data.putExtra("installapk", true);
                                setResult(RESULT_OK, data);
                                finish();
                            }
                        }).setNegativeButton(
                getResources().getString(R.string.network_settings_prompt_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent data = new Intent();
                        data.putExtra("installapk", true);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 是否下载新版本提示对话框
     */
    private void showHintDownloadDialog(boolean beCompelled) {
        // For an activity embedded in a parent, the dialog is built on the outermost activity. For
        // a standalone activity the loop body never runs.
        Activity context = WelcomeActivity.this;
        while (context.getParent() != null) {
            context = context.getParent();
            LogUtils.e("进入while");
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(getResources().getString(R.string.title_activity_version_info))
                    .setMessage(getResources().getString(R.string.prompt_has_new_vs));
            // A forced update gets no negative button and the dialog cannot be cancelled, so
            // downloading is the only way forward.
            if (!beCompelled) {
                builder.setNegativeButton(getResources().getString(R.string.action_version_info_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                LogUtils.e("setNegativeButton");
                                toMainUI();
                            }
                        });
            }
            builder.setPositiveButton(getResources().getString(R.string.action_version_check_submit),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            getApkFromNet();
                        }
                    });

            builder.setCancelable(false);
            builder.show();

        } catch (Exception e) {
            // Any exception while building or showing the dialog is only logged.
            LogUtils.e("AlertDialog  " + "Exception:" + e.getMessage());
        }
    }

    /**
     * 从网上下载安装包
     */
    private void getApkFromNet() {
        // If either storage-permission check returns false, the update is skipped and startup
        // continues through toMainUI.
        if (!PermissionUtil.checkPermissionRequestContacts(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            toMainUI();
            return;
        }
        if (!PermissionUtil.checkPermissionRequestContacts(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            toMainUI();
            return;
        }
        // Builds a fresh progress dialog and shows it at 0%, before the callback's onStart or
        // onLoading use it.
        configProgressbarCircleDialog();
        mProgressBarDialog.showProgress(0, "0%", true);
        startProgress(true);
        InstallUtils.with(this)
                //必须-下载地址
                .setApkUrl("http://cloud.example/downloadappprogram.do?modelNumber=1497082615921")
                //非必须-下载回调
                .setCallBack(downloadCallBack)
                //开始下载
                .startDownload();

    }

    /**
     * 无版本更新->直接进入主页面
     */
    private void toMainUI() {
        // Auto-login needs both the "RPWDIS" flag and a stored token; otherwise the screen simply
        // finishes. The account and password come from "ACCOUNT" and "PWD", the keys
        // UpdatePwdActivity also uses.
        boolean isAuto = SPUtils.getInstance(mContext).getBoolean("RPWDIS", false);
        String token = SPUtils.getInstance(mContext).getString("token", "");
        if ((isAuto) && (!TextUtils.isEmpty(token))) {
            String account = SPUtils.getInstance(ComfeApp.getInstance()).getString("ACCOUNT", "");
            String pwd = SPUtils.getInstance(ComfeApp.getInstance()).getString("PWD", "");
            if ((!TextUtils.isEmpty(account)) && (!TextUtils.isEmpty(pwd))) {
                // The current location is passed along with the login request.
                Location showLocation = LocationUtils.getInstance(this).showLocation();
                NettyRequest.loginToMsg(account, pwd, showLocation);
            } else {
                // With the flag and token present but no stored credentials, the screen finishes
                // without setting a result here.
                finish();
                return;
            }
            LogUtils.e("登录过之后 的请求登录  " + "请求完成");
            // The login answer arrives asynchronously in onMsgResponse; this countdown bounds how
            // long the splash waits for it.
            startTime(10);
        } else {
            finish();
        }

    }

    /**
     * 登录响应回调
     */
    @Override
    public void onMsgResponse(JxmMessage jxmMsg) {
        // Only the login response is handled; any other message URL is ignored.
        String url = jxmMsg.getUrl();
        if (url.trim().equals("/api/v1/user/login/response")) {
            LoginResponseBody body = (LoginResponseBody) jxmMsg.getBody();
            int code = body.getResCode();
            // Only result code 0 counts as success. Any other code leaves loginSucceed false, so
            // the countdown ends in the timeout path.
            if (code == 0) {
                String token = body.getUser().getLoginInfo().getToken();
                //后台心跳请求间隔时间
                Integer heartTime = body.getHeartIntervalTime();
                //获取 UserId
                long userId = body.getUser().getUserId();
                //保存 UserId
                SPUtils.getInstance(ComfeApp.getInstance()).save("USERID", userId);
                ComfeApp.getInstance().setHeartIntervalTime(heartTime);
                ComfeApp.getInstance().setUserId(userId);
                // Keeps only devices for which checkStructType returns a status, and attaches that
                // status to each one. A null or empty list leaves the app with an empty device
                // list.
                List<UserDeviceModel> devices = body.getUser().getDevices();
                List<UserDeviceModel> tempDevice = new ArrayList<>();
                if (devices != null && devices.size() > 0) {
                    for (UserDeviceModel userDevice : devices) {
                        //对设备类型做判断
                        Device00100Model baseStruct = NettyRequest.checkStructType(userDevice);
                        if (null != baseStruct) {
                            userDevice.setStatus(baseStruct);
                            tempDevice.add(userDevice);
                        }
                    }
                }
                ComfeApp.getInstance().setDevices(tempDevice);
                SPUtils.getInstance(ComfeApp.getInstance()).save("token", token);
                // CaiTime.onNext reads this flag on its next tick, which then returns the success
                // result.
                loginSucceed = true;

            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While the animation runs, back is consumed. Afterwards it sets the installapk result and
        // finishes, then still passes the event to super.
        if (isInterceptBack) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent();
            data.putExtra("installapk", true);
            setResult(RESULT_OK, data);
            finish();
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick or completion runs after the activity is destroyed.
        cai_TimeDestroy();
    }

    /**
     * 开始登录超时计时
     *
     * @param second 超时秒数
     */
    public void startTime(int second) {
        // Cancels any earlier countdown so only one timer drives finish() at a time.
        cai_TimeDestroy();
        caiTime = new CaiTime();
        // Under RxJava's Subscriber contract, each emitted value calls onNext and the end of the
        // sequence calls onCompleted.
        RxCountDown.countdown(second).subscribe(caiTime);
    }

    /**
     * 登录超时时长
     */
    class CaiTime extends Subscriber<Integer> {

        @Override
        public void onCompleted() {
            // Reached when the countdown completes while this subscriber is still subscribed,
            // meaning no tick saw a successful login.
            MyUtils.showToast(getResources().getString(R.string.login_request_timeout));
            finish();
        }

        @Override
        public void onError(Throwable e) {
            finish();
        }

        @Override
        public void onNext(Integer integer) {
            // Success is noticed on the first tick after onMsgResponse sets the flag, not at the
            // moment the response arrives.
            if (loginSucceed) {
                Intent intent = new Intent();
                intent.putExtra("loginSucceed", loginSucceed);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    /**
     * 销毁登录计时处理
     */
    private void cai_TimeDestroy() {
        // Unsubscribes only an active subscriber; caiTime is cleared only in that branch.
        if (caiTime != null && !caiTime.isUnsubscribed()) {
            caiTime.unsubscribe();
            caiTime = null;
        }
    }

    private void initCallBack() {
        downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                LogUtils.e("InstallUtils", "onStart:" + "正在下载  ");
                // Shows whatever percentage has been reached so far, with or without animation
                // according to animateProgress.
                mProgressBarDialog.showProgress(currentProgress, currentProgress + "%", animateProgress);
            }

            /**
             * 下载成功
             * @param apkPath
             */
            @Override
            public void onComplete(String apkPath) {
                LogUtils.e("InstallUtils", "onComplete:" + apkPath);
                LogUtils.e("InstallUtils", "下载成功  ");
                currentProgress = 0;
                // Jumps the dialog to 100% with the completion text, then closes it before
                // checking the file.
                mProgressBarDialog.showProgress(100, getResources().getString(R.string.progress_bar_dialog_complete), animateProgress);
                mProgressBarDialog.dismiss();
                // An APK whose package or signers differ from the running app is never installed;
                // startup continues instead.
                if (!hasSameSignature(apkPath)) {
                    LogUtils.e("InstallUtils", "安装包签名不一致");
                    toMainUI();
                    return;
                }
                // 下载成功
                InstallUtils.installAPK(WelcomeActivity.this, apkPath, new InstallUtils.InstallCallBack() {
                    @Override
                    public void onSuccess() {
                        // A successfully started install ends the splash with installapk=true.
                        Intent data = new Intent();
                        data.putExtra("installapk", true);
                        setResult(RESULT_OK, data);
                        finish();
                        LogUtils.e("InstallUtils", "onSuccess:" + "  正在安装程序");
                    }

                    @Override
                    public void onFail(Exception e) {
                        LogUtils.e("InstallUtils", "安装失败:" + e.toString());
                        toMainUI();
                    }
                });

            }

            /**
             * 下载中
             * @param total
             * @param current
             */
            @Override
            public void onLoading(long total, long current) {
                // Multiplies before dividing, in long arithmetic, so fractions are not lost: total
                // 2,000,000 and current 500,000 give 500,000 × 100 / 2,000,000 = 25.
                currentProgress = (int) (current * 100 / total);
                mProgressBarDialog.showProgress(currentProgress, currentProgress + "%", animateProgress);
                LogUtils.e("InstallUtils", "onLoading:" + "-----total:" + total + ",current:" + current);
            }

            /**
             * 下载失败
             * @param e
             */
            @Override
            public void onFail(Exception e) {
                //下载失败
                LogUtils.e("InstallUtils", "onFail " + "下载失败:" + e.toString());
                // A failed download closes the dialog and falls back to the normal startup path.
                mProgressBarDialog.dismiss();
                toMainUI();
            }

            /**
             * 取消下载
             */
            @Override
            public void cancle() {
                //下载被取消
                LogUtils.e("InstallUtils", "cancle " + "下载取消");
                // A cancelled download takes the same fallback as a failure.
                mProgressBarDialog.dismiss();
                toMainUI();
            }
        };
    }

    /**
     * 下载的安装包是否与当前应用包名及签名一致
     */
    private boolean hasSameSignature(String apkPath) {
        // Compares the signer sets without regard to order, and requires the archive's package
        // name to equal this app's. An unreadable archive, missing or empty signatures, or any
        // exception gives false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Configure progress bar dialog
     */
    private void configProgressbarCircleDialog() {
        // Each call builds a new dialog with the library's style 1.
        mProgressBarDialog = new MProgressBarDialog.Builder(mContext)
                .setStyle(1)
                .build();
    }

    /**
     * 设置进度是否带动画
     */
    private void startProgress(boolean animate) {
        // Each showProgress call in the download callback reads this flag.
        animateProgress = animate;
    }
}
