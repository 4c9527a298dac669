/*
 * Builds the history fragment's binding. The first constructor has mapBindings collect the
 * layout's views into an 8-slot array, and the second hands them to the base class by position.
 * Construction clears three view tags, creates the add button's ClickCallback and marks a full
 * rebind. executeBindings then wires the add button and the scroll arrow once that full-rebind bit
 * is set. A click goes through ClickCallback to onCallbackClick, which calls the fragment stored
 * by setFragment. mDirtyFlags is shared between the setters and executeBindings, and every access
 * to it is guarded by synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.datecalculator.BR;
import com.meldatro.apps.datecalculator.R;
import com.meldatro.apps.datecalculator.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.datecalculator.ui.main.HistoryFragment;
import com.meldatro.apps.datecalculator.view.ScrollArrowView;

import binding.BindingAdapters;
import callback.ClickCallback;
import main.MainViewModel;

/**
 * Binds the history fragment layout. The add button goes through ClickCallback id 1 to the
 * fragment, and the scroll arrow is tied to the scroll view.
 */
public class HistoryFragmentBinding extends HistoryFragmentBindingBase implements ClickCallback.Listener {

    /**
     * Slots 3–7 of the 8-entry bindings array come from this map. Slots 0–2 are the root, the add
     * button and the scroll arrow, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        // Each slot number must match a cast in the second constructor; for example, scrollView
        // goes to slot 4, which is cast to NestedScrollView.
        sViewIdsMap.put(R.id.refreshLayout, 3);
        sViewIdsMap.put(R.id.scrollView, 4);
        sViewIdsMap.put(R.id.headerLayout, 5);
        sViewIdsMap.put(R.id.emptyText, 6);
        sViewIdsMap.put(R.id.recyclerView, 7);
    }
    public final View.OnClickListener addClickListener;
    // Bits: 1 = fragment set, 4 = full rebind
    public long mDirtyFlags = -1L;

    public HistoryFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The 8 is the array length, covering slots 0 through 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdsMap));
    }

    public HistoryFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts follow the base constructor's parameter order. A view placed in the wrong slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0,
            (AppCompatButton) bindings[1],
            (LinearLayout) bindings[5],
            (KRecyclerView) bindings[7],
            (ConstraintLayout) bindings[0],
            (ScrollArrowView) bindings[2],
            (NestedScrollView) bindings[4],
            (SwipeRefreshLayout) bindings[3],
            (TextView) bindings[6]
        );
        this.addButton.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollArrow.setTag(null);
        setRootTag(root);
        // This is assigned before invalidateAll, so the first executeBindings always has a
        // listener to set.
        this.addClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 4 does any work. When setFragment leaves flags at 1, 1 & 4 is 0, so nothing is
        // rewired, because the click reads mFragment only when it happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addButton.setOnClickListener(addClickListener);
            BindingAdapters.setScrollArrow(this.scrollArrow, this.scrollView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits with 4, which covers everything executeBindings does.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Zero local fields were passed to super, so no observable field is watched.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((HistoryFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            // An unknown id is reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(HistoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(MainViewModel ViewModel) {
        // Nothing bound in this layout reads the view model, so storing it marks nothing dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // The fragment is read at click time, so one set after binding still receives the click.
        // While it is null, the click is ignored. sourceId is not checked because the only
        // callback has id 1.
        HistoryFragment fragmentFinal = mFragment;
        if ((fragmentFinal) != (null)) {
            fragmentFinal.onClickAdd(callbackArg_0);
        }
    }
}
