/*
 * Runs one video call screen. On create it starts a one-second countdown timer, fetches a list of
 * guide video links in the background, subscribes to socket "message" events, binds the layout and
 * wires the call buttons. The intent extra call_data picks the start path: "ready_to_connect" asks
 * for a partner (at once, or when the socket connects); any other value is read as a JSON
 * SignalMessage that leads to answerCall or makeOffer on the shared callHandler. The exit dialog,
 * the end button and onPause each send a SignalMessage with hasAudio set and call endCall, which
 * closes the handler, finishes and opens the connecting screen.
 */
package com.ixlefen.freevideo.livevideochat.activities;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import b.k.d_2;

import com.app.common.util.AppUtils;
import app.call.AnswerSdpObserver;
import app.call.AudioStartRunnable;
import app.call.CallHandler;
import app.call.OfferSdpObserver;
import app.signal.SignalMessage;
import app.call.events.SdpObserverLogger;
import app.databinding.CallActivityBinding;
import com.chat.video.app.network.HttpFetcher;
import app.socket.SocketState;
import app.callbacks.IdleCallback;
import app.callbacks.CallEventListener;
import app.callbacks.CallReadyListener;
import app.callbacks.ConnectListener;
import app.callbacks.FakeCallTimerTask;
import app.callbacks.SilentCallback;
import app.callbacks.PlaceholderRunnable;
import app.callbacks.PlaceholderTask;
import app.callbacks.SocketBaseActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.freevideochat.livechat.R;
import com.pixplicity.easyprefs.library.Prefs;

import io.socket.emitter.Emitter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;

/**
 * callHandler is never assigned in this class, yet answerCall, makeOffer and the mute, speaker and
 * camera branches use it without a null check, so it must be set before any of them runs.
 */
public class CallActivity extends SocketBaseActivity implements View.OnClickListener {
    public long countdownSeconds;
    /**
     * Replaced in onCreate and cleared by cancelTimers; both fields end up null after cancelling,
     * so a second cancel does nothing.
     */
    public Timer timer;
    public TimerTask timerTask;

    public CallHandler callHandler;
    /**
     * Final, so the same instance is passed to socket.on in onCreate and to socket.off in finish
     * and onDestroy, letting off match and remove it.
     */
    public final Emitter.Listener eventListener = new CallEventListener(this);
    public final Handler uiHandler = new Handler();
    public CallActivityBinding binding;

    /**
     * Set to true by the exit button and by onPause; nothing in this class reads it.
     */
    public boolean callEnded = false;
    public float scale;
    public ArrayList<String> videoUrls;
    /**
     * Taken when the activity object is built, not when the call connects; endCall subtracts it,
     * so an object built at 1000 ms and ended at 61000 ms reports a duration of 60000 ms.
     */
    public long startTime = System.currentTimeMillis();
    public static final int DEFAULT_STATE = 0;
    public String videoUrl = "http://" + com.ixlefen.freevideo.livevideochat.Constant_kye.serverHost + "/guide/Data/Videos/ddd.mp4";
    /**
     * Kept in a field because the button handlers are created before the dialog exists and must
     * dismiss it later; each showEndCallDialog call replaces it.
     */
    public androidx.appcompat.app.AlertDialog callEndDialog;

    @Override
    public void finish() {
        // Stops socket messages from reaching this screen once it is closing; onDestroy repeats
        // the same removal.
        socket.off("message", eventListener);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; it only opens the exit confirmation.
        showEndCallDialog();
    }

    /**
     * Builds a confirmation dialog from the call_end_alerts layout, with an exit button that hangs
     * up and a stay button that only closes the dialog.
     */
    public void showEndCallDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(CallActivity.this);
        View v = getLayoutInflater().inflate(R.layout.call_end_alerts, null, false);
        Button btnExit, btnStayHere;
        btnExit = v.findViewById(R.id.btnExit);
        btnStayHere = v.findViewById(R.id.btnStayHere);
        builder.setView(v);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(">>>>----","Dialog_video_close_btnexite_click -");
                Bundle bundle=new Bundle();
                bundle.putString("image_name","name");
                MainActivity.analytics.logEvent("Dialog_video_close_btnexite_click",bundle);

