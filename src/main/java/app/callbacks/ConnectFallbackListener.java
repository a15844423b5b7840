package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.MainActivity;

/**
 * Like ConnectListener, but runs only join() before passing itself with "connect" to b.
 */
public class ConnectFallbackListener implements f.a.c.a_2.a_3 {

    public ConnectFallbackListener(MainActivity a) {
    }

    @Override
    public void a(Object... args) {
        com.app.common.util.AppUtils.join();
        SocketBaseActivity.socket.b("connect", this);
    }
}
