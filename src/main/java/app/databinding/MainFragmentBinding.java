/*
 * Binds the date calculator fragment's layout. It fills a 35-slot view array, spreads it over the
 * base-class fields plus calculateBtn, clears the tags, and routes seven numbered click listeners
 * to the fragment. executeBindings() acts only on the full-rebind bit, attaching the listeners and
 * pairing the scroll arrow with the scroll view; no view content is bound from data. The fragment
 * field is read at click time, so setFragment() changes behaviour without any view being
 * rewritten, and the view model is stored but never read here.
 */
package app.databinding;

import android.util.SparseIntArray;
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

import com.meldatro.apps.datecalculator.BR;
import com.meldatro.apps.datecalculator.R;
import com.meldatro.apps.datecalculator.ui.main.DateCalculatorFragment;
import com.meldatro.apps.datecalculator.view.ScrollArrowView;
import com.google.android.material.textfield.TextInputLayout;

import binding.BindingAdapters;
import callback.ClickCallback;
import main.MainViewModel;

public class MainFragmentBinding extends MainFragmentBindingBase implements ClickCallback.Listener {

    /**
     * Slots 9–34 of the 35-entry bindings array come from this map. Slots 0–8 are the views whose
     * tags the constructor clears. Slot 6 (calculateBtn) is the only one held in this class rather
     * than in the base.
     */
    public static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.scrollView, 9);
        sViewIdsMap.put(R.id.contentLayout, 10);
        sViewIdsMap.put(R.id.resultLayout, 11);
        sViewIdsMap.put(R.id.calendarText, 12);
        sViewIdsMap.put(R.id.menu1Layout, 13);
        sViewIdsMap.put(R.id.thirdOptionLayout, 14);
        sViewIdsMap.put(R.id.labelText, 15);
        sViewIdsMap.put(R.id.firstOptionLayout, 16);
        sViewIdsMap.put(R.id.titleText, 17);
        sViewIdsMap.put(R.id.secondOptionLayout, 18);
        sViewIdsMap.put(R.id.menu1IncludesStartDateRg, 19);
        sViewIdsMap.put(R.id.menu1IncludesStartDateY, 20);
        sViewIdsMap.put(R.id.menu1IncludesStartDateN, 21);
        sViewIdsMap.put(R.id.menu2Layout, 22);
        sViewIdsMap.put(R.id.unitOptionLayout, 23);
        sViewIdsMap.put(R.id.unitText, 24);
        sViewIdsMap.put(R.id.fourthOptionLayout, 25);
        sViewIdsMap.put(R.id.menu2ElapsedTypeRg, 26);
        sViewIdsMap.put(R.id.menu2ElapsedTypePlus, 27);
        sViewIdsMap.put(R.id.menu2ElapsedTypeMinus, 28);
        sViewIdsMap.put(R.id.inputLayout, 29);
        sViewIdsMap.put(R.id.menu2NumberOfDaysElapsed, 30);
        sViewIdsMap.put(R.id.fifthOptionLayout, 31);
        sViewIdsMap.put(R.id.menu2IncludesStartDateRg, 32);
        sViewIdsMap.put(R.id.menu2IncludesStartDateY, 33);
        sViewIdsMap.put(R.id.menu2IncludesStartDateN, 34);
    }
    public final LinearLayout calculateBtn;
    /**
     * The seven listeners live as long as the binding and are attached to views only on a full
     * rebind; their numbers 1–7 are exactly the seven cases of onCallbackClick().
     */
    public final View.OnClickListener calculateClickListener;
    public final View.OnClickListener menu2StartDateClickListener;
    public final View.OnClickListener menu1StartDateClickListener;
    public final View.OnClickListener resetClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener menu1EndDateClickListener;
    public final View.OnClickListener menuTypeClickListener;
    // Bits: 1 = fragment set, 4 = full rebind
    public long mDirtyFlags = -1L;

    /**
     * Fills the 35-slot array from the root with mapBindings() and sViewIdsMap, then delegates to
     * the array constructor.
     */
    public MainFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewIdsMap));
    }

    public MainFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 means no observed local slots, which is why onFieldChange() always returns false. The casts
        // are positional against the base constructor's parameter list.
        super(bindingComponent, root, 0,
            (AppCompatButton) bindings[5],
            (TextView) bindings[17],
            (RelativeLayout) bindings[16],
            (AppCompatTextView) bindings[3],
            (AppCompatRadioButton) bindings[20],
            (AppCompatRadioButton) bindings[21],
            (RelativeLayout) bindings[18],
            (RadioGroup) bindings[19],
            (TextView) bindings[15],
            (RelativeLayout) bindings[14],
            (AppCompatTextView) bindings[2],
            (RelativeLayout) bindings[25],
            (AppCompatRadioButton) bindings[33],
            (AppCompatRadioButton) bindings[34],
            (RelativeLayout) bindings[31],
            (RadioGroup) bindings[32],
            (AppCompatRadioButton) bindings[27],
            (AppCompatRadioButton) bindings[28],
            (AppCompatEditText) bindings[30],
            (TextInputLayout) bindings[29],
            (RadioGroup) bindings[26],
            (TextView) bindings[24],
            (RelativeLayout) bindings[23],
            (AppCompatTextView) bindings[4],
            (RelativeLayout) bindings[11],
            (LinearLayout) bindings[13],
            (LinearLayout) bindings[22],
            (TextView) bindings[12],
            (AppCompatTextView) bindings[1],
            (LinearLayout) bindings[7],
            (ConstraintLayout) bindings[0],
            (ScrollArrowView) bindings[8],
            (NestedScrollView) bindings[9],
            (LinearLayout) bindings[10]
        );
        this.submitButton.setTag(null);
        // calculateBtn must be assigned here before its tag is cleared, since the base constructor
        // has no field for it.
        this.calculateBtn = (LinearLayout) bindings[6];
        this.calculateBtn.setTag(null);
        this.menu1EndDate.setTag(null);
        this.menu1StartDate.setTag(null);
        this.menu2StartDate.setTag(null);
        this.menuTypeText.setTag(null);
        this.resetBtn.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollArrow.setTag(null);
        setRootTag(root);
        // The second argument is the id that onCallbackClick switches on, so it decides which
        // fragment method a click reaches.
        this.calculateClickListener = new ClickCallback(this, 6);
        this.menu2StartDateClickListener = new ClickCallback(this, 4);
        this.menu1StartDateClickListener = new ClickCallback(this, 2);
        this.resetClickListener = new ClickCallback(this, 7);
        this.submitClickListener = new ClickCallback(this, 5);
        this.menu1EndDateClickListener = new ClickCallback(this, 3);
        this.menuTypeClickListener = new ClickCallback(this, 1);
        // Overwrites the -1 start value with 4, so the first pass attaches every listener and the
        // scroll arrow.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a setFragment() during a pass leaves bit 1 for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 4 is tested. After setFragment() the flags are 1, and 1 & 4 = 0, so that pass
        // writes nothing; clicks still reach the new fragment because the field is read on each
        // click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
            this.calculateBtn.setOnClickListener(calculateClickListener);
            this.menu1EndDate.setOnClickListener(menu1EndDateClickListener);
            this.menu1StartDate.setOnClickListener(menu1StartDateClickListener);
            this.menu2StartDate.setOnClickListener(menu2StartDateClickListener);
            this.menuTypeText.setOnClickListener(menuTypeClickListener);
            this.resetBtn.setOnClickListener(resetClickListener);
            // Pairs scrollArrow with scrollView on every full rebind, so a second invalidateAll()
            // repeats the call with the same two views.
            BindingAdapters.setScrollArrow(this.scrollArrow, this.scrollView);
        }
    }

    /**
     * Stays true after setFragment() until the next pass clears the flags, even though that pass
     * has nothing to write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigning 4 discards a pending bit 1, which loses nothing because no branch reads bit 1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Any id other than the fragment's and the view model's stores nothing and returns false.
        if (BR.fragment == variableId) {
            setFragment((DateCalculatorFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 1 and requests a rebind, but executeBindings() checks only bit 4, so no view is
     * rewritten; the stored field alone decides where later clicks go.
     */
    public void setFragment(DateCalculatorFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * No dirty bit is set; executeBindings() never reads viewModel.
     */
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * Each case copies fragment into a local, so the null check and the call share one reference;
     * a click before setFragment(), or after a null is set, does nothing. Ids outside 1–7 are
     * ignored. For example, submitButton's listener was built with 5, so its click calls
     * showConfirmDialog().
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DateCalculatorFragment fragmentFinal = fragment;
                if ((fragmentFinal) != (null)) {
                    fragmentFinal.showMenuTypeDialog(callbackArg_0);
                }
                break;
            }
            case 2: {
                DateCalculatorFragment fragmentFinal = fragment;
                if ((fragmentFinal) != (null)) {
                    fragmentFinal.showMenu1StartDatePicker(callbackArg_0);
                }
                break;
            }
            case 3: {
                DateCalculatorFragment fragmentFinal = fragment;
                if ((fragmentFinal) != (null)) {
                    fragmentFinal.showMenu1EndDatePicker(callbackArg_0);
                }
                break;
            }
            case 4: {
                DateCalculatorFragment fragmentFinal = fragment;
                if ((fragmentFinal) != (null)) {
                    fragmentFinal.showMenu2StartDatePicker(callbackArg_0);
                }
                break;
            }
            case 5: {
                DateCalculatorFragment fragmentFinal = fragment;
                if ((fragmentFinal) != (null)) {
                    fragmentFinal.showConfirmDialog(callbackArg_0);
                }
                break;
            }
            case 6: {
                DateCalculatorFragment fragmentFinal = fragment;
                if ((fragmentFinal) != (null)) {
                    fragmentFinal.onCalculateClicked(callbackArg_0);
                }
                break;
            }
            case 7: {
                DateCalculatorFragment fragmentFinal = fragment;
                if ((fragmentFinal) != (null)) {
                    fragmentFinal.resetCalculation(callbackArg_0);
                }
                break;
            }
        }
    }
}
