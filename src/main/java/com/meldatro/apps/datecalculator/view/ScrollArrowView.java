package com.meldatro.apps.datecalculator.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The arrow that appears once a screen is scrolled down; a click on it scrolls back to the top
 * (see BindingAdapters.setScrollArrow).
 */
public class ScrollArrowView extends AppCompatImageView {

    public ScrollArrowView(Context context) {
        super(context);
    }

    public ScrollArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibleArrow(int visibility) {
        setVisibility(visibility);
    }
}
