package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHolder {
    public SharedPreferences sharedPreferences;

    /**
     * Opens the same "key" preferences file, in private mode, that the onboarding screens
     * write to.
     */
    public SharedPrefsHolder(Context context) {
        this.sharedPreferences = context.getSharedPreferences("key", Context.MODE_PRIVATE);
    }
}
