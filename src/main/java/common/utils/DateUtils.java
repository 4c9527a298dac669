package common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and calendar-day arithmetic in the device's time zone, plus the small device
 * helpers the screens call. Texts are formatted in the locale last read by reset.
 */
public final class DateUtils {

    private static Locale locale = Locale.getDefault();

    private DateUtils() {
    }

    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, locale).format(new Date(timeMillis));
    }

    /**
     * Calendar days from start to end, negative when end is earlier; the time of day is ignored.
     */
    public static long daysBetween(Date start, Date end) {
        return ChronoUnit.DAYS.between(toLocalDate(start), toLocalDate(end));
    }

    public static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Re-reads the locale from the context, so the next texts follow the current configuration.
     */
    public static void reset(Context context) {
        locale = context.getResources().getConfiguration().getLocales().get(0);
    }

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    /**
     * The installed version name, or null when the package manager doesn't know the package.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
