package app.listeners;

import com.selvabex.freevpn.view.SplashActivity;
import com.mopub.common.SdkInitializationListener;

/**
 * MoPub init-completion callback for the splash screen. It takes no action.
 */
public class SplashSdkInitListener implements SdkInitializationListener {
    public final SplashActivity activity;
    public SplashSdkInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {}
}
