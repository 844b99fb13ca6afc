// Stand-in for NPAW Youbora lib6 (not served here): its log, written to android.util.Log.
package com.npaw.youbora.lib6;

import android.util.Log;

public class YouboraLog {
    public enum Level { SILENT, ERROR, WARNING, NOTICE, DEBUG, VERBOSE }

    private static final String TAG = "Youbora";
    private static Level debugLevel = Level.ERROR;

    public static void setDebugLevel(Level level) { debugLevel = level; }

    public static Level debugLevel() { return debugLevel; }

    public static void debug(String message) {
        if (debugLevel.ordinal() >= Level.DEBUG.ordinal()) Log.d(TAG, message);
    }
}
