/*
 * Loads one native express ad and shows it in a centered popup over the activity.
 * loadInsertAdvertisement takes the insert host from the shared ad config and walks its source
 * list from index 0. Each type-1 entry is asked for ads through NativeExpressAD, and a null entry,
 * another type or a failed load moves on to the next index. The first view that loads goes into
 * the GDT container and, if the observer agrees, the dialog is shown. The bundle it is shown with
 * supplies close's action string and an optional auto-dismiss delay.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.coder.mario.android.lib.utils.DimensionUtil;
import com.js.movie.u1d4eu2c8;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.base.BaseNativeExpressAdvertisementListener;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementInfo;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import java.io.Serializable;
import java.util.List;

/**
 * <p> =======================
 * <p> 插入广告弹框
 * <p> =======================
 */
public class AZJInsertAdvertisementDialog extends PopupWindowAZJ {
	/* 广告父控件 */
	@BindView(R.id.insert_advertisement_container)
	protected RelativeLayout mRelativeLayoutContainer;

	/**
	 * Clicks on this view go to onBtnCloseClicked.
	 */
	@BindView(R.id.insert_advertisement_close)
	protected ImageView mImageViewClose;

	@BindView(R.id.azj_advertisement_gdt_container)
	protected FrameLayout mFrameLayoutContainerGDT;
	@BindView(R.id.azj_advertisement_tt_container)
	protected FrameLayout mFrameLayoutContainerTT;
	@BindView(R.id.azj_advertisement_tt_album)
	protected ImageView mImageViewAlbumTT;

	/**
	 * Copy of the show bundle, read by close and onBtnCloseClicked for the action string; created
	 * lazily by getBundleHolder.
	 */
	private Bundle mBundleHolder;
	/**
	 * Created on the first timed show; hiding clears its queue so an old timer cannot dismiss a
	 * later showing.
	 */
	private DelayHandler mDelayHandler;
	private Observer mObserver;

	public AZJInsertAdvertisementDialog(Context context) {
		super(context);

		setMaskColor(Color.parseColor("#64000000"));
		setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
	}

	@Override
	protected void initAllViews() {
		// 重置 container 尺寸
		ViewGroup.LayoutParams params = mRelativeLayoutContainer.getLayoutParams();

		// Width is the screen width minus 6 dp and height keeps a 1280 by 720 ratio: for a width
		// of 1074 px, 720 * 1074 / 1280 = 604.125, truncated to 604.
		params.width = DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 6f);
		params.height = (int) (720f * params.width / 1280f);

