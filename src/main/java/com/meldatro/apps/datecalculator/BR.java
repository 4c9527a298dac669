package com.meldatro.apps.datecalculator;

/**
 * Binding variable ids, as the data-binding compiler would generate them. The bindings'
 * setVariable switches on these values.
 */
public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int fragment = 2;

    public static final int viewModel = 6;
}
