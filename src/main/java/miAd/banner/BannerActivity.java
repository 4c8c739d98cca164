/*
 * Loads one banner ad into ad_container and acts as both its load listener and its action
 * listener. init decides from the key whether a load failure should ask the game's JS to show a
 * native banner instead, then loads; the first loaded ad is shown at once. A click calls
 * clickBanners() in JS. A dismiss or render failure tears the banner down through destroyBanner,
 * which also clears AdManager.showBanner.
 */
package miAd.banner;

import android.widget.FrameLayout;

import com.qiqi.game.ksjkl.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import miAd.AdManager;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class BannerActivity  implements MMBannerAd.AdBannerActionListener, MMAdBanner.BannerAdListener {
    private static final String TAG = "BannerActivity";

    private FrameLayout mContainer;
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    private boolean isShow=false;
    private static final String AD_TAG_ID = "YOUR_BANNER_TAG_ID";
    private boolean showNativeBanner;

    public void init(String key) {
        isShow=false;
        mContainer = AdManager.activity.findViewById(R.id.ad_container);
        mAdBanner = new MMAdBanner(AdManager.activity, AD_TAG_ID);
        mAdBanner.onCreate();
        //游戏页待底部原生
        if(key.equals("游戏页")){
            showNativeBanner=false;
        }else{
            showNativeBanner=true;
        }
        loadAd();
    }

    private void loadAd() {
        MMAdConfig builder = new MMAdConfig();
        // 是否支持deeplink
        builder.supportDeeplink = true;
        // 注意开发者填入export出来的图片的真实宽高
        builder.imageWidth = 450;
        builder.imageHeight = 67;
        builder.viewWidth = 450;
        builder.viewHeight = 67;
        builder.setBannerContainer(mContainer);
        builder.setBannerActivity(AdManager.activity);
        mAdBanner.load(builder, this);
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> adList) {
        // A null or empty list leaves mBannerAd null and shows nothing, and does not trigger the
        // JS fallback either.
        if (adList != null && adList.size() > 0) {
            mBannerAd = adList.get(0);
            showAd();
        }
    }

    @Override
    public void onBannerAdLoadError(MMAdError error) {
        if(showNativeBanner){
            ((AppActivity) AdManager.activity).runOnGLThread(() -> {
                Cocos2dxJavascriptJavaBridge.evalString("openBannerNative()");//我的js
            });
        }
    }

    private void showAd() {
        mBannerAd.show(this);
        // isShow is set right after show() is requested, before onAdShow arrives, so destroyBanner
        // can already tear the banner down.
        isShow=true;
    }
    @Override
    public void onAdShow() {
        isShow=true;
        AdManager.showBanner=true;
    }

    @Override
    public void onAdClicked() {
        ((AppActivity) AdManager.activity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("clickBanners()");//我的js
            }
        });
    }

    @Override
    public void onAdRenderFail(int errorCode, String msg) {
        hideBanner();
    }

    @Override
    public void onAdDismissed() {
        hideBanner();
    }

    public void hideBanner()
    {
        destroyBanner();
    }

    public void destroyBanner(){
        // Until a banner has loaded and been shown this does nothing, so an in-flight load is left
        // to complete.
        if(isShow){
            if(mBannerAd != null)
            {
                AdManager.showBanner=false;
                mContainer.removeAllViews();
                mBannerAd.destroy();
            }

        }
    }



}
