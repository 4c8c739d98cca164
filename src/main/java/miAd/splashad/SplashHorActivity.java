/*
 * Shows a horizontal splash ad in its own activity, then finishes and starts AppActivity. The load
 * listener and the lifecycle methods share canJump so that the move to AppActivity happens only
 * while this activity is in the foreground. A load error moves on at once.
 */
package miAd.splashad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.qiqi.game.ksjkl.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import miAd.AdManager;

import org.cocos2dx.javascript.AppActivity;

public class SplashHorActivity extends Activity {

    private MMAdSplash mAdSplash;

    private boolean canJump = false;

    private static String AD_TAG_ID = "4954b4991c38e080dfdfa73ce2a989f0";


    private int timeout=1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The timeout comes from the launching intent's timeout extra, defaulting to 1000, and is
        // passed to the SDK as splashAdTimeOut.
        timeout = getIntent().getIntExtra("timeout",1000);

        //入口类
        mAdSplash = new MMAdSplash(AdManager.activity, AD_TAG_ID);

        mAdSplash.onCreate();
        findViewById(R.id.slogan_view_group).setVisibility(View.GONE);
        requestAd();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Example: the user taps the ad and leaves, so canJump becomes false; onAdDismissed then
        // only sets it true, and on return onResume sees true and jumps.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            goDummyHomePage();
        }
        // On the first resume canJump is still false, so nothing jumps; setting it true lets a
        // later dismiss or skip leave at once.
        canJump = true;
    }


    private void requestAd() {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.splashAdTimeOut = timeout;


        //开屏入口
        mmAdConfig.setSplashActivity(AdManager.activity);

        //设置广告容器为全屏广告
        mmAdConfig.setSplashContainer(findViewById(R.id.splash_container));


        //加载广景
        mAdSplash.load(mmAdConfig, new MMAdSplash.SplashAdInteractionListener(){



            @Override
            public void onError(MMAdError mMAdError) {
                goDummyHomePage();
            }

            @Override
            public void onAdDismissed() {
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onAdSkip() {
                //点击跳过
                if (canJump) {
                    goDummyHomePage();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShow() {

            }
        });
    }


    private void goDummyHomePage() {
        finish();
        // AdManager.requestPermission runs after AppActivity is started, on every exit path from
        // the splash.
        startActivity(new Intent(this, AppActivity.class));
        AdManager.requestPermission();
    }

}
