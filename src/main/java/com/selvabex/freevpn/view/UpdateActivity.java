/*
 * Update prompt with two choices. Update opens this app's store page through a market: URI and
 * falls back to the https store page when no app can handle that URI. Later starts MainActivity in
 * a new task with no animation and finishes this screen.
 */
package com.selvabex.freevpn.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvabex.freevpn.R;

public class UpdateActivity extends AppCompatActivity{

    public TextView updateButton;
    public TextView laterButton;
    public TextView descriptionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        updateButton = findViewById(R.id.update);
        laterButton = findViewById(R.id.later);
        descriptionText = findViewById(R.id.txt_desc);

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = UpdateActivity.this.getPackageName();
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY drops the store screen from the back stack once it is left, and
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own document task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + UpdateActivity.this.getPackageName())));
                }
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdateActivity.this,MainActivity.class);
                // setFlags replaces any earlier flags, so NEW_TASK is added after it rather than
                // before.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                // Zero for both animations, called right after finish, removes the exit transition
                // as well.
                overridePendingTransition(0, 0);
            }
        });
    }
}
