package utils;

/**
 * Small helpers for showing values.
 */
public class Utils {

    /**
     * Returns "" for null, else the value trimmed.
     */
    public static String nullToTrim(String value) {
        if (value == null)
            return "";
        return value.trim();
    }
}
