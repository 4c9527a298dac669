/*
 * A RecyclerView subclass that adds no behaviour: both constructors only pass their arguments
 * through to RecyclerView.
 */
package com.meldatro.apps.datecalculator.custom.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the history screen.
 */
public class KRecyclerView extends RecyclerView {

    public KRecyclerView(Context context) {
        super(context);
    }

    public KRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
