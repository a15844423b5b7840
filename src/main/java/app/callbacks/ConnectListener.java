package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

public class ConnectListener implements f.a.c.a_2.a_3 {

    public ConnectListener(CallActivity callActivity) {

    }

    /**
     * Runs T() then W(), then passes itself with "connect" to the socket's b. The activity
     * argument is not kept.
     */
    @Override
    public void a(Object... objects) {
        c.c.b.d.a_2.T();

        c.c.b.d.a_2.W();
        SocketBaseActivity.socket.b("connect", this);

    }
}
