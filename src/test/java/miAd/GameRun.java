/*
 * Drives the app in Robolectric the way Android would. launch starts AppActivity, waits for
 * AdManager to start the splash, and takes the two activities through the lifecycle order Android
 * uses when one covers the other; runSplash reverses that order once the splash finishes. The
 * controllers and the splash intent live in static fields that AdJobsTest reads, and every launch
 * replaces them. run prints the permission asked, and after each call it prints the child count
 * and visibility of the three ad containers.
 */
package miAd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.qiqi.game.ksjkl.mi.R;

import miAd.splashad.SplashHorActivity;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start: runs the game's ad layer in its host, Robolectric, doing Android's part. It launches
 * the game, runs the splash until the game is back, then makes the AdManager calls that the
 * property "calls" names, as the game script does, e.g. -Dcalls="showBanner:首页,hideBanner".
 * The tests start the game through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRun {
    /**
     * Static so that AdJobsTest, in the same package, can reach the live activities; each launch
     * overwrites all three fields.
     */
    static ActivityController<AppActivity> game;
    static ActivityController<SplashHorActivity> splash;
    static Intent splashIntent;

    /** Launches AppActivity and opens the splash from the intent that AdManager sends 1000 ms later. */
    static void launch() {
        // setup takes AppActivity through create, start and resume, so AdManager.initManager has
        // already run when it returns.
        game = Robolectric.buildActivity(AppActivity.class).setup();
        idle(1000);
        // The game pauses before the splash starts and stops after the splash is resumed, the
        // order Android uses when a new activity covers the current one.
        game.pause();
        // getNextStartedActivity removes the intent from the shadow's queue, so the next call sees
        // the intent after it.
        splashIntent = shadowOf(game.get()).getNextStartedActivity();
        splash = Robolectric.buildActivity(SplashHorActivity.class, new Intent(splashIntent)).setup();
        game.stop();
    }

    /**
     * Lets the splash run for ms; once it has finished, brings the game back from the intent it
     * sent (a NullPointerException when it sent none).
     */
    static void runSplash(long ms) {
        // If the splash has not finished within ms of looper time, nothing else happens and the
        // game stays stopped.
        idle(ms);
        if (splash.get().isFinishing()) {
            Intent back = shadowOf(splash.get()).getNextStartedActivity();
            // Skips started intents that have no component; the first one that names an activity
            // is taken as the way back to the game.
            while (back.getComponent() == null) {
                // the permission request, which goes to Android's permission controller
                back = shadowOf(splash.get()).getNextStartedActivity();
            }
            // The same hand-back order Android uses: the splash pauses, the stopped game gets the
            // intent and returns through restart, start and resume, and only then does the splash
            // stop and get destroyed.
            splash.pause();
            game.newIntent(back).restart().start().resume();
            splash.stop().destroy();
            System.out.println("splash over; the game is back");
        }
    }

    /** Launches the game and runs the splash until the game is back. */
    static void start() {
        launch();
        runSplash(1000);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static ViewGroup container(int id) {
        // Looks the container up in the activity that AdManager holds, not in one of the
        // controllers.
        return AdManager.activity.findViewById(id);
    }

    @Test
    public void run() throws Exception {
        start();
        System.out.println("permission asked: "
                + String.join(",", shadowOf(game.get()).getLastRequestedPermission().requestedPermissions));
        // With the property unset, the default splits into one empty entry; that entry, like any
        // empty entry between two commas, is skipped below.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            // Limit 2 splits only at the first colon, so an argument may itself hold colons:
            // "showBanner:a:b" calls showBanner with "a:b".
            String[] parts = call.split(":", 2);
            System.out.println("> " + call);
            if (parts.length == 1) {
                // No colon means a public static method with no arguments; invoke gets null
                // because there is no instance.
                AdManager.class.getMethod(parts[0]).invoke(null);
            } else {
                // With a colon, the call goes to the public static method of that name that takes
                // one String.
                AdManager.class.getMethod(parts[0], String.class).invoke(null, parts[1]);
            }
            // Runs the call's posted work before the containers are printed.
            idle(0);
            print("ad_container", R.id.ad_container);
            print("smallad_container", R.id.smallad_container);
            print("view_ad_container", R.id.view_ad_container);
        }
    }

    private static void print(String name, int id) {
        ViewGroup v = container(id);
        // 0 is View.VISIBLE, so both INVISIBLE and GONE print as hidden.
        System.out.println("  " + name + ": " + v.getChildCount() + " children, "
                + (v.getVisibility() == 0 ? "visible" : "hidden"));
    }
}
