package number;

/**
 * Number text helpers.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The digits of the text, in order; every other character is dropped.
     */
    public static String toNumberString(CharSequence text) {
        return text.toString().replaceAll("[^0-9]", "");
    }
}
