/*
 * Plays the video named by the fakeVideoCallUri extra full screen as a call screen, with the
 * device camera in a small overlay and buttons for mic, speaker, camera switch, report and hang
 * up. The hang-up button and the player reaching its ended state while playing both go through the
 * static endCall. endCall pauses the player, finishes this activity and opens
 * Connecting_call_Activity with the measured duration. A Timer runs CallTimerTask every second
 * from onCreate until onDestroy cancels it, and onDestroy also destroys the camera view. Without a
 * usable URI the activity finishes in onCreate before any view or timer is set up.
 */
package com.ixlefen.freevideo.livevideochat.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.a0;
import c.c.b.b.h1.j0;
import c.c.b.b.j1.h_2;
import c.c.b.b.n0;
import c.c.b.b.q0;
import c.c.b.b.s;
import c.c.b.b.w0;
import c.c.b.b.x0;
import c.e.a.c_2;
import c.e.a.l.e_2;

import app.callbacks.CallTimerTask;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.freevideo.livevideochat.Constant_kye;
import com.ixlefen.freevideo.livevideochat.layout.PercentFrameLayout;
import com.ixlefen.freevideo.livevideochat.library.AndExoPlayerView;
import com.ixlefen.freevideochat.livechat.R;
import com.otaliastudios.cameraview.CameraView;

import java.util.Timer;
import java.util.TimerTask;

public class TempVideoCall extends AppCompatActivity {
    /**
     * Each is looked up in onCreate and given its click listener there.
     */
    public ImageView micButton, muteButton, disconnectButton, cameraSwitchButton;

