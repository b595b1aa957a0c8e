/*
 * Settings page with a switch and a slider. The switch shows or hides the remaining-time row, the
 * slider row and the save button together. The slider picks a value from 30 to 720 in steps of 10,
 * and the reset button copies the current value into the remaining-time text. The page needs a
 * deviceId extra.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.view.MSeekBar;
import com.qualetix.cloud.app.kinghonor.view.SwitchButton;

public class FilterSetActivity extends BaseActBarOnReActivity implements SwitchButton.OnCheckedChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private SwitchButton filterSwitchButton;//filter Switch button开关按钮
    private LinearLayout filterLlRemTime;//剩余时间布局
    private TextView filterLlRemTimeNum;//剩余时间个数
    private Button filterLlRemTimeBut;//重置按钮
    private LinearLayout filterLlSetTime;//设置滤芯寿命布局
    private MSeekBar filterLlSetTimeSb;//设置滤芯寿命进度条
    private Button filterButSave;//保存内容按钮

    @Override
    protected View addChildView() {
        View childView = View.inflate(mContext, R.layout.activity_filter_set, null);
        initView(childView);
        return childView;
    }

    private void initView(View childView) {
        filterSwitchButton = childView.findViewById(R.id.filter_switch_button);//filter Switch button开关按钮
        filterLlRemTime = childView.findViewById(R.id.filter_ll_rem_time);//剩余时间布局
        filterLlRemTimeNum = childView.findViewById(R.id.filter_ll_rem_time_num);//剩余时间个数
        filterLlRemTimeBut = childView.findViewById(R.id.filter_ll_rem_time_but);//重置按钮
        filterLlSetTime = childView.findViewById(R.id.filter_ll_set_time);//设置滤芯寿命布局
        filterLlSetTimeSb = childView.findViewById(R.id.filter_ll_set_time_sb);//设置滤芯寿命进度条
        filterButSave = childView.findViewById(R.id.filter_but_save);//保存内容按钮

        filterSwitchButton.setOnCheckedChangeListener(this);
        filterLlRemTimeBut.setOnClickListener(this);
        filterButSave.setOnClickListener(this);
        filterLlSetTimeSb.setOnSeekBarChangeListener(this);

    }

    private String deviceId;// 设备ID
    /**
     * Mapped slider value. It stays at its default 0 until the slider reports a change, so
     * pressing reset before that shows 0.
     */
    private int progresse;//滑动条
    /**
     * The slider range is 0 to (720 - 30) / 10 = 69 positions, and onProgressChanged maps each
     * position back into 30 to 720.
     */
    int max = 720;
    int min = 30;
    int step = 10;//滑动上。步数
    @Override
    public void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        // finish() only schedules the close, so the rest of this method still runs when deviceId
        // is empty or missing.
        if (TextUtils.isEmpty(deviceId)) {
            finish();
        }
        requestData();
        filterLlSetTimeSb.setMax((max - min)/step);
        // Initial visibility follows the switch's current state, the same rule onCheckedChanged
        // applies later.
        if (filterSwitchButton.isChecked()) {
            filterLlRemTime.setVisibility(View.VISIBLE);
            filterLlSetTime.setVisibility(View.VISIBLE);
            filterButSave.setVisibility(View.VISIBLE);
        } else {
            filterLlRemTime.setVisibility(View.GONE);
            filterLlSetTime.setVisibility(View.GONE);
            filterButSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        if (isChecked) {
            filterLlRemTime.setVisibility(View.VISIBLE);
            filterLlSetTime.setVisibility(View.VISIBLE);
            filterButSave.setVisibility(View.VISIBLE);
        } else {
            filterLlRemTime.setVisibility(View.GONE);
            filterLlSetTime.setVisibility(View.GONE);
            filterButSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == filterLlRemTimeBut) {
            // Shows the mapped value, not the raw slider position.
            filterLlRemTimeNum.setText("" + progresse);
        } else if (view == filterButSave) {
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, position 0 gives 30, position 5 gives 30 + 5 * 10 = 80, and position 69
        // gives 720.
        progresse = min+progress*step;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void requestData() {

    }
}
