package utils;

import android.util.Log;

/**
 * Logging entry points for the different levels; a message below {@link #LOG_LEVEL} is dropped.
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
     * Each message at or above LOG_LEVEL goes to {@link Log} with its tag, and the Throwable where
     * one is given; at NO_LOGS nothing does.
     */
    public static void d(String tag, String msg) {
        if (LOG_LEVEL <= DEBUG)
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (LOG_LEVEL <= INFO)
            Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (LOG_LEVEL <= WARN)
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (LOG_LEVEL <= ERROR)
            Log.e(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL <= DEBUG)
            Log.d(tag, msg, tr);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL <= INFO)
            Log.i(tag, msg, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL <= WARN)
            Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (LOG_LEVEL <= ERROR)
            Log.e(tag, msg, tr);
    }
}
