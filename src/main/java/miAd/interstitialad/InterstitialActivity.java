/*
 * Loads full-screen interstitial ads through the mediation SDK, shows each one once loaded and
 * reports the outcome to the Cocos JavaScript side. init must run first, and setActivity must
 * supply the activity that ads are shown in. requestAd picks one of four SDK objects by its two
 * flags and loads with a fresh listener. A load stores the ad in mAd and mAds, and addLis shows it
 * at once. onAdShown empties mAd and hides the banners, and onAdClosed destroys the ad through
 * mAds and asks the script to show banners again.
 */
package miAd.interstitialad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import miAd.AdManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InterstitialActivity {

    private static String TAG = "InterstitialActivity";

    //如果要修改，就要修改所有该Activty下的tagid
    private static String HOR_AD_TAG_ID="e67a71359385ae74e55b60c4da428ea3";
    /**
     * Both tag IDs hold the same value, so the horizontal and vertical objects differ only in
     * which one is asked to load.
     */
    private static String VER_AD_TAG_ID="e67a71359385ae74e55b60c4da428ea3";


    /**
     * Set when an ad loads and reset to null in onAdShown, so a non-null value means an ad loaded
     * but not yet shown.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd;
    private MutableLiveData<MMAdError> mAdError;
    private Activity mActivity;

    private MMAdFullScreenInterstitial mHorInterstitialAd;
    private MMAdFullScreenInterstitial mVerInterstitialAd;
    private MMAdFullScreenInterstitial mHorFullScreenInterstitialAd;
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener;

    /**
     * Keeps the last loaded ad after mAd is cleared, so onAdClosed can still destroy it.
     */
    private MMFullScreenInterstitialAd mAds = null;



    //初始化广告组件，并注册加载广告回调方法

    public void init(){
        // requestAd and addLis use these holders and the ad objects, so they throw a
        // NullPointerException if init has not run.
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();

        mHorInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(), HOR_AD_TAG_ID);
        mHorInterstitialAd.onCreate();
        mVerInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(), VER_AD_TAG_ID);
        mVerInterstitialAd.onCreate();
        mHorFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(), HOR_AD_TAG_ID);
        mHorFullScreenInterstitialAd.onCreate();
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(AdManager.activity.getApplication(), VER_AD_TAG_ID);
        mVerFullScreenInterstitialAd.onCreate();
    }

    public MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }


    public void requestAd(Boolean isInterstitial,Boolean isHorizontal){

        mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mMAdError) {
                // evalString is posted with runOnGLThread so the script call runs on the Cocos GL
                // thread.
                mAdError.setValue(mMAdError);
                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("loadInterstitialAdFail()");
                    }
                });
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mMFullScreenInterstitialAd) {
                // A success callback with a null ad becomes error code -100; unlike a load error,
                // the script is not told.
                if (mMFullScreenInterstitialAd == null) {
                    mAdError.setValue(new MMAdError(-100));
                } else {
                    mAd.setValue(mMFullScreenInterstitialAd);
                    mAds = mMFullScreenInterstitialAd;
                    addLis();
                }
            }
        };

        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        // The same 1080 by 1920 image and view sizes are sent for all four branches, including the
        // horizontal ones.
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;

        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;

        //入口类
        mmAdConfig.setInsertActivity(mActivity);


        // isInterstitial picks which pair of ad objects is used, and isHorizontal picks horizontal
        // or vertical within that pair.
        if(!isInterstitial){
            if(isHorizontal){
                //横屏
                mHorFullScreenInterstitialAd.load(mmAdConfig,mFullScreenInterstitialAdListener);
                // If an earlier ad is still held in mAd, it is attached and shown now, without
                // waiting for the new load.
                if (getAd().getValue() != null) {
                    addLis();
                }
            }else{
                //竖屏
                mVerFullScreenInterstitialAd.load(mmAdConfig,mFullScreenInterstitialAdListener);
            }
        }else if(isHorizontal){
            //横屏
            mHorInterstitialAd.load(mmAdConfig,mFullScreenInterstitialAdListener);
        }else{
            //竖屏
            mVerInterstitialAd.load(mmAdConfig,mFullScreenInterstitialAdListener);
        }

    }


    public void addLis(){
        // Reads mAd, so it must run only once an ad is stored there; the listener is set before
        // showAd so the shown and closed events reach it.
        getAd().getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("loadInterstitialAdFail()");
                    }
                });
            }

            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                //get 的 ad.setValue=null，上面addlis的都没了
                getAd().setValue(null);
                // Banners stay hidden while the ad is up; onAdClosed asks the script to bring them
                // back.
                AdManager.hideBanner();
                AdManager.hideSmallBanner();
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                destroyInterstitialAd();
                ((AppActivity)AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("showBannerAgain()");
                    }
                });
            }
        });

        //显示 当前屏的ad
        getAd().getValue().showAd(mActivity);
    }



    //销毁加载的广告，防止造成内存泄漏

    public void destroyInterstitialAd() {
        if (mAds != null){
            mAds.onDestroy();
        }

    }

}
