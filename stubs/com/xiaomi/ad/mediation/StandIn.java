package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Part of the stand-in for the Xiaomi ad SDK, and the one place where a test may switch it: "no
 * fill" and the text of the feed ad. Nothing but a test's own call sets these.
 */
public final class StandIn {
    /** The error code that a load answers with when there is no fill. */
    public static final int NO_FILL = 204;

    /** When true, every load answers with a load error instead of an ad. */
    public static boolean noFill;

    public static String feedTitle = "Ad title";
    public static String feedDescription = "Ad description";
    public static String feedBrand = "Ad brand";
    public static String feedImageUrl = "https://ad.invalid/image.png";

    private StandIn() {
    }

    /** Answers later on the main looper, as a network answer would arrive. */
    public static void post(Runnable r) {
        postDelayed(r, 0);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    /** A plain placeholder ad: a solid colour with the word "AD". */
    public static View placeholder(Context context, int background) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        return view;
    }
}
