/*
 * Reads the title and col extras and places a HomePagerFragment into the content container in
 * initView; onBack closes the screen through the sliding finish.
 */
package com.yr.zjdq.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.ui.fragment.HomePagerFragment;

/**
 * 栏目页：标题栏下是按栏目 col 加载卡片的 HomePagerFragment（与 VipActivity 的栏目页相同）
 */
public class ManMovieActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    protected TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_man_movie;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        // The fragment is replaced on every initView, so after recreation a new instance takes the
        // place of any restored one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, HomePagerFragment.newInstance(0, "", "", "", getIntent().getStringExtra("col"), title))
                .commit();
    }

    public void onBack(View view) {
        finish();
    }
}
