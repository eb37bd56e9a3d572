/*
 * Lists the shows that PursueManager reports as playing and swaps between a list adapter and an
 * empty-state adapter depending on whether any exist. The list is reloaded from local storage on
 * each resume and on each PursueDataUpdateEvent, which arrives on the main thread. Pull to refresh
 * asks AZJAPIManager for the tracked list; on success the observer posts that event, which this
 * activity receives and turns into a reload. Both success and error stop the refresh spinner. The
 * title's history button opens ActivityMineVideoTrackHistory.
 */
package com.yr.zjdq.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.LikeResult;
import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.recycler.adapter.AZJMineVideoTrackAdapterLinearLayout;
import com.yr.zjdq.recycler.adapter.AZJMineVideoTrackAdapterLinearLayoutEmpty;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivityAZJ;
import com.yr.zjdq.ui.fragment.TeleplayTrackerFragment;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.YJDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Both adapters are created lazily and kept for the activity's lifetime, so swapping reuses the
 * same instances.
 */
public class ActivityMineVideoTrack extends BaseActivityAZJ
{
    @BindView(R.id.my_track_refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout ;
    
    @BindView(R.id.my_track_recycler_view)
    protected RecyclerView mRecyclerView ;
    private AZJMineVideoTrackAdapterLinearLayoutEmpty mAZJMineVideoTrackAdapterLinearLayoutEmpty ;
    private AZJMineVideoTrackAdapterLinearLayout      mAZJMineVideoTrackAdapterLinearLayout ;
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.azj_activity_mine_video_track ;
    }

    @Override
    protected boolean shouldBindEvent()
    {
        // onCatchTvListUpdated takes the event that a pull to refresh posts.
        return true ;
    }
    
    @Override
    protected void initAllViews()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this , RecyclerView.VERTICAL , false) ;
        YJDividerItemDecoration dividerItemDecoration = new YJDividerItemDecoration(this , 1) ;
        dividerItemDecoration.setmPaddingLeft(DeviceUtils.dp2px(this , 10.0F)) ;
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp)) ;
        // The list adapter starts attached; the first loadDatum from onResume swaps in the empty
        // adapter if nothing is playing.
        mRecyclerView.setAdapter(getAZJMineVideoTrackAdapterLinearLayout()) ;
        mRecyclerView.addItemDecoration(dividerItemDecoration) ;
        mRecyclerView.setLayoutManager(layoutManager) ;
        mRecyclerView.setHasFixedSize(true) ;
        // Refreshing triggers only the network call; the list itself changes later through the
        // posted event.
        mRefreshLayout.setOnRefreshListener(new ActivityMineVideoTrack.RefreshLayoutListener()) ;
    }
    
    @Override
    protected void initAllDatum()
    {
    }
    
    @Override
    protected void onResume()
    {
        super.onResume() ;
        // Reloading on every resume shows changes made while another screen, such as history, was
        // in front.
        this.loadDatum() ;
    }
    
    /**
     * Reads all playing entries, hands them to the list adapter, then attaches whichever adapter
     * fits: 3 entries keep or attach the list adapter, while 0 entries or a null result attach the
     * empty one.
     */
    private void loadDatum()
    {
        List<PursueVideoBean> beanList = PursueManager.getInstance().findAllPlaying() ;
        // The list adapter receives the result even when it is null or empty, before the adapter
        // choice is made.
        getAZJMineVideoTrackAdapterLinearLayout().setHolderSet(beanList) ;
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter() ;
        if (beanList != null && beanList.size() > 0)
        {
            // The instanceof checks skip setAdapter when the right adapter is already attached, so
            // a reload does not rebind the whole view.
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
            // Built with 0, whereas the history screen builds its empty adapter with 1.
            mAZJMineVideoTrackAdapterLinearLayoutEmpty = new AZJMineVideoTrackAdapterLinearLayoutEmpty(0) ;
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
     * MAIN thread mode lets loadDatum touch the RecyclerView safely whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatchTvListUpdated(TeleplayTrackerFragment.PursueDataUpdateEvent event)
    {
        this.loadDatum() ;
    }
    
    @OnClick(R.id.title_layout_btn_history)
    public void onTitleLayoutHistoryClicked()
    {
        Intent intent = new Intent(this , ActivityMineVideoTrackHistory.class) ;
        this.startActivity(intent) ;
    }
    
    @OnClick(R.id.title_layout_btn_back)
    public void onTitleLayoutBackClicked()
    {
        this.onBackPressed() ;
    }
    
    private class RefreshLayoutListener implements SwipeRefreshLayout.OnRefreshListener
    {
        
        @Override
        public void onRefresh()
        {
            // A new observer is made per refresh; its callbacks reach the activity through the
            // outer-class reference.
            AZJAPIManager.getVideoTrackedList(new ActivityMineVideoTrack.VideoTrackedListObserver()) ;
        }
    }
    
    private class VideoTrackedListObserver extends BaseObserver<LikeResult>
    {
        @Override
        public void onNext(LikeResult likeResult)
        {
            // The LikeResult itself is not read; the event makes every subscriber, this activity
            // included, reload from PursueManager.
            EventBus.getDefault().post(new TeleplayTrackerFragment.PursueDataUpdateEvent()) ;
            ActivityMineVideoTrack.this.mRefreshLayout.setRefreshing(false) ;
        }
        
        @Override
        public void onError(Throwable e)
        {
            // On error only the spinner stops and the list keeps what it showed.
            ActivityMineVideoTrack.this.mRefreshLayout.setRefreshing(false) ;
        }
    }
    
}
