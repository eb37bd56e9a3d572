/*
 * Static helpers build Intents for the app's screens, put the extras each screen reads, and start
 * them from a caller-supplied Context or Activity. Screens that return a result are opened with
 * startActivityForResult, using the request-code constants declared here or the literal codes 3343
 * and 12031, so the caller's onActivityResult can tell them apart. startActivityByUri turns an
 * intent URI string into an Intent, removes its selector and URI permission grant flags, and sends
 * four account screens to the login screen when no user is logged in. startVideoDepotActivity
 * fills blank filter keys with defaults and attaches filter lists from cached card data for the
 * category.
 */
package com.yr.zjdq.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.bean.depot.Card;
import com.yr.zjdq.db.bean.CardInfo;
import com.yr.zjdq.db.help.CardHelp;
import com.yr.zjdq.ui.ActivityVideoCollection;
import com.yr.zjdq.ui.CatchTvRecommendActivity;
import com.yr.zjdq.ui.FullPlayActivity;
import com.yr.zjdq.ui.RankActivity;
import com.yr.zjdq.ui.ScheduleActivity;
import com.yr.zjdq.ui.VideoCacheActivity;
import com.yr.zjdq.ui.VideoDepotActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.ui.WebActivity;
import com.yr.zjdq.ui.activity.AZJActivityModifyMobile01;
import com.yr.zjdq.ui.activity.AZJActivityModifyMobile02;
import com.yr.zjdq.ui.activity.ActivityMineVideoTrack;
import com.yr.zjdq.ui.activity.ActivityMineVideoTrackHistory;
import com.yr.zjdq.ui.activity.ActivityUserBind;
import com.yr.zjdq.ui.activity.ActivityUserBindLogin;
import com.yr.zjdq.ui.activity.ActivityUserHome;
import com.yr.zjdq.ui.activity.ActivityUserHomeGender;
import com.yr.zjdq.ui.activity.ActivityUserHomeNickname;
import com.yr.zjdq.ui.activity.ActivityUserLogin;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.List;

public class UIManager {
    /**
     * Request codes 0x1A7 to 0x1AB (423 to 427). They must stay distinct from each other and from
     * the literal codes 3343 and 12031 used below, or results would be misrouted.
     */
    public static final int AZJ_ACTIVITY_MODIFY_MOBILE_01 = 0x1A7;
    public static final int AZJ_ACTIVITY_MODIFY_MOBILE_02 = 0x1A8;
    public static final int AZJ_ACTIVITY_USER_BIND = 0x1A9;
    public static final int AZJ_ACTIVITY_USER_HOME_GENDER = 0x1AA;
    public static final int AZJ_ACTIVITY_USER_HOME_NICKNAME = 0x1AB;



