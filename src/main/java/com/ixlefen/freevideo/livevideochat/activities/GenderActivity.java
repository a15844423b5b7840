/*
 * Tapping either gender layout stores "male" or "female" under the "gender" key in Prefs, opens
 * MainActivity and finishes this screen, so Back does not return to it.
 */
package com.ixlefen.freevideo.livevideochat.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import b.k.d_2;

import app.callbacks.SocketBaseActivity;
import app.databinding.ProfileBinding;

import com.ixlefen.freevideochat.livechat.R;
import com.pixplicity.easyprefs.library.Prefs;

public class GenderActivity  extends SocketBaseActivity implements View.OnClickListener {

    public ProfileBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = d_2.a(this, R.layout.activity_gender);

        // Logs stack frames 2 to 4 at debug level.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            Log.d(">>>>>>>.", i + " : " + stackTraceElements[i].toString());
        }
        // Both layouts share this activity's onClick, which tells them apart by view id.
        binding.maleLayout.setOnClickListener(this);
        binding.femaleLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any other id is ignored and nothing is stored.
        if (id == R.id.femaleLayout) {
            Prefs.putString("gender","female");
            startActivity(new Intent(this,MainActivity.class));
            finish();
        } else if (id == R.id.maleLayout) {
            Prefs.putString("gender","male");
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
    }
}
