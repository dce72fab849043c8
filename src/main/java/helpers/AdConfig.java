/*
 * Tells whether a key exists in the private "AdConfig" preferences, whatever value it holds, so a
 * key saved as false still counts as on.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's ad settings, kept in SharedPreferences; a setting is on when its key is there. */
public class AdConfig {
    private final SharedPreferences preferences;

    public AdConfig(Context context) {
        preferences = context.getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    public boolean has(String key) {
        return preferences.contains(key);
    }
}
