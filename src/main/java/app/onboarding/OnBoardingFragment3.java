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
import com.selvabex.freevpn.view.SplashActivity;

/**
 * Last onboarding page, left through its next button.
 */
public class OnBoardingFragment3 extends Fragment {

    public ImageView next;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_on_boarding3,container,false);
        next = root.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The interstitial shows only if it has already loaded. Otherwise the user moves
                // on without waiting.
                if(SplashActivity.interstitial.isReady()){
                    SplashActivity.interstitial.show();
                }

                // The exit then matches the other pages: ConfigActivity, finish, and "value" =
                // "0".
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
