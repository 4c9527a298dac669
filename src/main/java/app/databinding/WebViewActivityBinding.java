/*
 * Binds the web view screen. It maps seven views, clears the tags of the root layout and close
 * button, and routes the single close listener to the activity. executeBindings() does work only
 * on a full rebind, where it attaches that listener. setActivity() raises a bit that no pass
 * reads, because the activity is read when the button is clicked; the view model is stored but
 * unused here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldatro.apps.datecalculator.BR;
import com.meldatro.apps.datecalculator.R;
import com.meldatro.apps.datecalculator.custom.toolbar.CustomToolbar;

import callback.ClickCallback;
import webview.WebViewViewModel;

public class WebViewActivityBinding extends WebViewBindingBase implements ClickCallback.Listener {

    /**
     * Supplies slots 2–6 of the 7-slot array; slots 0 and 1, the root layout and the close button,
     * are the two views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        sViewIdsMap.put(R.id.bottomLayout, 2);
        sViewIdsMap.put(R.id.toolbar, 3);
        sViewIdsMap.put(R.id.toolbarTitleText, 4);
        sViewIdsMap.put(R.id.progressBar, 5);
        sViewIdsMap.put(R.id.webView, 6);
    }
    /**
     * Built once with id 1. onCallbackClick() does not check the id, so that number has no effect
     * on which method runs.
     */
    public final View.OnClickListener closeClickListener;
    // Bits: 1 = activity set, 4 = full rebind
    public long mDirtyFlags = -1L;

    public WebViewActivityBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIdsMap));
    }

    public WebViewActivityBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observed local slots, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0,
            (ImageButton) bindings[1],
            (ProgressBar) bindings[5],
            (ConstraintLayout) bindings[0],
            (CustomToolbar) bindings[3],
            (TextView) bindings[4],
            (LinearLayout) bindings[2],
            (WebView) bindings[6]
        );
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.closeClickListener = new ClickCallback(this, 1);
        // Replaces the -1 start value with 4, so the first pass attaches closeClickListener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 4 is tested. After setActivity() the flags are 1, and 1 & 4 = 0, so that pass
        // attaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigning 4 drops a pending bit 1, which no branch reads.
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

    /**
     * Unknown ids return false and store nothing, while a matching id with an object of the wrong
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.meldatro.apps.datecalculator.ui.webview.WebViewActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.meldatro.apps.datecalculator.ui.webview.WebViewActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Stores the view model without setting a dirty bit; nothing in executeBindings() reads it.
     */
    public void setViewModel(WebViewViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * Copies activity once, so the null check and the call share one reference; with no activity
     * set, a close click is ignored.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        com.meldatro.apps.datecalculator.ui.webview.WebViewActivity activityFinal = activity;
        if ((activityFinal) != (null)) {
            activityFinal.onClickClose(callbackArg_0);
        }
    }
}
