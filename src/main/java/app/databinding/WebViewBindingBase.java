/*
 * Holds the web view screen's seven view references plus the activity and view model slots for
 * WebViewActivityBinding. Each view is stored in parameter order, so the subclass's positional
 * casts must follow the same order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldatro.apps.datecalculator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.datecalculator.ui.webview.WebViewActivity;

import webview.WebViewViewModel;

public abstract class WebViewBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageButton closeButton;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final CustomToolbar toolbar;
    public final TextView titleText;
    public final LinearLayout bottomLayout;
    public final WebView webView;
    /**
     * Read on every close click; it is null until setActivity() runs, and while null the click
     * does nothing.
     */
    public WebViewActivity activity;

    /**
     * Never dereferenced by WebViewActivityBinding, so a null value causes no error there.
     */
    public WebViewViewModel viewModel;

    public WebViewBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageButton closeButton
        , final ProgressBar progressBar
        , final ConstraintLayout rootLayout
        , final CustomToolbar toolbar
        , final TextView titleText
        , final LinearLayout bottomLayout
        , final WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.webView = webView;
    }

}
