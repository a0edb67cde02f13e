package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvabex.freevpn.R;
import com.selvabex.freevpn.view.ConfigActivity;

/**
 * First onboarding page: slides its five views into place, and its skip button leaves onboarding.
 */
public class OnBoardingFragment1 extends Fragment {
    public ImageView next;

    public float v = 0;
public ImageView t1;
public ImageView t2,txt ;
public TextView txt_desc;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_on_boarding1, container, false);
        next = root.findViewById(R.id.skip);
        t1 = root.findViewById(R.id.image);
        t2 = root.findViewById(R.id.logotitle);
        txt = root.findViewById(R.id.txt);
        txt_desc = root.findViewById(R.id.txt_desc);

        // Each view starts 300 px away from its final spot and fully transparent, so the
        // animations below have something to reveal.
        next.setTranslationY(300);
        t1.setTranslationX(-300);
        t2.setTranslationY(-300);
        txt.setTranslationX(-300);
        txt_desc.setTranslationX(-300);

        next.setAlpha(v);
        t1.setAlpha(v);
        t2.setAlpha(v);
        txt.setAlpha(v);
        txt_desc.setAlpha(v);

        // All five slide back to offset 0 and fade to alpha 1 together, over 1000 ms after a 400
        // ms delay.
        next.animate().translationY(0).alpha(1).setDuration(1000).setStartDelay(400).start();
        t1.animate().translationX(0).alpha(1).setDuration(1000).setStartDelay(400).start();
        t2.animate().translationY(0).alpha(1).setDuration(1000).setStartDelay(400).start();
        txt.animate().translationX(0).alpha(1).setDuration(1000).setStartDelay(400).start();
        txt_desc.animate().translationX(0).alpha(1).setDuration(1000).setStartDelay(400).start();


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ConfigActivity.class));
                getActivity().finish();
                // Every onboarding exit writes "value" = "0" to the shared "key" file. apply()
                // saves it in the background.
                SharedPreferences prefs = getActivity().getSharedPreferences("key", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("value", "0");
                editor.apply();
            }
        });

        return root;
    }
}
