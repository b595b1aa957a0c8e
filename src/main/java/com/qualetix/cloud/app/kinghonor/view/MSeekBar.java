/*
 * Behaves exactly as SeekBar; it forwards the plain constructor and the attribute constructor that
 * layout inflation uses.
 */
package com.qualetix.cloud.app.kinghonor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 滤芯寿命等设置用的进度条
 */
public class MSeekBar extends SeekBar {

    public MSeekBar(Context context) {
        super(context);
    }

    public MSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
