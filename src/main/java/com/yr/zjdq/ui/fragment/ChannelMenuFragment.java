/*
 * Shows a channel menu overlay as a child fragment. On creation it reads the tap point
 * startX/startY from its arguments, and after the first layout it plays a circular reveal growing
 * from that point. onViewCreated sets up a three-column grid with a MenuAdapter and requests the
 * menu from the network, and ChannelsSubscriber puts the loaded CBean list into the adapter.
 * Tapping an entry first removes this fragment from its parent's child fragment manager, then acts
 * on the entry's type by opening an activity, posting a HomeDataCurrentEvent or calling into
 * MainActivity. The back arrow removes the fragment the same way.
 */
package com.yr.zjdq.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.channel.CBean;
import com.yr.zjdq.bean.channel.CResult;
import com.yr.zjdq.bean.channel.Depotpar;
import com.yr.zjdq.bean.event.HomeDataCurrentEvent;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.ManMovieActivity;
import com.yr.zjdq.ui.SortActivity;
import com.yr.zjdq.ui.SubjectActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.ParseUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelMenuFragment extends Fragment {

    @BindView(R.id.menu_recycle)
    protected RecyclerView mRecycle;

    /**
     * Both stay 0 when no arguments are given, so the reveal then starts at the view's top-left
     * corner.
     */
    private float startX;
    private float startY;
    private MenuAdapter menuAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            startX = getArguments().getFloat("startX");
            startY = getArguments().getFloat("startY");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_main_channel_layout, container, false);
        // The listener is added before the view is attached; it fires after the first layout pass,
        // when the measured size needed for the reveal radius is known.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new RevealLayoutListener());
        // Fills the bound fields and the back-arrow click. This must run before onViewCreated uses
        // mRecycle.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MobclickAgent.onEvent(getContext(), "rec_channel_menu");

        mRecycle.setItemAnimator(new DefaultItemAnimator());
        // Three columns, so for example 7 entries fill rows of 3, 3 and 1.
        mRecycle.setLayoutManager(new GridLayoutManager(view.getContext(), 3, RecyclerView.VERTICAL, false));
        mRecycle.addItemDecoration(new ChannelMenuSpacingDecoration(this));

        this.menuAdapter = new MenuAdapter();
        mRecycle.setAdapter(menuAdapter);

        // Loading starts only after the adapter is attached, so the subscriber always has a
        // menuAdapter to fill.
        loadChannels();
    }

    class MenuAdapter extends BaseAdapterAZJ {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createMenuHolder is the only source of holders for this
            // adapter.
            bindMenuHolder((MenuHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createMenuHolder(parent, viewType);
        }

        @NonNull
        public MenuHolder createMenuHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuHolder(parent);
        }

        public void bindMenuHolder(@NonNull MenuHolder holder, int position) {
            // Entries are cast to CBean; the list comes from ChannelsSubscriber as a List<CBean>.
            holder.bindData((CBean) getHolderSet().get(position));
        }

        @Override
        public int getItemCount(){
            return getHolderSet().size();
        }

        class MenuHolder extends BaseViewHolderAZJ implements View.OnClickListener {
            @BindView(R.id.icon)
            ImageView mIcon;
            @BindView(R.id.title)
            TextView mTitle;

            @Override
            public void bindViewHolder(Object holder) {
                bindData(((CBean) holder));
            }

            MenuHolder(ViewGroup parent) {
                super(parent, R.layout.fg_main_item_channel);
                // The holder is the row's click listener for its whole life; after recycling,
                // onClick reads the current entry through getHolder.
                itemView.setOnClickListener(this);
            }

            public void bindData(CBean bean) {
                super.bindViewHolder(bean);
                // A null bean leaves the title and icon showing whatever the recycled row showed
                // before.
                if (bean != null) {
                    mTitle.setText(bean.getTitle());

                    // circleCrop makes the icon round, and the load is tied to the row's context.
                    RequestOptions options = new RequestOptions().circleCrop();
                    Glide.with(itemView.getContext()).asBitmap().load(bean.getImg()).apply(options)
                            .into(mIcon);
                }
            }

            @Override
            public void onClick(View v) {
                CBean holder = (CBean) getHolder();
                // The removal is only scheduled by the commit, so getActivity below still returns
                // the host activity.
                ChannelMenuFragment.this.popFragment();
                String type = holder.getType();
                // The type checks are separate ifs, but the strings differ, so at most one branch
                // runs; an unknown type only closes the menu.
                if ("jump_depot".equals(type)) {
                    Depotpar depotpar = holder.getDepotpar();
                    UIManager.startVideoDepotActivity(getActivity(), ParseUtil.parse2Int(holder.getCid(), -1), holder.getTitle(),
                            depotpar.getGenres(), depotpar.getArea(), depotpar.getTime());
                }
                // jump_cid and jump_web act the same way: the home data page switches to the tab.
                if ("jump_cid".equals(type)) {
                    EventBus.getDefault().post(new HomeDataCurrentEvent(holder.getTabindex()));
                }
                if ("jump_web".equals(type)) {
                    EventBus.getDefault().post(new HomeDataCurrentEvent(holder.getTabindex()));
                }
                if ("jump_nav".equals(type)) {
                    String nav = holder.getNav();
                    // Nav codes are compared as strings; "2" and "4" cast the host to
                    // MainActivity, so those entries need MainActivity as the host, and "5" only
                    // closes the menu.
                    if ("1".equals(nav)) {
                        Intent intent = new Intent(getActivity(), SubjectActivity.class);
                        getActivity().startActivity(intent);
                    }
                    if ("2".equals(nav)) {
                        ((MainActivity) getActivity()).setCurrent(2);
                    }
                    if ("3".equals(nav)) {
                        Intent intent = new Intent(getActivity(), SortActivity.class);
                        getActivity().startActivity(intent);
                    }
                    if ("4".equals(nav)) {
                        // The stored counter is reset synchronously, so it is already 0 when
                        // initGuessYouLikeInfo runs.
                        AZJConfigPreferencesHelper.putIntSync("sp_key_guess_you_like_load_sum", 0);
                        ((MainActivity) getActivity()).initGuessYouLikeInfo();
                    }
                    if ("5".equals(nav)) {
                    }
                }
                if ("jump_col".equals(type)) {
                    Intent intent = new Intent(getActivity(), ManMovieActivity.class);
                    // The entry's col and title are passed as extras under the keys "col" and
                    // "title".
                    intent.putExtra("col", holder.getCol());
                    intent.putExtra("title", holder.getTitle());
                    getActivity().startActivity(intent);
                }
                if ("jump_timetable".equals(type)) {
                    UIManager.startScheduleActivity(ChannelMenuFragment.this.getActivity());
                }
            }
        }
    }

    /**
     * 点击关闭
     */
    @OnClick(R.id.tool_bar_arrow)
    void onBack(View v) {
        popFragment();
    }

    private void loadChannels() {
        // The request is bound to this fragment's lifecycle, so it is disposed when the matching
        // end event arrives and onNext does not reach a destroyed fragment.
        AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(this);
        AutoDisposeConverter<CResult> converter = AutoDispose.autoDisposable(scopeProvider);
        AZJAPIManager.getChannelMenu(getContext(), converter, new ChannelsSubscriber());
    }

    private void popFragment() {
        Fragment fragment = getParentFragment();
        // Removal works only when the menu sits inside a parent fragment; otherwise nothing
        // happens and the menu stays on screen.
        if (fragment != null) {
            FragmentManager fm = fragment.getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(ChannelMenuFragment.this);
            // commitAllowingStateLoss avoids an exception when the tap lands after the state has
            // been saved; in that case the removal may not survive a restore.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 获取频道标题监听
     */
    private class ChannelsSubscriber extends BaseObserver<CResult> {

        @Override
        public void onNext(CResult result) {
            onChannelsLoaded(result.getCars());
        }

        public void onChannelsLoaded(List<CBean> channels) {
            menuAdapter.setHolderSet(channels);
        }
    }

    private class RevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // The view can already be gone by the time the layout pass reports.
            if (getView() == null) {
                return;
            }
            // The listener is removed first so the reveal plays once, not on every later layout.
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Circular reveal needs API 21; on older devices the menu simply appears.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // The radius is the view's diagonal, so the circle covers the whole view from any
                // start point, e.g. 1080x1920 gives sqrt(1166400 + 3686400) ≈ 2202.9, cut to 2202.
                int finalRadius = (int) Math.sqrt(getView().getMeasuredHeight() * getView().getMeasuredHeight()
                        + getView().getMeasuredWidth() * getView().getMeasuredWidth());
                final Animator animator = ViewAnimationUtils.createCircularReveal(ChannelMenuFragment.this.getView(),
                        (int) startX, (int) startY, 0, finalRadius);
                animator.setDuration(350);
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.start();
            }
        }
    }
}
