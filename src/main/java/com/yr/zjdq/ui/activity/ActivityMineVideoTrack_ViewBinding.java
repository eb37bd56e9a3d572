/*
 * Sets ActivityMineVideoTrack's refresh layout and RecyclerView from the root view and routes
 * clicks on the title's history and back buttons to its two handler methods. Both button views are
 * kept in fields so unbind can detach their listeners. Every lookup is required and fails on a
 * missing id or a wrong view type. unbind may run only once, because it clears target and a second
 * call throws.
 */
package com.yr.zjdq.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ActivityMineVideoTrack_ViewBinding implements Unbinder
{
    private ActivityMineVideoTrack target ;
    private View view2131231591 ;
    private View view2131231590 ;
    
    @UiThread
    public ActivityMineVideoTrack_ViewBinding(ActivityMineVideoTrack target)
    {
        // Looks views up from the window's decor view, so the activity's layout must already be in
        // place.
        this(target , target.getWindow().getDecorView()) ;
    }
    
    @UiThread
    public ActivityMineVideoTrack_ViewBinding(final ActivityMineVideoTrack target , View source)
    {
        this.target = target ;
        // The type check fails unless the view with this id is a SwipeRefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source
            , R.id.my_track_refresh_layout
            , "field 'mRefreshLayout'"
            , SwipeRefreshLayout.class) ;
        target.mRecyclerView =
            Utils.findRequiredViewAsType(source , R.id.my_track_recycler_view , "field 'mRecyclerView'" , RecyclerView.class) ;
        View view = Utils.findRequiredView(source
            , R.id.title_layout_btn_history
            , "method 'onTitleLayoutHistoryClicked'") ;
        view2131231591 = view ;
        // Debouncing drops rapid repeat taps, so a double tap opens the history screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onTitleLayoutHistoryClicked() ;
            }
        }) ;
        view = Utils.findRequiredView(source , R.id.title_layout_btn_back , "method 'onTitleLayoutBackClicked'") ;
        view2131231590 = view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onTitleLayoutBackClicked() ;
            }
        }) ;
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        ActivityMineVideoTrack target = this.target ;
        // This guard stops a second unbind from running.
        if (target == null) throw new IllegalStateException("Bindings already cleared.") ;
        this.target = null ;
        target.mRefreshLayout = null ;
        target.mRecyclerView = null ;
        // Removing the listeners drops the handlers' references to the activity along with the
        // view fields.
        view2131231591.setOnClickListener(null) ;
        view2131231591 = null ;
        view2131231590.setOnClickListener(null) ;
        view2131231590 = null ;
    }
}
