/*
 * Starts the engine's activity and then hands that same activity to AdManager, which lays the ad
 * layer over the game.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import miAd.AdManager;

/** The game's launcher activity: the engine runs the game, and the ad layer is laid over it. */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so AdManager gets an activity that the engine has already
        // set up.
        AdManager.initManager(this);
    }
}