		mRelativeLayoutContainer.setLayoutParams(params);
	}

	@Override
	protected void initAllDatum() {

	}

	@Override
	protected void onShowAnimatorCompleted(Bundle bundle) {
		// Cleared first so keys from an earlier showing do not linger when the new bundle lacks
		// them.
		getBundleHolder().clear();
		getBundleHolder().putAll(bundle);

		if (null != bundle &&
				bundle.containsKey("host")) {
			Serializable serializableHost = bundle.getSerializable("host");
			if (!(serializableHost instanceof AZJAdvertisementHost)) {
				return;
			}

			AZJAdvertisementHost host = (AZJAdvertisementHost) serializableHost;
			// The duration is in seconds, so 5 schedules a dismiss after 5000 ms; zero or less
			// leaves the dialog open until it is closed.
			long durationMillis = 1000L * host.getDurationInt();
			if (0L < durationMillis) {
				getDelayHandler().sendEmptyMessageDelayed(12, durationMillis);
			}
		}
	}

	@Override
	protected void onHideAnimatorStarted(Bundle bundle) {

		// Pending messages are removed so a queued auto-dismiss cannot fire after the dialog is
		// already hiding.
		if (null != mDelayHandler) {
			mDelayHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.azj_dialog_insert_advertisement;
	}

	@Override
	protected int getLayoutHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	protected int getLayoutWidth() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	private DelayHandler getDelayHandler() {
		if (null == mDelayHandler) {
			mDelayHandler = new DelayHandler();
		}

		return mDelayHandler;
	}

	public void loadInsertAdvertisement(Observer observer) {
		// Stored before the checks, but read only after an ad has loaded.
		mObserver = observer;

		// 审核模式下，不展示广告；
		boolean isExamine = AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false);
		// With the examine flag set in preferences, no ad is requested and the dialog never shows.
		if (isExamine) {
			return;
		}

		// 广告配置
		AZJAdvertisementConfig advertisementConfig = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
		if (null == advertisementConfig) {
			return;
		}

		// 请求插入广告
		AZJAdvertisementHost host = advertisementConfig.getAZJAdvertisementHostApplicationInsert();
		requestVideoInsertAdvertisement(host);
	}

	/**
	 * 请求视频广告
	 */
	private void requestVideoInsertAdvertisement(AZJAdvertisementHost host) {
		if (null == host || null == host.getSource() || 1 > host.getSource().size()) {
			return;
		}

		List<AZJAdvertisementInfo> source = host.getSource();
		// count is forced to at least 1 and is passed to loadAD as the number of ads to request.
		int index = 0, count = Math.max(1, host.getCountInt());
		requestVideoInsertAdvertisement(source, index, count, host);
	}

	private void requestVideoInsertAdvertisement(List<AZJAdvertisementInfo> source, int index, int count, AZJAdvertisementHost host) {
		// The walk ends here once every entry has been tried, so nothing is shown and the observer
		// is never asked.
		if (null == source || index >= source.size()) {
			return;
		}

		AZJAdvertisementInfo advertisementInfo = source.get(index);
		if (null == advertisementInfo) {
			requestVideoInsertAdvertisement(source, ++index, count, host);
			return;
		}

		int typeInt = advertisementInfo.getTypeInt();
		String appKey = advertisementInfo.getAppKey();
		String advertisementId = advertisementInfo.getAdvertisementId();
		// 1 = GDT 广告
		if (1 == typeInt) {
			// The callback carries the list position so a failed load can resume the walk at the
			// next entry.
			GDTAdvertisementCallback callback = new GDTAdvertisementCallback(source, index, count, host);
			NativeExpressAD advertisement = new NativeExpressAD(getContext(), new ADSize(-1, -1), appKey, advertisementId, callback);
			advertisement.loadAD(count);

		} else {
			requestVideoInsertAdvertisement(source, ++index, count, host);
		}
	}

	public void close() {
		// After dispatchAdvertisementSuccess the action is "azj.insert.advertisement.dialog", so
		// the dismiss bundle carries "azj.insert.advertisement.dialog.close"; with no action,
		// dismiss gets no bundle.
		String action = getBundleHolder().getString("action");
		if (null != action) {
			action = action + ".close";
			Bundle bundle = new Bundle();
			bundle.putString("action", action);
			dismiss(bundle);

		} else {
			dismiss();
		}
	}

	@OnClick(R.id.insert_advertisement_close)
	public void onBtnCloseClicked(View view) {
		String action = getBundleHolder().getString("action");
		if (null != action) {
			action = action + ".close";
			Bundle bundle = new Bundle();
			bundle.putString("action", action);
			dismiss(bundle);

		} else {
			dismiss();
		}
	}

	private void dispatchAdvertisementSuccess(AZJAdvertisementHost host) {
		// Without an observer, or if it declines, the ad stays in the container but the dialog is
		// not shown.
		if (null == mObserver ||
				!mObserver.shouldShowInsertAdvertisement()) {
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putSerializable("host", host);
		bundle.putString("action", "azj.insert.advertisement.dialog");
		show(bundle);
	}

	private Bundle getBundleHolder() {
		if (null == mBundleHolder) {
			mBundleHolder = new Bundle();
		}

		return mBundleHolder;
	}

	@Override
	public void show(Bundle bundle) {
		super.show(bundle);
		// getContext must be an Activity, because the popup is anchored at the center of its decor
		// view.
		showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	// <editor-fold defaultstate="collapsed" desc="handler">
	private class DelayHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			dismiss();
		}
	}
	// </editor-fold>

	private class GDTAdvertisementCallback extends BaseNativeExpressAdvertisementListener {
		/**
		 * mIndex is advanced in place before the next entry is requested.
		 */
		private List<AZJAdvertisementInfo> mSource;
		private int mIndex;
		private int mCount;
		private AZJAdvertisementHost mAdvertisementHost;

		public GDTAdvertisementCallback(List<AZJAdvertisementInfo> source, int index, int count, AZJAdvertisementHost host) {
			super();

			mAdvertisementHost = host;
			mSource = source;
			mCount = count;
			mIndex = index;
		}

		@Override
		public void onADLoaded(List<NativeExpressADView> views) {
			if (null == views || 1 > views.size()) {
				requestVideoInsertAdvertisement(mSource, ++mIndex, mCount, mAdvertisementHost);
				return;
			}

			NativeExpressADView view = null;
			// Takes the first non-null view, so a list of only nulls counts as no ad.
			for (int index = 0; null == view && views.size() > index; index++) {
				view = views.get(index);
			}

			if (null == view) {
				requestVideoInsertAdvertisement(mSource, ++mIndex, mCount, mAdvertisementHost);

			} else {
				mFrameLayoutContainerGDT.setVisibility(View.VISIBLE);
				mFrameLayoutContainerGDT.removeAllViews();
				mFrameLayoutContainerGDT.addView(view);

				// The dialog is shown before render, and a render exception goes to u1d4eu2c8.ʼ
				// instead of leaving the callback.
				dispatchAdvertisementSuccess(mAdvertisementHost);

				try {
					view.render();

				} catch (Exception exception) {
					u1d4eu2c8.ʼ(exception);
				}
			}
		}

		@Override
		public void onNoAD(AdError adError) {
			// A load error advances the walk just as an empty result does.
			requestVideoInsertAdvertisement(mSource, ++mIndex, mCount, mAdvertisementHost);
		}
	}

	/**
	 * Lets the owner decide at load time whether a ready ad may be shown.
	 */
	public interface Observer {

		boolean shouldShowInsertAdvertisement();
	}
}
