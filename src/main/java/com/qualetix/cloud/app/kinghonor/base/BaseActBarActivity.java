/*
 * Extends the base screen with message delivery, a connection flag and a 30-second countdown. A
 * local broadcast receiver passes each incoming JxmMessage to the subclass's onMsgResponse, but
 * only while the activity is resumed. The countdown's ticks and its finish go to overridable
 * hooks. Everything set up in onCreate is released in onDestroy.
 */
package com.qualetix.cloud.app.kinghonor.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.api.message.JxmMessage;
import com.qualetix.cloud.app.kinghonor.utils.LocationUtils;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;
import com.qualetix.cloud.app.kinghonor.utils.MyUtils;

public abstract class BaseActBarActivity extends BaseActivity {

    /**
     * Shows the logout toast when offline and returns the flag; onLine starts true and nothing in
     * this class clears it.
     */
    protected boolean isOnLine() {
        if (!onLine) {
            MyUtils.showToast(getString(R.string.logout_text));
        }
        return onLine;
    }

    private ContentReceiver mReceiver;
    // 是否响应了
    public boolean isResponseSucceed = false;
    // 是否需要设定接收反馈
    public boolean isAcceptMsg = true;
    // 是否处于在线状态
    public boolean onLine = true;
    // 在线或不在线的标识
    public boolean isConnect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The receiver and timer are created before super.onCreate because the base onCreate calls
        // addChildView and initData, where subclasses may already use them.
        mReceiver = new ContentReceiver();
        IntentFilter filter = new IntentFilter("com.qualetix.cloud.app.kinghonor.MainActivity");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);


        // 30000 ms in steps of 1000 ms gives about 30 ticks, each logging the seconds left. The
        // timer is not started here; it runs only once a subclass calls countDownTimer.start().
        countDownTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                LogUtils.e("还剩" + millisUntilFinished / 1000 + "秒");
                onTickDownTimer();
            }

            public void onFinish() {
                onFinishDownTimer();
            }
        };

        super.onCreate(savedInstanceState);
    }

    protected void onTickDownTimer() {

    }

    protected void onFinishDownTimer() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages that arrive between onPause and onResume are dropped, not queued.
        isAcceptMsg = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isAcceptMsg = false;
    }

    protected abstract View addChildView();

    public abstract void initData();

    // 处理返回数据
    public abstract void onMsgResponse(JxmMessage message);

    public class ContentReceiver extends BroadcastReceiver {// 接收消息广播的内部类，收到后更新连接状态并分发消息

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing statusCode reads as -1, so only an explicit 1 marks the connection as up.
            int statusFlag = intent.getIntExtra("statusCode", -1);
            if (statusFlag == 1) {
                isConnect = true;
            } else {
                isConnect = false;
            }
            JxmMessage msg = (JxmMessage) intent.getSerializableExtra("jxmMessage");
            if (msg != null && isAcceptMsg) {
                onMsgResponse(msg);
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Cancelling stops ticks from reaching a destroyed activity. The location listener held by
        // the shared LocationUtils instance is also removed.
        countDownTimer.cancel();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        LocationUtils.getInstance(mContext).removeLocationUpdatesListener();
    }

    // 获得当前的位置
    public Location getLocation() {
        return LocationUtils.getInstance(mContext).showLocation();
    }

    public CountDownTimer countDownTimer;
}