                // Order: close the dialog, stop the countdown, mark the call ended, tell the peer
                // with a hasAudio message, then endCall. The finish call after it is reached even
                // when endCall returned early because the screen was already finishing.
                callEndDialog.dismiss();
                cancelTimers();
                callEnded = true;

                SignalMessage message = new SignalMessage();
                message.hasAudio = true;
                AppUtils.sendMessage(message);
                Log.i("uu---", "btnExit-"+ !isFinishing());
                endCall( true);
                finish();
            }
        });

        btnStayHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(">>>>----","Dialog_video_close_btnStayHere_click -");
                Bundle bundle=new Bundle();
                bundle.putString("image_name","name");
                MainActivity.analytics.logEvent("Dialog_video_close_btnStayHere_click",bundle);

                callEndDialog.dismiss();
            }
        });

        callEndDialog = builder.create();
        // A transparent window background lets the shape drawn by the custom layout show instead
        // of the default dialog frame.
        callEndDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Showing a dialog on a window that is being torn down can throw, so it is skipped once
        // the activity is finishing.
        if(!isFinishing()) {
            callEndDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any timer or task still present is cancelled first so only one countdown runs.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        // Countdown in seconds, ticked once per second by the timer task
        countdownSeconds = 8;
        timer = new Timer();

        timerTask = new FakeCallTimerTask(this);
        // Delay 0 and period 1000 ms: the first tick runs at once, then once per second on the
        // Timer's own background thread.
        timer.schedule(timerTask, 0, 1000);

        // The list is created before the task starts, because the task's background thread appends
        // to it.
        videoUrls = new ArrayList<>();
        new FetchVideosTask().execute();


        socket.on("message", eventListener);
        Log.i("kk---", "start-");

        binding = d_2.a(this, R.layout.activity_call);

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        for (int i = 2; i < 5; i++) {
            Log.d(">>>>>>>.", i + " : " + stackTrace[i].toString());
        }

        // analytics is static on MainActivity; it is created here when this screen is reached
        // first, since the handlers below log through it without checking.
        if (MainActivity.analytics == null) {
            MainActivity.analytics = FirebaseAnalytics.getInstance(this);
        }

        Log.d(">>>>----", "vd call fiding on creat  -");

        Bundle bundle = new Bundle();
        bundle.putString("image_name", "name");
        MainActivity.analytics.logEvent("fiding_videos_conect_activity", bundle);

        // The splash screen's static interstitialAd is used only when it is not null, and the
        // event is logged only when both conditions pass.
        if (SplashScreen.interstitialAd != null) {
            if (SplashScreen.interstitialAd.a()) {
                SplashScreen.interstitialAd.f();
                MainActivity.analytics.logEvent("splash_inter_show_call_act",bundle);

            }
        }
        // Report: after a yes/no confirmation, opens a chooser for an ACTION_SENDTO intent. Its
        // Uri is built from a scheme and an address held in string resources, and its body carries
        // the device info.
        findViewById(R.id.report)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(CallActivity.this)
                                .setTitle("Report User")
                                .setMessage("Are you sure you want report this user?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                                getString(R.string.txt_mailto), getString(R.string.mainEmail), null));
                                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txt_report));
                                        emailIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.getDeviceInfo(CallActivity.this) + "\n\n");
                                        startActivity(Intent.createChooser(emailIntent, getString(R.string.txt_send_email)));
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                });
        // Start state: the actions bar and mini video are hidden. Elsewhere the actions bar being
        // VISIBLE is treated as "call in progress" by onPause and the end button.
        binding.speakerButton.setVisibility(View.VISIBLE);
        binding.callActionsLayout.setVisibility(View.GONE);
        binding.miniVideoCard.setVisibility(View.GONE);

        binding.speakerButton.setOnClickListener(this);
        binding.switchCameraButton.setOnClickListener(this);
        binding.endCallButton.setOnClickListener(this);
        binding.muteButton.setOnClickListener(this);
        requestPermissions(new CallReadyListener(this));

        // With no extras the screen stays open and keeps listening; a missing call_data key or an
        // empty value finishes it instead.
        if (getIntent().getExtras() == null) {
            return;
        }
        final Bundle extras = getIntent().getExtras();

        if (!extras.containsKey("call_data")) {
            finish();
            return;
        }

        final String callData = extras.getString("call_data");

        if (callData.length() <= 0) {
            finish();
            return;
        }

        if (callData.equals("ready_to_connect") == true){
            binding.callNoteText.setText(getResources().getString(R.string.finding));

            // If the socket is already connected the partner request goes out now; otherwise
            // ConnectListener is registered on "connect" to handle it later.
            if (SocketState.isConnected()){
                AppUtils.requestConnection();
            }else {
                socket.on("connect",new ConnectListener(this));
            }
        }else {
            // call_data holds a SignalMessage parsed by gson: isInitiator true answers the sdp it
            // carries, false makes a new offer.
            final SignalMessage signalMessage = gson.fromJson(callData, SignalMessage.class);
            if (signalMessage.isInitiator) {
                answerCall(signalMessage);
            } else {
                makeOffer();
            }
        }
    }

    @Override
    public void onDestroy() {
        // A screen destroyed without finish() stops listening too.
        socket.off("message", eventListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Leaving the foreground always stops the countdown. Only when the actions bar is visible
        // does it also send the hang-up message and end the call, so pausing before connection
        // keeps the screen.
        super.onPause();
        Log.i("uu---", "onPause-"+ !isFinishing());
        cancelTimers();
        callEnded = true;
        if (binding.callActionsLayout.getVisibility() == View.VISIBLE) {
            SignalMessage message = new SignalMessage();
            message.hasAudio = true;
            AppUtils.sendMessage(message);
            Log.i("uu---", "!isFinishing()-44-"+ !isFinishing());
            Log.d(">>>>---","call end -44-"+ !isFinishing());
            endCall(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        Log.i("uu---", "onClick"+ view.getId());
        switch (view.getId()) {
            // With the call in progress, the end button hangs up at once; otherwise it shows the
            // same confirmation dialog as the back button.
            case R.id.imgEndCall:
                if (binding.callActionsLayout.getVisibility() == View.VISIBLE) {
                    SignalMessage message = new SignalMessage();
                    message.hasAudio = true;
                    AppUtils.sendMessage(message);
                    Log.d(">>>>---"," Call End "+" bttn click "+" --");

                    Bundle bundle=new Bundle();
                    bundle.putString("image_name","name");
                    MainActivity.analytics.logEvent("video_call_isFinishing_btn_click",bundle);
                    Log.i("uu---", "!isFinishing()-33-"+ !isFinishing());
                    endCall( true);
                }
                else {
                    showEndCallDialog();
                }
                break;
            case R.id.surfaceCallFull:
                binding.fullVideoRenderer.setOnClickListener(null);
                break;

            case R.id.imgMute: {
                // Icon and stored preference are chosen from the old value before the toggle.
                // Example: audioEnabled true shows speaker_off and stores mute_audio true, then
                // the flag becomes false and the local audio track is disabled.
                if (callHandler.audioEnabled) {
                    binding.muteButton.setImageResource(R.drawable.speaker_off);
                    Prefs.putBoolean("mute_audio", true);
                } else {
                    binding.muteButton.setImageResource(R.drawable.speaker_on);
                    Prefs.putBoolean("mute_audio", false);
                }
                CallHandler handler = callHandler;
                handler.audioEnabled = !handler.audioEnabled;
                handler.audioTrack.setEnabled(handler.audioEnabled);
                Log.d("CALL_HANDLER", "switchAudio: " + handler.audioEnabled);
                break;
            }
            case R.id.imgSpeaker: {
                // Toggles hearing the other side. The new flag is applied to each audio track of
                // handler.mediaStream; nothing is applied when the stream or its track list is
                // null.
                if (callHandler.remoteAudioEnabled) {
                    binding.speakerButton.setImageResource(R.drawable.volume_off);
                    Prefs.putBoolean("mute_speaker", true);
                } else {
                    binding.speakerButton.setImageResource(R.drawable.volume_on);
                    Prefs.putBoolean("mute_speaker", false);
                }
                CallHandler handler = callHandler;
                handler.remoteAudioEnabled = !handler.remoteAudioEnabled;
                MediaStream remoteStream = handler.mediaStream;
                if (remoteStream != null) {
                    List<AudioTrack> audioTracks = remoteStream.audioTracks;
                    if (audioTracks != null) {
                        for (AudioTrack track : audioTracks) {
                            track.setEnabled(handler.remoteAudioEnabled);
                        }
                    }
                }
                Log.d("CALL_HANDLER", "switchRemoteAudio: " + handler.remoteAudioEnabled);
                break;
            }
            case R.id.imgSwitchCamera: {
                CallHandler handler = callHandler;
                VideoCapturer capturer = handler.videoCapturer;
                // Only a CameraVideoCapturer can switch cameras. The null handler passed to
                // switchCamera means no result callback is received.
                if (capturer instanceof CameraVideoCapturer) {
                    if (capturer == null) {
                        Log.e("CALL_HANDLER", "Failed to switch camera");
                        break;
                    }
                    Log.d("CALL_HANDLER", "Switch camera");
                    ((CameraVideoCapturer) handler.videoCapturer).switchCamera(null);
                    break;
                }
                Log.d("CALL_HANDLER", "Will not switch camera, video caputurer is not a camera");
                break;
            }
        }
    }

    /**
     * Parses the offer SDP from the message, starts audio on the UI thread, sets the offer as the
     * remote description, then asks the peer connection for an answer that AnswerSdpObserver
     * receives. The remote description has to be set before createAnswer. When the offer parses to
     * null, only the audio step runs.
     */
    public final void answerCall(SignalMessage signalMessage) {
        final SessionDescription offer = gson.fromJson(signalMessage.sdp, SessionDescription.class);
        CallHandler handler = callHandler;
        try {
            handler.activity.runOnUiThread(new AudioStartRunnable(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("CALL_HANDLER", "_DEBUG creating answer");
        if (offer != null) {
            Log.d("CALL_HANDLER", "_DEBUG setting remote description on offer");
            handler.applyRemoteDescription(handler.peerConnection, offer,
                    new SdpObserverLogger("CALL_HANDLER", "onRemoteDescriptionOFFER"));
            handler.peerConnection.createAnswer(
                    new AnswerSdpObserver(handler, "CALL_HANDLER", "onCreateAnswer", IdleCallback.INSTANCE), new MediaConstraints());
        }
    }

    /**
     * Adds each candidate to the peer connection in list order. A null list does nothing; an empty
     * list only logs "added 0".
     */
    public final void addIceCandidates(SignalMessage signalMessage) {
        CallHandler handler = callHandler;
        ArrayList<IceCandidate> candidates = signalMessage.candidates;
        if (candidates != null) {
            for (int i = 0; i < candidates.size(); i++) {
                handler.peerConnection.addIceCandidate(candidates.get(i));
            }
            Log.d("CALL_HANDLER", "_DEBUG added " + candidates.size() + " ice candidates");
        }
    }

    /**
     * Timer.cancel stops future ticks, and TimerTask.cancel keeps a task from running again if it
     * is scheduled elsewhere.
     */
    public void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Synchronized with an isFinishing guard, so only the first call does the work. Example: the
     * exit button calls endCall, and a later onPause finds the screen finishing and returns at
     * once.
     */
    public final synchronized void endCall(final boolean isEndedByUser) {

        Log.i("uu---", "!isFinishing()--"+ !isFinishing());
        if (isFinishing()) return;

        if (callHandler != null) {
            // The state listener is detached before close, so the handler has no listener left to
            // report to while it shuts down.
            callHandler.callStateListener = null;
            callHandler.close();
        }
        finish();

        long time = System.currentTimeMillis() - startTime;

        // The connecting screen receives the elapsed milliseconds and whether the user ended the
        // call.
        final Intent intent = new Intent(this, Connecting_call_Activity.class);
        intent.putExtra("call_duration", time);
        intent.putExtra("is_ended_by_user", isEndedByUser);
        startActivity(intent);
    }

    /**
     * Starts audio on the UI thread the same way as answerCall, then creates an offer with the
     * handler's sdpConstraints; OfferSdpObserver receives the result.
     */
    public final void makeOffer(){
        Log.d("CallActivity", "_DEBUG make call from intent, started creating offer");
        CallHandler handler = callHandler;
        try {
            handler.activity.runOnUiThread(new AudioStartRunnable(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("CALL_HANDLER", "_DEBUG creating offer");
        handler.peerConnection.createOffer(
                new OfferSdpObserver(handler, "CALL_HANDLER", "localCreateOffer", SilentCallback.INSTANCE), handler.sdpConstraints);
    }

    /**
     * Enables the appearing, disappearing and both change animations on a new LayoutTransition.
     */
    public final void setupLayoutTransitions() {
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        layoutTransition.enableTransitionType(LayoutTransition.APPEARING);
        layoutTransition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING);
    }

    /**
     * Converts density-independent pixels using the screen density; for example, 16 dp at density
     * 2.0 gives 32.0 px.
     */
    public final float dpToPx(int dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.getDisplayMetrics()
        );
        return px;
    }

    /**
     * Fetches the guide list on a background thread. It expects a JSON object whose "Data" array
     * holds objects with a "Video" string, and appends each string to videoUrls in order.
     */
    public class FetchVideosTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            HttpFetcher fetcher=new HttpFetcher();


            String url = "http://" + com.ixlefen.freevideo.livevideochat.Constant_kye.serverHost + ":5400/guide";

            String jsonStr = null;

            try {

                URL guideUrl = new URL(url);
                HttpURLConnection connection;
                connection = (HttpURLConnection) guideUrl.openConnection();
                connection.setRequestMethod("GET");

                // HttpFetcher.readStream reads the response body; any exception here is logged and
                // leaves jsonStr null, which leads to the no-response branch below.
                InputStream in = new BufferedInputStream(connection.getInputStream());
                jsonStr = fetcher.readStream(in);

            } catch (MalformedURLException e) {
                Log.e(HttpFetcher.TAG, "MalformedURLException: " + e.getMessage());
            } catch (ProtocolException e) {
                Log.e(HttpFetcher.TAG, "ProtocolException: " + e.getMessage());
            } catch (IOException e) {
                Log.e(HttpFetcher.TAG, "IOException: " + e.getMessage());
            } catch (Exception e) {
                Log.e(HttpFetcher.TAG, "Exception: " + e.getMessage());
            }

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj;
                    try {
                        // A parse failure is printed and then rethrown, so it reaches the outer
                        // catch and the same error path as a missing "Data" or "Video" key.
                        jsonObj = new JSONObject(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        throw e;
                    }

                    JSONArray mainData = jsonObj.getJSONArray("Data");

                    // Entries before a malformed one stay in videoUrls, because each is added as
                    // soon as it is read.
                    for (int i = 0; i < mainData.length(); i++) {
                        JSONObject jsonObject = mainData.getJSONObject(i);

                        String video = jsonObject.getString("Video");

                        Log.e("CallActivity", "video: " + video);
                        videoUrls.add(video);


                    }
                } catch (JSONException e) {
                    Log.e("CallActivity", "Json parsing error: " + e.getMessage());

                    // Parse errors post PlaceholderRunnable on the UI thread, while a missing
                    // response posts PlaceholderTask instead.
                    runOnUiThread(new PlaceholderRunnable(this));
                }

            } else {
                Log.e("CallActivity", "Couldn't get json from server.");
                runOnUiThread(new PlaceholderTask(this));
            }

            // Results go straight into videoUrls, so onPostExecute has nothing to deliver.
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }

}
