/*
 * Reads integers from the app's default SharedPreferences.
 */
package dynamic.school.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String key) {
        // A key that was never stored reads as 0, so a stored 0 cannot be told apart from no
        // value.
        return preferences.getInt(key, 0);
    }
}
