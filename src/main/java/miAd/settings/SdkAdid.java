/*
 * Collects the ad slot IDs for native, draw, interstitial and three feed placements as public
 * string constants.
 */
package miAd.settings;

/**
 * 小米SDK 广告id
 */
public class SdkAdid {

    /**
     * T4信息流ID
     */
    public static final String NATIVE_POS_ID = "1.104.7.1";
    /**
     * T4抖音
     */
    public static final String DRAW_POS_ID = "1.104.20.1";

    /**
     * Both interstitial IDs hold the same value, the one InterstitialActivity uses for its
     * horizontal and vertical tags.
     */
    public static final String INTERSITIAL_POS_ID = "e67a71359385ae74e55b60c4da428ea3";
    public static final String INTERSITIAL_HORIZONTAL_POS_ID = "e67a71359385ae74e55b60c4da428ea3";
    public static final String FEED_POS_ID_1 = "c09e2a394366b0819fd3ac2bc142ed20";
    public static final String FEED_POS_ID_2 = "11cc7b67acfc800ac6228af78f122acf";
    public static final String FEED_POS_ID_3 = "949f4411ceceb8d14042dffb1112af6b";
}
