/*
 * Shows the a_ctivity_ma_in layout as its content when the activity is created.
 */
package com.ixlefen.freevideo.livevideochat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlefen.freevideochat.livechat.R;

public class Ma_inActivi_ty extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_ctivity_ma_in);
    }
}
