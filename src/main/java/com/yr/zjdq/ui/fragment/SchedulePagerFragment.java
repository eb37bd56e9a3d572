/*
 * Shows a vertical list of media items followed by one footer row, and lets a logged-in user add
 * or remove each item from a pursue list. updateMediaList copies new data into the fragment-owned
 * mediaList and refreshes the adapter that initView installed. The adapter reads that same list
 * for its count, view types and bindings. Refreshes are skipped while the RecyclerView is not
 * bound, but the stored list is kept, so an adapter created later still shows it.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.MediaInfo;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.recycler.holder.AZJRecyclerViewFootViewHolder;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.ui.holder.MediaItemHolder;

import java.util.ArrayList;
import java.util.List;

public class SchedulePagerFragment extends BaseFragment {
    /**
     * Owned by the fragment and filled only by copying; the adapter reads it directly, so it must
     * change only through updateMediaList or be followed by notifyList.
     */
    List<MediaInfo> mediaList = new ArrayList<>();
    @BindView(R.id.rv_video_list)
    protected RecyclerView rvVideoList;
 /**
  * Safe to call before initView or after views are unbound: without a bound RecyclerView or
  * adapter it does nothing.
  */
 public  void notifyList(){
     if (rvVideoList != null && rvVideoList.getAdapter() != null) {
         rvVideoList.getAdapter().notifyDataSetChanged();
     }
 }
    @Override
    protected void initView() {
        // Zero durations make the full refreshes from notifyDataSetChanged redraw rows without
        // animation.
        rvVideoList.getItemAnimator().setChangeDuration(0);
        rvVideoList.getItemAnimator().setRemoveDuration(0);
        rvVideoList.getItemAnimator().setMoveDuration(0);
        rvVideoList.getItemAnimator().setAddDuration(0);
        rvVideoList.setNestedScrollingEnabled(true);

        rvVideoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvVideoList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {


            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Type 1 is a media row and type 2 is the footer, matching getItemViewType.
                if (1 == viewType) {
                    return new MediaItemHolder.MediaVerticalTrackerItemHolder(parent);
                } else if (2 == viewType) {
                    return new AZJRecyclerViewFootViewHolder(parent);
                }


                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Only media item holders read mediaList, so the footer row never indexes past the
                // list.
                if (holder instanceof MediaItemHolder) {
                    MediaItemHolder itemHolder = (MediaItemHolder) holder;
                    MediaInfo info = mediaList.get(position);
                    itemHolder.updateVideoInfo(info);


                    if (itemHolder instanceof MediaItemHolder.MediaVerticalTrackerItemHolder) {
                        final MediaItemHolder.MediaVerticalTrackerItemHolder trackerHolder = (MediaItemHolder.MediaVerticalTrackerItemHolder) itemHolder;
                        final PursueManager instance = PursueManager.getInstance();

                        // The listener is set again on every bind, so a recycled holder always
                        // acts on the item it currently shows.
                        trackerHolder.layoutCatchBtn.setOnClickListener(view -> {
                            if (UserManager.getInstance().isLoggedIn()) {

                                // The mark flips at once after the request is made; the callback
                                // handed to the manager sets it back to the earlier state when the
                                // manager runs it.
                                if (instance.isAlready(info.getId())) {
                                    instance.delete((BaseActivity) getActivity(), info.getId(), () -> {
                                        trackerHolder.setCaught(true);
                                    });
                                    trackerHolder.setCaught(false);

                                } else {
                                    instance.add((BaseActivity) getActivity(), info.getId(),
                                            info.getName(), info.getPic(),
                                            0,
                                            info.getMaximum(),
                                            info.getClarity(),
                                            "完结".equals(info.getClarity()),
                                            0,
                                            () -> {
                                                trackerHolder.setCaught(false);
                                            });

                                    trackerHolder.setCaught(true);
                                }
                            } else {
                                // A guest click records an analytics event and opens the login
                                // screen instead of changing the list.
                                MobclickAgent.onEvent(getContext(), "click_zj_btn_nulogin");
                                UIManager.startActivityUserLogin(getContext());
                            }
                        });
                        // The mark is reset from the manager on each bind, so recycled holders do
                        // not keep another item's state.
                        trackerHolder.setCaught(instance.isAlready(info.getId()));
                    }


                    itemHolder.itemView.setOnClickListener(v -> {

                        UIManager.startVideoDesActivity(getContext(), info.getId(), info.getIndex() + "");

                    });
                }
            }

            @Override
            public int getItemViewType(int position) {
                // The last position is the footer: with 3 items the count is 4 and position 3 gets
                // type 2.
                if (this.getItemCount() - 1 == position) {
                    return 2;
                }


                return 1;
            }

            @Override
            public int getItemCount() {

                // An empty list gives 0 rows, so no lone footer is shown.
                if (mediaList != null && mediaList.size() > 0) {
                    return mediaList.size() + 1;
                }
                return 0;
            }
        });
    }

    public void updateMediaList(List<MediaInfo> list) {


        // Clearing first means a null or empty input leaves the list empty rather than keeping old
        // items.
        mediaList.clear();

        if (list != null && !list.isEmpty()) {
            mediaList.addAll(list);
        }


        // Same guard as notifyList, so data set before initView is shown once the adapter exists.
        if (rvVideoList != null && rvVideoList.getAdapter() != null) {
            rvVideoList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_schedule_page_fragment;
    }
}
