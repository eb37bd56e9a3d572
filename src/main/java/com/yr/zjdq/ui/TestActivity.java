/*
 * Debug screen whose panel is shown only when isRoot is true. initView sets isRoot from the
 * channel name and the market flag, and a long press with the text "root" can also set it.
 * updateUI then fills in the version, channel, package and push token details and syncs the switch
 * with the stored IS_ROOT value. The buttons read the edit text to open a web page, start the
 * full-screen player, or toggle the no-ad preference. Other buttons run a check on a background
 * thread or restart through the splash screen. The view fields are filled by
 * TestActivity_ViewBinding.
 */
package com.yr.zjdq.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.js.movie.u1d4eu2c8;
import com.js.movie.u1d4eu2ce;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.DownErrorInfo;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.ui.activity.ActivitySplash;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class TestActivity extends BaseActivity {
    /**
     * Preference key that the long-press handler writes as true for the text "noad" and false for
     * "ad".
     */
    public static final String IS_NO_AD = "is_no_ad";
    /**
     * Preference key that the switch writes and that updateUI reads to set the switch.
     */
    public static final String IS_ROOT = "is_root";

    @BindView(R.id.et_url)
    EditText mEditText;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.switch_root)
    Switch mRootSwitch;
    @BindView(R.id.ll_mm)
    LinearLayout mLlMm;
    @BindView(R.id.close_app)
    Button close_app;

    /**
     * Bound to the main looper so results from worker threads can touch the UI.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * In-memory gate for the debug panel; it is not persisted and is recomputed on each initView.
     */
    boolean isRoot = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected boolean shouldBindEvent() {
        return false;
    }

    @Override
    protected void initView() {

        // 开发渠道且非市场包时显示调试信息
        isRoot = AppUtils.getUmengChannelName(this).equals("开发渠道") && !AppConfig.IS_MARKET;

        // Must run after isRoot is computed, because updateUI only shows the panel when isRoot is
        // true.
        updateUI();

        AddTest();
    }

    private void AddTest() {
        String umengChannelName = AppUtils.getUmengChannelName(AppContext.getInstance());
        String versionName = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
    }

    /**
     * Passes its ten arguments, in order, straight into the DownErrorInfo constructor.
     */
    private DownErrorInfo saveDownJson(String first, String second, int firstNumber, int secondNumber, String third,
            String fourth, String fifth, String sixth, String seventh, String eighth) {
        return new DownErrorInfo(first, second, firstNumber, secondNumber, third, fourth, fifth, sixth, seventh, eighth);
    }

    @OnClick(R.id.btn_web)
    public void webClick(View view) {
        // The typed text is passed as-is, so an empty field opens with an empty URL.
        UIManager.startWebActivity(this, mEditText.getText().toString());
    }

    @OnClick(R.id.tv_paly)
    public void testWxPay(View view) {
        // Empty input aborts; otherwise the typed text is not used further.
        if (StringUtils.isEmpty(mEditText.getText().toString())) {
            return;
        }

        // Builds a result whose HD entry carries a fixed URL and a referer header; only msgInfo's
        // id and index reach the player.
        MovieResult movieResult =
                new MovieResult();
        MovieResult.MsgInfo msgInfo =
                new MovieResult.MsgInfo();
        msgInfo.setFrom("测试");
        MovieResult.MovieInfo movieInfo =
                new MovieResult.MovieInfo();
        movieInfo.setUrl("https://dl.fantasy.tv/video/204203/433307/1516509414309204_new.mp4?k=5bd3003055e4a5a20aeb90703e3a080f&t=1525759048");
        msgInfo.setHD(movieInfo);
        Map<String, String> heads = new HashMap<>();
        heads.put("referer", "https://www.fantasy.tv");
        movieInfo.setHeader(heads);
        movieResult.setMsg(msgInfo);
        UIManager.startFullPlayActivity(mActivity, msgInfo.getId(), msgInfo.getIndex());

    }

    @OnLongClick(R.id.tv_paly)
    public boolean testOnOff() {
        // The three keywords are checked separately, and text matching none of them does nothing.
        if ("noad".equals(mEditText.getText().toString())) {
            AZJConfigPreferencesHelper.putBooleanSync(IS_NO_AD, true);
            ToastUtil.showToast("开启免广告了~~~");
        }
        if ("ad".equals(mEditText.getText().toString())) {
            AZJConfigPreferencesHelper.putBooleanSync(IS_NO_AD, false);
            ToastUtil.showToast("关闭免广告");
        }

        // Sets the flag only in memory and refreshes the panel at once; it has no effect on the
        // stored IS_ROOT value.
        if ("root".equals(mEditText.getText().toString())) {
            isRoot = true;
            ToastUtil.showToast("获得root权限");
            updateUI();
        }
        // Returning false leaves the long press unconsumed, so Android may also deliver the normal
        // click to testWxPay on release.
        return false;
    }

    @OnClick(R.id.btn_decode)
    public void testdecode(View view) {

    }

    @OnClick(R.id.btn_is_m3u8)
    public void m3u8Click(View view) {

        // 在子线程里判断是否是M3U8，结果回到主线程提示
        new Thread(() -> {
            // Runs off the main thread, and the boolean result is posted back through mHandler
            // before it is shown in a toast.
            boolean isM3u8 = u1d4eu2ce.ʼ(AppContext.getInstance(), "http://tbm.alicdn.com/6vAsJsegVeBeb6vz3Vi/Qz9Yc0hY7SRSOfkYDHY");

            mHandler.post(() -> {
                ToastUtil.showToast("IsM3U8=" + isM3u8);
            });
        }).start();
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.iv_close)
    public void finish(View view) {
        // This overload taking a View is bound to iv_close and delegates to the no-argument
        // Activity.finish().
        finish();
    }

    @OnClick(R.id.close_app)
    public void closeApp(View view) {
        // Starts the splash screen in a new task with IS_RESTART set to true; this activity itself
        // is not finished here.
        Intent intentRestart = new Intent(this, ActivitySplash.class);
        intentRestart.putExtra("IS_RESTART", true);
        intentRestart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intentRestart);
    }

    @OnCheckedChanged(R.id.switch_root)
    void onRootSwitch(boolean isCheck) {
        // Writes at once; setChecked in updateUI can also trigger this, which writes back the
        // value it just read.
        AZJConfigPreferencesHelper.putBooleanSync(IS_ROOT, isCheck);
    }

    public void updateUI() {
        if (isRoot) {
            mLlMm.setVisibility(View.VISIBLE);
            mTvContent.setText("版本名：" + AppUtils.getVersionName(this) + "\n"
                    + "版本号：" + AppUtils.getVersionCode(this) + "\n"
                    + "渠道号：" + AppUtils.getUmengChannelName(this) + "\n"
                    + "包名：" + AppUtils.getPackageName(this) + "\n"
                    + "是否是debug包：" + false + "\n"
                    + "系统版本：" + Build.VERSION.RELEASE + "\n"
                    + "Umeng推送：" + AZJConfigPreferencesHelper.getStringSync("sp_key_umeng_device_token", ""));

            // Mirrors the stored flag, treating a missing key as false.
            if (AZJConfigPreferencesHelper.getBooleanSync(IS_ROOT, false)) {
                mRootSwitch.setChecked(true);
            } else {
                mRootSwitch.setChecked(false);
            }
        } else {
            mLlMm.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void uploadUMError(String s) {
        // Falls back to 5002 when the key is absent; nowTime is the current hour, from 0 to 23.
        int ipType = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);
        int typeOperator = 0;
        int nowTime = java.util.Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        typeOperator = ipType;
        // 错误请求的统计
        Map<String, String> map = new HashMap<>();
        // Each value is sent as a string; for example, ipType 5002 at 14:xx gives operator "5002"
        // and time "14".
        map.put("error", s);
        map.put("operator", String.valueOf(typeOperator));
        map.put("time", String.valueOf(nowTime));
        map.put("from", DeviceUtils.getNetForm());
        // 记录错误访问时的域名
        map.put("domain", UriConfig.MAIN_DOMAIN);

        // Reports the map under the "home_access_error" event id through MobclickAgent.
        MobclickAgent.onEvent(AppContext.getInstance(), "home_access_error", map);
    }

    /**
     * 获取 Application签名
     */
    public static String getSignature(Context context) {
        PackageInfo pis;

        try {
            // Reads the app's own package with GET_SIGNATURES and returns only the first signature
            // as a char string.
            pis = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return pis.signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {

            // When the package is not found, the exception goes to u1d4eu2c8.ʼ and the method
            // falls through to return null.
            u1d4eu2c8.ʼ(e);
        }
        return null;
    }
}
