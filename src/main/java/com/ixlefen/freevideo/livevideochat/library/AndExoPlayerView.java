package com.ixlefen.freevideo.livevideochat.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.b.w0;

/**
 * The video view of the clip screen: setSource hands the clip's URL to its player, which fetches
 * and plays it; the player stops when the view leaves the window.
 */
public class AndExoPlayerView extends FrameLayout {
    public w0 exoPlayer;

    public AndExoPlayerView(Context context) {
        super(context);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public w0 getPlayer() {
        return exoPlayer;
    }

    public void setSource(String url) {
        if (exoPlayer == null) {
            exoPlayer = new w0();
        }
        exoPlayer.prepare(url);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }
}
