package utils;

/**
 * Logging entry points for the different levels; messages are currently discarded.
 */
public class CGGLog {

    /**
     * These are compile-time constants, so Constants can use them in its initializer without
     * loading CGGLog. That avoids an initialization cycle with LOG_LEVEL.
     */
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int WARN = 2;
    public static final int ERROR = 3;
    public static final int NO_LOGS = 5;

    /** level taken from {@link Constants} */
    private static final int LOG_LEVEL = Constants.LOG_LEVEL;

    /**
     * Every overload has an empty body, so LOG_LEVEL changes nothing and a passed Throwable is
     * never printed.
     */
    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }

    public static void i(String tag, String msg, Throwable tr) {
    }

    public static void w(String tag, String msg, Throwable tr) {
    }

    public static void e(String tag, String msg, Throwable tr) {
    }
}
