package app.listeners;

import android.content.DialogInterface;

import com.selvabex.freevpn.view.MainActivity;

/**
 * Dialog button handler that adds nothing to the dialog's default behaviour.
 */
public class DialogNoOpListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public DialogNoOpListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
