package com.ixlefen.freevideo.livevideochat;

import android.os.Bundle;

import b.b.c.h_2;

import com.ixlefen.freevideochat.livechat.R;

public class Ma_inActivi_ty extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set after super.onCreate, which must run first.
        setContentView(R.layout.a_ctivity_ma_in);
    }
}
