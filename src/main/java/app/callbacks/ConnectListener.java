package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

public class ConnectListener implements f.a.c.a_2.a_3 {

    public ConnectListener(CallActivity callActivity) {

    }

    /**
     * Runs join() then requestConnection(), then passes itself with "connect" to the socket's b. The activity
     * argument is not kept.
     */
    @Override
    public void a(Object... objects) {
        com.app.common.util.AppUtils.join();

        com.app.common.util.AppUtils.requestConnection();
        SocketBaseActivity.socket.b("connect", this);

    }
}
