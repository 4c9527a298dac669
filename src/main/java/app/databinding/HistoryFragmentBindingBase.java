/*
 * Holds the history screen's eight view references and two mutable slots, the fragment and the
 * view model, for a subclass binding. The constructor stores each view once and passes the
 * observed-slot count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.datecalculator.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.datecalculator.ui.main.HistoryFragment;
import com.meldatro.apps.datecalculator.view.ScrollArrowView;

import main.MainViewModel;

public abstract class HistoryFragmentBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton addButton;
    public final LinearLayout headerLayout;
    public final KRecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final ScrollArrowView scrollArrow;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    /**
     * Public and not final, so mFragment and mViewModel stay null until something assigns them;
     * code reading them must allow for null.
     */
    public HistoryFragment mFragment;

    public MainViewModel mViewModel;

    /**
     * Views arrive in a fixed order that a subclass's super call must match argument by argument;
     * each is stored as given, with no null check.
     */
    public HistoryFragmentBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final AppCompatButton addButton
        , final LinearLayout headerLayout
        , final KRecyclerView recyclerView
        , final ConstraintLayout rootLayout
        , final ScrollArrowView scrollArrow
        , final NestedScrollView scrollView
        , final SwipeRefreshLayout refreshLayout
        , final TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.scrollArrow = scrollArrow;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

}
