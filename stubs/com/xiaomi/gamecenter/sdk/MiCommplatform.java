package com.xiaomi.gamecenter.sdk;

import android.Manifest;
import android.app.Activity;

/** Stand-in for the Xiaomi game-center SDK: asks Android for the phone-state permission. */
public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }
}
