package app.listeners;

import com.selvabex.freevpn.view.MainActivity;
import com.mopub.common.SdkInitializationListener;

/**
 * Init-completion callback for the MoPub SDK. It takes no action.
 */
public class SdkInitListener implements SdkInitializationListener {
    public final MainActivity activity;
    public SdkInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {}
}
