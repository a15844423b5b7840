package app.callbacks;

import android.util.Log;

import com.ixlefen.freevideo.livevideochat.activities.SplashScreen;
import com.ixlefen.freevideo.livevideochat.moreapp.MoreAppList;

import java.util.List;

import l.d_2;
import l.e0;
import l.f_2;

public class MoreAppsCallback implements f_2<MoreAppList> {
    /**
     * The SplashScreen argument is not kept; results go into the static SplashScreen.moreAppData.
     */
    public MoreAppsCallback(SplashScreen splashScreen) {
    }

    @Override
    public void a(d_2<MoreAppList> call, e0<MoreAppList> response) {
        Log.d(">>>>.ss....", "....AppList.....response.code()..--01. :: " + response.a.c_4);
        // Only status 200 is used, and any other code is just logged.
        if (response.a.c_4 == 200) {
            Log.d(">>>>.ss....", "....AppList...response ::----- " + response);
            MoreAppList catList = response.b;
            Log.d(">>>>..ss...", "....AppList.....catList :: " + catList);
            if (catList != null) {
                List app_List = catList.getDATA();
                if (!app_List.isEmpty()) {
                    // Appends to the shared list without clearing it first.
                    SplashScreen.moreAppData.addAll(app_List);
                    Log.d(">>>>.ss....", "....AppList.....app_List ====:: " + app_List);
                }
            }
        } else {
            Log.d(">>>>.ss....", "....AppList.....app_List :: " + response.a.d);
        }
    }

    @Override
    public void b(d_2<MoreAppList> call, Throwable t) {
        // On failure the call is cancelled and nothing is added to the list.
        call.cancel();
        Log.d(">>>>..ss...", ".........AppList...................call :: " + call);
        Log.d(">>>>..ss...", "..........AppList..................t :: " + t);
    }
}
