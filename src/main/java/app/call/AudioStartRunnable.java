/*
 * Starts call audio and must run on the main thread. It creates the session's audio manager, saves
 * the system audio settings it is about to change, asks for transient voice-call focus, switches
 * to communication mode and unmutes the microphone. It then starts Bluetooth headset support
 * inline, when the permission, the adapter and off-call SCO all allow it, by opening a headset
 * profile proxy and registering for headset broadcasts. Last it refreshes the device state and
 * listens for wired headset plugs.
 */
package app.call;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import app.call.audio.AudioFocusListener;
import app.call.audio.AudioManager;
import app.call.audio.BluetoothManager;

import common.text.StringBuilderUtils;

import java.util.Set;

import org.webrtc.ThreadUtils;

public final class AudioStartRunnable implements Runnable {
    public final CallHandler session;

    public AudioStartRunnable(CallHandler session) {
        this.session = session;
    }

    @Override
    public final void run() {
        CallHandler sessionImpl = this.session;
        Activity activity = sessionImpl.activity;
        // Each run builds a fresh manager and replaces any earlier one on the session.
        sessionImpl.audioManager = new AudioManager(activity);
        Log.d("CALL_HANDLER", "Starting the audio manager...");
        AudioManager audioManager = sessionImpl.audioManager;
        AudioDeviceCallback deviceCallback = new AudioDeviceCallback(sessionImpl);
        Log.d("CAudioManager", "start");
        // WebRTC's ThreadUtils throws when called off the main thread, so this runnable has to be
        // posted there.
        ThreadUtils.checkIsOnMainThread();
        if (audioManager.state == AudioManager.AudioManagerState.RUNNING) {
            Log.e("CAudioManager", "AudioManager is already active");
        } else {
            Log.d("CAudioManager", "AudioManager starts...");
            // The callback is attached before the device state is built, so the updates made at
            // the end have somewhere to report.
            audioManager.audioManagerEvents = deviceCallback;
            audioManager.state = AudioManager.AudioManagerState.RUNNING;
            // Mode, speakerphone and mute are read here, before setMode and the unmute below
            // change them.
            audioManager.savedAudioMode = audioManager.systemAudioManager.getMode();
            audioManager.savedIsSpeakerPhoneOn = audioManager.systemAudioManager.isSpeakerphoneOn();
            audioManager.savedIsMicrophoneMute = audioManager.systemAudioManager.isMicrophoneMute();
            // Records whether a wired headset is already plugged in, so the first device update
            // can take it into account.
            audioManager.hasWiredHeadset = audioManager.systemAudioManager.isWiredHeadsetOn();
            AudioFocusListener focusListener = new AudioFocusListener(audioManager);
            audioManager.audioFocusChangeListener = focusListener;
            // This asks for transient focus on the voice-call stream. A refused request is only
            // logged, and setup carries on without focus.
            if (audioManager.systemAudioManager.requestAudioFocus(focusListener, android.media.AudioManager.STREAM_VOICE_CALL,
                    android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Log.d("CAudioManager", "Audio focus request granted for VOICE_CALL streams");
            } else {
                Log.e("CAudioManager", "Audio focus request failed");
            }
            // Communication mode is the system audio mode meant for two-way voice calls.
            audioManager.systemAudioManager.setMode(android.media.AudioManager.MODE_IN_COMMUNICATION);
            if (audioManager.systemAudioManager.isMicrophoneMute()) {
                audioManager.systemAudioManager.setMicrophoneMute(false);
            }
            // Both the chosen device and the user's choice go back to NONE and the list is
            // emptied, so updateAudioDeviceState rebuilds them from scratch.
            audioManager.selectedAudioDevice = audioManager.userSelectedAudioDevice = AudioManager.AudioDevice.NONE;
            audioManager.audioDevices.clear();

            BluetoothManager bluetoothManager = audioManager.bluetoothManager;
            ThreadUtils.checkIsOnMainThread();
            Log.d("CBluetoothManager", "start");
            // Each failed check logs and skips Bluetooth, leaving bluetoothState as it was; the
            // rest of the audio setup still runs.
            if (bluetoothManager.context.checkPermission("android.permission.BLUETOOTH", Process.myPid(),
                    Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                Log.w("CBluetoothManager",
                        StringBuilderUtils.newBuilder("Process (pid=").append(Process.myPid())
                        .append(") lacks BLUETOOTH permission").toString());
            } else if (bluetoothManager.bluetoothState != BluetoothManager.State.UNINITIALIZED) {
                // Bluetooth starts only from UNINITIALIZED, which turns away a second start on the
                // same Bluetooth manager.
                Log.w("CBluetoothManager", "Invalid BT state");
            } else {
                // Clears the headset and device references and the SCO attempt counter left from
                // any earlier session.
                bluetoothManager.bluetoothHeadset = null;
                bluetoothManager.bluetoothDevice = null;
                bluetoothManager.scoConnectionAttempts = 0;
                bluetoothManager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothManager.bluetoothAdapter == null) {
                    Log.w("CBluetoothManager", "Device does not support Bluetooth");
                } else if (!bluetoothManager.systemAudioManager.isBluetoothScoAvailableOffCall()) {
                    Log.e("CBluetoothManager", "Bluetooth SCO audio is not available off call");
                } else {
                    BluetoothAdapter adapter = bluetoothManager.bluetoothAdapter;
                    Log.d("CBluetoothManager",
                            StringBuilderUtils.newBuilder("BluetoothAdapter: enabled=").append(adapter.isEnabled())
                            .append(", state=").append(bluetoothManager.stateToString(adapter.getState()))
                            .append(", name=").append(adapter.getName()).append(", address=")
                            .append(adapter.getAddress()).toString());
                    // Paired devices are listed only for the log; nothing below uses them.
                    Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                    if (!bondedDevices.isEmpty()) {
                        Log.d("CBluetoothManager", "paired devices:");
                        for (BluetoothDevice device : bondedDevices) {
                            Log.d("CBluetoothManager",
                                    StringBuilderUtils.newBuilder(" name=").append(device.getName())
                                    .append(", address=").append(device.getAddress()).toString());
                        }
                    }
                    // The headset proxy arrives later through the service listener. A false return
                    // means that connection will not happen, so no receiver is registered.
                    if (!bluetoothManager.bluetoothAdapter.getProfileProxy(bluetoothManager.context,
                            bluetoothManager.bluetoothServiceListener, BluetoothProfile.HEADSET)) {
                        Log.e("CBluetoothManager", "BluetoothAdapter.getProfileProxy(HEADSET) failed");
                    } else {
                        IntentFilter filter = new IntentFilter();
                        // These two actions report headset connection changes and SCO audio state
                        // changes.
                        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                        filter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
                        bluetoothManager.context.registerReceiver(bluetoothManager.bluetoothHeadsetReceiver, filter);
                        Log.d("CBluetoothManager", "HEADSET profile state: " + bluetoothManager.stateToString(
                                bluetoothManager.bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)));
                        Log.d("CBluetoothManager", "Bluetooth proxy for headset profile has started");
                        // Leaving UNINITIALIZED makes the state check above refuse any later
                        // start.
                        bluetoothManager.bluetoothState = BluetoothManager.State.HEADSET_UNAVAILABLE;
                        StringBuilderUtils.appendAndLog(StringBuilderUtils.newBuilder("start done: BT state="),
                                bluetoothManager.bluetoothState, "CBluetoothManager");
                    }
                }
            }
            // Runs after the Bluetooth setup so the device list reflects its state.
            audioManager.updateAudioDeviceState();
            // HEADSET_PLUG is a sticky broadcast, so the registered receiver also gets the current
            // plug state right away.
            IntentFilter filter = new IntentFilter("android.intent.action.HEADSET_PLUG");
            audioManager.context.registerReceiver(audioManager.wiredHeadsetReceiver, filter);
            Log.d("CAudioManager", "AudioManager started");
        }
    }
}
