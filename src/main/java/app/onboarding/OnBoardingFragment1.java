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

    public float startAlpha = 0;
    public ImageView image;
    public ImageView logoTitle,txt ;
public TextView txt_desc;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_on_boarding1, container, false);
        next = root.findViewById(R.id.skip);
        image = root.findViewById(R.id.image);
        logoTitle = root.findViewById(R.id.logotitle);
        txt = root.findViewById(R.id.txt);
        txt_desc = root.findViewById(R.id.txt_desc);

        // Each view starts 300 px away from its final spot and fully transparent, so the
        // animations below have something to reveal.
        next.setTranslationY(300);
        image.setTranslationX(-300);
        logoTitle.setTranslationY(-300);
        txt.setTranslationX(-300);
        txt_desc.setTranslationX(-300);

        next.setAlpha(startAlpha);
        image.setAlpha(startAlpha);
        logoTitle.setAlpha(startAlpha);
        txt.setAlpha(startAlpha);
        txt_desc.setAlpha(startAlpha);

        // All five slide back to offset 0 and fade to alpha 1 together, over 1000 ms after a 400
        // ms delay.
        next.animate().translationY(0).alpha(1).setDuration(1000).setStartDelay(400).start();
        image.animate().translationX(0).alpha(1).setDuration(1000).setStartDelay(400).start();
        logoTitle.animate().translationY(0).alpha(1).setDuration(1000).setStartDelay(400).start();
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
