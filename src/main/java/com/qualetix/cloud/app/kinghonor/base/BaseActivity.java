/*
 * Sets up every screen on a shared layout. onCreate fixes portrait mode and the action bar,
 * inflates the base layout, builds the loading dialog, then inserts the subclass's view from
 * addChildView into the child frame and calls initData. The show and close helpers toggle the
 * child content, the no-network panel and the dialog. reLoad and onLoadingCancel are empty hooks
 * for subclasses to override.
 */
package com.qualetix.cloud.app.kinghonor.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.view.Loading_view;

public abstract class BaseActivity extends AppCompatActivity {
    public Loading_view loading;
    public FrameLayout flChildContent;
    public Context mContext;

    public void showUI() {
        flChildContent.setVisibility(View.VISIBLE);
    }

    public void closeUI() {
        // GONE also removes the content from the layout, which INVISIBLE would not.
        flChildContent.setVisibility(View.GONE);
    }

    public void showLoading() {
        // The null and state checks make repeated calls harmless. isShow has no null check, so it
        // needs onCreate to have run first.
        if (loading != null) {
            if (!loading.isShowing()) {
                loading.show();
            }
        }
    }

    public boolean isShow() {
        return loading.isShowing();
    }

    public void closeLoading() {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    }
    
    private ImageView reload;
    private LinearLayout llNoNetwork;


    public void showNoNetwork() {
        llNoNetwork.setVisibility(View.VISIBLE);
    }

    public void closeNoNetwork() {
        llNoNetwork.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 显示返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //是否应用于阴影的支持的元素的高度
        getSupportActionBar().setElevation(0);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // 禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be set before init, otherwise its findViewById calls would return null.
        setContentView(R.layout.activity_base);

        mContext = this;

        // 网络数据加载组件
        loading = new Loading_view(this, R.style.CustomDialog);
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        // The listener fires for both key down and key up, so onLoadingCancel can run twice per
        // press.
        loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onLoadingCancel();
                }
                return false;
            }
        });

        init();

        // The child view is added before initData, so subclasses can reach their views there.
        View v = addChildView();
        flChildContent.addView(v);

        initData();
    }

    private void init() {
        flChildContent = (FrameLayout)findViewById(R.id.fl_child_content);
        llNoNetwork = (LinearLayout)findViewById(R.id.ll_no_network);
        reload = (ImageView)findViewById(R.id.reload);
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reLoad();
            }
        });
    }

    protected abstract View addChildView();

    public abstract void initData();

    /**
     * 刷新/加载，由子类覆写
     */
    protected void reLoad() {

    }

    protected void onLoadingCancel() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 隐藏系统标题栏
     *
     * @param isHide
     */
    public void setActionBarHide(boolean isHide) {
        // Passing false does nothing; it does not show a hidden bar again.
        if (isHide) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    //点击时隐藏输入法
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space hides the keyboard while the event still goes to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
