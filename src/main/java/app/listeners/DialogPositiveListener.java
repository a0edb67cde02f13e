package app.listeners;

import android.content.DialogInterface;

import com.selvabex.freevpn.view.MainActivity;

/**
 * Handler for a dialog button that disconnects the VPN through the activity.
 */
public class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public DialogPositiveListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.disconnectVpn();
    }
}
