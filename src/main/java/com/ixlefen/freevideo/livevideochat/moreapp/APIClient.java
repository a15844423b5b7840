package com.ixlefen.freevideo.livevideochat.moreapp;

import com.ixlefen.freevideo.livevideochat.Constant_kye;

import l.g0;

/**
 * The Retrofit instance for the more-apps API, on port 5400 of the server host.
 */
public class APIClient {

    public static g0 getClient() {
        return new g0("http://" + Constant_kye.serverHost + ":5400/");
    }
}
