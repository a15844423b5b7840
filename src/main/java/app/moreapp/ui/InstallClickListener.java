/*
 * Opens the store page for one listed app when its install button is tapped. It does the same as
 * the card's listener, through the adapter's openMarket.
 */
package app.moreapp.ui;

import android.view.View;

import com.ixlefen.freevideo.livevideochat.moreapp.MoreAppList;

public class InstallClickListener implements View.OnClickListener {
    public final MoreAppAdapter adapter;
    public final MoreAppList.MoreAppData appData;

    public InstallClickListener(MoreAppAdapter adapter, MoreAppList.MoreAppData appData) {
        this.adapter = adapter;
        this.appData = appData;
    }

    @Override
    public void onClick(View view) {
        adapter.openMarket(adapter.context, appData.getPackageName());
    }
}
