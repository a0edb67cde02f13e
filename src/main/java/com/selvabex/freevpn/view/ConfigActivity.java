/*
 * Shows a setup screen whose privacy and terms links open DetailActivity with addresses from the
 * "key" preferences file, or built-in defaults when those are absent. Its next button stores
 * "adapter" as "auto" in that file, starts MainActivity and finishes itself, so pressing back in
 * MainActivity does not return here.
 */
package com.selvabex.freevpn.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvabex.freevpn.R;

import androidx.appcompat.app.AppCompatActivity;

public class ConfigActivity extends AppCompatActivity {

    public TextView privacyView,termView;
    public ImageView nextView;
    public String privacyLink,termLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        nextView = findViewById(R.id.next);
        privacyView = findViewById(R.id.privacy);
        termView = findViewById(R.id.term);

        // The links are read once at creation, as in AboutActivity, so a later change to the
        // stored links is not seen until the screen is recreated.
        SharedPreferences sharedPreferences = getSharedPreferences("key", MODE_PRIVATE);
        privacyLink = sharedPreferences.getString("privacy","https://publisher.example/privacy-policy.html");
        termLink = sharedPreferences.getString("term","https://publisher.example/terms.html");

        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener builds a new intent from the current link field; the two listeners
                // differ only in the value of the "link" extra.
                Intent intent = new Intent(ConfigActivity.this, DetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("link",privacyLink);
                startActivity(intent);
            }
        });

        termView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConfigActivity.this, DetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("link",termLink);
                startActivity(intent);
            }
        });

        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // MainActivity can already read "adapter" when it starts.
                SharedPreferences sharedPref = getSharedPreferences("key", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("adapter","auto");
                editor.apply();
                Intent intent = new Intent(ConfigActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
