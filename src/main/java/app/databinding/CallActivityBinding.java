/*
 * Exposes the views of the in-call screen as final fields: the two video renderers, the mini video
 * card, the four action buttons, the note text and the surrounding layouts. The constructor sets
 * them once, and the field names differ from the layout names of the views they receive.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import org.webrtc.SurfaceViewRenderer;

/**
 * Holds twelve of the fourteen views the call layout hands over.
 */
public abstract class CallActivityBinding extends ViewDataBinding {

    public final LinearLayout callActionsLayout;
    public final CoordinatorLayout coordinatorRoot;
    public final ImageView speakerButton;
    public final ImageView switchCameraButton;
    public final ImageView muteButton;
    public final ImageView endCallButton;
    public final CardView miniVideoCard;
    public final SurfaceViewRenderer fullVideoRenderer;
    public final SurfaceViewRenderer miniVideoRenderer;
    public final AppCompatTextView callNoteText;
    public final ConstraintLayout callView;
    public final LinearLayout optionsLayout;

    public CallActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout callActionsLayout, LinearLayout callActionsLayout1,
                                  LinearLayout callActionsLayout2,
                                  ConstraintLayout consOngoingCall,
                                  CoordinatorLayout coordinatorRoot, ImageView imgEndCall,
                                  ImageView imgMute, ImageView imgSpeaker, ImageView imgSwitchCamera,
                                  CardView miniSurfaceCard, ImageView report,
                                  SurfaceViewRenderer surfaceCallFull,
                                  SurfaceViewRenderer surfaceMini,
                                  AppCompatTextView txtCallNote) {
        super(_bindingComponent, _root, _localFieldCount);
        // callActionsLayout1 and report are accepted but never stored.
        this.callActionsLayout = callActionsLayout;
        this.coordinatorRoot = coordinatorRoot;
        // Each image field takes the parameter with the matching role: imgSpeaker goes to
        // speakerButton, imgSwitchCamera to switchCameraButton, imgMute to muteButton and
        // imgEndCall to endCallButton.
        this.speakerButton = imgSpeaker;
        this.switchCameraButton = imgSwitchCamera;
        this.muteButton = imgMute;
        this.endCallButton = imgEndCall;
        this.miniVideoCard = miniSurfaceCard;
        // surfaceCallFull becomes fullVideoRenderer and surfaceMini becomes miniVideoRenderer.
        // Since both share one type, swapping these arguments would compile and silently swap the
        // renderers.
        this.fullVideoRenderer = surfaceCallFull;
        this.miniVideoRenderer = surfaceMini;
        this.callNoteText = txtCallNote;
        // callView receives consOngoingCall and optionsLayout receives callActionsLayout2, while
        // callActionsLayout keeps its own name.
        this.callView = consOngoingCall;
        this.optionsLayout = callActionsLayout2;
    }
}