    /**
     * Returns without starting anything when info is null. The extras are keyed so that key goes
     * under "id" and videoId under "type"; the receiving screen reads them by those names.
     */
    public static void startVideoCacheActivity(Context context,String key,VPlayResult info,String videoId,String videoTitle) {
        if (info == null) return;
        Intent intent = new Intent(context, VideoCacheActivity.class);
        intent.putExtra("video",info);
        intent.putExtra("id",key);
        intent.putExtra("type", videoId);
        intent.putExtra("title", videoTitle);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus picLink under "picUrl".
     */
    public static void startVideoCacheActivity(Context context,String key,VPlayResult info,String videoId,String videoTitle,String picLink) {
        if (info == null) return;
        Intent intent = new Intent(context, VideoCacheActivity.class);
        intent.putExtra("video",info);
        intent.putExtra("id",key);
        intent.putExtra("type", videoId);
        intent.putExtra("title", videoTitle);
        intent.putExtra("picUrl", picLink);
        context.startActivity(intent);
    }

    public static void startScheduleActivity(Context context) {
        context.startActivity(new Intent(context, ScheduleActivity.class));
    }
    
    public static void startRankActivity(Context context) {
        context.startActivity(new Intent(context, RankActivity.class));
    }

    public static void startRecommendActivity(Context context) {
        context.startActivity(new Intent(context, CatchTvRecommendActivity.class));
    }

    /**
     * name is put under the extra key "index".
     */
    public static void startVideoDesActivity(Context context,String id,String name) {
        Intent intent = new Intent(context, VideoDesActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("index",name);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context because the result comes back to its
     * onActivityResult with AZJ_ACTIVITY_USER_HOME_NICKNAME.
     */
    public static void startActivityUserHomeNickname(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ActivityUserHomeNickname.class), AZJ_ACTIVITY_USER_HOME_NICKNAME);
    }

    public static void startActivityUserHomeGender(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ActivityUserHomeGender.class), AZJ_ACTIVITY_USER_HOME_GENDER);
    }

    public static void startActivityUserLogin(Context context) {
        context.startActivity(new Intent(context, ActivityUserLogin.class));
    }

    public static void startActivityUserBind(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ActivityUserBind.class), AZJ_ACTIVITY_USER_BIND);
    }

    public static void startActivityModifyMobile01(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AZJActivityModifyMobile01.class), AZJ_ACTIVITY_MODIFY_MOBILE_01);
    }

    public static void startActivityModifyMobile02(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AZJActivityModifyMobile02.class), AZJ_ACTIVITY_MODIFY_MOBILE_02);
    }

    /**
     * The whole bundle is nested as a single extra named "bundle", so the receiver must unpack it
     * from there rather than reading top-level extras.
     */
    public static void startActivityUserBindLogin(Context context,Bundle bundle) {
        Intent intent = new Intent(context,ActivityUserBindLogin.class);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }

    public static void startActivityByUri(Context activity,String uri) {
        // A null, empty or whitespace-only uri starts nothing.
        if (uri == null || uri.trim().length() <= 0) return;
        try {
            Intent intent = Intent.parseUri(uri, 0);
            // Clearing the selector makes resolution depend only on the intent's own component,
            // action and data.
            intent.setSelector(null);
            // Removes the read, write, persistable and prefix URI grant flags, so a parsed string
            // cannot carry URI permission grants into the launch.
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // An intent with no explicit component gets an empty ComponentName, so none of the
            // class-name checks below match and it is started directly.
            ComponentName componentName = intent.getComponent() != null ? intent.getComponent() : new ComponentName("", "");

            // The cast requires the context to be an Activity whenever the target is
            // ActivityUserHome and a user is logged in, otherwise a ClassCastException follows.
            // The result returns with request code 3343.
            if (ActivityUserHome.class.getName().equals(componentName.getClassName())) {
                if (UserManager.getInstance().isLoggedIn()) {
                    ((Activity) activity).startActivityForResult(intent, 3343);
                } else {
                    UIManager.startActivityUserLogin(activity);
                }
            } else if (ActivityVideoCollection.class.getName().equals(componentName.getClassName())) {
                // The collection, track and track history screens are gated the same way but
                // started without expecting a result.
                if (UserManager.getInstance().isLoggedIn()) {
                    activity.startActivity(intent);
                } else {
                    UIManager.startActivityUserLogin(activity);
                }
            } else if (ActivityMineVideoTrack.class.getName().equals(componentName.getClassName())) {
                if (UserManager.getInstance().isLoggedIn()) {
                    activity.startActivity(intent);
                } else {
                    UIManager.startActivityUserLogin(activity);
                }
            } else if (ActivityMineVideoTrackHistory.class.getName().equals(componentName.getClassName())) {
                if (UserManager.getInstance().isLoggedIn()) {
                    activity.startActivity(intent);
                } else {
                    UIManager.startActivityUserLogin(activity);
                }
            } else {
                // Only URISyntaxException is caught. Any failure while starting the activity
                // propagates to the caller.
                activity.startActivity(intent);
            }

        } catch (URISyntaxException e) {
            // A malformed uri string starts nothing; the exception is passed on and not rethrown.
            u1d4eu2c8.ʼ(e);
        }
    }

    public static void startWebActivity(Context context,String url,int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a non-Activity context such as an
     * application or service context.
     */
    public static void startWebActivityOutside(Context context,String url,int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWebActivity(Context context,String url) {
        // A null context returns quietly. No "type" extra is set, so WebActivity gets whatever
        // default it uses for a missing type.
        if (context == null) return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWebActivityTemp() {

    }

    /**
     * id and index are wrapped in a Bundle under "bundle", and the result comes back with request
     * code 12031.
     */
    public static void startFullPlayActivity( Activity activity,String id,String index) {
        Intent intent = new Intent(activity, FullPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("index", index);
        intent.putExtra("bundle",bundle);
        activity.startActivityForResult(intent, 12031);
    }

    public static void startVideoDepotActivity(Context context,int cid,String reg,String g,String a,String t) {
        Intent intent = new Intent(context, VideoDepotActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("title", reg);
        // Blank filters get defaults: for example, g = " " becomes "0", and a blank a or t becomes
        // "全部".
        intent.putExtra("genres_key", g == null || g.trim().length() <= 0 ? "0" : g);
        intent.putExtra("area_key", a == null || a.trim().length() <= 0 ? "全部" : a);
        intent.putExtra("time_key", t == null || t.trim().length() <= 0 ? "全部" : t);

        // If no CardInfo is cached for cid, the three filter lists are left out and the screen
        // receives only the keys above.
        CardInfo cardInfo = CardHelp.HELP.loadCid(cid);

        if (cardInfo != null) {
            List<Card> genres = cardInfo.getDepot().getGenres();
            List<Card> area = cardInfo.getDepot().getArea();
            List<Card> time = cardInfo.getDepot().getTime();
            // The Serializable casts require the stored lists to be Serializable implementations,
            // otherwise a ClassCastException is thrown before the screen starts.
            intent.putExtra("genres_map", (Serializable) genres);
            intent.putExtra("area_map", (Serializable) area);
            intent.putExtra("time_map", (Serializable) time);
        }

        context.startActivity(intent);
    }
}
