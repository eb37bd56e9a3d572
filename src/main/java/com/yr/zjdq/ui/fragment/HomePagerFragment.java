/*
 * Shows one home tab as a vertical list of cards. The arguments from either factory method pick a
 * category (cid) or a special type (sj_type). initView builds the list and, for the default tab
 * only, fills it from a local cache; onVisible then fetches fresh cards from the server. A load
 * starts automatically once, when the tab is first visible while resumed (from setUserVisibleHint
 * or onResume), and again on each swipe-to-refresh or tap on the loading panel. Each request sends
 * mLast_ts, which the cache and each reply received while attached update. The inner observer
 * hides the loading panel, swaps the adapter data and reports load time, or shows an error text on
 * failure.
 */
package com.yr.zjdq.ui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.CardBean;
import com.yr.zjdq.db.bean.BoxInfo;
import com.yr.zjdq.helper.AZJCacheHelper;
import com.yr.zjdq.manager.StatisticsProManager;
import com.yr.zjdq.recycler.BaseItemDecoration;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.adapter.HomePagerAdapter;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

public class HomePagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fg_home_rec_recycle_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.fg_rec_home_swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ll_loading)
    protected LinearLayout mLoadingLayout;

    @BindView(R.id.iv_loading)
    protected ImageView mLoadingView;

    @BindView(R.id.tv_loading_name)
    protected TextView mErrorText;
    private HomePagerAdapter mHomePagerAdapter;
    /**
     * Set to true by the first onVisible call and never reset in this class, so the automatic load
     * in onResume or setUserVisibleHint can run at most once.
     */
    private boolean isFirstVisibleToUser = false; //页面是否可见 总状态
    //是否是第一次加载
    private boolean isFirstRunning = true;
    private Context mContext;
    private int mCid;
    private CardBean mData;
    private String mBottomTitle;
    private String mTitle;
    /**
     * Timestamp taken from the cached data or the latest server reply and sent with the next
     * request; it stays 0 until one of them supplies a value.
     */
    private long mLast_ts;
    private int mOldCid;
    private String mType;
    private String mSjType;
    private int mPosition;

    /**
     * Stores cid and oldcid but no sj_type, so mSjType stays null; with a cid of 0 this tab is the
     * one that reads the local cache.
     */
    public static HomePagerFragment newInstance(int position, String b_title, String url, String type, int cid, int oldcid, String title) {
        HomePagerFragment fragment = new HomePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("b_title", b_title);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("type", type);
        bundle.putInt("cid", cid);
        bundle.putInt("oldcid", oldcid);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves out cid and oldcid, so onCreate reads 0 for both; a non-empty sj_type still keeps
     * initCacheData from using the cache and turns off load-time reporting in the observer.
     */
    public static HomePagerFragment newInstance(int position, String b_title, String url, String type, String sj_type, String title) {
        HomePagerFragment fragment = new HomePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("b_title", b_title);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("type", type);
        bundle.putString("sj_type", sj_type);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, 0 for the numbers and null for the
        // strings.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCid = bundle.getInt("cid");
            mOldCid = bundle.getInt("oldcid");
            mBottomTitle = bundle.getString("b_title");
            mTitle = bundle.getString("title");
            mType = bundle.getString("type");
            mSjType = bundle.getString("sj_type");
            mPosition = bundle.getInt("position");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_rec_layout;
    }

    @Override
    protected void initView() {
        // The panel starts visible with the loading text. It is hidden once cached or fresh boxes
        // arrive; on failure it stays up with an error text, and a tap on it retries through
        // OnClick.
        mErrorText.setText(getString(R.string.per_load_data));
        mLoadingLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The animation is started only when the background is an AnimationDrawable; any other
        // background is left static.
        Drawable background = mLoadingView.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }

        //设置 Recycler Manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
//设置item分割线
        BaseItemDecoration decoration = new BaseItemDecoration(getContext());
        mRecyclerView.addItemDecoration(decoration);

        //设置adapter
        mHomePagerAdapter = new HomePagerAdapter(mTitle, mBottomTitle, mType, mCid, mOldCid, mSjType);
        // The adapter must exist before initCacheData runs, since that method hands the cached
        // boxes to it.
        mRecyclerView.setAdapter(mHomePagerAdapter);

        //初始化缓存数据
        initCacheData();

    }

    /**
     * 缓存数据
     */
    private void initCacheData() {
        //缓存数据
        if (mCid == 0 && StringUtils.isEmpty(mSjType)) {
            //读取本地数据
            String key = "video_control";
            // Only the tab with cid 0 and no sj_type reads this cache; every other tab starts
            // empty and waits for the network.
            String filename = "recommend_card_info";

            AZJCacheHelper cacheHelper = AZJCacheHelper.getInstance();
            CardBean cache = cacheHelper.getCache(key, filename, CardBean.class);
            if (cache == null) {
                // A missing cache leaves mLast_ts at 0 and the loading panel shown.
                return;
            }

            mLast_ts = cache.getLast_ts();
            List<BoxInfo> boxes = cache.getBoxes();
            // An empty box list is ignored. Otherwise one extra item is appended as the last row:
            // type "more" when a bottom title is set, else "recycler_view_foot". For example, 5
            // cached boxes become 6 rows.
            if (boxes != null && boxes.size() > 0) {
                if (!TextUtils.isEmpty(mBottomTitle)) {
                    BoxInfo boxInfo = new BoxInfo();
                    boxInfo.setType("more");
                    boxes.add(boxInfo);
                } else {
                    BoxInfo boxInfo = new BoxInfo();
                    boxInfo.setType("recycler_view_foot");
                    boxes.add(boxInfo);
                }

                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
                if (mHomePagerAdapter != null) {
                    mHomePagerAdapter.setNewData(boxes);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the visible hint turned true before the fragment was resumed, when
        // setUserVisibleHint could not load; hasVisibleToUser keeps this to a single automatic
        // load.
        if (this.getUserVisibleHint() && !hasVisibleToUser()) {
            onVisible();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isFirstVisibleToUser) {
                // Loads only when the fragment is resumed and isFirstRunning is still true.
                // Because onVisible also sets isFirstVisibleToUser, this branch can fire at most
                // once.
                if (isResumed() && isFirstRunning) {
                    isFirstVisibleToUser = true;
                    onVisible();
                }
            }
            // Each time a resumed tab becomes visible and its sj_type contains "vip", an event
            // named "rec_" plus the sj_type is sent, e.g. "rec_vip" for sj_type "vip".
            if (isResumed() && !TextUtils.isEmpty(mSjType) && mSjType.contains("vip")) {
                MobclickAgent.onEvent(getContext(), "rec_" + mSjType);
            }
        }
    }

    @OnClick(R.id.ll_loading)
    void OnClick(View view) {
        // When offline, a retry from the loading panel is refused with a toast; when online it
        // runs the same load as a refresh.
        boolean networkConnected = NetworkUtil.isNetworkConnected(mContext);
        if (!networkConnected) {
            ToastUtil.showToast(getContext(), "请检查网络链接");
        } else {
            onVisible();
        }
    }

    /**
     * 初始化数据
     */
    public void onVisible() {
        //刷新数据
        isFirstRunning = false;
        // Setting both flags here means a manual refresh or retry also blocks the later automatic
        // first load.
        isFirstVisibleToUser = true;
        boolean networkConnected = NetworkUtil.isNetworkConnected(getContext());
        if (networkConnected) {
            // Sends the timestamp from the cache or the last reply, or 0 if neither has arrived
            // yet.
            loadData(mLast_ts);
        } else {
            // When offline, the spinner is stopped and the panel text becomes a network error, but
            // the panel's visibility is not changed.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (mLoadingLayout != null) {
                mErrorText.setText(getString(R.string.network_error_pop));
            }
            ToastUtil.showToast(getContext(), "无法访问网络，请检查网络链接");
        }
    }

    /**
     * Setting true again only has an effect before the first onVisible, because setUserVisibleHint
     * also requires isFirstVisibleToUser to be false.
     */
    public void setEnableRefresh(boolean isRefresh) {
        this.isFirstRunning = isRefresh;
    }

    public boolean hasVisibleToUser() {
        return isFirstVisibleToUser;
    }

    private void loadData(long last_ts) {
        // Each request gets a new observer that captures the current sj_type.
        RequestMainPagerObserver observer = new RequestMainPagerObserver(mSjType);

        AZJAPIManager.requestMainPager(getContext(), mPosition, mCid, mSjType, mBottomTitle, last_ts, observer);
    }

    @Override
    public void onRefresh() {
        onVisible();
    }

    //滚动到顶部
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    private class RequestMainPagerObserver extends BaseObserver<CardBean> {

        private String mSjType;
        /**
         * Start time of the request, recorded only for tabs without an sj_type; otherwise it is 0,
         * which turns off the duration report in onNext.
         */
        private long currentTimeMillis;

        public RequestMainPagerObserver(String sjType) {
            this.mSjType = sjType;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (TextUtils.isEmpty(mSjType)) {
                currentTimeMillis = System.currentTimeMillis();
            } else {
                currentTimeMillis = 0;
            }
        }

        @Override
        public void onNext(CardBean cardBean) {
            List<BoxInfo> boxes = cardBean.getBoxes();

            // 页面已脱离宿主时不再处理
            if (getHost() == null) return;
            // The spinner is stopped on every reply that arrives while attached, including the
            // "already latest" case.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            // The timestamp is saved before the status check, so even a status-1 reply advances
            // mLast_ts for the next request.
            mLast_ts = cardBean.getLast_ts();

            // Status 1 keeps the current list and only shows a toast; the loading panel is left as
            // it was.
            if (cardBean.getStatus() == 1) {
                ToastUtil.showToast(getContext(), "已是最新数据");
                return;
            }

            // A reply with no boxes keeps the old list and leaves the loading panel unchanged.
            if (boxes == null) {
                return;
            }

            mData = cardBean;
            boxes = mData.getBoxes();

            if (mLoadingLayout != null) {
                mLoadingLayout.setVisibility(View.GONE);
            }

            // Unlike the cache path, no "more" or footer item is appended to server boxes here.
            if (mHomePagerAdapter != null && boxes != null) {
                mHomePagerAdapter.setNewData(boxes);
            }
            // Uploads the elapsed time in seconds as a float with code 1; for example, a request
            // started 1500 ms earlier uploads 1.5.
            if (TextUtils.isEmpty(mSjType) && currentTimeMillis > 1) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                float v = l / 1000.0f;
                StatisticsProManager.getInstance().uploadReturn(1, v);

            }
        }

        @Override
        public void onError(Throwable e) {
            // Analytics run before the host check, so errors are still counted after the fragment
            // detaches. A timeout is not a ConnectException, so it sends both the timeout event
            // and the general error event; a ConnectException sends neither.
            if (e instanceof SocketTimeoutException) { //判断超时
                HashMap<String, String> map = new HashMap<>();
                map.put("request_err", e.getMessage());
                MobclickAgent.onEvent(getContext(), "time_out_of_getcard", map);
            }
            if (!(e instanceof ConnectException)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("request_err", e.getMessage());
                MobclickAgent.onEvent(getContext(), "error_of_getcard", map);
            }

            // 页面已脱离宿主时不再处理
            if (getHost() == null) return;

            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            // Only the text changes to a data error; the panel's visibility is left as it is, so
            // it stays hidden if content was already shown.
            if (mErrorText != null) {
                mErrorText.setText(getString(R.string.data_error_pop));
            }

        }
    }

}
