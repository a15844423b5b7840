package com.videochat.app.core.permissions;

import android.Manifest;

public class PermissionConstants {

    /** What a call needs: the camera and the microphone. */
    public static final String[] REQUEST_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
}
