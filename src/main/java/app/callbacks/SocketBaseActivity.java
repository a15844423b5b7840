/*
 * Base activity whose subclasses share one Socket.IO client and one Gson through static fields; it
 * also asks for camera and microphone permissions. The static initializer runs once per class load
 * under a lock on SocketState. It reuses SocketState.socket if that exists and is marked
 * connected. Otherwise it builds the socket with forceNew and three reconnection attempts,
 * attaches the app's socket event listeners and opens it. requestPermissions runs a Dexter check
 * for CAMERA and RECORD_AUDIO and passes whether both were granted to the given callback.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.socket.ConnectedListener;
import app.socket.ConnectionErrorListener;
import app.socket.ConnectTimeoutListener;
import app.socket.ConnectingListener;
import app.socket.DisconnectListener;
import app.socket.ErrorListener;
import app.socket.MessageReceivedListener;
import app.socket.NoOpListener;
import app.socket.ReconnectAttemptListener;
import app.socket.ReconnectErrorListener;
import app.socket.ReconnectingListener;
import app.socket.ReconnectingLogListener;
import app.socket.SilentListener;
import app.socket.SocketState;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.List;

public class SocketBaseActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Set once by the static block to the same instance as SocketState.socket; the connect
     * listeners call off() on it.
     */
    public static Socket socket;
    public static Gson gson;

    // Creates the shared socket on first use and connects it unless it is already connected or connecting
    static {
        Socket current;
        // Locking on SocketState.class keeps this check-and-create step atomic against other code
        // that locks the same class.
        synchronized (SocketState.class) {
            Socket existing = SocketState.socket;
            // An existing socket is reused when its connected() or SocketState.connected is set, and no
            // second connect starts.
            if (existing != null && (existing.connected() || SocketState.connected)) {
                current = SocketState.socket;
            } else {
                // Listeners are attached only when the socket is created here, so an existing but
                // disconnected socket is reopened without duplicate handlers.
                if (existing == null) {
                    IO.Options opts = new IO.Options();
                    opts.forceNew = true;
                    opts.reconnection = true;
                    opts.reconnectionAttempts = 3;
                    // reconnectionDelay is in milliseconds, so 5000L is 5 seconds.
                    opts.reconnectionDelay = 5000L;
                    try {
                        SocketState.socket = IO.socket("http://" + com.ixlefen.freevideo.livevideochat.Constant_kye.serverHost + ":4100/", opts);
                    } catch (URISyntaxException e) {
                        // On an invalid URI the exception is only logged, and SocketState.socket
                        // keeps its prior value, null on first creation.
                        Log.d("SocketManager", "------------------------->" + e.getMessage());
                        e.printStackTrace();
                    }
                    Emitter emitter = SocketState.socket;
                    emitter.on("connect", ConnectedListener.INSTANCE);
                    emitter.on("disconnect", DisconnectListener.INSTANCE);
                    emitter.on("connect_error", ConnectionErrorListener.INSTANCE);
                    emitter.on("connect_timeout", ConnectTimeoutListener.INSTANCE);
                    emitter.on("connecting", ConnectingListener.INSTANCE);
                    emitter.on("error", ErrorListener.INSTANCE);
                    emitter.on("ping", NoOpListener.INSTANCE);
                    emitter.on("pong", SilentListener.INSTANCE);
                    emitter.on("reconnect", ReconnectingLogListener.INSTANCE);
                    emitter.on("message", MessageReceivedListener.INSTANCE);
                    emitter.on("reconnect_attempt", ReconnectAttemptListener.INSTANCE);
                    emitter.on("reconnect_error", ReconnectErrorListener.INSTANCE);
                    emitter.on("reconnecting", ReconnectingListener.INSTANCE);
                }
                // connected is set before the socket's open() is called, so any later pass
                // takes the reuse branch.
                SocketState.reconnectAttempts = 0;
                SocketState.connected = true;
                SocketState.socket.open();
                current = SocketState.socket;
            }
        }
        socket = current;
        gson = new Gson();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void requestPermissions(PermissionCallback callback) {
        Dexter.withActivity(this)
                .withPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // True only if every requested permission is granted; one denial makes it
                        // false.
                        callback.onResult(report.areAllPermissionsGranted());
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<com.karumi.dexter.listener.PermissionRequest> permissions,
                            PermissionToken token) {
                        // Continuing the request lets the system dialog appear without showing any
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Receives the grant outcome from requestPermissions; AnalyticsPermissionListener is one
     * implementation.
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }
}
