package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.MainActivity;

/**
 * Like ConnectListener, but runs only T() before passing itself with "connect" to b.
 */
public class ConnectFallbackListener implements f.a.c.a_2.a_3 {

    public ConnectFallbackListener(MainActivity a) {
    }

    @Override
    public void a(Object... args) {
        c.c.b.d.a_2.T();
        SocketBaseActivity.socket.b("connect", this);
    }
}
