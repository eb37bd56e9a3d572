/*
 * Hosts the home screen's pager of channel tabs, its search and filter bar, and a "continue
 * watching" toast. Cards cached in the local database are shown first; if there are none, a
 * loading view is shown and a network request fills the pager when it returns. Each page change
 * picks a bar animation from the previous and new positions, tracked in mOldPosition. Those
 * animations share one AnimatorSet field and one fade-in field, and each new transition detaches
 * the old one first. The pager adapter caches every fragment it builds by position, and
 * switchWebState and scrollToTop read that cache.
 */
package com.yr.zjdq.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.js.movie.u1d4eu2c8;
import com.qy.encrypt.CodeTableCreator;
import com.qy.encrypt.RandomGetter;
import com.qy.encrypt.UrlEncrypt;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.TabBean;
import com.yr.zjdq.bean.channel.Depotpar;
import com.yr.zjdq.bean.depot.DpKey;
import com.yr.zjdq.bean.event.HomeDataCurrentEvent;
import com.yr.zjdq.db.bean.CardInfo;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.help.CardHelp;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.manager.StatisticsManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.ActivityVideoCollection;
import com.yr.zjdq.ui.DownloadingVideoActivity;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.SearchActivity;
import com.yr.zjdq.ui.VideoHistoryActivity;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.ViewWrapper;
import com.yr.zjdq.widget.tab.YJTabLayout;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Must be hosted by an activity: several click handlers and loadDataFromNet call getActivity()
 * without a null check. ButterKnife binding and EventBus registration happen in onCreateView, and
 * onDestroyView unregisters.
 */
public class HomeDataFragment extends Fragment {
    /**
     * The Message.what that MyHandler treats as "close the continue-watching toast". It is posted
     * 5000 ms after the toast finishes sliding in, and removed when the user closes the toast by
     * hand.
     */
    public static final int HANDLE_CODE_102 = 102;
    @BindView(R.id.video_refresh_toast)protected TextView mToastText;
    @BindView(R.id.history_toast_layout) protected RelativeLayout mToastLayout;
    @BindView(R.id.fg_tab_search) protected TextView mTabSearch;
    @BindView(R.id.fg_tab_search_layout) protected RelativeLayout mTabSearchLayout;
    @BindView(R.id.fg_home_loading_view) protected ViewStub mStubPerView;
    @BindView(R.id.fg_tab_filter_movie_layout) protected LinearLayout mMovieLayout;
    @BindView(R.id.fg_tab_filter_cache_layout) protected LinearLayout mCacheLayout;
    @BindView(R.id.fg_scroll_tab_layout) protected LinearLayout mSearchTabLayout;
    @BindView(R.id.movie_text1) protected TextView mTextView1;
    @BindView(R.id.movie_text2) protected TextView mTextView2;
    @BindView(R.id.fg_tab_filter2) protected TextView mTabFilter;
    @BindView(R.id.fg_home_view_pager) protected ViewPager mViewPager;
    @BindView(R.id.fg_home_tab_layout) protected YJTabLayout mTabLayout;
    @BindView(R.id.fg_tab_filter_layout) protected RelativeLayout mFilterLayout;
    @BindView(R.id.main_appbar_layout) protected AppBarLayout barLayout;
    /**
     * Holds the last channel menu that showChannelMenu added, so hideChannelMenu can remove that
     * same instance.
     */
    private ChannelMenuFragment mMenuFragment;
    private Context mContext;
    TextView mErrorView;//网络错误的view
    View mLoadingView;//忙碌的view

    /**
     * While true, the next setData passes the value to every cached HomePagerFragment through
     * setEnableRefresh and then clears it. Nothing in this class sets it to true.
     */
    private boolean isRefresh = false;

    /**
     * Created in onViewCreated. Its fragments map is read from outside the adapter by
     * switchWebState and scrollToTop.
     */
    public HomePagerAdapter mAdapter;
    //静态加载首先出现本地缓存首页
    private boolean isInitCard = false;
    /**
     * The page that was selected before the current change. The page listener uses it to choose
     * the animation: case 1 checks whether the user came from a higher page, and the default case
     * checks whether the user came from page 0. It is updated only after the animation is set up.
     */
    int mOldPosition = 0;
    /**
     * Measured width of the cache layout, captured once in a one-shot global layout listener. Page
     * 0 animates the filter bar back to this width.
     */
    int mDefaultCacheWidth;
    /**
     * The shared fade-in animator that each transition starts when its AnimatorSet ends. If it is
     * still running when the next one is built, it is ended first so two fades never run on the
     * same view.
     */
    ObjectAnimator alphaAnim;
    /**
     * The transition running now. A newer page change detaches its listeners and drops the
     * reference, so its end callback cannot start a stale fade-in.
     */
    AnimatorSet animatorSet;
    /**
     * The cards behind the current pages, filled from the database cache or the first network
     * response. Page-dependent lookups index it with the pager position and check its size first.
     */
    List<CardInfo> cardInfoList = new ArrayList<>();

    /**
     * Counts the web pages the adapter has built so far. HomePagerFragment indexes are shifted
     * down by this count.
     */
    private int netPageCount = 0;// 网络数据的页面个数
    /**
     * Built at field initialisation, so it is bound to the thread that creates the fragment. It
     * holds the fragment only weakly.
     */
    Handler mHandler = new MyHandler(this);
    /**
     * The history entry found for the toast. The toast click reads its URL; when no entry was
     * found it stays null and the click does nothing.
     */
    private HVideoBean hVideoBean;//历史video

