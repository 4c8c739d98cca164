/*
 * Loads and shows a small banner in smallad_container through anonymous listeners, with a 640×320
 * image in a 200×60 view. The first loaded ad is shown at once. A click calls clickSmallBanners()
 * in the game's JS, and a dismiss or render failure calls destroyBanner. Unlike BannerActivity,
 * there is no native fallback on load failure.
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

public class SmallBannerActivity {
    private static final String TAG = "SmallBannerActivity";


    private FrameLayout mContainer;
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;

    private static final String AD_TAG_ID = "YOUR_BANNER_TAG_ID";
    private boolean showNativeBanner;
    public void init() {
        // smallad_container comes from the layout AdManager.initManager inflates, so init must
        // follow that call.
        mContainer = AdManager.activity.findViewById(R.id.smallad_container);
        mAdBanner = new MMAdBanner(AdManager.activity, AD_TAG_ID);
        mAdBanner.onCreate();
        loadAd();
    }

    private void loadAd() {
        MMAdConfig builder = new MMAdConfig();

        builder.supportDeeplink = true;
        builder.imageWidth = 640;
        builder.imageHeight = 320;
        builder.viewWidth = 200;
        builder.viewHeight=60;
        builder.setBannerContainer(mContainer);
        builder.setBannerActivity(AdManager.activity);
        mAdBanner.load(builder, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> adList) {
                // Only the first ad of the list is used; a null or empty list shows nothing.
                if (adList != null && adList.size() > 0) {
                    mBannerAd = adList.get(0);
                    showAd();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {


            }
        });
    }

    private void showAd() {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
                ((AppActivity) AdManager.activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        Cocos2dxJavascriptJavaBridge.evalString("clickSmallBanners()");//我的js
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
        });
    }

    public void hideBanner(){
        destroyBanner();
    }

    public void destroyBanner(){
        // Clears the flag first and checks each field for null, so it can be called at any stage,
        // even before a load has finished.
        AdManager.showSmallBanner=false;
        if(mContainer != null)
        {
            mContainer.removeAllViews();
        }
        if(mBannerAd != null)
        {
            mBannerAd.destroy();
        }

    }



}
