/*
 * A Switch whose change listener receives the SwitchButton itself instead of a CompoundButton.
 */
package com.qualetix.cloud.app.kinghonor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * 开关按钮，选中状态变化时回调 OnCheckedChangeListener
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overloads the inherited setter rather than overriding it, because the parameter is the
     * nested interface. The adapter forwards each change with SwitchButton.this, and a call
     * through a CompoundButton reference with the platform listener still reaches Switch's own
     * method.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(SwitchButton.this, isChecked);
            }
        });
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
