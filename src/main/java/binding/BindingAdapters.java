package binding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.datecalculator.R;
import com.meldatro.apps.datecalculator.view.ScrollArrowView;

/**
 * View setters that the bindings call from executeBindings.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * A click on the arrow takes the scroll view back to its top.
     */
    public static void setScrollArrow(ScrollArrowView arrow, NestedScrollView scrollView) {
        arrow.setOnClickListener(view -> scrollView.scrollTo(0, 0));
    }

    public static void setVersionText(TextView textView, String versionName) {
        textView.setText(textView.getContext().getString(R.string.setting_version, versionName));
    }

    public static void setThemeValueText(TextView textView, String themeName) {
        textView.setText(themeName);
    }
}