    /**
     * Keeps the context for the retry click and onError, which check connectivity with it rather
     * than getActivity().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports view id 1 on creation, the same id that onPageSelected reports for page 0, so
        // the first page is counted without needing a page-change callback.
        StatisticsManager.getInstance().uploadView(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The instanceof check skips the call when the fragment is hosted by any other activity.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.getMainCurrentPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
        }
    }

    @OnClick(R.id.add_channel_image)
    public void openAllChannel(View view) {
        showChannelMenu(view);
    }

    /**
     * Builds a new ChannelMenuFragment on every call and adds it over the fragment_container. The
     * tapped view's window coordinates are passed as startX and startY.
     */
    public void showChannelMenu(View view) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        mMenuFragment = new ChannelMenuFragment();
        Bundle bundle = new Bundle();
        int[] arrys = new int[2];
        // getLocationInWindow fills index 0 with x and index 1 with y, in pixels relative to the
        // window.
        view.getLocationInWindow(arrys);
        bundle.putFloat("startX", arrys[0]);
        bundle.putFloat("startY", arrys[1]);
        mMenuFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fragment_container, mMenuFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commitAllowingStateLoss lets the menu open even after the host's state has been saved,
        // when a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Removes the menu most recently added by showChannelMenu. When none was ever shown, the
     * transaction is begun but not committed.
     */
    public void hideChannelMenu() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (mMenuFragment != null) {
            fragmentTransaction.remove(mMenuFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_main_home_layout, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so HomeDataCurrentEvent is delivered
        // only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The search hint is set in code rather than taken from the layout.
        mTabSearch.setText("搜你想看");

        //搜索筛选条目栏透明化
        if (mFilterLayout != null) {
            // The filter bar starts with a fully transparent background. The page animations later
            // ramp this same drawable's alpha between 0 and 255.
            Drawable bg = mFilterLayout.getBackground();
            if (bg != null) {
                bg.setAlpha(0);
                mFilterLayout.setBackground(bg);
            }
        }

        // Built with the child fragment manager, so the page fragments live inside this fragment.
        // The adapter starts with no data until setData is called.
        mAdapter = new HomePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new YJTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(YJTabLayout.Tab tab) {
                // Sends an analytics id built from the tab position. Case 0 gives
                // "main_open_top00" and case 1 gives "main_open_top11". Cases 2 to 5 subtract one,
                // so position 2 gives "main_open_top01" and position 5 gives "main_open_top04".
                // Positions above 5 send nothing.
                switch (tab.getPosition()) {
                    case 0:
                        MobclickAgent.onEvent(getContext(), "main_open_top0" + tab.getPosition());
                        break;
                    case 1:
                        MobclickAgent.onEvent(getContext(), "main_open_top1" + tab.getPosition());
                        break;

                    case 2:
                        MobclickAgent.onEvent(getContext(), "main_open_top0" + (tab.getPosition() - 1));
                        break;

                    case 3:
                        MobclickAgent.onEvent(getContext(), "main_open_top0" + (tab.getPosition() - 1));
                        break;

                    case 4:
                        MobclickAgent.onEvent(getContext(), "main_open_top0" + (tab.getPosition() - 1));
                        break;

                    case 5:
                        MobclickAgent.onEvent(getContext(), "main_open_top0" + (tab.getPosition() - 1));
                        break;
                }
            }

            @Override
            public void onTabUnselected(YJTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(YJTabLayout.Tab tab) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }

            @Override
            public void onPageSelected(final int position) {
                // The wrapper lets ObjectAnimator drive the filter bar's width through a width
                // property.
                final ViewWrapper wrapper = new ViewWrapper(mFilterLayout);
                // When the new page is a cached WebFragment, its onStart is called again.
                switchWebState(position);
                // Page views are reported as 0→1, 1→2, 2→18, 3→3 and 4→4. Pages from 5 up are not
                // reported.
                switch (position) {
                    case 0:
                        StatisticsManager.getInstance().uploadView(1);
                        break;
                    case 1:
                        StatisticsManager.getInstance().uploadView(2);
                        break;
                    case 2:
                        StatisticsManager.getInstance().uploadView(18);
                        break;
                    case 3:
                        StatisticsManager.getInstance().uploadView(3);
                        break;
                    case 4:
                        StatisticsManager.getInstance().uploadView(4);
                        break;
                }
                // Cards of type "jump_web" collapse the app bar to zero width and height. Any
                // other page, or a position beyond the card list, restores wrap-content height and
                // match-parent width.
                if (cardInfoList != null && cardInfoList.size() > position
                        && "jump_web".equals(cardInfoList.get(position).getType())
                        ) {
                    ViewGroup.LayoutParams params = barLayout.getLayoutParams();
                    params.height = 0;
                    params.width = 0;
                    barLayout.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = barLayout.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    barLayout.setLayoutParams(params);
                }
                // Three transitions. Page 0 hides the movie filter and shows the cache layout at
                // its default width. Page 1 and higher pages show the movie filter sized to that
                // card's keys. The old position decides whether the background and cache layout
                // must fade.
                switch (position) {
                    case 0:
                        // A still-running set has its listeners removed so its end callback won't
                        // start its own fade-in. The set itself is not cancelled.
                        if (animatorSet != null && animatorSet.isRunning()) {
                            animatorSet.removeAllListeners();
                            animatorSet = null;
                        }
                        // The movie filter fades from 1 to 0. Its update listener fades the bar
                        // background in step: at fraction 0.5 the alpha is (1 - 0.5) * 255 = 127,
                        // and at the end it is 0.
                        ObjectAnimator alphaAnim0 = ObjectAnimator.ofFloat(mMovieLayout, "alpha", 1f, 0f);//筛选条目 渐隐
                        alphaAnim0.addUpdateListener(animation -> {
                            if (mFilterLayout != null) {
                                Drawable bg = mFilterLayout.getBackground();
                                if (bg != null) {
                                    bg.setAlpha((int) ((1f - animation.getAnimatedFraction()) * 255));
                                    mFilterLayout.setBackground(bg);
                                }
                            }
                        });
                        animatorSet = new AnimatorSet();//多控件动画效果 同时
                        // With one int value, ObjectAnimator reads the start width through the
                        // wrapper's getter and animates to mDefaultCacheWidth.
                        animatorSet.playTogether(alphaAnim0, ObjectAnimator.ofInt(wrapper, "width", mDefaultCacheWidth));
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Ends any fade still running so the new fade starts from a known
                                // state. The cache layout is then hidden until the new fade's
                                // start listener shows it again.
                                if (alphaAnim != null && alphaAnim.isRunning()) {
                                    alphaAnim.end();
                                    mCacheLayout.setVisibility(View.INVISIBLE);
                                }
                                alphaAnim = ObjectAnimator.ofFloat(mCacheLayout, "alpha", 0f, 1f);//筛选条目 之后 缓存控件 开始渐显
                                alphaAnim.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // Alpha is forced to 0 before making the view visible, so
                                        // the view doesn't flash at full opacity for a frame.
                                        ViewCompat.setAlpha(mCacheLayout, 0f);
                                        mCacheLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                                alphaAnim.setDuration(300);
                                alphaAnim.setInterpolator(new FastOutSlowInInterpolator());
                                alphaAnim.start();
                                // After the set ends, the movie filter is hidden and the width is
                                // set to its final value directly. Any interrupted animation still
                                // leaves the bar at the right size.
                                mMovieLayout.setVisibility(View.INVISIBLE);
                                wrapper.setWidth(mDefaultCacheWidth);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                // The cache layout stays hidden during the width change and only
                                // appears through the fade that follows.
                                mCacheLayout.setVisibility(View.INVISIBLE);
                            }
                        });
                        animatorSet.setDuration(300);
                        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                        animatorSet.start();
                        break;
                    case 1:
                        // Coming back to page 1 from a higher page. The background is already
                        // opaque and the cache layout is already hidden, so only the width
                        // changes, to the size computed for page 1's keys.
                        if (mOldPosition > position) {
                            if (animatorSet != null && animatorSet.isRunning()) {
                                animatorSet.removeAllListeners();
                                animatorSet = null;
                            }
                            animatorSet = new AnimatorSet();//多控件动画效果 同时

                            // getMovieLayoutWidth also stores page 1's key titles in text1 and
                            // text2, which the end listener then writes into the two text views.
                            animatorSet.playTogether(ObjectAnimator.ofInt(wrapper, "width", getMovieLayoutWidth(position)));
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The titles are set only after the resize ends, while the
                                    // movie layout is still invisible, so the old text never shows
                                    // at the new width.
                                    mTextView1.setText(text1);
                                    mTextView2.setText(text2);
                                    if (alphaAnim != null && alphaAnim.isRunning()) {
                                        alphaAnim.end();
                                        mMovieLayout.setVisibility(View.INVISIBLE);
                                    }
                                    alphaAnim = ObjectAnimator.ofFloat(mMovieLayout, "alpha", 0f, 1f);
                                    alphaAnim.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                            ViewCompat.setAlpha(mMovieLayout, 0f);
                                            mMovieLayout.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    alphaAnim.setDuration(300);
                                    alphaAnim.setInterpolator(new FastOutSlowInInterpolator());
                                    alphaAnim.start();
                                    // Calling getMovieLayoutWidth again after setText remeasures
                                    // and reapplies the visibility of each title view.
                                    wrapper.setWidth(getMovieLayoutWidth(position));
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    mMovieLayout.setVisibility(View.INVISIBLE);
                                }
                            });
                            animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                            animatorSet.setDuration(300);
                            animatorSet.start();
                        } else {
                            // Arriving at page 1 from page 0, or with page 1 chosen again. The
                            // cache layout fades out while the background goes from transparent to
                            // opaque.
                            if (animatorSet != null && animatorSet.isRunning()) {
                                animatorSet.removeAllListeners();
                                animatorSet = null;
                            }
                            ObjectAnimator alphaAnim01 = ObjectAnimator.ofFloat(mCacheLayout, "alpha", 1f, 0f);
                            alphaAnim01.addUpdateListener(animation -> {
                                if (mFilterLayout != null) {
                                    Drawable bg = mFilterLayout.getBackground();
                                    if (bg != null) {
                                        // The background alpha rises with the fraction: 0 at the
                                        // start, 127 at fraction 0.5 and 255 at the end.
                                        bg.setAlpha((int) (255 * (animation.getAnimatedFraction())));
                                        mFilterLayout.setBackground(bg);
                                    }
                                }
                            });
                            animatorSet = new AnimatorSet();//多控件动画效果 同时
                            // Both width ends are given, so the bar always starts at the default
                            // cache width rather than its current width.
                            animatorSet.playTogether(alphaAnim01, ObjectAnimator.ofInt(wrapper, "width", mDefaultCacheWidth, getMovieLayoutWidth(position)));
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mTextView1.setText(text1);
                                    mTextView2.setText(text2);
                                    // The cache layout is hidden explicitly because its fade may
                                    // have been cut short.
                                    mCacheLayout.setVisibility(View.INVISIBLE);
                                    if (alphaAnim != null && alphaAnim.isRunning()) {
                                        alphaAnim.end();
                                        mMovieLayout.setVisibility(View.INVISIBLE);
                                    }
                                    alphaAnim = ObjectAnimator.ofFloat(mMovieLayout, "alpha", 0f, 1f);
                                    alphaAnim.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                            ViewCompat.setAlpha(mMovieLayout, 0f);
                                            mMovieLayout.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    alphaAnim.setDuration(300);
                                    alphaAnim.setInterpolator(new FastOutSlowInInterpolator());
                                    alphaAnim.start();
                                    wrapper.setWidth(getMovieLayoutWidth(position));
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    mMovieLayout.setVisibility(View.INVISIBLE);
                                }
                            });
                            animatorSet.setDuration(300);
                            animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                            animatorSet.start();
                        }
                        break;
                    // Pages 2 and higher. The background fades in only when leaving page 0. From
                    // any other page the background is already opaque, so the cache layout is
                    // hidden at once instead.
                    default:
                        if (animatorSet != null && animatorSet.isRunning()) {
                            animatorSet.removeAllListeners();
                            animatorSet = null;
                        }
                        animatorSet = new AnimatorSet();
                        ObjectAnimator alphaAnim00 = ObjectAnimator.ofFloat(mCacheLayout, "alpha", 1f, 0f);
                        // mOldPosition still holds the previous page here, because it is updated
                        // only after this switch.
                        if (mOldPosition == 0) {
                            alphaAnim00.addUpdateListener(animation -> {
                                if (mFilterLayout != null) {
                                    Drawable bg = mFilterLayout.getBackground();
                                    if (bg != null) {
                                        bg.setAlpha((int) (255 * (animation.getAnimatedFraction())));
                                        mFilterLayout.setBackground(bg);
                                    }
                                }
                            });
                        } else {
                            mCacheLayout.setVisibility(View.INVISIBLE);
                        }
                        // The alpha animator is always part of the set, even when the cache layout
                        // is already hidden, so both branches share the same duration and end
                        // callback.
                        animatorSet.playTogether(alphaAnim00, ObjectAnimator.ofInt(wrapper, "width", getMovieLayoutWidth(position)));
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Ensures the cache layout ends hidden whichever branch was taken.
                                mCacheLayout.setVisibility(View.INVISIBLE);
                                mTextView1.setText(text1);
                                mTextView2.setText(text2);

                                if (alphaAnim != null && alphaAnim.isRunning()) {
                                    alphaAnim.end();
                                    mMovieLayout.setVisibility(View.INVISIBLE);
                                }
                                alphaAnim = ObjectAnimator.ofFloat(mMovieLayout, "alpha", 0f, 1f);
                                alphaAnim.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                        ViewCompat.setAlpha(mMovieLayout, 0f);
                                        mMovieLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                                alphaAnim.setDuration(300);
                                alphaAnim.setInterpolator(new FastOutSlowInInterpolator());
                                alphaAnim.start();
                                wrapper.setWidth(getMovieLayoutWidth(position));
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                mMovieLayout.setVisibility(View.INVISIBLE);
                            }
                        });
                        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                        animatorSet.setDuration(300);
                        animatorSet.start();
                        break;
                }
                // Must come after the switch, because each case reads the previous value while it
                // builds its animation.
                mOldPosition = position;

            }
        });

        // One-shot: it removes itself on the first layout pass, after the movie filter has been
        // measured, then collapses it to GONE. The page animations later switch it between VISIBLE
        // and INVISIBLE.
        mMovieLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mMovieLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mMovieLayout.setVisibility(View.GONE);
                mTabSearchLayout.requestLayout();
            }
        });
        // One-shot as well. It records the cache layout's measured width as the default and sizes
        // the filter bar to it, so the bar starts in its page-0 shape.
        mCacheLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mCacheLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mDefaultCacheWidth = mCacheLayout.getMeasuredWidth();
                new ViewWrapper(mFilterLayout).setWidth(mDefaultCacheWidth);
            }
        });

        // Cached cards from the local database give the pager content before any network reply
        // arrives.
        List<CardInfo> list = CardHelp.HELP.loadAll();
        if (list != null) {
            // A non-empty cache sets isInitCard, so NavigationTabObserver.onNext won't replace
            // these pages.
            if (list != null && list.size() > 0) {
                isInitCard = true;
                cardInfoList.addAll(list);
                // Five or fewer cards use tab mode 1; six or more use tab mode 0. onNext applies
                // the same threshold.
                if (list.size()<=5) {
                    mTabLayout.setTabMode(1);
                } else {
                    mTabLayout.setTabMode(0);
                }
                if (mLoadingView != null)
                    mLoadingView.setVisibility(View.GONE);
                if (mAdapter != null) {
                    // The offscreen limit equals the card count, so every page fragment is kept
                    // once it is created.
                    mViewPager.setOffscreenPageLimit(list.size());
                    mAdapter.setData(list);
                }
            } else {
                // An empty cache inflates the loading stub once and hides the search and tab bar
                // until onNext shows it. A null list gets neither the pages nor the loading view.
                if (mLoadingView == null) {
                    mLoadingView = mStubPerView.inflate();
                    // The loading image's background is animated only when it is an
                    // AnimationDrawable.
                    Drawable drawable = mLoadingView.findViewById(R.id.iv_loading).getBackground();
                    if (drawable instanceof AnimationDrawable) {
                        ((AnimationDrawable) drawable).start();
                    }
                    mErrorView = mLoadingView.findViewById(R.id.tv_loading_name);
                    // Tapping the loading view retries the request. It does nothing if the
                    // activity is finishing, and it shows a toast when there is no network.
                    mLoadingView.setOnClickListener(v -> {
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        if (!NetworkUtil.isNetworkConnected(mContext)) {
                            ToastUtil.showToast(getContext(), "请检查网络链接");
                            return;
                        }
                        loadDataFromNet();
                    });
                    mSearchTabLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The request is sent even when cached cards were shown. Any exception from starting it or
        // from the toast is caught, so the view setup still completes.
        try {
            loadDataFromNet();
            showVideoToast();
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
    }

    /**
     * Looks up the fragment cached for this position without creating one. Only WebFragment
     * instances get the extra onStart call.
     */
    final void switchWebState(int position) {
        if (mAdapter != null && mAdapter.fragments != null && mAdapter.fragments.containsKey(position)
                && mAdapter.fragments.get(position) instanceof WebFragment) {
            Fragment fragment = mAdapter.fragments.get(position);
            fragment.onStart();
        }
    }

    /**
     * Reads the flag and the stored URL synchronously from preferences. The URL must split on "&"
     * into exactly three parts.
     */
    private void showVideoToast() {
        if (mToastLayout == null || mToastText == null)
            return;
        // The continue-watching toast is shown only when HVideoHelp has set the flag (a new
        // episode or position was saved). Showing it clears the flag.
        boolean ts_video_show = AZJConfigPreferencesHelper.getBooleanSync("ts_video_show", true);
        if (!ts_video_show) {
            return;
        }
        String videoUrl = AZJConfigPreferencesHelper.getStringSync("ts_video_url", null);
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // For "a&b&c" the history key is "a&b". Any other part count, such as "a&b", shows nothing
        // and leaves the flag set.
        String split[] = videoUrl.split("&");
        if (3 == split.length) {
            // If no history row matches the key, the toast is skipped and the flag stays true, so
            // the next call tries again.
            hVideoBean = HVideoHelp.HELP.loadOne(split[0] + "&" + split[1]);
            if (hVideoBean != null) {
                mToastText.setText(String.format("继续观看 %s", hVideoBean.getTittle()));
                // Slides the toast down from one measured height above its place to 0. If it has
                // not been laid out yet, that height is 0 and the toast simply appears.
                ObjectAnimator anim = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout.getMeasuredHeight(), 0f);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        mToastLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The close is scheduled only after the slide-in ends, giving 5000 ms of
                        // full visibility. onDeleteToastClick removes this message when the user
                        // closes the toast first.
                        mHandler.sendEmptyMessageDelayed(HANDLE_CODE_102, 5000);
                    }
                });
                anim.setDuration(350);
                anim.setInterpolator(new FastOutSlowInInterpolator());
                anim.start();
                // The flag is cleared only after a toast has actually been shown.
                AZJConfigPreferencesHelper.putBooleanSync("ts_video_show", false);
            }
        }
    }

    /**
     * Slides the toast up by its measured height over 350 ms, then makes it invisible. Both the
     * timed message and the close button call it.
     */
    private void closeVideoToast() {
        if (mToastLayout != null) {
            ObjectAnimator closed = ObjectAnimator.ofFloat(mToastLayout, "translationY", -mToastLayout.getMeasuredHeight());
            closed.setDuration(350);
            closed.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mToastLayout.setVisibility(View.INVISIBLE);
                }
            });
            closed.setInterpolator(new FastOutSlowInInterpolator());
            closed.start();
        }
    }

    /**
     * Written by getMovieLayoutWidth and read by the page listener's end callbacks. They always
     * hold the titles for the position most recently measured.
     */
    String text1;
    String text2;

    /**
     * Sets text1 and text2 from the first two depot keys of the card at this position and shows or
     * hides each title view. It returns the width the filter bar needs. A position past the card
     * list, or a card with no keys, gives two empty titles, so only the filter button and padding
     * count.
     */
    final int getMovieLayoutWidth(int position) {
        List<DpKey> list = null;
        if (cardInfoList.size() > position) {
            list = cardInfoList.get(position).getDepot_key();
        }
        // Only keys 0 and 1 are used; any further keys are ignored.
        text1 = list != null && list.size() > 0 ? list.get(0).getTitle() : "";
        text2 = list != null && list.size() > 1 ? list.get(1).getTitle() : "";
        Paint paint = mTextView1.getPaint();
        paint.setTextSize(mTextView1.getTextSize());
        float width1 = 0;
        if (!TextUtils.isEmpty(text1)) {
            mTextView1.setVisibility(View.VISIBLE);
            // Each title's width is its measured text plus twice its left padding, so left padding
            // is assumed to equal right padding.
            width1 = paint.measureText(text1) + (mTextView1.getPaddingLeft() * 2);
        } else {
            mTextView1.setVisibility(View.GONE);
        }
        float width2 = 0;
        if (!TextUtils.isEmpty(text2)) {
            mTextView2.setVisibility(View.VISIBLE);
            width2 = paint.measureText(text2) + (mTextView2.getPaddingLeft() * 2);
        } else {
            mTextView2.setVisibility(View.GONE);
        }
        // Example: text1 measures 60 px with 10 px padding, giving 80. text2 is empty, giving 0.
        // The filter button measures 50 and the layout padding is 8, adding 16, for a total of
        // 146.
        float result = width1 + width2 + (mTabFilter.getMeasuredWidth()) + (mMovieLayout.getPaddingLeft() * 2);
        return (int) result;
    }

    /**
     * Returns true after showing a toast when offline. The toolbar and filter click handlers
     * return early on true.
     */
    private boolean isNoNet() {
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showToast(getActivity(), "网络未连接，请检查网络");
            return true;
        }
        return false;
    }

    /**
     * All toolbar clicks check the network and send an analytics event before opening anything.
     */
    @OnClick(R.id.fg_tab_search_layout)
    public void fg_tab_search_layout(View view) {
        if (isNoNet()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "search_lyt");

        Intent intent = new Intent(getActivity(), SearchActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 浏览历史
     *
     * @param view
     */
    @OnClick(R.id.fg_tab_history)
    public void onFgTabHistoryClick(View view) {
        if (isNoNet()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "history_btn");
        getActivity().startActivity(new Intent(getActivity(), VideoHistoryActivity.class));
    }

    @OnClick(R.id.fg_tab_down_load)
    public void onFgTabDownLoadClick(View view) {
        if (isNoNet()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "loaded_btn");
        getActivity().startActivity(new Intent(getActivity(), DownloadingVideoActivity.class));

    }

    /**
     * 历史收藏
     *
     * @param view
     */
    @OnClick(R.id.fg_tab_file)
    public void onfigTabFileClick(View view) {
        if (isNoNet()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "loading_btn");
        // The collection screen needs a logged-in user. Otherwise the login screen opens and a
        // separate analytics event is sent.
        if (!UserManager.getInstance().isLoggedIn()) {
            MobclickAgent.onEvent(getContext(), "main_enter_login");
            UIManager.startActivityUserLogin(getActivity());
        } else {
            Intent intent = new Intent(getActivity(), ActivityVideoCollection.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 影视筛选
     *
     * @param view
     */
    @OnClick(R.id.fg_tab_filter2)
    public void onFgTabFilter2Click(View view) {
        if (isNoNet()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "filter_btn");
        // The current page must have a card behind it. A position past the list does nothing.
        if (cardInfoList != null && cardInfoList.size() > mViewPager.getCurrentItem()) {
            CardInfo cardInfo = cardInfoList.get(mViewPager.getCurrentItem());
            if (cardInfo != null) {
                // The filter button uses the card's old cid, while the two movie-title clicks use
                // getCid.
                int cid = (int) cardInfo.getOldCid();
                Depotpar depotpar = cardInfo.getDepotpar();
                if (depotpar != null) {
                    // Uses the card's own depot parameters when they exist, and otherwise the
                    // default genre "0" with area and time "全部".
                    UIManager.startVideoDepotActivity(getActivity(), cid
                            , cardInfo.getTitle(), depotpar.getGenres(), depotpar.getArea(), depotpar.getTime());
                } else {
                    UIManager.startVideoDepotActivity(getActivity(), cid
                            , cardInfo.getTitle(), "0", "全部", "全部");
                }

            }
        }
    }

    @OnClick(R.id.movie_text2)
    public void onMovieText2Click(View view) {
        if (isNoNet()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "depot_tab_key");
        if (cardInfoList != null && cardInfoList.size() > mViewPager.getCurrentItem()) {
            CardInfo cardInfo = cardInfoList.get(mViewPager.getCurrentItem());

            // Unlike onMovieText1Click, this handler doesn't check the card for null.
            int cid = (int) cardInfo.getCid();
            List<DpKey> keys = cardInfo.getDepot_key();
            // The second title maps to key index 1, so a card with fewer than two keys opens
            // nothing.
            if (keys.size() > 1) {
                DpKey dpKey = keys.get(1);
                if (dpKey != null && dpKey.getKey() != null) {
                    UIManager.startVideoDepotActivity(getActivity(), cid
                            , cardInfo.getTitle(), dpKey.getKey().getGenres(), dpKey.getKey().getArea(),
                            dpKey.getKey().getTime());
                } else {
                    UIManager.startVideoDepotActivity(getActivity(), cid
                            , cardInfo.getTitle(), "0", "全部", "全部");
                }

            }
        }
    }

    @OnClick(R.id.movie_text1)
    public void onMovieText1Click(View view) {
        if (isNoNet()) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "depot_tab_key");
        if (cardInfoList != null && cardInfoList.size() > mViewPager.getCurrentItem()) {
            CardInfo cardInfo = cardInfoList.get(mViewPager.getCurrentItem());

            if (cardInfo != null) {
                int cid = (int) cardInfo.getCid();
                List<DpKey> keys = cardInfo.getDepot_key();
                // The first title maps to key index 0. A key without parameters opens the depot
                // with the same defaults as the filter button.
                if (keys.size() > 0) {
                    DpKey dpKey = keys.get(0);
                    if (dpKey != null && dpKey.getKey() != null) {
                        UIManager.startVideoDepotActivity(getActivity(), cid
                                , cardInfo.getTitle(), dpKey.getKey().getGenres(), dpKey.getKey().getArea(),
                                dpKey.getKey().getTime());
                    } else {
                        UIManager.startVideoDepotActivity(getActivity(), cid
                                , cardInfo.getTitle(), "0", "全部", "全部");
                    }

                }

            }
        }
    }

    @OnClick(R.id.delete_toast)
    public void onDeleteToastClick(View view) {
        // Removes the pending timed close, so the toast is not animated closed a second time.
        mHandler.removeMessages(HANDLE_CODE_102);
        closeVideoToast();
    }

    /**
     * Starts playback from the history entry behind the toast. A missing entry, a blank URL or a
     * URL with fewer than two "&" parts does nothing.
     */
    @OnClick(R.id.history_toast_layout)
    public void onHistoryToastLayoutClick(View view) {
        if (hVideoBean == null) {
            return;
        }
        String url = hVideoBean.getUrl();
        if (url == null || url.trim().length() <= 0) {
            return;
        }
        String split[] = url.split("&");
        if (2 > split.length) {
            return;
        }
        // For "x&y&z", "x" and "y" are passed to the player, and the third part is dropped.
        UIManager.startFullPlayActivity(getActivity(),
                split[0], split[1]);
    }

    /**
     * 首页默认加载数据
     */
    private void loadDataFromNet() {
        // getActivity() is dereferenced first, so this must run while the fragment is attached.
        if (getActivity().isFinishing()) {
            return;
        }
        // When offline, no request is made. The error text is set only if the loading view was
        // inflated, which happens only when the cache was empty.
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            if (!getActivity().isFinishing() && getActivity() != null) {
                if (mLoadingView != null && mErrorView != null)
                    mErrorView.setText(getString(R.string.network_error_pop));
            }
            return;
        }
        // The converter ties the subscription to this fragment's lifecycle through AutoDispose, so
        // the observer is disposed automatically as the lifecycle ends.
        AutoDisposeConverter<TabBean> bind = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
        AZJAPIManager.getNavigationTab(getContext(), bind, new NavigationTabObserver());
    }

    /**
     * 网络请求监听类
     */
    private class NavigationTabObserver extends BaseObserver<TabBean> {
        /**
         * Gets the request's tab cards. Running on the same path as the cache load, it switches
         * off the loading view, shows the tab bar and applies the same tab-mode threshold of five.
         */
        @Override
        public void onNext(TabBean bean) {
            List<CardInfo> cardInfo = bean.getCards();
            // Fresh data reaches the pager and cardInfoList only when nothing was shown before.
            // With cached cards, the pages and their titles and clicks stay as cached until the
            // next start, which shows the cards the request stored.
            if (!isInitCard) {
                isInitCard = true;
                cardInfoList.clear();
                cardInfoList.addAll(cardInfo);
                // This branch runs only when the cache was empty, and that is when onViewCreated
                // inflated mLoadingView.
                mLoadingView.setVisibility(View.GONE);
                mSearchTabLayout.setVisibility(View.VISIBLE);
                if (5 < cardInfo.size()) {
                    mTabLayout.setTabMode(0);
                } else {
                    mTabLayout.setTabMode(1);
                }
                if (mAdapter != null) {
                    // Keeps every page in memory, as the cached path does, and hands the new list
                    // to the adapter, which calls notifyDataSetChanged.
                    mViewPager.setOffscreenPageLimit(cardInfo.size());
                    mAdapter.setData(cardInfo);
                }
            }
        }

        /**
         * Sets the error text, logs the error and reports it to analytics.
         */
        @Override
        public void onError(Throwable e) {
            // The connectivity-based message applies only before any cards are shown and while the
            // fragment still has a host. Otherwise the loading view is not visible or getString
            // can't be used.
            if (!isInitCard && mErrorView != null && getHost() != null) {
                boolean netWork = NetworkUtil.isNetworkConnected(mContext);
                if (!netWork) {
                    if (mErrorView != null)
                        mErrorView.setText(getString(R.string.network_error_pop));
                } else {
                    if (mErrorView != null)
                        mErrorView.setText(getString(R.string.data_error_pop));
                }
            }
            // A connection failure always ends with the network error text, overriding any
            // data-error message set just above.
            if (e instanceof AZJUnconnectNetworkException || e instanceof ConnectException) {
                if (mErrorView != null)
                    mErrorView.setText(getString(R.string.network_error_pop));
            }
            u1d4eu2c8.ʼ(e);

            // Only the exception class name is reported, not its message.
            uploadUMError(e.getClass().getName());
        }
    }

    /**
     * Sends a "home_access_error" analytics event with five fields: the error, the stored operator
     * value (5002 when unset), the hour of day, the network form and the main domain.
     */
    private void uploadUMError(String message) {
        int ip_typepro = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);
        Calendar cal = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23, so an error at 14:30 reports time "14".
        int time = cal.get(Calendar.HOUR_OF_DAY);
        Map<String, String> map = new HashMap<>();
        map.put("error", message);
        map.put("operator", String.valueOf(ip_typepro));
        map.put("time", String.valueOf(time));
        map.put("from", DeviceUtils.getNetForm());
        map.put("domain", UriConfig.MAIN_DOMAIN);
        MobclickAgent.onEvent(AppContext.getInstance(), "home_access_error",map);
    }

    /**
     * Ignores positions at or above the page count, so a selection that arrives before the data
     * does nothing.
     */
    public void setCurrentItem(int position) {
        if (mAdapter != null && position < mAdapter.getCount()) {
            mViewPager.setCurrentItem(position);
        }
    }

    /**
     * Scrolls the current page back to the top, but only when it is a visible HomePagerFragment.
     */
    public void scrollToTop() {
        if (mAdapter != null && mViewPager != null) {
            // getItem returns the cached fragment when one exists, and otherwise builds and caches
            // a new one for this position.
            Fragment fragment = mAdapter.getItem(mViewPager.getCurrentItem());
            if (fragment.isVisible() && fragment.getUserVisibleHint() && fragment instanceof HomePagerFragment) {
                HomePagerFragment pagerFragment = (HomePagerFragment) fragment;
                pagerFragment.scrollToTop();
            }
        }
    }

    /**
     * Expands or collapses the app bar. Before the view is bound this does nothing.
     */
    public void setExpanded(boolean expanded) {
        if (barLayout != null) {
            barLayout.setExpanded(expanded);
        }
    }

    /**
     * The signed string is "vodid=<vid>&timestamp=<ts>&sign=<md5(vid+ts+salt)>". It is then
     * encrypted with a fresh random key and code table on each call, so two calls for the same vid
     * give different results.
     */
    public String getParameter(String vid) {
        String url_key = "YOUR_SIGN_SALT";
        // The timestamp is part of both the hashed input and the plain query, so the two always
        // agree.
        Long timestamp = DeviceUtils.timeStamp();
        String Sign_Key = vid + timestamp + url_key;
        String Sign_Key64 = Base64Utils.getStringMD5(Sign_Key);
        String urlBefore = String.format("vodid=%s&timestamp=%s&sign=%s", vid, timestamp + "", Sign_Key64);
        RandomGetter randomGetter = new RandomGetter();
        // The 64 random bytes become the key for both the code table and the encrypter, so the
        // same key must reach both.
        String Share_Key = new String(randomGetter.get64Bytes1());
        char[] randomKey = Share_Key.toCharArray();
        CodeTableCreator codeTableCreator = new CodeTableCreator(randomKey);
        // The table is built from the key with a SecureRandom and a size of 32.
        char[] table = codeTableCreator.getTableByRandom(new SecureRandom(), 32);
        UrlEncrypt urlEncrypt = new UrlEncrypt(randomKey);
        // Prefixed with "?par=", so the result is meant to be appended directly after a URL's
        // path.
        String url_param = urlEncrypt.encrypt(urlBefore, table);
        return "?par=" + url_param;
    }

    /**
     * An EventBus path to the same bounds-checked page switch as setCurrentItem(int). It is
     * registered only while the view exists.
     */
    @Subscribe
    public void setCurrentItem(HomeDataCurrentEvent event) {
        if (mAdapter != null && event.getIndex() < mAdapter.getCount()) {
            mViewPager.setCurrentItem(event.getIndex());
        }
    }

    /**
     * Serves one page per card. A "jump_web" card becomes a WebFragment loading the card's URL
     * with a signed parameter; any other card becomes a HomePagerFragment.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        private List<CardInfo> data = new ArrayList<>();
        /**
         * Fragments are cached by position and never evicted. setData doesn't clear this map, so a
         * position keeps the fragment first built for it even after the card list changes.
         */
        public ConcurrentHashMap<Integer, Fragment> fragments = new ConcurrentHashMap<>();

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each position builds its fragment only once. Later calls for it return the cached
         * instance.
         */
        @Override
        public Fragment getItem(int position) {
            if (fragments.containsKey(position)) {
                return fragments.get(position);
            } else {
                if ("jump_web".equals(getBottomType(position))) {
                    // Counting web pages here means each native page's index skips the web pages
                    // built before it. With cards [web, normal, normal] built in order, the two
                    // normal pages get indexes 0 and 1.
                    netPageCount += 1;
                    WebFragment f = WebFragment.newInstance(getNetUrl(position));
                    fragments.put(position, f);
                    return f;
                } else {
                    // Only pages that aren't "jump_web" get the shifted index along with the
                    // card's titles, URL, type and both cids.
                    HomePagerFragment fgTab = HomePagerFragment.newInstance(position - netPageCount, getBottomTitle(position), getBottomUrl(position), getBottomType(position), getCid(position), getOldCid(position), getTitle(position));
                    fragments.put(position, fgTab);
                    return fgTab;
                }
            }
        }

        @Override
        public int getCount() {
            // Equals the card count, and is 0 before setData.
            return data.size() > 0 ? data.size() : 0;
        }

        /**
         * tab名称
         *
         * @param position
         * @return
         */
        private String getTitle(int position) {
            return data.size() > 0 ? data.get(position).getTitle() : "";
        }

        private String getSearchKey(int position) {
            return data.size() > 0 ? data.get(position).getSearch_key() : "";
        }

        /**
         * Each card accessor returns 0 or "" while there is no data. Otherwise the position must
         * be below the card count.
         */
        public int getCid(int position) {
            return data.size() > 0 ? (int) data.get(position).getCid() : 0;
        }

        public int getOldCid(int position) {
            return data.size() > 0 ? (int) data.get(position).getOldCid() : 0;
        }

        public String getBottomTitle(int position) {
            return data.size() > 0 ? data.get(position).getBotton_title() : "";
        }

        public String getBottomUrl(int position) {
            return data.size() > 0 ? data.get(position).getJump_url() : "";
        }

        public String getVidid(int position) {
            return data.size() > 0 ? data.get(position).getVodid() : "";
        }

        public String getBottomType(int position) {
            return data.size() > 0 ? data.get(position).getType() : "";
        }

        public List<CardInfo> getData() {
            return data;
        }

        /**
         * Swaps in a copy of the list's contents, so later changes to the caller's list don't
         * reach the adapter.
         */
        public void setData(List<CardInfo> newData) {
            // The refresh flag is passed to every cached native page before the data changes, then
            // reset, so it applies only once.
            if (isRefresh) {
                for (Fragment fragment : fragments.values()) {
                    if (fragment instanceof HomePagerFragment)
                        ((HomePagerFragment) fragment).setEnableRefresh(isRefresh);
                }
                isRefresh = false;
            }
            data.clear();
            data.addAll(newData);
            // Refreshes the tab titles through getPageTitle and the pager's page count.
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitle(position);
        }

        /**
         * Uses the card's jump URL, or a fixed default address when that is empty, and appends
         * getParameter for the card's vid. A new parameter is generated each time it is built.
         */
        public String getNetUrl(int position) {
            String bottomUrl = getBottomUrl(position);
            String baseUrl = TextUtils.isEmpty(bottomUrl) ? "https://www.baidu.com/" : bottomUrl;
            baseUrl += getParameter(getVidid(position));
            return baseUrl;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. Each newly created view registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, holding the fragment only through a WeakReference, so a pending delayed message
     * doesn't keep the fragment alive.
     */
    private static class MyHandler extends Handler {
        WeakReference<HomeDataFragment> mWeakReference;

        public MyHandler(HomeDataFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only HANDLE_CODE_102 is handled. If the fragment has already been collected, the
            // message is dropped.
            switch (msg.what) {
                case HANDLE_CODE_102:
                    if (mWeakReference.get() != null) {
                        mWeakReference.get().closeVideoToast();
                    }
                    break;
            }
        }
    }
}
