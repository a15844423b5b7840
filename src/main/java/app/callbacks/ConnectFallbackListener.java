package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.MainActivity;

import io.socket.emitter.Emitter;

/**
 * Like ConnectListener, but runs only join() before it stops listening to "connect".
 */
public class ConnectFallbackListener implements Emitter.Listener {

    public ConnectFallbackListener(MainActivity activity) {
    }

    @Override
    public void call(Object... args) {
        com.app.common.util.AppUtils.join();
        SocketBaseActivity.socket.off("connect", this);
    }
}
