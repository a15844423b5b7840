/*
 * Puts every visible child into the same rectangle, given as percentages of this view's size.
 * onMeasure sizes each child to widthPercent by heightPercent, and onLayout places its top-left
 * corner at xPercent, yPercent. The defaults 0, 0, 100, 100 fill the whole view, and GONE children
 * are neither measured nor placed.
 */
package com.ixlefen.freevideo.livevideochat.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays each child out at xPercent, yPercent of its own size, sized widthPercent by heightPercent.
 */
public class PercentFrameLayout extends ViewGroup {
    public int xPercent = 0;
    public int yPercent = 0;
    public int widthPercent = 100;
    public int heightPercent = 100;

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The spec sizes are taken whatever their mode, so under wrap_content the view still fills
        // the size it is offered.
        setMeasuredDimension(width, height);
        // Integer division truncates: a width of 1080 at 33 percent gives 35640 / 100 = 356.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width * widthPercent / 100, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height * heightPercent / 100, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The offset comes from this view's own width: 1080 wide at xPercent 50 gives a left edge
        // at 540, relative to this view.
        int childLeft = (right - left) * xPercent / 100;
        int childTop = (bottom - top) * yPercent / 100;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
            }
        }
    }
}
