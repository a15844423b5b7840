package app.callbacks;

import com.ixlefen.freevideo.livevideochat.activities.CallActivity;

import io.socket.emitter.Emitter;

public class ConnectListener implements Emitter.Listener {

    public ConnectListener(CallActivity callActivity) {

    }

    /**
     * Runs join() then requestConnection(), then stops listening to the socket's "connect". The activity
     * argument is not kept.
     */
    @Override
    public void call(Object... objects) {
        com.app.common.util.AppUtils.join();

        com.app.common.util.AppUtils.requestConnection();
        SocketBaseActivity.socket.off("connect", this);

    }
}
