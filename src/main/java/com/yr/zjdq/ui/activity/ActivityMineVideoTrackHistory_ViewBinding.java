/*
 * Sets ActivityMineVideoTrackHistory's RecyclerView from the root view and sends clicks on the
 * title back button to onTitleLayoutBackClicked. The back button view is kept so unbind can remove
 * its listener, and unbind throws if called a second time.
 */
package com.yr.zjdq.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ActivityMineVideoTrackHistory_ViewBinding implements Unbinder
{
    private ActivityMineVideoTrackHistory target ;
    private View view2131231590 ;
    
    @UiThread
    public ActivityMineVideoTrackHistory_ViewBinding(ActivityMineVideoTrackHistory target)
    {
        // Uses the window's decor view as the search root, so the layout must already be set or
        // the required lookups fail.
        this(target , target.getWindow().getDecorView()) ;
    }
    
    @UiThread
    public ActivityMineVideoTrackHistory_ViewBinding(final ActivityMineVideoTrackHistory target , View source)
    {
        this.target = target ;
        target.mRecyclerView =
            Utils.findRequiredViewAsType(source , R.id.my_track_recycler_view , "field 'mRecyclerView'" , RecyclerView.class) ;
        View view = Utils.findRequiredView(source , R.id.title_layout_btn_back , "method 'onTitleLayoutBackClicked'") ;
        view2131231590 = view ;
        // The debounced listener drops rapid repeat taps, so back is handled once per burst.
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
        ActivityMineVideoTrackHistory target = this.target ;
        // target is cleared below, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.") ;
        this.target = null ;
        target.mRecyclerView = null ;
        // Clearing the listener drops the handler's reference to the activity.
        view2131231590.setOnClickListener(null) ;
        view2131231590 = null ;
    }
}
