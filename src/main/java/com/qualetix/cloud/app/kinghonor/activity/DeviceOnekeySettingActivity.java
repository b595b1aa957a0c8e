/*
 * Builds a one-key device settings screen: an on/off pair, a temperature stepper limited to
 * -5..10, a three-way mode selector and two seek bars, each paired with a checkbox. addChildView
 * inflates the layout and wires every control to this activity, so onClick and onProgressChanged
 * are the only paths that change the fields and widgets. initData resets the fields and widgets to
 * defaults, and the confirm button runs save, which inspects only the checkboxes.
 */
package com.qualetix.cloud.app.kinghonor.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetix.cloud.app.kinghonor.R;
import com.qualetix.cloud.app.kinghonor.base.BaseActBarOnReActivity;
import com.qualetix.cloud.app.kinghonor.utils.LogUtils;

/**
 * Registered as the click listener and seek-bar listener for its own widgets in initView, so one
 * handler dispatches on the view it receives.
 */
public class DeviceOnekeySettingActivity extends BaseActBarOnReActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private CheckBox cbOff, cbTemp, cbType, cbPM25, cbSetting;
    private TextView cbOffOn, cbOffOff, cbTempNum, cbPM25Num, cbSettingNum;
    private ImageView cbTempBot, cbTempTop, cbTypeOn, cbTypeOff, cbTypeAuto;
    private SeekBar cbPM25Sb, cbSettingSb;
    private Button but;
    /**
     * Changed only by the up and down arrows, one step per tap; setTempStat keeps it inside -5..10
     * by disabling whichever arrow has reached its limit.
     */
    private int tempNum = 0;//初始化温度显示

    private boolean OffOn = false;//开关状态 true on ,false off

    private int type = 1; // 运行模式 1开机  2关机  3自动

    @Override
    protected View addChildView() {
        // The widget fields stay null until this inflation runs, so initView must finish before
        // initData or any handler touches them.
        View view = View.inflate(mContext, R.layout.activity_device_onekey_setting, null);
        initView(view);
        return view;
    }


    private void initView(View view) {
        cbOff = (CheckBox) view.findViewById(R.id.cb_off);
        cbOffOn = (TextView) view.findViewById(R.id.cb_off_on);
        cbOffOff = (TextView) view.findViewById(R.id.cb_off_off);
        cbTemp = (CheckBox) view.findViewById(R.id.cb_temp);
        cbTempNum = (TextView) view.findViewById(R.id.cb_temp_num);
        cbTempTop = (ImageView) view.findViewById(R.id.cb_temp_top);
        cbTempBot = (ImageView) view.findViewById(R.id.cb_temp_bot);
        cbType = (CheckBox) view.findViewById(R.id.cb_type);
        cbTypeOn = (ImageView) view.findViewById(R.id.cb_type_on);
        cbTypeOff = (ImageView) view.findViewById(R.id.cb_type_off);
        cbTypeAuto = (ImageView) view.findViewById(R.id.cb_type_auto);
        cbPM25 = (CheckBox) view.findViewById(R.id.cb_PM25);
        cbPM25Num = (TextView) view.findViewById(R.id.cb_PM25_num);
        cbPM25Sb = (SeekBar) view.findViewById(R.id.cb_PM25_sb);
        cbSetting = (CheckBox) view.findViewById(R.id.cb_setting);
        cbSettingNum = (TextView) view.findViewById(R.id.cb_setting_num);
        cbSettingSb = (SeekBar) view.findViewById(R.id.cb_setting_sb);
        but = (Button) view.findViewById(R.id.but);

        // The checkboxes get no listener; their state is read only when save runs.
        cbOffOn.setOnClickListener(this);
        cbOffOff.setOnClickListener(this);
        cbTempTop.setOnClickListener(this);
        cbTempBot.setOnClickListener(this);
        cbTypeOn.setOnClickListener(this);
        cbTypeOff.setOnClickListener(this);
        cbTypeAuto.setOnClickListener(this);
        but.setOnClickListener(this);

        // Both bars share one callback, which tells them apart by identity.
        cbPM25Sb.setOnSeekBarChangeListener(this);
        cbSettingSb.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        // Resets the stepper to 0 and repaints it through setTempStat so that both arrows start
        // enabled, since 0 lies strictly between -5 and 10.
        tempNum = 0;
        setTempStat(-5, tempNum, 10);
        type = 1;
        OffOn = true;
        cbOffOn.setTextColor(Color.parseColor("#BB1D22"));
        cbOffOn.setBackgroundResource(R.drawable.btnselectedo);
        cbOffOff.setTextColor(Color.parseColor("#1a1a1b"));
        cbOffOff.setBackgroundResource(R.drawable.btndefaulto);
        cbTypeOn.setImageResource(R.drawable.handons);
        cbTypeOff.setImageResource(R.drawable.handoffb);
        cbTypeAuto.setImageResource(R.drawable.autob);
        // The label is written directly as well, because setProgress reports a change only when
        // the value actually differs, so a bar already at 11 would leave its label untouched.
        cbPM25Sb.setProgress(11);
        cbPM25Num.setText(11 + "");
        cbSettingSb.setProgress(11);
        cbSettingNum.setText(11 + "");
    }


    @Override
    public void onClick(View v) {
        // The two text views behave as a radio pair: the tapped one gets the highlight colour and
        // background, and the other is reset to the default look.
        if (v == cbOffOn) {
            OffOn = true;
            cbOffOn.setTextColor(Color.parseColor("#BB1D22"));
            cbOffOn.setBackgroundResource(R.drawable.btnselectedo);
            cbOffOff.setTextColor(Color.parseColor("#1a1a1b"));
            cbOffOff.setBackgroundResource(R.drawable.btndefaulto);
        } else if (v == cbOffOff) {
            OffOn = false;
            cbOffOff.setTextColor(Color.parseColor("#BB1D22"));
            cbOffOff.setBackgroundResource(R.drawable.btnselectedo);
            cbOffOn.setTextColor(Color.parseColor("#1a1a1b"));
            cbOffOn.setBackgroundResource(R.drawable.btndefaulto);
        } else if (v == cbTempTop) {
            // Pre-increments before the bounds check. For example, at 9 a tap gives 10, and since
            // 10 >= 10 the up arrow is greyed out and made unclickable, so tempNum cannot reach
            // 11.
            setTempStat(-5, ++tempNum, 10);
        } else if (v == cbTempBot) {
            setTempStat(-5, --tempNum, 10);
        } else if (v == cbTypeOn) {
            // Each mode branch sets one icon to its selected drawable and the other two to their
            // unselected ones, so exactly one mode appears active.
            type = 1;
            cbTypeOn.setImageResource(R.drawable.handons);
            cbTypeOff.setImageResource(R.drawable.handoffb);
            cbTypeAuto.setImageResource(R.drawable.autob);
        } else if (v == cbTypeOff) {
            type = 2;
            cbTypeOn.setImageResource(R.drawable.handonb);
            cbTypeOff.setImageResource(R.drawable.handoffs);
            cbTypeAuto.setImageResource(R.drawable.autob);
        } else if (v == cbTypeAuto) {
            type = 3;
            cbTypeOn.setImageResource(R.drawable.handonb);
            cbTypeOff.setImageResource(R.drawable.handoffb);
            cbTypeAuto.setImageResource(R.drawable.autos);
        } else if (v == but) {
            save();
        }
    }

    /**
     * 更改温度显示
     *
     * @param minTemp
     * @param temp
     * @param maxTemp
     */
    private void setTempStat(int minTemp, int temp, int maxTemp) {
        // Uses <= rather than ==, so a value that has somehow gone below the minimum still
        // disables the down arrow.
        if (temp <= minTemp) {
            cbTempBot.setImageResource(R.drawable.downgr);
            cbTempBot.setClickable(false);
        } else {
            cbTempBot.setImageResource(R.drawable.downbl);
            cbTempBot.setClickable(true);
        }

        if (temp >= maxTemp) {
            cbTempTop.setImageResource(R.drawable.upg);
            cbTempTop.setClickable(false);
        } else {
            cbTempTop.setImageResource(R.drawable.upb);
            cbTempTop.setClickable(true);
        }

        // The label shows the value passed in; this method never clamps it.
        cbTempNum.setText(temp + "");
    }

    /**
     * 确定设置
     */
    private void save() {
        // Refuses to proceed unless at least one of the five checkboxes is ticked, and shows a
        // short toast otherwise.
        if (!(cbOff.isChecked() || cbTemp.isChecked() || cbType.isChecked() || cbPM25.isChecked() || cbSetting.isChecked())) {
            Toast.makeText(this, "最少选一项", Toast.LENGTH_SHORT).show();
        } else {
            // Each ticked box is logged separately, so the checks are independent and any
            // combination can be reported in a single save.
            if (cbOff.isChecked()) {
                LogUtils.e(cbOff.isChecked() + "");
            }
            if (cbTemp.isChecked()) {
                LogUtils.e(cbTemp.isChecked() + "");
            }
            if (cbType.isChecked()) {
                LogUtils.e(cbType.isChecked() + "");
            }
            if (cbPM25.isChecked()) {
                LogUtils.e(cbPM25.isChecked() + "");
            }
            if (cbSetting.isChecked()) {
                LogUtils.e(cbSetting.isChecked() + "");
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates the label on every progress change, whether it comes from dragging or from
        // setProgress, because fromUser is ignored.
        if (seekBar == cbPM25Sb) {
            cbPM25Num.setText(progress + "");
        } else if (seekBar == cbSettingSb) {
            cbSettingNum.setText(progress + "");
        }
    }

    /**
     * Required by the listener interface; touch start and stop need no handling, because labels
     * follow onProgressChanged alone.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
