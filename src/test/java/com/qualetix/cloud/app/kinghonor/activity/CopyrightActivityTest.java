package com.qualetix.cloud.app.kinghonor.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualetix.cloud.app.kinghonor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CopyrightActivityTest {

    @Test
    public void showsTheCopyrightPageInTheBaseFrameWithABackArrow() {
        CopyrightActivity activity = Robolectric.buildActivity(CopyrightActivity.class).setup().get();

        FrameLayout content = (FrameLayout) activity.findViewById(R.id.fl_child_content);
        // The title is found by position, as the first child of the first view in the frame, so
        // reordering that page's layout breaks this lookup before the text check runs.
        TextView title = (TextView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.copyright_title), title.getText().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions()
                & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }
}
