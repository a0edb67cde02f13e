package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHolder {
    public SharedPreferences prefs;

    /**
     * Opens the same "key" preferences file, in private mode (0), that the onboarding screens
     * write to.
     */
    public SharedPrefsHolder(Context context) {
        this.prefs = context.getSharedPreferences("key", 0);
    }
}
