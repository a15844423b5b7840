/*
 * Opens the store page for one listed app when its card is tapped, passing the app's package name
 * to the adapter's openMarket.
 */
package app.moreapp.ui;

import android.view.View;

import com.ixlefen.freevideo.livevideochat.moreapp.MoreAppList;

public class CardClickListener implements View.OnClickListener {
    public final MoreAppAdapter adapter;
    public final MoreAppList.MoreAppData appData;

    public CardClickListener(MoreAppAdapter adapter, MoreAppList.MoreAppData appData) {
        this.adapter = adapter;
        this.appData = appData;
    }

    @Override
    public void onClick(View view) {
        adapter.openMarket(adapter.context, appData.getPackageName());
    }
}
