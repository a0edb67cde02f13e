package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.selvabex.freevpn.R;
import com.selvabex.freevpn.view.ConfigActivity;

/**
 * Second onboarding page. Its skip button behaves exactly like the one on the first page.
 */
public class OnBoardingFragment2 extends Fragment {

    public ImageView next;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_on_boarding2,container,false);
        next = root.findViewById(R.id.skip);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are the same exit steps as on page one: open ConfigActivity, close this
                // activity, then store "value" = "0" in the "key" preferences.
                startActivity(new Intent(getContext(), ConfigActivity.class));
                getActivity().finish();
                SharedPreferences prefs = getActivity().getSharedPreferences("key", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("value", "0");
                editor.apply();
            }
        });
        return root;

    }
}
