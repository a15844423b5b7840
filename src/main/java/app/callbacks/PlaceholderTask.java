/*
 * No-op Runnable; the FetchVideosTask passed to the constructor is ignored.
 */
package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

public class PlaceholderTask implements Runnable {
    public PlaceholderTask(CallActivity.FetchVideosTask task) { }

    @Override
    public void run() { }
}
