// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup: a row of segments, one selected.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentedButtonGroup extends LinearLayout {
    private int position;
    private OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Fixed colors replace the library's styled, animated selection, and no XML attributes are
        // read.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(0xFF3F51B5));
        background.addState(new int[0], new ColorDrawable(0xFFE0E0E0));
        child.setBackground(background);
        if (child instanceof TextView) {
            ((TextView) child).setGravity(Gravity.CENTER);
        }
        child.setOnClickListener(v -> setPosition(indexOfChild(v), true));
        child.setSelected(indexOfChild(child) == position);
    }

    /**
     * withAnimation is ignored, and the selection changes at once.
     */
    public void setPosition(int position, boolean withAnimation) {
        if (position < 0 || position >= getChildCount() || position == this.position) {
            return;
        }
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }
}
