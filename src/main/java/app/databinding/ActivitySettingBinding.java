/*
 * Binds the settings screen's views to a settings activity and view model. The constructor finds
 * the views once, clears their tags and builds eight click listeners that route to the activity.
 * State lives in the mDirtyFlags bit mask: the setters and the language LiveData observer raise
 * bits, and executeBindings() snapshots and clears it under the object lock before writing to
 * views. A full rebind (bit 8) wires the listeners and both version texts, while bits 1, 4 or 8
 * re-read the view model's language LiveData into themeValueText. The activity is read only at
 * click time, so it may be set before or after the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.datecalculator.BR;
import com.meldatro.apps.datecalculator.R;
import com.meldatro.apps.datecalculator.custom.toolbar.CustomToolbar;

import binding.BindingAdapters;
import callback.ClickCallback;
import common.utils.DateUtils;
import info.AppInfo;
import setting.SettingViewModel;

public class ActivitySettingBinding extends SettingBindingBase implements ClickCallback.Listener {

    /**
     * Maps six layout ids to slots 12–17 of the 18-slot array that mapBindings() fills, leaving
     * slots 0–11 to the remaining views. The constructor casts each slot by position, so changing
     * a slot number here means changing the matching cast too.
     */
    public static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.toolbar, 12);
        sViewIdsMap.put(R.id.toolbarTitleText, 13);
        sViewIdsMap.put(R.id.scrollView, 14);
        sViewIdsMap.put(R.id.settingContentLayout, 15);
        sViewIdsMap.put(R.id.themeLabelText, 16);
        sViewIdsMap.put(R.id.versionLayout, 17);
    }
    public final LinearLayout themeLayout;
    public final TextView privacyPolicyText;
    public final LinearLayout languageLayout;
    public final TextView versionText;
    public final TextView moreAppsText;
    public final TextView ratingText;
    public final TextView shareText;
    public final TextView sendEmailText;
    public final TextView blogText;
    /**
     * Each of the eight listeners is built once in the constructor with its own number from 1 to
     * 8, and those numbers are exactly the cases onCallbackClick() switches on; they are attached
     * to views only on a full rebind.
     */
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener moreAppsClickListener;
    public final View.OnClickListener themeClickListener;
    public final View.OnClickListener blogClickListener;
    public final View.OnClickListener privacyClickListener;
    public final View.OnClickListener ratingClickListener;
    public final View.OnClickListener languageClickListener;
    public final View.OnClickListener sendEmailClickListener;
    // Bits: 1 = LiveData changed, 2 = activity set, 4 = view model set, 8 = full rebind
    public long mDirtyFlags = -1L;

    /**
     * Fills an 18-slot array from the inflated root with mapBindings() and this class's id map,
     * then hands it to the array constructor.
     */
    public ActivitySettingBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIdsMap));
    }

    public ActivitySettingBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of observed local slots. Only slot 0, the language LiveData, is
        // handled in onFieldChange(). The casts are positional, so each index must line up with the matching
        // base-class parameter.
        super(bindingComponent, root, 1,
            (TextView) bindings[16],
            (ConstraintLayout) bindings[0],
            (NestedScrollView) bindings[14],
            (LinearLayout) bindings[15],
            (TextView) bindings[2],
            (CustomToolbar) bindings[12],
            (TextView) bindings[13],
            (LinearLayout) bindings[17],
            (TextView) bindings[11]
        );
        // Slots 1 and 3–10 are held in this class, while the base class receives slots 0, 2 and
        // 11; each view's tag is cleared once the view has been mapped.
        this.themeLayout = (LinearLayout) bindings[1];
        this.themeLayout.setTag(null);
        this.privacyPolicyText = (TextView) bindings[10];
        this.privacyPolicyText.setTag(null);
        this.languageLayout = (LinearLayout) bindings[3];
        this.languageLayout.setTag(null);
        this.versionText = (TextView) bindings[4];
        this.versionText.setTag(null);
        this.moreAppsText = (TextView) bindings[5];
        this.moreAppsText.setTag(null);
        this.ratingText = (TextView) bindings[6];
        this.ratingText.setTag(null);
        this.shareText = (TextView) bindings[7];
        this.shareText.setTag(null);
        this.sendEmailText = (TextView) bindings[8];
        this.sendEmailText.setTag(null);
        this.blogText = (TextView) bindings[9];
        this.blogText.setTag(null);
        this.rootLayout.setTag(null);
        this.themeValueText.setTag(null);
        this.versionValueText.setTag(null);
        setRootTag(root);
        this.shareClickListener = new ClickCallback(this, 5);
        this.moreAppsClickListener = new ClickCallback(this, 3);
        this.themeClickListener = new ClickCallback(this, 1);
        this.blogClickListener = new ClickCallback(this, 7);
        this.privacyClickListener = new ClickCallback(this, 8);
        this.ratingClickListener = new ClickCallback(this, 4);
        this.languageClickListener = new ClickCallback(this, 2);
        this.sendEmailClickListener = new ClickCallback(this, 6);
        // Replaces the -1 from the field initializer with 8, so the first executeBindings() runs
        // the full block: listeners, both version texts and the language read.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a bit raised while views are being
        // written, such as a LiveData change, lands in the fresh zero and triggers the next pass
        // instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String appVersionName = null;
        androidx.lifecycle.LiveData viewModelMLanguage = null;
        String viewModelMLanguageGetValue = null;
        // A pass triggered only by flag 1 from a language change leaves appVersionName null, which
        // is harmless because the block that uses it is gated on bit 8 as well.
        if ((dirtyFlags & 0x8L) != 0) {
            appVersionName = AppInfo.INSTANCE.getVersionName();
        }
        // 0xd is 1 | 4 | 8 = 13, so a LiveData change, a new view model or a full rebind re-reads
        // the language. Flags of 2 alone (activity set) give 2 & 13 = 0 and skip this block.
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model the LiveData stays null, and registering null in slot 0 drops any
            // LiveData observed before, so a cleared or replaced view model stops feeding
            // onFieldChange().
            if (viewModel != null) {
                viewModelMLanguage = viewModel.getLanguage();
            }
            // Reached even when viewModelMLanguage is null, with the same slot 0 that onFieldChange()
            // dispatches on.
            updateLiveDataRegistration(0, viewModelMLanguage);
            // The value is cast to String, so the LiveData must hold a String or null. A null
            // LiveData or a null value leaves the text argument null.
            if (viewModelMLanguage != null) {
                viewModelMLanguageGetValue = (String) viewModelMLanguage.getValue();
            }
        }

        // Listeners are attached only here, so a pass triggered by bits 1, 2 or 4 alone keeps the
        // listeners set by the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.themeLayout.setOnClickListener(themeClickListener);
            this.privacyPolicyText.setOnClickListener(privacyClickListener);
            this.languageLayout.setOnClickListener(languageClickListener);
            BindingAdapters.setVersionText(this.versionText, appVersionName);
            this.moreAppsText.setOnClickListener(moreAppsClickListener);
            this.ratingText.setOnClickListener(ratingClickListener);
            this.shareText.setOnClickListener(shareClickListener);
            this.sendEmailText.setOnClickListener(sendEmailClickListener);
            this.blogText.setOnClickListener(blogClickListener);
            // The text is the literal prefix ver and a space followed by whatever
            // DateUtils.getAppVersion() returns for the root view's context; by Java string
            // concatenation a null return yields ver null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionValueText, "ver " + DateUtils.getAppVersion(getRoot().getContext()));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs in the same passes as the LiveData read above, so themeValueText follows the
            // language value, and a null value is passed through unchanged.
            BindingAdapters.setThemeValueText(this.themeValueText, viewModelMLanguageGetValue);
        }
    }

    /**
     * Stays true from construction until a pass clears the flags, even when only bit 2 is set and
     * that pass writes nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs, which drops pending bits 1, 2 and 4. Nothing is lost, because 8
     * alone satisfies both the 0x8 and 0xd tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Only slot 0, registered in executeBindings(), is handled; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 1 and returns true for fieldId 0; any other fieldId leaves the flags untouched and
     * returns false. No rebind is requested here, so acting on the true result is up to the
     * caller.
     */
    public final boolean onChangeLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * An id other than activity or viewModel stores nothing and returns false. A matching id
     * paired with an object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.meldatro.apps.datecalculator.ui.setting.SettingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 2 and requests a rebind, but no branch in executeBindings() tests bit 2, so that
     * pass writes no views. The new activity takes effect on the next click, because
     * onCallbackClick() reads the field at that point.
     */
    public void setActivity(com.meldatro.apps.datecalculator.ui.setting.SettingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Bit 4 makes the next pass read the language LiveData from the new view model and move the
     * slot 0 registration onto it.
     */
    public void setViewModel(SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Each case copies the activity field into a local, so the null check and the call use the
     * same reference; with no activity set, a click does nothing. Ids outside 1–8 match no case
     * and have no effect.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.meldatro.apps.datecalculator.ui.setting.SettingActivity activityFinal = activity;
                if ((activityFinal) != (null)) {
                    activityFinal.onClickTheme(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.meldatro.apps.datecalculator.ui.setting.SettingActivity activityFinal = activity;
                if ((activityFinal) != (null)) {
                    activityFinal.onClickLanguage(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.meldatro.apps.datecalculator.ui.setting.SettingActivity activityFinal = activity;
                if ((activityFinal) != (null)) {
                    activityFinal.onClickMoreApps(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.meldatro.apps.datecalculator.ui.setting.SettingActivity activityFinal = activity;
                if ((activityFinal) != (null)) {
                    activityFinal.onClickRating(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.meldatro.apps.datecalculator.ui.setting.SettingActivity activityFinal = activity;
                if ((activityFinal) != (null)) {
                    activityFinal.onClickShare(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.meldatro.apps.datecalculator.ui.setting.SettingActivity activityFinal = activity;
                if ((activityFinal) != (null)) {
                    activityFinal.onClickSendEmail(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.meldatro.apps.datecalculator.ui.setting.SettingActivity activityFinal = activity;
                if ((activityFinal) != (null)) {
                    activityFinal.onClickBlog(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.meldatro.apps.datecalculator.ui.setting.SettingActivity activityFinal = activity;
                if ((activityFinal) != (null)) {
                    activityFinal.onClickPrivacyPolicy(callbackArg_0);
                }
                break;
            }
        }
    }
}
