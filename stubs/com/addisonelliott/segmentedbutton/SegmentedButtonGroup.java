// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup: a horizontal row of buttons of
// which one is selected (its position); a tap or setPosition selects and tells the listener.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    private int position = -1;
    private OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setPosition(indexOfChild(v), true));
        if (position < 0) {
            position = 0;
        }
        child.setSelected(indexOfChild(child) == position);
    }

    public int getPosition() {
        return position;
    }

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
