/*
 * Keeps the set of audio outputs a call can use and routes its sound to one of them, on the main
 * thread. The wired-headset receiver and the Bluetooth manager's state both feed
 * updateAudioDeviceState. That method rebuilds the available set, picks one device and changes the
 * system speaker phone only when the pick differs from the last one. The Bluetooth manager gets
 * this instance in the constructor.
 */
package app.call.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import org.webrtc.ThreadUtils;

/**
 * The call's audio routing. AudioStartRunnable starts it (saving the system audio state) and
 * CallHandler.close stops it (restoring that state).
 */
public class AudioManager {

    public enum AudioManagerState { UNINITIALIZED, RUNNING }

    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    public interface AudioManagerEvents {
    }

    public final Context context;
    public final android.media.AudioManager systemAudioManager;
    public final BluetoothManager bluetoothManager;
    public ProximitySensor proximitySensor = new ProximitySensor();
    public AudioManagerEvents audioManagerEvents;
    public AudioManagerState state = AudioManagerState.UNINITIALIZED;

    /* system audio state saved by start and restored by stop */
    public int savedAudioMode;
    public boolean savedIsSpeakerPhoneOn;
    public boolean savedIsMicrophoneMute;

    public boolean hasWiredHeadset;
    public android.media.AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    public AudioDevice selectedAudioDevice = AudioDevice.NONE;
    public AudioDevice userSelectedAudioDevice = AudioDevice.NONE;
    public final Set<AudioDevice> audioDevices = new HashSet<>();

    // HEADSET_PLUG carries state 1 while a wired headset is plugged in.
    public final BroadcastReceiver wiredHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "state" extra counts as unplugged through the default 0, and so does any
            // value other than 1.
            hasWiredHeadset = intent.getIntExtra("state", 0) == 1;
            Log.d("CAudioManager", "WiredHeadsetReceiver.onReceive: hasWiredHeadset=" + hasWiredHeadset);
            // updateAudioDeviceState checks that it runs on the main thread, so this call depends
            // on the broadcast being delivered there.
            updateAudioDeviceState();
        }
    };

    public AudioManager(Context context) {
        this.context = context;
        systemAudioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        bluetoothManager = new BluetoothManager(this);
    }

    public void setSpeakerphoneOn(boolean on) {
        // The system setting is written only when it would actually change.
        if (systemAudioManager.isSpeakerphoneOn() != on) {
            systemAudioManager.setSpeakerphoneOn(on);
        }
    }

    /**
     * Picks a Bluetooth headset, else a wired one, else the earpiece when the user chose it, else
     * the speaker phone, and turns the speaker phone on only for the last.
     */
    public void updateAudioDeviceState() {
        ThreadUtils.checkIsOnMainThread();
        BluetoothManager.State bluetoothState = bluetoothManager.bluetoothState;
        // SCO connecting and connected count as Bluetooth as well as an available headset, so the
        // route stays on Bluetooth while SCO audio is set up.
        boolean bluetooth = bluetoothState == BluetoothManager.State.HEADSET_AVAILABLE
                || bluetoothState == BluetoothManager.State.SCO_CONNECTING
                || bluetoothState == BluetoothManager.State.SCO_CONNECTED;
        audioDevices.clear();
        if (bluetooth) {
            audioDevices.add(AudioDevice.BLUETOOTH);
        }
        // The speaker phone and the earpiece are listed only when no wired headset is plugged in.
        if (hasWiredHeadset) {
            audioDevices.add(AudioDevice.WIRED_HEADSET);
        } else {
            audioDevices.add(AudioDevice.SPEAKER_PHONE);
            audioDevices.add(AudioDevice.EARPIECE);
        }
        // For example, with no Bluetooth, no headset and userSelectedAudioDevice NONE this gives
        // SPEAKER_PHONE, and with EARPIECE chosen it gives EARPIECE.
        AudioDevice device = bluetooth ? AudioDevice.BLUETOOTH
                : hasWiredHeadset ? AudioDevice.WIRED_HEADSET
                : userSelectedAudioDevice == AudioDevice.EARPIECE ? AudioDevice.EARPIECE : AudioDevice.SPEAKER_PHONE;
        // SCO is started only from HEADSET_AVAILABLE, so a link that is already connecting or
        // connected is not started again on each update.
        if (bluetoothState == BluetoothManager.State.HEADSET_AVAILABLE) {
            bluetoothManager.startScoAudio();
        }
        // The pick is never NONE, so the first update always applies a device and sets the speaker
        // phone.
        if (device != selectedAudioDevice) {
            selectedAudioDevice = device;
            setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
            Log.d("CAudioManager", "New device status: available=" + audioDevices + ", selected=" + device);
        }
    }
}
