/*
 * Shares its simple name with the platform class it extends, so imports decide which one a file
 * gets. It only forwards both constructors.
 */
package com.qualetix.cloud.app.kinghonor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滤网预设天数的单选组：组内的单选按钮互斥
 */
public class RadioGroup extends android.widget.RadioGroup {

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
