/*
 * Lets the user pick one of three playback qualities and shows the choice as a selected check box.
 * Each label click writes "SD", "HD" or "SHD" under the "quality" key through
 * AZJConfigPreferencesHelper and then calls update, which reads the key back and selects only the
 * matching box. initAllViews runs update once so the saved choice shows when the screen opens.
 */
package com.yr.zjdq.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.R;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

public class QltActivity extends BaseActivityAZJ {

    @BindView(R.id.sd_check_box)
    protected ImageView mSD_Box;

    @BindView(R.id.hd_check_box)
    protected ImageView mHD_Box;

    @BindView(R.id.shd_check_box)
    protected ImageView mSHD_Box;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qulatiy_layout;
    }

    @Override
    protected void initAllViews() {
        update();
    }

    @Override
    protected void initAllDatum() {

    }

    @OnClick(R.id.sd_text)
    public void sd_text(View v) {
        AZJConfigPreferencesHelper.putStringSync("quality", "SD");
        update();
    }

    @OnClick(R.id.hd_text)
    public void hd_text(View v) {
        AZJConfigPreferencesHelper.putStringSync("quality", "HD");
        update();
    }

    @OnClick(R.id.shd_text)
    public void shd_text(View v) {
        AZJConfigPreferencesHelper.putStringSync("quality", "SHD");
        update();
    }

    private void update() {
        // A missing or blank value selects SD, making it the default before any choice; any other
        // unmatched string, such as "4K", leaves all three boxes unselected.
        String quality = AZJConfigPreferencesHelper.getStringSync("quality", null);
        if (quality == null || quality.trim().length() <= 0) {
            mSHD_Box.setSelected(false);
            mHD_Box.setSelected(false);
            mSD_Box.setSelected(true);
        } else {
            mSHD_Box.setSelected("SHD".equals(quality));
            mHD_Box.setSelected("HD".equals(quality));
            mSD_Box.setSelected("SD".equals(quality));
        }
    }

    @OnClick(R.id.tool_bar_arrow)
    void onBack(View v) {
        onBackPressed();
    }
}
