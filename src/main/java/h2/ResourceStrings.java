package h2;

import android.content.Context;

import com.meldatro.apps.datecalculator.DateCalculatorApplication;

/**
 * The app's strings for code that has no context at hand: without one, the application's
 * context is used.
 */
public final class ResourceStrings {

    public static final ResourceStrings INSTANCE = new ResourceStrings();

    private ResourceStrings() {
    }

    public String getString(int id, Context context) {
        return (context != null ? context : DateCalculatorApplication.getContext()).getString(id);
    }

    /**
     * getString with its context left out (bit 2 of mask): the application's context.
     */
    public static String getString$default(ResourceStrings strings, int id, Context context, int mask, Object unused) {
        if ((mask & 2) != 0) {
            context = null;
        }
        return strings.getString(id, context);
    }

    public String format(int id, Object... args) {
        return DateCalculatorApplication.getContext().getString(id, args);
    }
}
