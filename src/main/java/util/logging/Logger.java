/*
 * Static shortcuts to Timber for debug lines, error lines and errors with their throwable.
 */
package util.logging;

import timber.log.Timber;

public class Logger {

    public static void log(String message, Object... args) {
        // args fill the format specifiers in message.
        Timber.d(message, args);
    }

    public static void logFailure(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void logError(Throwable t, String message) {
        Timber.e(t, message);
    }
}
