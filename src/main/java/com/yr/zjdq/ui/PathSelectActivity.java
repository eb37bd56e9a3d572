/*
 * Lets the user choose whether the cache lives in phone storage or on the SD card. A choice writes
 * "phone" or "sd" under SP_KEY_STORAGE and then calls AppContext.initSD. update() reads the
 * preference back and selects exactly one of the two boxes, so the boxes show the stored value
 * rather than the last tap.
 */
package com.yr.zjdq.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.ConstantField;
import com.yr.zjdq.R;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.FileUtils;

/**
 * 缓存路径选择：手机存储（"phone"）或SD卡存储，写入 sp_key_storage，AppContext.initSD 随即按它算出缓存目录
 */
public class PathSelectActivity extends BaseActivityAZJ {

    @BindView(R.id.sd_check_box)
    protected ImageView mPhoneBox;

    @BindView(R.id.hd_check_box)
    protected ImageView mSDBox;

    /**
     * SD卡一行，没有外置存储时隐藏
     */
    @BindView(R.id.hd_text)
    protected LinearLayout mLinearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_path_select;
    }

    @Override
    protected void initAllViews() {
        // An empty path from getStoragePath is taken to mean there is no SD storage, so the SD row
        // is hidden. The current choice is still shown by update() below.
        if (TextUtils.isEmpty(FileUtils.getStoragePath(this, true))) {
            mLinearLayout.setVisibility(View.GONE);
        }
        update();
    }

    @Override
    protected void initAllDatum() {

    }

    @OnClick(R.id.sd_text)
    public void sd_text(View v) {
        AZJConfigPreferencesHelper.putStringSync(ConstantField.SP_KEY_STORAGE, "phone");
        // initSD runs only after the synchronous write returns, so it sees the new choice.
        AppContext.getInstance().initSD();
        update();
    }

    @OnClick(R.id.hd_text)
    public void hd_text(View v) {
        AZJConfigPreferencesHelper.putStringSync(ConstantField.SP_KEY_STORAGE, "sd");
        AppContext.getInstance().initSD();
        update();
    }

    private void update() {
        // A missing preference falls back to "phone", and any stored value other than "phone"
        // selects the SD box. For example, a stored "sd" gives phone=false, so mSDBox is selected
        // and mPhoneBox is cleared.
        boolean phone = "phone".equals(AZJConfigPreferencesHelper.getStringSync(ConstantField.SP_KEY_STORAGE, "phone"));
        mPhoneBox.setSelected(phone);
        mSDBox.setSelected(!phone);
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View v) {
        onBackPressed();
    }
}
