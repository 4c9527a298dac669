/*
 * Maps this app's four layouts to their binding classes for data binding. getLayoutId turns a
 * layout tag string back into a layout id, and getDataBinder turns that id into the matching
 * binding for one root view. convertBrIdToString names the variable ids declared in BR.
 */
package androidx.databinding;

import android.view.View;

import com.meldatro.apps.datecalculator.R;

import app.databinding.ActivitySettingBinding;
import app.databinding.HistoryFragmentBinding;
import app.databinding.MainFragmentBinding;
import app.databinding.WebViewActivityBinding;

/**
 * The mapper that DataBindingUtil loads by this name, as the data-binding compiler would generate
 * it: each layout of app.databinding goes to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.main_fragment) {
            return new MainFragmentBinding(bindingComponent, view);
        } else if (layoutId == R.layout.history_fragment) {
            return new HistoryFragmentBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_setting) {
            return new ActivitySettingBinding(bindingComponent, view);
        } else if (layoutId == R.layout.web_view_activity) {
            return new WebViewActivityBinding(bindingComponent, view);
        }
        // Any other id gets no binding, including the 0 that getLayoutId returns for an unknown
        // tag.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here has a merge root, so none binds several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/main_fragment_0": return R.layout.main_fragment;
            case "layout/history_fragment_0": return R.layout.history_fragment;
            case "layout/activity_setting_0": return R.layout.activity_setting;
            case "layout/web_view_activity_0": return R.layout.web_view_activity;
            // Android resource ids are never 0, so 0 can mark an unknown tag without clashing with
            // a real layout.
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            case com.meldatro.apps.datecalculator.BR._all: return "_all";
            case com.meldatro.apps.datecalculator.BR.activity: return "activity";
            case com.meldatro.apps.datecalculator.BR.fragment: return "fragment";
            case com.meldatro.apps.datecalculator.BR.viewModel: return "viewModel";
            // Ids that BR does not declare, such as 3, 4 or 5, have no name and give null.
            default: return null;
        }
    }
}
