/*
 * Casts a movie or episode to a UPnP/DLNA renderer on the local network, gives play, pause,
 * next-episode and stop controls, and rotates native ads in a container above them. initView reads
 * the movie result and episode list from the intent, starts the ad request chain, then
 * initTransform binds the UPnP service, registers a receiver for transport-state broadcasts and
 * schedules InitRunnable, which picks a device and calls play. Transport broadcasts reach
 * mHandlerS (InnerHandler), which records the renderer state on mClingPlayControl and shows
 * toasts. Control callbacks may arrive off the main thread, so they post to it before touching
 * isPlaying or views. isCanReturn blocks the back key: play clears it, and stop and next-episode
 * set it again.
 */
package com.yr.zjdq.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.base.BaseNativeExpressAdvertisementListener;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementInfo;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.projection.control.ClingPlayControl;
import com.yr.zjdq.projection.control.callback.ControlCallback;
import com.yr.zjdq.projection.entity.ClingDevice;
import com.yr.zjdq.projection.entity.ClingDeviceList;
import com.yr.zjdq.projection.entity.IDevice;
import com.yr.zjdq.projection.entity.IResponse;
import com.yr.zjdq.projection.listener.BrowseRegistryListener;
import com.yr.zjdq.projection.listener.DeviceListChangedListener;
import com.yr.zjdq.projection.service.ClingUpnpService;
import com.yr.zjdq.projection.service.manager.ClingManager;
import com.yr.zjdq.projection.service.manager.DeviceManager;
import com.yr.zjdq.projection.ui.DlnaDeviceAdapter;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.ToastUtil;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.fourthline.cling.model.meta.Device;

/**
 * 投屏界面:
 *
 */
public class ProjectionActivity extends BaseActivity {

    /**
     * 视频源
     */
    public static final String VIDEO_RESULT = "VideoResult";
    /**
     * 剧集源
     */
    public static final String EPISODE_LIST = "EpisodeList";

    /**
     * 视频标签
     */
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;

    /**
     * 视频开始暂停标签
     */
    @BindView(R.id.iv_video_start)
    protected ImageView mIvVideoStart;

    /**
     * 腾讯广告容器
     */
    @BindView(R.id.advertisement_container_gdt)
    protected FrameLayout mFrameLayoutContainerGDT;
    /**
     * 头条广告容器
     */
    @BindView(R.id.advertisement_container_tt)
    protected FrameLayout mFrameLayoutContainerTT;

    /**
     * 投屏:
     */
    @BindView(R.id.tv_device_name)
    protected TextView mTvDeviceName;

    /**
     * 头条广告标签
     */
    @BindView(R.id.advertisement_album_tt)
    protected ImageView mImageViewAlbumTT;