    public CameraView cameraView;
    public PercentFrameLayout localVideoLayout;
    public AndExoPlayerView videoPlayer;
    /**
     * Reset to 0 in onCreate just before the call timer is scheduled.
     */
    public long elapsedTime = 0;
    public final Handler handler = new Handler();
    public Timer callTimer;
    public TimerTask callTimerTask;
    /**
     * speakerOn and micOn start true and flip each time their button is tapped, and each flip
     * swaps the icon; nothing here passes them to any audio component.
     */
    public boolean speakerOn = true;
    public boolean micOn = true;
    /**
     * Taken when the activity object is constructed, before onCreate, so the duration reported by
     * endCall includes setup time.
     */
    public long callStartTime = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView. FLAG_SECURE keeps the window out
        // of screenshots and non-secure displays.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.temp_video_activity);

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            Log.d(">>>>>>>.",i+" : "+ stackTrace[i].toString());
        }

        // analytics is a static field shared with MainActivity; it is created here only when still
        // null, so the logEvent call below has an instance.
        if (MainActivity.analytics == null) {
            MainActivity.analytics = FirebaseAnalytics.getInstance(this);
        }
        Log.d(">>>>>>>."," get fack video- oncreate --");
        Bundle params = new Bundle();
        params.putString("image_name", "name");
        MainActivity.analytics.logEvent("fake_video_play_oncreat", params);

        // After confirmation, opens a chooser for an ACTION_SENDTO mail intent addressed to
        // R.string.mainEmail. The intent carries the report subject and a body of the device info
        // followed by two newlines. Choosing No just closes the dialog.
        findViewById(R.id.report).setOnClickListener(v -> new AlertDialog.Builder(TempVideoCall.this)
                .setTitle("Report User")
                .setMessage("Are you sure you want report this user?")
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {

                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(getString(R.string.txt_mailto), getString(R.string.mainEmail), null));

                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txt_report));
                    intent.putExtra(Intent.EXTRA_TEXT, com.app.common.util.AppUtils.getDeviceInfo(TempVideoCall.this) + "\n\n");
                    startActivity(Intent.createChooser(intent, getString(R.string.txt_send_email)));
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show());


        // Stored in the static Constant_kye.pendingTag, so the value stays readable outside this
        // activity even after it finishes.
        Constant_kye.pendingTag = getIntent().getStringExtra("fakeVideoCallUri");

        // A missing or empty extra ends the activity at once. The return is needed because finish
        // does not stop the rest of onCreate; cameraView and callTimer then stay null, and
        // onDestroy checks for that.
        if (Constant_kye.pendingTag == null || Constant_kye.pendingTag.equals("")) {
            finish();
            return;
        }

        Log.e("EEE", Constant_kye.pendingTag);
        c_2.b = 0;
        cameraView = findViewById(R.id.camera);
        cameraView.setLifecycleOwner(this);
        videoPlayer = findViewById(R.id.andExoPlayerView);

        micButton = findViewById(R.id.imgMic);
        muteButton = findViewById(R.id.mute);
        disconnectButton = findViewById(R.id.imgDisconnectCall);
        cameraSwitchButton = findViewById(R.id.imgCameraSwitch);
        localVideoLayout = findViewById(R.id.local_video_layout);

        // Positions the local preview box: an xPercent of 72 plus a widthPercent of 25 ends at 97,
        // matching the 3 used for yPercent.
        localVideoLayout.xPercent = 72;
        localVideoLayout.yPercent = 3;
        localVideoLayout.widthPercent = 25;
        localVideoLayout.heightPercent = 20;

        cameraView.setBackgroundResource(R.drawable.fram_drable_show);
        // Draws the preview layout above its sibling views.
        localVideoLayout.bringToFront();
        // The player source is the same string that passed the null and empty check above.
        videoPlayer.setSource(Constant_kye.pendingTag);

        // Almost every callback is left empty; only f, which receives playWhenReady and
        // playbackState, logs the state and can end the call.
        q0.a_2 eventListener = new q0.a_2() {
            @Override
            public void o(int reason) {
            }

            @Override
            public void t(x0 timeline, int reason) {

            }

            @Override
            public void n(x0 timeline, Object manifest, int reason) {
            }

            @Override
            public void B(j0 trackGroups, h_2 trackSelections) {
            }

            @Override
            public void e(int value) {
            }

            @Override
            public void g(boolean enabled) {
            }

            @Override
            public void f(boolean playWhenReady, int playbackState) {
                String stateString;
                switch (playbackState) {
                    case 1:
                        stateString = "ExoPlayer.STATE_IDLE      -";
                        break;
                    case 2:
                        stateString = "ExoPlayer.STATE_BUFFERING -";
                        break;
                    case 3:
                        stateString = "ExoPlayer.STATE_READY     -";
                        break;
                    // Only state 4 (ENDED) acts: the call closes itself when the video finishes.
                    // The other states just log. The pause in endCall reports ENDED once more,
                    // with playWhenReady false, and that report does not end the call again.
                    case 4:
                        if (playWhenReady) {
                            endCall(TempVideoCall.this);
                        }
                        stateString = "ExoPlayer.STATE_ENDED     -";
                        break;
                    default:
                        stateString = "UNKNOWN_STATE             -";
                        break;
                }
                Log.d("EEE", "changed state to " + stateString
                        + " 00  playWhenReady: " + playWhenReady);
            }

            @Override
            public void c() {

            }

            @Override
            public void G(n0 parameters) {
            }

            @Override
            public void L(boolean enabled) {
            }

            @Override
            public void h(int value) {

            }

            @Override
            public void E(boolean enabled) {
            }

            @Override
            public void p(a0 error) {
            }
        };

        // The listener is attached after exoPlayer.m(), wrapped in s.a_2 and added through
        // addIfAbsent.
        w0 exoPlayer = videoPlayer.getPlayer();
        exoPlayer.m();
        exoPlayer.c_4.h.addIfAbsent(new s.a_2(eventListener));

        micButton.setOnClickListener(v -> {
            if (micOn) {
                micOn = false;
                micButton.setImageResource(R.drawable.volume_off);
            } else {
                micOn = true;
                micButton.setImageResource(R.drawable.volume_on);
            }
        });

        muteButton.setOnClickListener(v -> {
            if (speakerOn) {
                speakerOn = false;
                muteButton.setImageResource(R.drawable.speaker_off);
            } else {
                speakerOn = true;
                muteButton.setImageResource(R.drawable.speaker_on);
            }
        });
        disconnectButton.setOnClickListener(v -> {
            Log.e("EEE", "--finishVideo--");
            Log.d(">>>>----", "vd call close btn click  --");
            endCall(TempVideoCall.this);
        });

        // Only FRONT and BACK are handled; any other facing leaves the camera unchanged.
        cameraSwitchButton.setOnClickListener(v -> {
                    // Switching is not allowed while a picture or video is being taken
                    if (cameraView.n.P() || cameraView.n.Q()) {
                        return;
                    }
                    switch (cameraView.n.l()) {
                        case FRONT:
                            cameraView.setFacing(e_2.BACK);
                            break;
                        case BACK:
                            cameraView.setFacing(e_2.FRONT);
                            break;
                    }
                }

        );

        // The task first runs immediately with a delay of 0 and then every 1000 ms, on the Timer's
        // own background thread rather than the main thread; CallTimerTask is given this activity.
        elapsedTime = 0;
        callTimer = new Timer();
        callTimerTask = new CallTimerTask(this);
        callTimer.schedule(callTimerTask, 0, 1000);
    }

    /**
     * Static and given the activity, so the player listener and the click handler can both end the
     * call the same way. finish only marks the activity to close, so the duration is still
     * computed and the next screen started afterwards.
     */
    public static void endCall(TempVideoCall activity) {
        w0 exoPlayer = activity.videoPlayer.exoPlayer;
        // The player field can be null, and then the pause is skipped.
        if (exoPlayer != null) {
            exoPlayer.k(false);
        }
        activity.finish(); // Close current activity

        long currentTime = System.currentTimeMillis();
        // For example, a callStartTime of 1,000,000 ms and an end at 1,045,000 ms send a
        // call_duration of 45,000 ms.
        long callDuration = currentTime - activity.callStartTime;

        // Directly start the target activity
        Intent intent = new Intent(activity, Connecting_call_Activity.class);
        intent.putExtra("call_duration", callDuration);
        // Set to true on every path, including the video reaching its end.
        intent.putExtra("is_ended_by_user", true);
        activity.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {

        // cameraView and callTimer are null when onCreate returned early, hence both checks.
        // Timer.cancel discards scheduled runs but lets a run already in progress finish.
        if (cameraView != null) {
            cameraView.destroy();
        }
        if (callTimer != null) {
            callTimer.cancel();
            // Clearing the field makes a repeated onDestroy skip the cancel.
            callTimer = null;
        }
        super.onDestroy();
    }
}
