package com.ixlefen.freevideo.livevideochat.moreapp;

import l.d_2;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface APIInterface {

    /** The other apps to show, listed under the key (GET /moreapps/{key}). */
    @GET("moreapps/{key}")
    d_2<MoreAppList> getMoreAppList(@Path("key") String key);
}
