/*
 * Lists the shows that PursueManager holds as history, swapping between a list adapter and an
 * empty-state adapter depending on whether any exist. The list is reloaded from local storage on
 * each resume and whenever a PursueDataUpdateEvent is handled on the main thread. The screen has
 * no pull to refresh, and its only button goes back.
 */
package com.yr.zjdq.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.R;
import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.recycler.adapter.AZJMineVideoTrackAdapterLinearLayout;
import com.yr.zjdq.recycler.adapter.AZJMineVideoTrackAdapterLinearLayoutEmpty;
import com.yr.zjdq.ui.BaseActivityAZJ;
import com.yr.zjdq.ui.fragment.TeleplayTrackerFragment;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.YJDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMineVideoTrackHistory extends BaseActivityAZJ
{
    @BindView(R.id.my_track_recycler_view)
    protected RecyclerView mRecyclerView ;
    /**
     * Both adapters are lazily created and reused across swaps for the activity's lifetime.
     */
    private AZJMineVideoTrackAdapterLinearLayoutEmpty mAZJMineVideoTrackAdapterLinearLayoutEmpty ;
    private AZJMineVideoTrackAdapterLinearLayout      mAZJMineVideoTrackAdapterLinearLayout ;
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.azj_activity_mine_video_track_history ;
    }
    
    @Override
    protected void initAllViews()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this , RecyclerView.VERTICAL , false) ;
        YJDividerItemDecoration dividerItemDecoration = new YJDividerItemDecoration(this , 1) ;
        dividerItemDecoration.setmPaddingLeft(DeviceUtils.dp2px(this , 10.0F)) ;
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp)) ;
        // The list adapter starts attached; onResume's first load replaces it with the empty
        // adapter when there is no history.
        mRecyclerView.setAdapter(getAZJMineVideoTrackAdapterLinearLayout()) ;
        mRecyclerView.addItemDecoration(dividerItemDecoration) ;
        mRecyclerView.setLayoutManager(layoutManager) ;
        mRecyclerView.setHasFixedSize(true) ;
    }
    
    @Override
    protected void initAllDatum()
    {
    }
    
    @Override
    protected void onResume()
    {
        super.onResume() ;
        // Reloading on resume picks up history changes made on other screens.
        this.loadDatum() ;
    }
    
    /**
     * The list adapter always gets the latest result, null or empty included; a non-empty result
     * shows the list adapter, and null or zero entries show the empty one.
     */
    private void loadDatum()
    {
        List<PursueVideoBean> beanList = PursueManager.getInstance().findAllHistory() ;
        getAZJMineVideoTrackAdapterLinearLayout().setHolderSet(beanList) ;
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter() ;
        if (beanList != null && beanList.size() > 0)
        {
            // Checking the current adapter avoids calling setAdapter again with the one already
            // shown.
            if (!(adapter instanceof AZJMineVideoTrackAdapterLinearLayout))
            {
                mRecyclerView.setAdapter(getAZJMineVideoTrackAdapterLinearLayout()) ;
            }
        }
        else
        {
            if (!(adapter instanceof AZJMineVideoTrackAdapterLinearLayoutEmpty))
            {
                mRecyclerView.setAdapter(getAZJMineVideoTrackAdapterLinearLayoutEmpty()) ;
            }
        }
    }
    
    private AZJMineVideoTrackAdapterLinearLayoutEmpty getAZJMineVideoTrackAdapterLinearLayoutEmpty()
    {
        if (mAZJMineVideoTrackAdapterLinearLayoutEmpty == null)
        {
            // Built with 1, whereas the playing list builds its empty adapter with 0.
            mAZJMineVideoTrackAdapterLinearLayoutEmpty = new AZJMineVideoTrackAdapterLinearLayoutEmpty(1) ;
        }
        return mAZJMineVideoTrackAdapterLinearLayoutEmpty ;
    }
    
    private AZJMineVideoTrackAdapterLinearLayout getAZJMineVideoTrackAdapterLinearLayout()
    {
        if (mAZJMineVideoTrackAdapterLinearLayout == null)
        {
            mAZJMineVideoTrackAdapterLinearLayout = new AZJMineVideoTrackAdapterLinearLayout() ;
        }
        return mAZJMineVideoTrackAdapterLinearLayout ;
    }
    
    /**
     * MAIN thread mode keeps the RecyclerView updates on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatchTvListUpdated(TeleplayTrackerFragment.PursueDataUpdateEvent event)
    {
        this.loadDatum() ;
    }
    
    @OnClick(R.id.title_layout_btn_back)
    public void onTitleLayoutBackClicked()
    {
        this.onBackPressed() ;
    }
    
}
