package com.ixlefen.freevideo.livevideochat.moreapp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface APIInterface {

    /** The other apps to show, listed under the key (GET /moreapps/{key}). */
    @GET("moreapps/{key}")
    Call<MoreAppList> getMoreAppList(@Path("key") String key);
}
