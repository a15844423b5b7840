/*
 * Retrofit callback that fills the static SplashScreen.moreAppData list from a MoreAppList
 * response. Only an HTTP 200 with a non-null body and a non-empty getDATA list adds anything;
 * other codes just log the response message, and a failure cancels the call and logs it. The
 * SplashScreen passed to the constructor is not kept.
 */
package app.callbacks;

import android.util.Log;

import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideo.livevideochat.moreapp.MoreAppList;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreAppsCallback implements Callback<MoreAppList> {
    public MoreAppsCallback(SplashScreen splashScreen) {
    }

    @Override
    public void onResponse(Call<MoreAppList> call, Response<MoreAppList> response) {
        Log.d(">>>>.ss....", "....AppList.....response.code()..--01. :: " + response.code());
        if (response.code() == HttpURLConnection.HTTP_OK) {
            Log.d(">>>>.ss....", "....AppList...response ::----- " + response);
            MoreAppList catList = response.body();
            Log.d(">>>>..ss...", "....AppList.....catList :: " + catList);
            if (catList != null) {
                List app_List = catList.getDATA();
                if (!app_List.isEmpty()) {
                    // Entries are appended and never cleared here, so a second successful response
                    // adds to those already held.
                    SplashScreen.moreAppData.addAll(app_List);
                    Log.d(">>>>.ss....", "....AppList.....app_List ====:: " + app_List);
                }
            }
        } else {
            Log.d(">>>>.ss....", "....AppList.....app_List :: " + response.message());
        }
    }

    @Override
    public void onFailure(Call<MoreAppList> call, Throwable t) {
        call.cancel();
        Log.d(">>>>..ss...", ".........AppList...................call :: " + call);
        Log.d(">>>>..ss...", "..........AppList..................t :: " + t);
    }
}
