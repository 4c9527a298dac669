package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.datecalculator.ui.main.DateCalculatorFragment;
import com.meldatro.apps.datecalculator.view.ScrollArrowView;
import com.google.android.material.textfield.TextInputLayout;

import main.MainViewModel;

/**
 * Base for the date-calculator fragment: 34 views plus the fragment and the view model. The views
 * are final and set once. fragment and viewModel are public, mutable and null until assigned.
 */
public abstract class MainFragmentBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton submitButton;
    public final TextView titleText;
    public final RelativeLayout firstOptionLayout;
    public final AppCompatTextView firstOptionText;
    public final AppCompatRadioButton firstRadioButton;
    public final AppCompatRadioButton secondRadioButton;
    public final RelativeLayout secondOptionLayout;
    public final RadioGroup optionGroup;
    public final TextView labelText;
    public final RelativeLayout thirdOptionLayout;
    public final AppCompatTextView thirdOptionText;
    public final RelativeLayout fourthOptionLayout;
    public final AppCompatRadioButton fourthRadioButton;
    public final AppCompatRadioButton fifthRadioButton;
    public final RelativeLayout fifthOptionLayout;
    public final RadioGroup fifthOptionGroup;
    public final AppCompatRadioButton sixthRadioButton;
    public final AppCompatRadioButton seventhRadioButton;
    public final AppCompatEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final RadioGroup unitGroup;
    public final TextView unitText;
    public final RelativeLayout unitOptionLayout;
    public final AppCompatTextView resultText;
    public final RelativeLayout resultLayout;
    public final LinearLayout historyLayout;
    public final LinearLayout calendarLayout;
    public final TextView calendarText;
    public final AppCompatTextView calendarTitleText;
    public final LinearLayout buttonLayout;
    public final ConstraintLayout rootLayout;
    public final ScrollArrowView scrollArrow;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    /**
     * MainFragmentBinding's click handlers call into this. While it is null, every click does
     * nothing.
     */
    public DateCalculatorFragment fragment;

    public MainViewModel viewModel;

    /**
     * All 34 view parameters are positional, and MainFragmentBinding fills them by casting
     * bindings slots in this order. Many neighbours share a type (RelativeLayout,
     * AppCompatRadioButton, RadioGroup). Swapping two of them still compiles and casts without
     * error, but binds the wrong views.
     */
    public MainFragmentBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final AppCompatButton submitButton
        , final TextView titleText
        , final RelativeLayout firstOptionLayout
        , final AppCompatTextView firstOptionText
        , final AppCompatRadioButton firstRadioButton
        , final AppCompatRadioButton secondRadioButton
        , final RelativeLayout secondOptionLayout
        , final RadioGroup optionGroup
        , final TextView labelText
        , final RelativeLayout thirdOptionLayout
        , final AppCompatTextView thirdOptionText
        , final RelativeLayout fourthOptionLayout
        , final AppCompatRadioButton fourthRadioButton
        , final AppCompatRadioButton fifthRadioButton
        , final RelativeLayout fifthOptionLayout
        , final RadioGroup fifthOptionGroup
        , final AppCompatRadioButton sixthRadioButton
        , final AppCompatRadioButton seventhRadioButton
        , final AppCompatEditText inputEditText
        , final TextInputLayout inputLayout
        , final RadioGroup unitGroup
        , final TextView unitText
        , final RelativeLayout unitOptionLayout
        , final AppCompatTextView resultText
        , final RelativeLayout resultLayout
        , final LinearLayout historyLayout
        , final LinearLayout calendarLayout
        , final TextView calendarText
        , final AppCompatTextView calendarTitleText
        , final LinearLayout buttonLayout
        , final ConstraintLayout rootLayout
        , final ScrollArrowView scrollArrow
        , final NestedScrollView scrollView
        , final LinearLayout contentLayout
    ) {
        // _localFieldCount is passed straight through; MainFragmentBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.firstOptionLayout = firstOptionLayout;
        this.firstOptionText = firstOptionText;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.secondOptionLayout = secondOptionLayout;
        this.optionGroup = optionGroup;
        this.labelText = labelText;
        this.thirdOptionLayout = thirdOptionLayout;
        this.thirdOptionText = thirdOptionText;
        this.fourthOptionLayout = fourthOptionLayout;
        this.fourthRadioButton = fourthRadioButton;
        this.fifthRadioButton = fifthRadioButton;
        this.fifthOptionLayout = fifthOptionLayout;
        this.fifthOptionGroup = fifthOptionGroup;
        this.sixthRadioButton = sixthRadioButton;
        this.seventhRadioButton = seventhRadioButton;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.unitGroup = unitGroup;
        this.unitText = unitText;
        this.unitOptionLayout = unitOptionLayout;
        this.resultText = resultText;
        this.resultLayout = resultLayout;
        this.historyLayout = historyLayout;
        this.calendarLayout = calendarLayout;
        this.calendarText = calendarText;
        this.calendarTitleText = calendarTitleText;
        this.buttonLayout = buttonLayout;
        this.rootLayout = rootLayout;
        this.scrollArrow = scrollArrow;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }

}
