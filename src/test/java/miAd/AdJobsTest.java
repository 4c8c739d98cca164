package miAd;

import static miAd.GameRun.container;
import static miAd.GameRun.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.qiqi.game.ksjkl.mi.R;
import com.xiaomi.ad.mediation.StandIn;

import miAd.splashad.SplashHorActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Each job of the ad layer, started as the game starts it: from AppActivity, through AdManager. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private final List<String> scripts = Cocos2dxJavascriptJavaBridge.scripts;

    @Before
    public void reset() {
        // Without this, a test that switches to no fill would leave every load in later tests
        // failing.
        StandIn.noFill = false;
        scripts.clear();
        // Cleared so that a banner flag set in one test does not carry into the next.
        AdManager.showBanner = false;
        AdManager.showSmallBanner = false;
    }

    private void assertPermissionAsked() {
        // Passes only if the most recent permission request from the game activity asked for
        // exactly one permission, READ_PHONE_STATE.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(GameRun.game.get()).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void startShowsSplashThenBringsGameBackAndAsksPermission() {
        GameRun.launch();
        // launch has already idled 1000 ms, which is enough for AdManager to send this splash
        // intent.
        assertEquals(SplashHorActivity.class.getName(), GameRun.splashIntent.getComponent().getClassName());
        SplashHorActivity splash = GameRun.splash.get();
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(View.GONE, splash.findViewById(R.id.slogan_view_group).getVisibility());
        assertFalse(splash.isFinishing());

        GameRun.runSplash(1000);
        assertTrue(splash.isFinishing());
        assertPermissionAsked();
    }

    @Test
    public void splashGoesOnAtOnceWhenItsAdFailsAndWaitsForResumeWhenItEndsPaused() {
        StandIn.noFill = true;
        GameRun.launch();
        assertTrue(GameRun.splash.get().isFinishing());
        assertPermissionAsked();

        StandIn.noFill = false;
        // A second launch replaces GameRun's game and splash controllers with new ones.
        GameRun.launch();
        // Paused before the dismissal is due, so the dismissal arrives while the splash is in the
        // background; the splash must not finish then.
        GameRun.splash.pause();
        idle(1000);
        assertFalse(GameRun.splash.get().isFinishing());
        // Resuming is what lets the already dismissed splash go on to the game.
        GameRun.splash.resume();
        assertTrue(GameRun.splash.get().isFinishing());
    }

    @Test
    public void bannerShowsIsClickedAndHides() {
        GameRun.start();
        AdManager.showBanner("首页");
        // showBanner only starts a load whose answer is posted, so this hide runs before any
        // banner exists.
        AdManager.hideBanner();
        // Runs the posted load answer, which puts the banner into ad_container.
        idle(0);
        ViewGroup banner = container(R.id.ad_container);
        assertEquals("a hide before the banner shows does nothing", 1, banner.getChildCount());
        // A click on the placeholder banner reaches the script as clickBanners().
        banner.getChildAt(0).performClick();
        assertEquals(Collections.singletonList("clickBanners()"), scripts);
        // Same show-then-hide order as before. The expected count is one child, not two: the hide
        // again comes before the load, and the new banner does not stack beside the old one.
        AdManager.showBanner("首页");
        AdManager.hideBanner();
        idle(0);
        assertEquals("a second banner replaces the first", 1, banner.getChildCount());
        // Nothing is pending now, so this hide takes effect and empties the container.
        AdManager.hideBanner();
        idle(0);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void smallBannerShowsIsClickedAndHides() {
        GameRun.start();
        AdManager.showSmallBanner();
        idle(0);
        ViewGroup banner = container(R.id.smallad_container);
        // The small banner's click reaches the script as clickSmallBanners(), a different call
        // from the one the big banner sends.
        banner.getChildAt(0).performClick();
        assertEquals(Collections.singletonList("clickSmallBanners()"), scripts);
        AdManager.hideSmallBanner();
        idle(0);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void interstitialHidesBannersAndAsksForThemAgainWhenClosed() {
        GameRun.start();
        AdManager.showBanner("首页");
        AdManager.showSmallBanner();
        idle(0);
        AdManager.showInterstitial("x");
        idle(0);
        assertEquals(0, container(R.id.ad_container).getChildCount());
        assertEquals(0, container(R.id.smallad_container).getChildCount());
        assertEquals(Collections.singletonList("showBannerAgain()"), scripts);

        // These three direct requests, with different flag pairs, together add three more
        // showBannerAgain() calls: 1 from the close plus 3 gives the 4 copies expected.
        AdManager.interstitialActivity.requestAd(false, true);
        AdManager.interstitialActivity.requestAd(false, false);
        AdManager.interstitialActivity.requestAd(true, false);
        idle(0);
        assertEquals(Collections.nCopies(4, "showBannerAgain()"), scripts);
    }

    @Test
    public void rewardVideoShowsAndRewards() {
        GameRun.start();
        AdManager.showRewardVideo("x");
        idle(0);
        assertEquals(Arrays.asList("onAdShow(true)", "callShowVideo(true)"), scripts);
    }

    @Test
    public void feedAdReachesScriptEscapedIsClickedAndHides() {
        GameRun.start();
        StandIn.feedImageUrl = "http://i/1.png";
        // Each value holds one character that the script string must escape: a single quote, a
        // backslash and a newline.
        StandIn.feedBrand = "it's";
        StandIn.feedTitle = "a\\b";
        StandIn.feedDescription = "1\n2";
        AdManager.createNativeAdVance("x");
        idle(0);
        View box = container(R.id.view_ad_container);
        View image = box.findViewById(R.id.view_ad_view);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.VISIBLE, image.getVisibility());
        // The expected order is image URL, brand, title, description, each in single quotes and
        // joined by commas. Worked through, it's becomes it\'s, a\b becomes a\\b, and the newline
        // becomes backslash-n; the Java literals double each backslash.
        assertEquals(Collections.singletonList("showNative('http://i/1.png','it\\'s','a\\\\b','1\\n2')"), scripts);

        // onTouchAd reports a click on the feed ad as clickBannerNative(), the second script after
        // showNative.
        AdManager.onTouchAd();
        idle(0);
        assertEquals("clickBannerNative()", scripts.get(1));
        // Hiding is checked by visibility, not by child count: both the box and its image are
        // expected to be GONE.
        AdManager.hideNativeAdVance();
        idle(0);
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(View.GONE, image.getVisibility());
    }

    @Test
    public void loadErrorsReachTheScriptOrTheUser() {
        GameRun.start();
        StandIn.noFill = true;
        AdManager.showBanner("首页");
        idle(0);
        // The same failure on this page is expected to send no script, since the list checked
        // below holds only one banner entry.
        AdManager.showBanner("游戏页");
        idle(0);
        AdManager.showInterstitial("x");
        AdManager.createNativeAdVance("x");
        // The rewarded video's failure sends no script; the user sees a toast instead, and that
        // toast is checked last.
        AdManager.showRewardVideo("x");
        idle(0);
        assertEquals(Arrays.asList("openBannerNative()", "loadInterstitialAdFail()", "loadNaFail()"), scripts);
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
    }
}
