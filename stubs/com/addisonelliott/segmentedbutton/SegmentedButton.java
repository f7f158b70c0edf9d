// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButton: one segment of a SegmentedButtonGroup,
// a text button whose selected state shows in colour.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {
    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(0xFF3F51B5));
        background.addState(new int[0], new ColorDrawable(0xFFE0E0E0));
        setBackground(background);
        setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {0xFFFFFFFF, 0xFF212121}));
    }
}
