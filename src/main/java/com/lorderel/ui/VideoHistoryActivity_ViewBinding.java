/*
 * Looks up the video history screen's views from a root view and stores them in the activity's
 * fields. It also attaches click listeners to the select-all and delete buttons. Those two buttons
 * are kept in fields so that unbind can detach their listeners. unbind nulls every bound field and
 * may run only once; a second call throws IllegalStateException.
 */
package com.lorderel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;
import com.a.videos.widget.VideosStateView;

/**
 * 视频历史界面绑定类
 *
 */
public class VideoHistoryActivity_ViewBinding implements Unbinder
{
    /**
     * 绑定目标
     */
    private VideoHistoryActivity target;

    /**
     * 全选
     */
    private View selectAllView;

    /**
     * 删除
     */
    private View deleteView;

    /**
     * 构造函数
     *
     * @param target
     */
    @UiThread
    public VideoHistoryActivity_ViewBinding(VideoHistoryActivity target)
    {
        // The one-argument form binds against the window's decor view. It must therefore run after
        // the activity's content view is set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 构造函数
     *
     * @param target
     */
    @UiThread
    public VideoHistoryActivity_ViewBinding(final VideoHistoryActivity target, View source)
    {
        this.target = target;
        View view;
        // Each button is fetched once as a plain View, cast to TextView for the field, then given
        // its listener. The quoted description appears in the error thrown if the id is absent or
        // of the wrong type.
        view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select,
                "field 'mSelectAll' and method 'include_video_operate_tool_bar_btn_select'");
        target.mSelectAll = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectAll'",
                TextView.class);
        selectAllView = view;
        view.setOnClickListener(new HistorySelectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete,
                "field 'mDelete' and method 'include_video_operate_tool_bar_btn_delete'");
        target.mDelete = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDelete'",
                TextView.class);
        deleteView = view;
        view.setOnClickListener(new HistoryDeleteClickListener(this, target));
        target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar,
                "field 'mToolBarLayout'", LinearLayout.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.videos_state_view, "field 'mStateView'",
                VideosStateView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The local copy lets the activity's fields be cleared after this.target has been nulled.
        VideoHistoryActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSelectAll = null;
        target.mDelete = null;
        target.mToolBarLayout = null;
        target.mStateView = null;
        /**释放TextView*/
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
