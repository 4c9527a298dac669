/*
 * Holds the date calculator screen's 34 view references plus the fragment and view model slots for
 * a subclass binding. The constructor stores each view in parameter order, so the subclass's super
 * call must cast its array slots in exactly that order. Swapping two views of the same type would
 * still compile and would bind the wrong view. In MainFragmentBinding, six of these views receive
 * click listeners and scrollArrow is paired with scrollView; the rest are only stored.
 */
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

public abstract class MainFragmentBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * submitButton, menu1StartDate, menu1EndDate, menu2StartDate, menuTypeText and resetBtn
     * receive click listeners in MainFragmentBinding; no other view here gets a listener from that
     * class.
     */
    public final AppCompatButton submitButton;
    public final TextView titleText;
    public final RelativeLayout firstOptionLayout;
    public final AppCompatTextView menu1EndDate;
    /**
     * The binding stores these radio buttons and their group without setting any checked state or
     * listener.
     */
    public final AppCompatRadioButton menu1IncludesStartDateY;
    public final AppCompatRadioButton menu1IncludesStartDateN;
    public final RelativeLayout secondOptionLayout;
    public final RadioGroup menu1IncludesStartDateRg;
    public final TextView labelText;
    public final RelativeLayout thirdOptionLayout;
    public final AppCompatTextView menu1StartDate;
    public final RelativeLayout fourthOptionLayout;
    public final AppCompatRadioButton menu2IncludesStartDateY;
    public final AppCompatRadioButton menu2IncludesStartDateN;
    public final RelativeLayout fifthOptionLayout;
    public final RadioGroup menu2IncludesStartDateRg;
    /**
     * The same holds for menu2's elapsed-type pair and its group: the binding sets no checked
     * state or listener on them.
     */
    public final AppCompatRadioButton menu2ElapsedTypePlus;
    public final AppCompatRadioButton menu2ElapsedTypeMinus;
    /**
     * The binding never reads or writes the text of menu2NumberOfDaysElapsed, so any handling of
     * the entered value is not done here.
     */
    public final AppCompatEditText menu2NumberOfDaysElapsed;
    public final TextInputLayout inputLayout;
    public final RadioGroup menu2ElapsedTypeRg;
    public final TextView unitText;
    public final RelativeLayout unitOptionLayout;
    public final AppCompatTextView menu2StartDate;
    public final RelativeLayout resultLayout;
    public final LinearLayout menu1Layout;
    public final LinearLayout menu2Layout;
    public final TextView calendarText;
    public final AppCompatTextView menuTypeText;
    public final LinearLayout resetBtn;
    public final ConstraintLayout rootLayout;
    /**
     * scrollArrow and scrollView are handed together to BindingAdapters.setScrollArrow() on each
     * full rebind of MainFragmentBinding.
     */
    public final ScrollArrowView scrollArrow;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    /**
     * Null until setFragment() assigns it, and while null every click callback in
     * MainFragmentBinding returns without acting.
     */
    public DateCalculatorFragment fragment;

    /**
     * May stay null, since nothing in MainFragmentBinding dereferences it.
     */
    public MainViewModel viewModel;

    public MainFragmentBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final AppCompatButton submitButton
        , final TextView titleText
        , final RelativeLayout firstOptionLayout
        , final AppCompatTextView menu1EndDate
        , final AppCompatRadioButton menu1IncludesStartDateY
        , final AppCompatRadioButton menu1IncludesStartDateN
        , final RelativeLayout secondOptionLayout
        , final RadioGroup menu1IncludesStartDateRg
        , final TextView labelText
        , final RelativeLayout thirdOptionLayout
        , final AppCompatTextView menu1StartDate
        , final RelativeLayout fourthOptionLayout
        , final AppCompatRadioButton menu2IncludesStartDateY
        , final AppCompatRadioButton menu2IncludesStartDateN
        , final RelativeLayout fifthOptionLayout
        , final RadioGroup menu2IncludesStartDateRg
        , final AppCompatRadioButton menu2ElapsedTypePlus
        , final AppCompatRadioButton menu2ElapsedTypeMinus
        , final AppCompatEditText menu2NumberOfDaysElapsed
        , final TextInputLayout inputLayout
        , final RadioGroup menu2ElapsedTypeRg
        , final TextView unitText
        , final RelativeLayout unitOptionLayout
        , final AppCompatTextView menu2StartDate
        , final RelativeLayout resultLayout
        , final LinearLayout menu1Layout
        , final LinearLayout menu2Layout
        , final TextView calendarText
        , final AppCompatTextView menuTypeText
        , final LinearLayout resetBtn
        , final ConstraintLayout rootLayout
        , final ScrollArrowView scrollArrow
        , final NestedScrollView scrollView
        , final LinearLayout contentLayout
    ) {
        // MainFragmentBinding passes 0 here, which matches its onFieldChange() handling no slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.firstOptionLayout = firstOptionLayout;
        this.menu1EndDate = menu1EndDate;
        this.menu1IncludesStartDateY = menu1IncludesStartDateY;
        this.menu1IncludesStartDateN = menu1IncludesStartDateN;
        this.secondOptionLayout = secondOptionLayout;
        this.menu1IncludesStartDateRg = menu1IncludesStartDateRg;
        this.labelText = labelText;
        this.thirdOptionLayout = thirdOptionLayout;
        this.menu1StartDate = menu1StartDate;
        this.fourthOptionLayout = fourthOptionLayout;
        this.menu2IncludesStartDateY = menu2IncludesStartDateY;
        this.menu2IncludesStartDateN = menu2IncludesStartDateN;
        this.fifthOptionLayout = fifthOptionLayout;
        this.menu2IncludesStartDateRg = menu2IncludesStartDateRg;
        this.menu2ElapsedTypePlus = menu2ElapsedTypePlus;
        this.menu2ElapsedTypeMinus = menu2ElapsedTypeMinus;
        this.menu2NumberOfDaysElapsed = menu2NumberOfDaysElapsed;
        this.inputLayout = inputLayout;
        this.menu2ElapsedTypeRg = menu2ElapsedTypeRg;
        this.unitText = unitText;
        this.unitOptionLayout = unitOptionLayout;
        this.menu2StartDate = menu2StartDate;
        this.resultLayout = resultLayout;
        this.menu1Layout = menu1Layout;
        this.menu2Layout = menu2Layout;
        this.calendarText = calendarText;
        this.menuTypeText = menuTypeText;
        this.resetBtn = resetBtn;
        this.rootLayout = rootLayout;
        this.scrollArrow = scrollArrow;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }

}
