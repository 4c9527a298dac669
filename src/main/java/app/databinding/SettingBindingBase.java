package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.datecalculator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.datecalculator.ui.setting.SettingActivity;

import setting.SettingViewModel;

/**
 * Base for the settings screen: nine views fixed at construction, plus activity and viewModel,
 * which are public, mutable and start null.
 */
public abstract class SettingBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView themeLabelText;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final TextView themeValueText;
    public final CustomToolbar toolbar;
    public final TextView titleText;
    public final LinearLayout versionLayout;
    public final TextView versionValueText;
    /**
     * ActivitySettingBinding's click handlers call into this. While it is null, every click does
     * nothing.
     */
    public SettingActivity activity;

    public SettingViewModel viewModel;

    /**
     * The view parameters are positional: ActivitySettingBinding casts them from its bindings
     * array in exactly this order.
     */
    public SettingBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView themeLabelText
        , final ConstraintLayout rootLayout
        , final NestedScrollView scrollView
        , final LinearLayout contentLayout
        , final TextView themeValueText
        , final CustomToolbar toolbar
        , final TextView titleText
        , final LinearLayout versionLayout
        , final TextView versionValueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.themeLabelText = themeLabelText;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.themeValueText = themeValueText;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.versionLayout = versionLayout;
        this.versionValueText = versionValueText;
    }

}