    /**
     * 剧集集合标签
     */
    private ArrayList<EpisodeInfo> mEpisodeSet;
    /**
     * 视频源
     */
    private MovieResult mMovieResult;
    /**
     * 广告轮播
     */
    private AdvertisementLooperHandler mAdvertisementLooperHandler;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_projection;
    }

    @Override
    protected boolean shouldBindEvent()
    {
        return false;
    }

    /**
     * Reads the intent extras. If the movie result or its msg block is missing, the method returns
     * before any ad request, service binding or receiver registration, which is why onDestroy
     * checks mTransportStateBroadcastReceiver before unregistering and unbinding.
     */
    @Override
    protected void initView()
    {
        mMovieResult = (MovieResult) getIntent().getSerializableExtra(VIDEO_RESULT);
        mEpisodeSet = getIntent().getParcelableArrayListExtra(EPISODE_LIST);
        if (null == mMovieResult)
        {
            return;
        }
        MovieResult.MsgInfo msgInfo = mMovieResult.getMsg();
        if (null == msgInfo)
        {
            return;
        }
        String title = msgInfo.getTitle();
        // A null or whitespace-only title leaves the layout's own text in place.
        if (null != title && 0 < title.trim().length())
        {
            mTvTitle.setText(title);
        }
        // Both steps are asynchronous: ads arrive through GDTAdvertisementCallback and casting
        // starts from the delayed InitRunnable.
        requestVideoInsertAdvertisement();
        initTransform();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //确保屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binds the @BindView fields and @OnClick handlers below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Schedules finish after 1000 ms whatever the renderer answers, and also sends stop, whose
     * success calls finish too. The activity closes on whichever comes first, and still closes if
     * the stop command fails.
     */
    @OnClick(R.id.iv_close_icon)
    public void iv_close_icon(View v)
    {
        ToastUtil.showToast("正在关闭投屏，请稍等");
        mTvTitle.postDelayed(new Runnable()
        {
            @Override public void run()
            {
                finish();
            }
        }, 1000);
        stop();
    }

    @OnClick(R.id.tv_device_name)
    public void tv_device_name(View v)
    {
        // The flag is flipped first and the list refreshed from ClingManager before the panel
        // animates, so the panel opens with the current device set.
        isShowDeviceList = !isShowDeviceList;
        refreshDeviceList();
        if (isShowDeviceList)
        {
            showDeviceList();
        } else
        {
            hideDeviceList(null);
        }
    }

    @OnClick(R.id.iv_video_start)
    public void iv_video_start(View v)
    {
        // The choice between pause and play uses the local isPlaying flag, not the renderer's
        // reported state. On success the flag takes the new state, and on failure it is set back
        // to the old one. Each callback posts to the main looper before changing the flag or the
        // icon.
        if (isPlaying)
        {
            mClingPlayControl.pause(new ControlCallback()
            {
                @Override
                public void success(IResponse response)
                {
                    new Handler(Looper.getMainLooper()).post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            isPlaying = false;
                            updatePlayUi();
                        }
                    });
                }

                @Override
                public void fail(IResponse response)
                {
                    new Handler(Looper.getMainLooper()).post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            isPlaying = true;
                            updatePlayUi();
                        }
                    });
                }
            });
        } else
        {
            // State 3 is what InnerHandler sets on STOP_ACTION, so once the renderer reports
            // stopped the play button does nothing.
            if (3 == mClingPlayControl.getCurrentState())
            {
                return;
            }
            mClingPlayControl.play(new ControlCallback()
            {
                @Override
                public void success(IResponse response)
                {
                    new Handler(Looper.getMainLooper()).post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            isPlaying = true;
                            updatePlayUi();
                        }
                    });
                }

                @Override
                public void fail(IResponse response)
                {
                    new Handler(Looper.getMainLooper()).post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            isPlaying = false;
                            updatePlayUi();
                        }
                    });
                }
            });
        }
    }

    @OnClick(R.id.iv_video_next)
    public void iv_video_next(View v)
    {
        if (null == mMovieResult || null == mEpisodeSet)
        {
            return;
        }
        // Episode indexes are treated as 1-based. With 10 episodes, a current index "3" requests
        // "4", and a current index "10" gives 11 > 10, so the "no next episode" toast shows. An
        // unparseable index falls back to 0 and requests episode "1".
        int index = ParseUtil.parse2Int(mMovieResult.getMsg().getIndex(), 0) + 1;
        if (index > mEpisodeSet.size())
        {
            ToastUtil.showToast("没有下一集了 ");
        } else
        {
            // Back is allowed while the new episode loads. play on the fetched result clears the
            // flag again.
            isCanReturn = true;
            showLoadingPop("切换中");
            // The fetched MovieResult reaches play through SwitchEpisodeObserver.
            switchEpisode(mMovieResult.getMsg().getId(), String.valueOf(index));
        }
    }

    @OnClick(R.id.ll_device_close)
    public void ll_device_close(View v)
    {
        // Tapping the dim overlay closes the panel without changing isShowDeviceList.
        hideDeviceList(null);
    }

    private DlnaDeviceAdapter mDevicesAdapter;
    @BindView(R.id.rv_device_list)
    protected RecyclerView mRvDeviceList;
    @BindView(R.id.ll_device_close)
    protected LinearLayout mLlDeviceClose;
    @BindView(R.id.rl_device_layout)
    protected RelativeLayout mRlDeviceLayout;
    /**
     * Backing list of mDevicesAdapter, filled by refreshDeviceList and by DeviceChangedObserver.
     * It is changed only on the main thread, and refreshDeviceList keeps the same list object so
     * the adapter's reference stays valid.
     */
    private List<ClingDevice> mClingDeviceList;
    private BroadcastReceiver mTransportStateBroadcastReceiver;
    private boolean isShowDeviceList = false;
    /**
     * Local view of whether the renderer is playing. It picks pause or play in iv_video_start and
     * the icon in updatePlayUi, and it is written only on the main thread.
     */
    boolean isPlaying = false;
    /**
     * 操控类
     */
    private ClingPlayControl mClingPlayControl = new ClingPlayControl();

    /**
     * The list and adapter are created before the listener is attached and the service is bound,
     * so device callbacks always have a list to add to. InitRunnable waits 500 ms to give the
     * device search time. If no renderer has been found by then, nothing is selected or played.
     */
    private void initTransform()
    {
        mClingDeviceList = new ArrayList<>();
        mDevicesAdapter = new DlnaDeviceAdapter(mClingDeviceList, this);
        mRvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mRvDeviceList.setAdapter(mDevicesAdapter);
        mBrowseRegistryListener.setOnDeviceListChangedListener(new DeviceChangedObserver());
        bindServices();
        registerReceivers();
        mHandlerS.postDelayed(new InitRunnable(), 500);
    }

    /**
     * 设备动态变化监听者
     */
    private class DeviceChangedObserver implements DeviceListChangedListener
    {

        @Override
        public void onDeviceAdded(IDevice device)
        {
            // Registry callbacks run off the main thread, so each change is posted to the UI
            // thread before it touches the shared list.
            runOnUiThread(() -> mClingDeviceList.add((ClingDevice) device));
        }

        @Override
        public void onDeviceRemoved(IDevice device)
        {
            runOnUiThread(() -> mClingDeviceList.remove(device));
        }
    }

    private void stop()
    {
        // Back is allowed again as soon as stop is requested. Only a successful stop finishes the
        // activity here; a failure leaves it open.
        isCanReturn = true;
        mClingPlayControl.stop(new ControlCallback()
        {
            @Override
            public void success(IResponse response)
            {
                finish();
            }

            @Override
            public void fail(IResponse response)
            {
            }
        });
    }

    private void play(MovieResult movieResult)
    {
        // Back is blocked before the guards below, so it stays blocked even when an early return
        // skips the play request.
        isCanReturn = false;
        if (null == movieResult)
        {
            return;
        }
        MovieResult.MsgInfo msgInfo = movieResult.getMsg();
        if (null == msgInfo)
        {
            return;
        }
        // Quality is chosen by the fixed order in checkVideoQuality. If none of its keys is
        // present, nothing is sent.
        MovieResult.MovieInfo movieInfo = checkVideoQuality(msgInfo.filterMove());
        if (null == movieInfo)
        {
            return;
        }
        String movieUrl = movieInfo.getUrl();
        if (null == movieUrl || 0 >= movieUrl.trim().length())
        {
            // A blank URL is sent as an empty string rather than aborting.
            movieUrl = "";
        }
        String currentURIMetaData;
        // Movies use the bare title. Other videos get the episode appended, for example title "X"
        // with index "5" gives "X第5集".
        if ("1".equals(msgInfo.getVideo_type()) || "电影".equals(msgInfo.getType()))
        {
            currentURIMetaData = msgInfo.getTitle();
        } else
        {
            currentURIMetaData = String.format("%s第%s集", msgInfo.getTitle(), msgInfo.getIndex());
        }
        // The observer holds this result, so the activity's mMovieResult switches to the new
        // episode only after the renderer accepts it. A failed switch keeps next-episode counting
        // from the old index.
        mClingPlayControl.playNew(movieUrl, currentURIMetaData, new PlayNewObserver(movieResult));
    }

    @Override
    protected void onDestroy()
    {
        // Cancels the pending ad rotation, the delayed InitRunnable and any queued transport
        // messages, so none of them touch views after destruction.
        if (null != mAdvertisementLooperHandler)
        {
            mAdvertisementLooperHandler.removeCallbacksAndMessages(null);
        }
        if (null != mHandlerS)
        {
            mHandlerS.removeCallbacksAndMessages(null);
        }
        // 接收器与服务只在 initTransform 中注册和绑定
        if (null != mTransportStateBroadcastReceiver)
        {
            unregisterReceiver(mTransportStateBroadcastReceiver);
            // Unbound under the same guard because the receiver and the service binding are
            // created together in initTransform.
            unbindService(mUpnpServiceConnection);
        }
        super.onDestroy();
    }

    final void updatePlayUi()
    {
        // Shows the stop icon while playing and the play icon otherwise. The null checks cover
        // calls that happen before the views are bound.
        if (isPlaying && null != mIvVideoStart)
        {
            mIvVideoStart.setImageResource(R.drawable.player_icon_stop);
        } else if (null != mIvVideoStart)
        {
            mIvVideoStart.setImageResource(R.drawable.player_icon_play);
        }
    }

    /*******************************private function   start *******************************/

    private void bindServices()
    {
        Intent upnpServiceIntent = new Intent(this, ClingUpnpService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. Setup continues in
        // mUpnpServiceConnection.onServiceConnected.
        bindService(
                upnpServiceIntent,
                mUpnpServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    private void registerReceivers()
    {
        mTransportStateBroadcastReceiver = new TransportStateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The four actions map one-to-one to the InnerHandler messages sent by
        // TransportStateBroadcastReceiver.
        intentFilter.addAction("com.zane.androidupnpdemo.action.playing");
        intentFilter.addAction("com.zane.androidupnpdemo.action.paused_playback");
        intentFilter.addAction("com.zane.androidupnpdemo.action.stopped");
        intentFilter.addAction("com.zane.androidupnpdemo.action.transitioning");
        registerReceiver(mTransportStateBroadcastReceiver, intentFilter);
    }

    private void refreshDeviceList()
    {
        // Takes the renderer devices currently known to ClingManager and stores them in the
        // ClingDeviceList singleton, null included. A null collection leaves the on-screen list
        // unchanged.
        Collection<ClingDevice> devices = ClingManager.getInstance().getDmrDevices();
        ClingDeviceList.getInstance().setClingDeviceList(devices);
        if (null != devices)
        {
            mClingDeviceList.clear();
            mClingDeviceList.addAll(devices);
            mDevicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The same instance gets DeviceChangedObserver in initTransform and is added to the registry
     * in onServiceConnected, which links registry events to the on-screen list.
     */
    BrowseRegistryListener mBrowseRegistryListener = new BrowseRegistryListener();

    private ServiceConnection mUpnpServiceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            // The binder is cast to the service's LocalBinder, so this connection only works with
            // ClingUpnpService bound in-process.
            ClingUpnpService.LocalBinder binder = (ClingUpnpService.LocalBinder) service;
            ClingUpnpService beyondUpnpService = binder.getService();

            ClingManager clingUpnpServiceManager = ClingManager.getInstance();
            clingUpnpServiceManager.setUpnpService(beyondUpnpService);
            clingUpnpServiceManager.setDeviceManager(new DeviceManager());

            // The listener is attached before searchDevices, so devices found by this search reach
            // DeviceChangedObserver.
            clingUpnpServiceManager.getRegistry().addListener(mBrowseRegistryListener);
            // Search for devices
            clingUpnpServiceManager.searchDevices();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName)
        {
            // Clears the service held by the ClingManager singleton. The registry listener and
            // device manager are left as they are.
            ClingManager.getInstance().setUpnpService(null);
        }
    };

    /**
     * 检查清晰度
     */
    private MovieResult.MovieInfo checkVideoQuality(HashMap<String, MovieResult.MovieInfo> hashMovieInfoMap)
    {
        // Keys are tried in the fixed order HD, SD, SHD, BHD, and the first present one wins. For
        // example, a map holding SD and SHD returns SD. A null map or one with none of these keys
        // returns null, and play then sends nothing.
        if (null == hashMovieInfoMap)
        {
            return null;
        }
        if (hashMovieInfoMap.containsKey("HD"))
        {
            return hashMovieInfoMap.get("HD");
        } else if (hashMovieInfoMap.containsKey("SD"))
        {
            return hashMovieInfoMap.get("SD");
        } else if (hashMovieInfoMap.containsKey("SHD"))
        {
            return hashMovieInfoMap.get("SHD");
        } else if (hashMovieInfoMap.containsKey("BHD"))
        {
            return hashMovieInfoMap.get("BHD");
        }
        return null;
    }

    /**
     * 消息回调操作器
     */
    /**
     * 投屏成功
     */
    public static final int PLAY_ACTION = 0xa1;
    /**
     * 暂停成功
     */
    public static final int PAUSE_ACTION = 0xa2;
    /**
     * 停止
     */
    public static final int STOP_ACTION = 0xa3;
    /**
     * 正在投屏
     */
    public static final int TRANSITIONING_ACTION = 0xa4;
    /**
     * 投屏出错
     */
    public static final int ERROR_ACTION = 0xa5;
    /**
     * 获取进度信息
     */
    public static final int GET_POSITION_INFO_ACTION = 0xa5;

    /**
     * Created with the no-argument Handler constructor when the activity is constructed, so it
     * runs on the main thread. It records renderer events as states 1, 2 and 3 on
     * mClingPlayControl, and iv_video_start reads state 3.
     */
    private final class InnerHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case PLAY_ACTION:
                    //开始投屏
                    if (isOne)
                    {
                        Toast.makeText(ProjectionActivity.this, "投屏成功，请用电视遥控器控制播放", Toast.LENGTH_LONG).show();
                        isOne = false;
                    } else
                    {
                        Toast.makeText(ProjectionActivity.this, "开始播放", Toast.LENGTH_SHORT).show();
                    }
                    mClingPlayControl.setCurrentState(1);
                    break;
                case PAUSE_ACTION:
                    //暂停
                    mClingPlayControl.setCurrentState(2);
                    break;
                case STOP_ACTION:
                    //停止
                    mClingPlayControl.setCurrentState(3);
                    break;
                case TRANSITIONING_ACTION:
                    //正在投屏
                    Toast.makeText(ProjectionActivity.this, "正在连接", Toast.LENGTH_SHORT).show();
                    break;
                case ERROR_ACTION:
                    //投屏出错
                    Toast.makeText(ProjectionActivity.this, "投屏失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * True until the first PLAY_ACTION is handled, then false for the rest of the activity's life.
     */
    private boolean isOne = true;

    /**
     * Refreshes the list and selects a device in ClingManager. With more than one device, it looks
     * for the friendly name stored under "sp_key_dlna_device" (default "null"); every match sets
     * the selection, so the last match wins. With a single device or no match, the first device is
     * used. It then shows the device name and starts play.
     */
    private final class InitRunnable implements Runnable
    {
        @Override
        public void run()
        {
            //刷新列表
            refreshDeviceList();
            // With no devices after the delay, nothing is selected and casting does not start
            // until the user picks from the panel.
            if (null == mClingDeviceList || 0 >= mClingDeviceList.size())
            {
                return;
            }
            boolean isFound = false;
            Device demo = null;
            if (1 < mClingDeviceList.size())
            {
                isFound = false;
                String labelName = AZJConfigPreferencesHelper.getStringSync("sp_key_dlna_device", "null");
                for (ClingDevice clingDevice : mClingDeviceList)
                {
                    if (labelName.equals(clingDevice.getDevice().getDetails().getFriendlyName()))
                    {
                        ClingManager.getInstance().setSelectedDevice(clingDevice);
                        demo = clingDevice.getDevice();
                        isFound = true;
                    }
                }
            }
            if (!isFound)
            {
                ClingManager.getInstance().setSelectedDevice(mClingDeviceList.get(0));
                demo = mClingDeviceList.get(0).getDevice();
            }
            if (null == demo)
            {
                return;
            }
            String deviceName = demo.getDetails().getFriendlyName();
            mTvDeviceName.setText(deviceName);
            play(mMovieResult);
        }
    }

    /**
     * 匹配广播事件
     */
    private class TransportStateBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Forwards each transport broadcast to mHandlerS, so the state change and toast happen
            // on the main thread. Actions that are not listed are ignored.
            switch (intent.getAction())
            {
                case "com.zane.androidupnpdemo.action.playing":
                    mHandlerS.sendEmptyMessage(PLAY_ACTION);
                    break;
                case "com.zane.androidupnpdemo.action.paused_playback":
                    mHandlerS.sendEmptyMessage(PAUSE_ACTION);
                    break;
                case "com.zane.androidupnpdemo.action.stopped":
                    mHandlerS.sendEmptyMessage(STOP_ACTION);
                    break;
                case "com.zane.androidupnpdemo.action.transitioning":
                    mHandlerS.sendEmptyMessage(TRANSITIONING_ACTION);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 播放回调
     */
    private class PlayNewObserver implements ControlCallback
    {
        /**
         * The result this play request was made for; it is adopted by the activity only on
         * success.
         */
        private MovieResult mMovieResult;

        public PlayNewObserver(MovieResult mMovieResult)
        {
            this.mMovieResult = mMovieResult;
        }

        @Override
        public void success(IResponse response)
        {
            // Rendering-control and AV-transport listeners are registered with the activity only
            // after the renderer accepts the new media.
            ClingManager.getInstance().registerRenderingControl(ProjectionActivity.this);
            ClingManager.getInstance().registerAVTransport(ProjectionActivity.this);
            //注册AVTransport监听器
            runOnUiThread(() ->
            {
                notifyCurrentDisplay();
                isPlaying = true;
                updatePlayUi();
            });
        }

        @Override
        public void fail(IResponse response)
        {
            // The error toast goes through mHandlerS because this callback may run off the main
            // thread.
            mHandlerS.sendEmptyMessage(ERROR_ACTION);
            runOnUiThread(() ->
            {
                isPlaying = false;
                updatePlayUi();
            });
        }

        private void notifyCurrentDisplay()
        {
            // Apart from initView, this is the only place the activity's current movie result
            // changes, so next-episode indexing follows the last successful play.
            ProjectionActivity.this.mMovieResult = mMovieResult;
        }
    }

    private class SwitchEpisodeObserver extends BaseObserver<MovieResult>
    {
        @Override
        public void onNext(MovieResult movieResult)
        {
            // The loading popup is dismissed on both success and error.
            dismissLoadingPop();
            play(movieResult);
        }

        @Override
        public void onError(Throwable e)
        {
            dismissLoadingPop();
            // Both exception types count as no network. Every other error shows the generic
            // episode-fetch failure toast.
            if (e instanceof AZJUnconnectNetworkException || e instanceof ConnectException)
            {
                ToastUtil.showToast(getBaseContext(), "无法连接网络，检查网络设置");
            } else
            {
                ToastUtil.showToast("剧集获取失败");
            }
        }
    }

    private Handler mHandlerS = new InnerHandler();

    private void switchEpisode(String arcId, String episode)
    {
        // Passes the BaseActivity lifecycle binding along with the observer, and the request
        // result arrives at SwitchEpisodeObserver.
        AZJAPIManager.getVideoInfo(arcId, episode, bindLifecycle(), new SwitchEpisodeObserver());
    }

    /**
     * 投屏中无法退出界面
     */
    private boolean isCanReturn = true;

    @Override
    public void onBackPressed()
    {
        if (isCanReturn)
        {
            super.onBackPressed();
        } else
        {
            // While a play is in flight, back only shows a toast. The close button still leaves
            // the screen.
            ToastUtil.showToast("请先结束投屏后再退出");
        }
    }

    private void showDeviceList()
    {
        mLlDeviceClose.setVisibility(View.VISIBLE);
        // Slides the panel in from its measured width to 0 over 300 ms. The overlay is shown at
        // once, and the panel's visibility and focus are set when the animation starts, so it is
        // visible from the first frame.
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(
                mRlDeviceLayout, "translationX",
                mRlDeviceLayout.getMeasuredWidth(),
                0);
        showAnim.setDuration(300);
        showAnim.setInterpolator(new FastOutSlowInInterpolator());
        showAnim.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                mRlDeviceLayout.setFocusableInTouchMode(true);
                mRlDeviceLayout.setFocusable(true);
                mRlDeviceLayout.requestFocusFromTouch();
                mRlDeviceLayout.requestFocus();
                mRlDeviceLayout.setVisibility(View.VISIBLE);
                mRlDeviceLayout.requestLayout();
            }
        });
        showAnim.start();
    }

    public void hideDeviceList(AnimatorListenerAdapter goneListener)
    {
        // The overlay is hidden immediately. If the panel is already not visible, the method
        // returns without calling goneListener.
        mLlDeviceClose.setVisibility(View.GONE);
        if (mRlDeviceLayout.getVisibility() != View.VISIBLE)
            return;
        ObjectAnimator hideAnim = ObjectAnimator.
                ofFloat(mRlDeviceLayout, "translationX", mRlDeviceLayout.getMeasuredWidth());
        hideAnim.setDuration(500);
        hideAnim.setInterpolator(new FastOutSlowInInterpolator());
        hideAnim.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                mRlDeviceLayout.setVisibility(View.INVISIBLE);
                if (null != goneListener)
                {
                    goneListener.onAnimationEnd(animation);
                }
            }
        });
        hideAnim.start();
    }

    /*******************************private function   end *******************************/
    /*******************************Advertisement function   start *******************************/

    /**
     * 请求插屏广告
     */
    private void requestVideoInsertAdvertisement()
    {
        // No config means no ad work at all. A host with no source list goes to dispatchFailure
        // instead.
        AZJAdvertisementConfig advertisementConfig = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
        if (null == advertisementConfig)
        {
            return;
        }
        AZJAdvertisementHost azjAdvertisementHostScreen = advertisementConfig.getAZJAdvertisementHostScreen();
        if (null == azjAdvertisementHostScreen || null == azjAdvertisementHostScreen.getSource() || 0 >= azjAdvertisementHostScreen.getSource().size())
        {
            dispatchFailure();
            return;
        }
        int looperDuration = azjAdvertisementHostScreen.getLooperDurationInt();
        // Starts the chain at source index 0. At least one ad is requested even if the configured
        // count is 0, and the rotation interval is converted from seconds to milliseconds, for
        // example 5 becomes 5000 ms.
        requestVideoInsertAdvertisement(azjAdvertisementHostScreen.getSource(), 0, Math.max(1, azjAdvertisementHostScreen.getCountInt()), 1000L * looperDuration);
    }

    /**
     * 开始执行请求
     */
    private void requestVideoInsertAdvertisement(List<AZJAdvertisementInfo> source, int index, int count, long duration)
    {
        // Walks the source list from index onward. Running past the end stops the chain silently,
        // and nothing is shown.
        if (null == source || index >= source.size())
        {
            return;
        }
        AZJAdvertisementInfo advertisementInfo = source.get(index);
        if (null == advertisementInfo)
        {
            // Null entries are skipped by recursing to the next index.
            requestVideoInsertAdvertisement(source, (index + 1), count, duration);
            return;
        }
        int typeInt = advertisementInfo.getTypeInt();
        String appKey = advertisementInfo.getAppKey();
        String advertisementId = advertisementInfo.getAdvertisementId();

        // Only entries of type 1 are loaded through NativeExpressAD, asking for count ads. Every
        // other type is skipped, and the callback continues the chain if loading yields nothing.
        if (1 == typeInt)
        {
            GDTAdvertisementCallback callBack = new GDTAdvertisementCallback(source, index, count, duration);
            NativeExpressAD nativeExpressAD = new NativeExpressAD(this, new ADSize(384, 216), appKey, advertisementId, callBack);
            nativeExpressAD.loadAD(count);
        } else
        {
            requestVideoInsertAdvertisement(source, (index + 1), count, duration);
        }
    }

    /**
     * Carries the chain's position so a failed load can resume with the next source entry and the
     * same count and interval.
     */
    private class GDTAdvertisementCallback extends BaseNativeExpressAdvertisementListener
    {
        private long mDuration;
        private List<AZJAdvertisementInfo> mSource;
        private int mCount;
        private int mIndex;

        public GDTAdvertisementCallback(List<AZJAdvertisementInfo> source, int index, int count, long duration)
        {
            mDuration = duration;
            mSource = source;
            mCount = count;
            mIndex = index;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list)
        {
            if (null == list || 0 >= list.size())
            {
                // An empty or null list is treated like no ad and moves on to the next source
                // entry.
                requestVideoInsertAdvertisement(mSource, ++mIndex, mCount, mDuration);
            } else
            {
                // Loaded views go to the single rotation handler, which starts showing from the
                // first view.
                getAdvertisementLooperHandler().setType(1);
                getAdvertisementLooperHandler().setNativeExpressADViewSet(list);
                getAdvertisementLooperHandler().setDuration(mDuration);
                getAdvertisementLooperHandler().start();
            }
        }

        @Override
        public void onNoAD(AdError adError)
        {
            requestVideoInsertAdvertisement(mSource, ++mIndex, mCount, mDuration);
        }
    }

    /**
     * Created lazily, so there is one rotation handler per activity, and onDestroy clears it only
     * if an ad was loaded.
     */
    private AdvertisementLooperHandler getAdvertisementLooperHandler()
    {
        if (null == mAdvertisementLooperHandler)
        {
            mAdvertisementLooperHandler = new AdvertisementLooperHandler();
        }
        return mAdvertisementLooperHandler;
    }

    private void dispatchFailure()
    {
    }

    /**
     * AdvertisementLooperHandler
     */
    private class AdvertisementLooperHandler extends Handler
    {
        private List<NativeExpressADView> mNativeExpressADViewSet;

        public void setNativeExpressADViewSet(List<NativeExpressADView> nativeExpressADViewSet)
        {
            mNativeExpressADViewSet = nativeExpressADViewSet;
        }

        /**
         * Returns an empty list, never null, if no views have been set.
         */
        private List<NativeExpressADView> getNativeExpressADViewSet()
        {
            if (null == mNativeExpressADViewSet)
            {
                mNativeExpressADViewSet = new ArrayList<>();
            }
            return mNativeExpressADViewSet;
        }

        private int mIndex;
        private long mDuration;
        private int mType;

        public void setDuration(long duration)
        {
            mDuration = duration;
        }

        public void setType(int type)
        {
            mType = type;
        }

        public void start()
        {
            // Shows the first view, then moves the index to the next one, wrapping to 0 at the end
            // of the list.
            mIndex = 0;
            display();
            ++mIndex;
            if (1 == mType && mIndex >= getNativeExpressADViewSet().size())
            {
                mIndex = 0;
            }

            // Rotation is scheduled only for type 1 with more than one view and a positive
            // interval, so a single ad stays in place.
            if (1 == mType && 1 < getNativeExpressADViewSet().size() && 0 < mDuration)
            {
                sendEmptyMessageDelayed(123, mDuration);
            }
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Each tick shows the current view, advances with wraparound, and reschedules message
            // 123 while the interval is positive.
            display();
            ++mIndex;
            if (1 == mType && mIndex >= getNativeExpressADViewSet().size())
            {
                mIndex = 0;
            }
            if (0 < mDuration)
            {
                sendEmptyMessageDelayed(123, mDuration);
            }
        }

        private void display()
        {
            // Only type 1 is displayed. Other types leave the container untouched.
            if (1 == mType)
            {
                mFrameLayoutContainerGDT.setVisibility(View.VISIBLE);
                NativeExpressADView nativeExpressADView = getNativeExpressADViewSet().get(mIndex);
                // The view is detached from any earlier parent before it is added, because a view
                // can have only one parent. It is rendered again each time it is shown.
                if (nativeExpressADView.getParent() instanceof ViewGroup)
                {
                    ((ViewGroup) (nativeExpressADView.getParent())).removeAllViews();
                }
                mFrameLayoutContainerGDT.removeAllViews();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mFrameLayoutContainerGDT.addView(nativeExpressADView, layoutParams);
                nativeExpressADView.render();
            }
        }
    }

    /*******************************Advertisement function   end *******************************/
}
