/*
 * Tracks the Bluetooth headset and its SCO audio link as one state machine held in bluetoothState.
 * Three sources feed it: the headset profile's service listener, a receiver for headset connection
 * and SCO audio intents, and a 4 s timeout posted on a main-looper handler. Each of them ends by
 * calling audioManager.updateAudioDeviceState, which reads bluetoothState and calls startScoAudio
 * back whenever a headset is available. The listener and the receiver ignore every event while the
 * state is UNINITIALIZED, so the state has to be moved out of it before they take effect.
 */
package app.call.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * The Bluetooth headset side of the call's audio, made by its AudioManager. A headset that is
 * available gets the audio over SCO; a SCO link that does not come up in 4 s is given up.
 */
public class BluetoothManager {

    /**
     * The usual path is HEADSET_AVAILABLE, then SCO_CONNECTING in startScoAudio, then
     * SCO_CONNECTED on the audio-connected intent, then SCO_DISCONNECTING in stopScoAudio; only
     * HEADSET_AVAILABLE and the two SCO states make updateAudioDeviceState offer BLUETOOTH.
     */
    public enum State { UNINITIALIZED, HEADSET_UNAVAILABLE, HEADSET_AVAILABLE, SCO_DISCONNECTING, SCO_CONNECTING, SCO_CONNECTED }

    public final AudioManager audioManager;
    public final Context context;
    public final android.media.AudioManager systemAudioManager;
    /**
     * Main looper, so the timeout runs on the main thread, which updateAudioDeviceState checks
     * for.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public State bluetoothState = State.UNINITIALIZED;
    /**
     * Goes up by one on each startScoAudio call and is only written to the log.
     */
    public int scoConnectionAttempts;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothHeadset bluetoothHeadset;
    public BluetoothDevice bluetoothDevice;

    public final Runnable scoTimeout = new Runnable() {
        @Override
        public void run() {
            Log.w("CBluetoothManager", "SCO connection timed out");
            // stopScoAudio runs while the state is still SCO_CONNECTING, since it does nothing in
            // any other state; the state is then set to HEADSET_UNAVAILABLE rather than
            // HEADSET_AVAILABLE, so the update below does not start another SCO attempt.
            stopScoAudio();
            bluetoothState = State.HEADSET_UNAVAILABLE;
            audioManager.updateAudioDeviceState();
        }
    };

    public final BluetoothProfile.ServiceListener bluetoothServiceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile != BluetoothProfile.HEADSET || bluetoothState == State.UNINITIALIZED) {
                return;
            }
            bluetoothHeadset = (BluetoothHeadset) proxy;
            // Only the first connected device is kept; with an empty list the state stays as it
            // was and the update still runs.
            List<BluetoothDevice> devices = bluetoothHeadset.getConnectedDevices();
            if (!devices.isEmpty()) {
                bluetoothDevice = devices.get(0);
                bluetoothState = State.HEADSET_AVAILABLE;
            }
            Log.d("CBluetoothManager", "onServiceConnected: BT state=" + bluetoothState);
            audioManager.updateAudioDeviceState();
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile != BluetoothProfile.HEADSET || bluetoothState == State.UNINITIALIZED) {
                return;
            }
            // SCO is stopped before the state leaves a SCO state, because stopScoAudio checks that
            // state.
            stopScoAudio();
            bluetoothHeadset = null;
            bluetoothDevice = null;
            bluetoothState = State.HEADSET_UNAVAILABLE;
            audioManager.updateAudioDeviceState();
        }
    };

    // Headset connection and SCO audio state changes.
    public final BroadcastReceiver bluetoothHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bluetoothState == State.UNINITIALIZED) {
                return;
            }
            // A missing extra reads as STATE_DISCONNECTED.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            // Any action other than a connection-state change is read as a SCO audio state report.
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    bluetoothState = State.HEADSET_AVAILABLE;
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    // As in the service listener, SCO is stopped while the old state still lets
                    // stopScoAudio act.
                    stopScoAudio();
                    bluetoothDevice = null;
                    bluetoothState = State.HEADSET_UNAVAILABLE;
                }
            } else if (state == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                // The timeout is cancelled first so that it cannot tear down the link that has
                // just come up.
                cancelTimer();
                bluetoothState = State.SCO_CONNECTED;
            } else if (state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED && bluetoothState == State.SCO_CONNECTED) {
                stopScoAudio();
            }
            Log.d("CBluetoothManager", "onReceive: " + intent.getAction() + " state=" + stateToString(state)
                    + ", BT state=" + bluetoothState);
            audioManager.updateAudioDeviceState();
        }
    };

    public BluetoothManager(AudioManager audioManager) {
        this.audioManager = audioManager;
        this.context = audioManager.context;
        this.systemAudioManager = audioManager.systemAudioManager;
    }

    /**
     * Example: a headset connects, the receiver sets HEADSET_AVAILABLE, the update calls this, and
     * the state becomes SCO_CONNECTING with the timeout due 4000 ms later unless the
     * audio-connected intent cancels it first.
     */
    public void startScoAudio() {
        scoConnectionAttempts++;
        Log.d("CBluetoothManager", "startScoAudio: attempts=" + scoConnectionAttempts);
        bluetoothState = State.SCO_CONNECTING;
        systemAudioManager.startBluetoothSco();
        systemAudioManager.setBluetoothScoOn(true);
        handler.postDelayed(scoTimeout, 4000);
    }

    public void stopScoAudio() {
        // In any state outside SCO_CONNECTING and SCO_CONNECTED, this returns without touching the
        // timer or the system SCO settings.
        if (bluetoothState != State.SCO_CONNECTING && bluetoothState != State.SCO_CONNECTED) {
            return;
        }
        cancelTimer();
        systemAudioManager.stopBluetoothSco();
        systemAudioManager.setBluetoothScoOn(false);
        // Leaving the state at SCO_DISCONNECTING rather than HEADSET_AVAILABLE keeps the update
        // that follows from starting SCO again at once.
        bluetoothState = State.SCO_DISCONNECTING;
    }

    public void cancelTimer() {
        handler.removeCallbacks(scoTimeout);
    }

    /**
     * Gives the log a name for the intent's state int, compared against BluetoothAdapter's
     * constants; any other value yields INVALID.
     */
    public String stateToString(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_DISCONNECTED: return "DISCONNECTED";
            case BluetoothAdapter.STATE_CONNECTING: return "CONNECTING";
            case BluetoothAdapter.STATE_CONNECTED: return "CONNECTED";
            case BluetoothAdapter.STATE_DISCONNECTING: return "DISCONNECTING";
            case BluetoothAdapter.STATE_OFF: return "OFF";
            case BluetoothAdapter.STATE_TURNING_ON: return "TURNING_ON";
            case BluetoothAdapter.STATE_ON: return "ON";
            case BluetoothAdapter.STATE_TURNING_OFF: return "TURNING_OFF";
            default: return "INVALID";
        }
    }
}
