package log;

import android.util.Log;

/**
 * The app's debug log. A text given with arguments is a String.format pattern.
 */
public final class AppLog {

    public static final AppLogger logger = new AppLogger();

    private AppLog() {
    }

    public static final class AppLogger {

        private static final String TAG = "DateCalculator";

        public void log(String text, Object... args) {
            Log.d(TAG, args.length == 0 ? text : String.format(text, args));
        }
    }
}
