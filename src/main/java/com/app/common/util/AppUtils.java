package com.app.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.SocketBaseActivity;
import app.config.SessionCache;
import app.signal.SignalMessage;

/**
 * Talks to the signalling server through the shared socket ("join", "find" and "relay"),
 * and gives the device text and network state the screens need.
 */
public class AppUtils {

    // The no-internet alert that MainActivity shows; DismissClickListener dismisses it.
    public static AlertDialog noInternetDialog;

    // Announces this user to the signalling server once the socket is connected.
    public static void join() {
        SocketBaseActivity.socket.emit("join");
    }

    // Asks the server for a partner; it answers both users of a pair with "readytoconnect".
    public static void requestConnection() {
        SocketBaseActivity.socket.emit("find");
    }

    // Relays the message as JSON to the partner whose id CallEventListener stored.
    public static void sendMessage(SignalMessage message) {
        SocketBaseActivity.socket.emit("relay", SessionCache.getInstance().sessionId, SocketBaseActivity.gson.toJson(message));
    }

    // The device and app text for the report and help mails.
    public static String getDeviceInfo(Context context) {
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")\nApp: " + context.getPackageName();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The current thread's name and id, for the log.
    public static String getThreadInfo() {
        return "@[name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId() + "]";
    }
}
