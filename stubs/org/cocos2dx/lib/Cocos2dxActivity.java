package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the Cocos2d-x engine's activity: no GL view, and no GL thread. */
public class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /** Runs r at once, as there is no GL thread here. */
    public void runOnGLThread(Runnable r) {
        // In Cocos2d-x, runOnGLThread queues r to run later on the GL thread instead.
        r.run();
    }
}
