package h2;

import com.meldatro.apps.datecalculator.DateCalculatorApplication;

/**
 * The app's strings for code that has no context at hand, read through the application's context.
 */
public final class ResourceStrings {

    public static final ResourceStrings INSTANCE = new ResourceStrings();

    private ResourceStrings() {
    }

    public String getString(int id) {
        return DateCalculatorApplication.getContext().getString(id);
    }

    public String format(int id, Object... args) {
        return DateCalculatorApplication.getContext().getString(id, args);
    }
}
