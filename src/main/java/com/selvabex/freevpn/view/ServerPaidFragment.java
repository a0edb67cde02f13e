/*
 * Builds its page in code, without a layout: a single centred TextView with a fixed message.
 */
package com.selvabex.freevpn.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The Premium tab. No source of premium servers exists yet, so it says that there are none.
 */
public class ServerPaidFragment extends Fragment {

    /**
     * Returns a new fragment on every call; nothing is shared between instances.
     */
    public static ServerPaidFragment getInstance() {
        return new ServerPaidFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getContext is non-null here because onCreateView runs only while the fragment is
        // attached.
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("No premium servers yet");
        return view;
    }
}
