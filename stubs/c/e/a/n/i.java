package c.e.a.n;

import c.e.a.c_2;
import c.e.a.l.e_2;

/**
 * Stand-in for the camera view's engine (a camera is not rebuilt): it keeps the facing and whether
 * the camera is open; it never takes a picture or a video.
 */
public class i {
    public e_2 facing = e_2.BACK;
    public boolean open, takingPicture, takingVideo;

    /** Whether a picture is being taken. */
    public boolean P() {
        return takingPicture;
    }

    /** Whether a video is being taken. */
    public boolean Q() {
        return takingVideo;
    }

    /** The facing. */
    public e_2 l() {
        return facing;
    }

    public void setFacing(e_2 facing) {
        this.facing = facing;
        c_2.a(1, "facing " + facing + (open ? ", camera reopened" : ""));
    }

    public void setOpen(boolean open) {
        this.open = open;
        c_2.a(1, open ? "camera open, facing " + facing : "camera closed");
    }
}
