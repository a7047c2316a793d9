/*
 * Wraps android.util.Log behind a minimum-priority gate: each method writes only when the static
 * level is at or below that method's own priority. The constants use the same numbers as Log's
 * priorities, VERBOSE 2 through ASSERT 7. level starts at VERBOSE, the lowest value, so as the
 * code stands every call passes its gate and reaches Log.
 */
package com.dornemex.sdk.common.log;

import android.util.Log;

/**
 * 日志。
 */
public final class LogUtil {

    public static final int VERBOSE = 0x02;
    public static final int DEBUG = 0x03;
    public static final int INFO = 0x04;
    public static final int WARN = 0x05;
    public static final int ERROR = 0x06;
    public static final int ASSERT = 0x07;

    private static int level = VERBOSE;

    private LogUtil() {
        // empty
    }

    public static void verbose(String tag, String msg) {
        // Equality is used here, but since VERBOSE is the lowest constant, for any level set to
        // one of these constants it passes in the same cases a <= test would.
        if (level == VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        if (level == VERBOSE) {
            Log.v(tag, msg, tr);
        }
    }

    public static void debug(String tag, String msg) {
        if (level <= DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (level <= DEBUG) {
            Log.d(tag, msg, tr);
        }
    }

    public static void info(String tag, String msg) {
        if (level <= INFO) {
            Log.i(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (level <= INFO) {
            Log.i(tag, msg, tr);
        }
    }

    public static void warn(String tag, String msg) {
        if (level <= WARN) {
            Log.w(tag, msg);
        }
    }

    public static void warn(String tag, Throwable tr) {
        if (level <= WARN) {
            Log.w(tag, tr);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (level <= WARN) {
            Log.w(tag, msg, tr);
        }
    }

    public static void error(String tag, String msg) {
        if (level <= ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (level <= ERROR) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * The ASSERT gate passes for every level up to 7, so fatal messages are the last to be
     * filtered; this overload hands Log.wtf a null throwable.
     */
    public static void fatal(String tag, String msg) {
        if (level <= ASSERT) {
            Log.wtf(tag, msg, null);
        }
    }

    /**
     * tr must be non-null, since its message is read to build the log line.
     */
    public static void fatal(String tag, Throwable tr) {
        if (level <= ASSERT) {
            Log.wtf(tag, tr.getMessage(), tr);
        }
    }

}
