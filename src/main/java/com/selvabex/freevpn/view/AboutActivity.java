/*
 * Shows the about screen. Two text links open DetailActivity with a privacy or terms address read
 * from the "key" preferences file, or a built-in default when that entry is absent. The background
 * is chosen from the "mark" entry in the same file, which AccountActivity writes as "night" or
 * "day" when its switch changes.
 */
package com.selvabex.freevpn.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvabex.freevpn.R;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    public RelativeLayout backgroundLayout;
    public TextView privacyView,termView;
    public SharedPreferences preferences;
    public String privacyLink,termLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        backgroundLayout = findViewById(R.id.background);
        privacyView = findViewById(R.id.privacy);
        termView = findViewById(R.id.term);

        // The links are read once here, so a later change to "privacy" or "term" only shows up
        // after this activity is created again.
        SharedPreferences sharedPreferences = getSharedPreferences("key", MODE_PRIVATE);
        privacyLink = sharedPreferences.getString("privacy","https://publisher.example/privacy-policy.html");
        termLink = sharedPreferences.getString("term","https://publisher.example/terms.html");

        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DetailActivity reads the address from the "link" extra and loads it in its
                // WebView; the terms listener below differs only in which stored link it passes.
                Intent intent = new Intent(AboutActivity.this, DetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("link",privacyLink);
                startActivity(intent);
            }
        });

        termView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this, DetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("link",termLink);
                startActivity(intent);
            }
        });

        // Reopens the same "key" file already read for the links, this time into the field.
        preferences = getSharedPreferences("key", Context.MODE_PRIVATE);

        // background drawable depends on the stored day/night mark
        String mark = preferences.getString("mark", "");
        // Any value other than "night", including the empty default when nothing was stored, takes
        // the day background.
        if (mark.equals("night")) {
            backgroundLayout.setBackgroundResource(R.drawable.bg_night);

        } else {
            backgroundLayout.setBackgroundResource(R.drawable.bg_day);
        }


    }
}
