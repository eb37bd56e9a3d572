/*
 * Shows the user's collected videos in a list fetched from the server and lets the user pick and
 * delete them. initAllViews sets up the RecyclerView and calls loadNetData, whose
 * UserCollectionObserver fills VideoLoadAdapter or shows the empty state. The menu button toggles
 * edit mode, which slides the operate toolbar in or out and makes each InnerVideoHolder show its
 * checker. Selection state lives in shared fields (mDeleteList, isEdit, isSelectAll, canSelectAll)
 * that holders read on bind and write on tap. A delete sends the selected ids to the server first,
 * and only on success does deleteData remove them locally.
 */
package com.yr.zjdq.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.SubVBean;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.recycler.holder.AZJRecyclerViewFootViewHolder;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.Shake;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.util.YJDividerItemDecoration;
import com.yr.zjdq.widget.EmptyLayout;
import com.yr.zjdq.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class ActivityVideoCollection extends BaseActivity {

	@BindView(R.id.tool_bar_menu)
	protected TextView mMenu;

	@BindView(R.id.tv_web_title)
	protected TextView mTvTitle;

	@BindView(R.id.activity_downloaded_video_tool_bar)
	protected LinearLayout mToolBarLayout;

	@BindView(R.id.activity_downloaded_video_video_list)
	protected RecyclerView mRecycleView;

	@BindView(R.id.include_video_operate_tool_bar_btn_delete)
	protected TextView mDeleteBtn;

	@BindView(R.id.activity_downloaded_video_empty_layout)
	protected EmptyLayout mEmptyLayout;

	@BindView(R.id.lv_load)
	protected LoadingView mLoadingView;

	@BindView(R.id.include_video_operate_tool_bar_btn_select)
	protected TextView mSelectBtn;

	/**
	 * Items currently marked for deletion. It is filled by row taps or select-all and emptied on
	 * each edit-mode toggle and after a successful delete. Row taps check contains before adding,
	 * so an item appears at most once.
	 */
	private List<SubVBean> mDeleteList = new ArrayList<>();

	private VideoLoadAdapter mAdapter;
	/**
	 * True while the list is in edit mode. Each holder reads it on bind to show its checker, and
	 * the row click reads it to choose between toggling and opening details.
	 */
	private boolean isEdit = false;
	/**
	 * Whether the select button currently stands for all rows being chosen.
	 * selectOrUnselectAllItems flips it, and setDeleteView recomputes it after row taps.
	 */
	private boolean isSelectAll = false;
	/**
	 * While true, every bound row has its selected flag overwritten with isSelectAll. A single-row
	 * tap clears it, so per-row choices survive later rebinds.
	 */
	private boolean canSelectAll = false;

	@Override
	protected int getLayoutId() {
		return R.layout.azj_activity_video_collection;
	}

	@Override
	protected void initView() {
		initAllViews();
	}

	private void initAllViews() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
		mRecycleView.setHasFixedSize(true);
		YJDividerItemDecoration decoration = new YJDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
		decoration.setmPaddingLeft(DeviceUtils.dp2px(this,10));
		decoration.setDrawable(getResources().getDrawable(R.drawable.ic_divider_horizontial_line_1dp));
		mRecycleView.addItemDecoration(decoration);
		mRecycleView.setLayoutManager(linearLayoutManager);
		mAdapter = new VideoLoadAdapter();
		mRecycleView.setAdapter(mAdapter);



		// The loading view stays in its loading state until UserCollectionObserver calls loadOk or
		// loadError. Tapping it in the error state repeats the same request.
		mLoadingView.startLoading();

		mLoadingView.setOnErrorClickListener(v -> loadNetData());

		loadData();
	}

	@OnClick(R.id.tool_bar_arrow)
	public void tool_bar_arrow(View view) {
		onBackPressed();
	}

	@OnClick(R.id.tool_bar_menu)
	public void tool_bar_menu(View view) {
		// When Shake.shake reports true for this view, the tap is dropped and edit mode is not
		// toggled.
		if (Shake.shake(view)) return;
		editData();
	}

	private void editData() {
		// Earlier picks are discarded both when entering and when leaving edit mode.
		mDeleteList.clear();
		isEdit = !isEdit;

		if (isEdit) {
			// Entering with canSelectAll true and isSelectAll false makes the following rebind
			// clear every row's leftover selected flag. The delete button starts disabled because
			// nothing is picked yet.
			isSelectAll = false;
			canSelectAll = true;
			mDeleteBtn.setTextColor(Color.GRAY);
			mDeleteBtn.setEnabled(false);
			startAnim();
			mAdapter.edit();
		} else {
			// endEdit rebinds the data rows so their checkers hide, and then the toolbar slides
			// back.
			mAdapter.endEdit();
			closeAnim();
		}

		mSelectBtn.setText("全选");
		mMenu.setText(isEdit ? "完成" : "编辑");
	}

	public void loadNetData() {
		AZJAPIManager.getUserCollection(bindLifecycle(), new UserCollectionObserver());
	}

	private void loadData() {
		loadNetData();
	}


	private void refreshUI() {
		if (isFinishing())
			return;

		// Reads the locally stored collection from HVideoHelp rather than the network. A null
		// result leaves the screen unchanged, and an empty one shows the empty state and disables
		// the menu.
		List<SubVBean> subVBeans = HVideoHelp.HELP.loadAllSjVidoe();
		if(subVBeans == null) return;

		if (subVBeans.size() > 0) {
			mEmptyLayout.setVisibility(View.GONE);
			mAdapter.setDataList(subVBeans);
		} else {
			mEmptyLayout.setVisibility(View.VISIBLE);
			mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
			mEmptyLayout.setEmptyText("没有收藏的视频");
			mMenu.setText("编辑");
			mMenu.setEnabled(false);
		}
	}

	/**
	 * Recomputes the delete and select buttons after a single-row toggle. Example: with 3 rows,
	 * picking all 3 makes the sizes equal, so the label becomes cancel and isSelectAll becomes
	 * true. Picking 2 keeps select-all on the label with canSelectAll false, so rebinds keep the
	 * per-row flags.
	 */
	private void setDeleteView() {
		if (mDeleteList.size() > 0) {
			mDeleteBtn.setTextColor(Color.RED);
			mDeleteBtn.setEnabled(true);

			if (mDeleteList.size() == mAdapter.getVideoInfoList().size()) {
				mSelectBtn.setText("取消");
				isSelectAll = true;
				canSelectAll = true;
			} else {
				mSelectBtn.setText("全选");
				isSelectAll = false;
				canSelectAll = false;
			}
		} else {
			mSelectBtn.setText("全选");
			mDeleteBtn.setTextColor(Color.GRAY);
			mDeleteBtn.setEnabled(false);
		}

	}

	@Override
	public void onBackPressed() {
		goBackIfNecessary();
	}

	private void goBackIfNecessary() {
		finish();
	}

	////////////////////////////////编辑相关////////////////////////////////
	public void startAnim() {
		AnimatorSet animatorSet = new AnimatorSet();
		// Animates the toolbar's bottom margin from its present value to 0 over 320 ms. The layout
		// params are rewritten on each frame so the bar moves into place.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, 0);
		valueAnimator.addUpdateListener(animation -> {
			int currentValue = (int) animation.getAnimatedValue();
			ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams());
			layoutParams.bottomMargin = currentValue;
			mToolBarLayout.setLayoutParams(layoutParams);
		});
		animatorSet.play(valueAnimator);
		animatorSet.setDuration(320);
		animatorSet.start();
	}

	public void closeAnim() {
		AnimatorSet animatorSet = new AnimatorSet();
		// The target is -48dp converted to pixels. Both animations start from the current margin,
		// so toggling mid-slide continues from where the bar is.
		int bottom = (int) DimensionUtil.dp2valueInt(this, -48);
		ValueAnimator valueAnimator1 = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, bottom);
		valueAnimator1.addUpdateListener(animation -> {
			int currentValue = (int) animation.getAnimatedValue();
			ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams());
			layoutParams.bottomMargin = currentValue;
			mToolBarLayout.setLayoutParams(layoutParams);
		});
		animatorSet.play(valueAnimator1);
		animatorSet.setDuration(320);
		animatorSet.start();
	}


	@OnClick(R.id.include_video_operate_tool_bar_btn_select)
	public void selectOrUnselectAllItems(View view) {
		// isSelectAll is flipped with canSelectAll forced true. notifyDataSetChanged then rebinds
		// every row with its selected flag set to the new isSelectAll, which keeps the checkers in
		// step with mDeleteList.
		isSelectAll = !isSelectAll;
		canSelectAll = true;

		if (isSelectAll) {
			mDeleteList.clear();
			mDeleteList.addAll(mAdapter.getVideoInfoList());
			// The size check leaves the delete button disabled when the list is empty.
			if (mDeleteList.size() > 0) {
				mDeleteBtn.setTextColor(Color.RED);
				mDeleteBtn.setEnabled(true);
			}
			mSelectBtn.setText("取消");
			mAdapter.notifyDataSetChanged();
		} else {
			mDeleteBtn.setTextColor(Color.GRAY);
			mDeleteBtn.setEnabled(false);
			mDeleteList.clear();
			mSelectBtn.setText("全选");
			mAdapter.notifyDataSetChanged();
		}
	}

	@OnClick(R.id.include_video_operate_tool_bar_btn_delete)
	public void deleteAllSelectedItems(View view) {
		// The popup stays up until DeleteCollectionObserver dismisses it on success or error.
		showLoadingPop("正在删除");

		List<Integer> cIs = new ArrayList<>();
		for (SubVBean vBean : mDeleteList) {
			// Only ids are sent. mDeleteList itself stays untouched until the server confirms the
			// delete.
			cIs.add(Integer.valueOf(vBean.getV_id()));
		}

		AZJAPIManager.deleteUserCollection(cIs, bindLifecycle(),
				new DeleteCollectionObserver());
	}

	/**
	 * Runs only after the server has accepted the delete. It removes the picked beans from the
	 * HVideoHelp store and from the adapter, then resets the select and delete controls.
	 * mDeleteList is cleared last because both removals read it.
	 */
	private void deleteData() {
		canSelectAll = false;
		isSelectAll = false;
		mSelectBtn.setText("全选");
		HVideoHelp.HELP.deleteAllSjVidoe(mDeleteList);
		mAdapter.delete(mDeleteList);
		mAdapter.notifyDataSetChanged();
		mDeleteBtn.setEnabled(false);
		mDeleteBtn.setTextColor(Color.GRAY);
		mDeleteList.clear();
	}

	private class UserCollectionObserver extends BaseObserver<List<SubVBean>> {
		@Override
		public void onNext(List<SubVBean> subVBeans) {
			// An empty result shows the empty layout and disables the menu, so edit mode cannot be
			// entered with nothing to select.
			mLoadingView.loadOk();
			if (subVBeans.size() > 0) {
				mEmptyLayout.setVisibility(View.GONE);
				mAdapter.setDataList(subVBeans);
			} else {
				mEmptyLayout.setVisibility(View.VISIBLE);
				mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
				mEmptyLayout.setEmptyText("没有收藏的视频");
				mMenu.setText("编辑");
				mMenu.setEnabled(false);
			}
		}

		@Override
		public void onError(Throwable throwable) {
			// Switches the loading view to its error state, whose click listener from initAllViews
			// calls loadNetData again.
			mLoadingView.loadError();}
	}

	private class DeleteCollectionObserver extends BaseObserver<SampleResult> {

		@Override
		public void onNext(SampleResult result) {
			dismissLoadingPop();
			// The popup is dismissed on both the success and failure paths.
			deleteData();
			ToastUtil.showToast("删除成功");
		}

		@Override
		public void onError(Throwable throwable) {
			dismissLoadingPop();
			// On failure, mDeleteList and the row checks stay as they were, so the user can try
			// the delete again.
			ToastUtil.showToast("删除失败");
		}
	}

	/**
	 * 适配器
	 */
	private class VideoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Holds the data rows only. The footer is an extra position that this list does not back.
		 */
		private List<SubVBean> videoInfoList = new ArrayList<>();

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
			// View type 1 inflates a collection row and type 2 builds the footer holder. These are
			// the only values getItemViewType returns.
			if (1 == i) {
				View itemView = LayoutInflater.from(getBaseContext())
						.inflate(R.layout.azj_item_video_collection, viewGroup, false);
				return new InnerVideoHolder(itemView);
			} else if (2 == i ) {
				return new AZJRecyclerViewFootViewHolder(viewGroup);
			}
			return null;
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			// Only data rows are bound, so getItem is never called for the footer position, which
			// equals videoInfoList.size().
			if (holder instanceof InnerVideoHolder) {
				((InnerVideoHolder) holder).setData(getItem(position));
			}
		}

		@Override
		public int getItemCount() {
			// An empty list gives 0, so no lone footer appears; otherwise one extra slot is added
			// for the footer. Example: 3 videos give a count of 4, with positions 0 to 2 as rows
			// and position 3 as the footer.
			if (videoInfoList == null || videoInfoList.size() <= 0)
				return 0;
			return videoInfoList.size() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			// The last position is the footer (type 2), and every other position is a video row
			// (type 1).
			if (getItemCount() - 1 == position) return 2;
			return 1;
		}

		public SubVBean getItem(int i) {
			return videoInfoList.get(i);
		}

		public void setDataList(List<SubVBean> list) {
			// A null list is ignored and the current rows are kept. Otherwise the contents are
			// replaced, not appended.
			if (list == null) {
				return;
			}

			videoInfoList.clear();
			videoInfoList.addAll(list);
			notifyDataSetChanged();
		}

		public void edit() {
			// A full refresh makes every row rebind and show its checker. Nothing happens for an
			// empty list.
			if (videoInfoList.size() > 0) {
				notifyDataSetChanged();
			}
		}

		public void endEdit() {
			if (videoInfoList.size() > 0) {
				// Refreshes positions 0 to size-1, which are the data rows, and leaves the footer
				// alone.
				notifyItemRangeChanged(0, videoInfoList.size());
			}
		}

		public void delete(SubVBean SubVBean) {
			videoInfoList.remove(SubVBean);
		}

		public void delete(List<SubVBean> SubVBeans) {
			// Removes every element equal to one in the given list, so removal relies on SubVBean
			// equals.
			videoInfoList.removeAll(SubVBeans);
		}

		public List<SubVBean> getVideoInfoList() {
			// Returns the live backing list, not a copy. selectOrUnselectAllItems copies it into
			// mDeleteList, and setDeleteView compares sizes against it.
			return videoInfoList;
		}
	}

	public class InnerVideoHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.item_downloaded_video_album)
		protected ImageView iv_icon;

		@BindView(R.id.item_downloaded_video_checker)
		protected ImageView iv_check;

		@BindView(R.id.item_downloaded_video_title)
		protected TextView tv_title;

		@BindView(R.id.item_check_space)
		protected Space mItemCheckSpace;

		@BindView(R.id.item_downloaded_video_path)
		protected TextView tv_path;

		@BindView(R.id.item_downloaded_video_album_layout)
		protected FrameLayout mItemCoverLayout;

		/**
		 * The bean bound most recently. The click handlers and setIvCheck act on it.
		 */
		private SubVBean data;

		public InnerVideoHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			// Sizes the cover from the screen width. Example: at 1080 px, the width is 1080*96/250
			// = 414 after truncation, and the height is 414*280/480/0.93 ≈ 259.
			ViewGroup.LayoutParams layoutParams = mItemCoverLayout.getLayoutParams();
			layoutParams.width = (int) (DimensionUtil.getWidthPixels(mContext) * 96f / 250f);
			layoutParams.height = (int) (layoutParams.width * 280f / 480f / 0.93f);
			mItemCoverLayout.setLayoutParams(layoutParams);
		}

		public void setData(SubVBean data) {
			this.data = data;
			// Falls back to the default image when the bean has no usable image URL (null, or
			// blank after trim). Otherwise Glide loads the image center-cropped, with the same
			// default as placeholder and error image.
			if (data != null && data.getV_img() != null && data.getV_img().trim().length() > 0) {
				RequestOptions options = new RequestOptions()

						.placeholder(R.drawable.default_horizontal)
						.error(R.drawable.default_horizontal)
						.centerCrop();

				Glide
						.with(getBaseContext())
						.asBitmap()
						.load(data.getV_img())
						.apply(options)
						.into(iv_icon);
			} else {
				iv_icon.setImageResource(R.drawable.default_horizontal);
			}
			tv_title.setText(data.getV_title());

			// The checker and its spacer appear only in edit mode.
			iv_check.setVisibility(isEdit ? View.VISIBLE : View.GONE);
			mItemCheckSpace.setVisibility(isEdit ? View.VISIBLE : View.GONE);

			tv_path.setVisibility(View.VISIBLE);
			tv_path.setText(data.getV_sbTitle());

			// In select-all mode the bean's flag is overwritten from isSelectAll. Otherwise it
			// keeps whatever a row tap set.
			if (canSelectAll) {
				data.setSelected(isSelectAll);
			}

			iv_check.setSelected(data.isSelected());
		}

		@OnClick(R.id.item_downloaded_video_checker)
		public void item_downloaded_video_checker(View view) {
			setIvCheck();
		}

		@OnClick(R.id.item_downloaded_video_content_layout)
		public void item_downloaded_video_content_layout(View view) {
			// In edit mode a row tap toggles selection like the checker does. Otherwise it opens
			// VideoDesActivity with the bean's id as a string extra plus its index.
			if (isEdit) {
				setIvCheck();
			} else {
				Intent intent = new Intent(mActivity, VideoDesActivity.class);
				intent.putExtra("id", "" + data.getV_id());
				intent.putExtra("index", data.getV_index());
				startActivity(intent);
			}
		}

		private void setIvCheck() {
			// Clearing canSelectAll stops later rebinds from overwriting this row's choice. The
			// bean's flag, the checker and mDeleteList change together so they stay in sync, and
			// setDeleteView then updates the buttons.
			canSelectAll = false;
			boolean selected = data.isSelected();
			data.setSelected(!selected);
			iv_check.setSelected(!selected);
			if (!selected) {
				if (!mDeleteList.contains(data)) {
					mDeleteList.add(data);
				}
			} else {
				if (mDeleteList.contains(data)) {
					mDeleteList.remove(data);
				}
			}

			setDeleteView();
		}

		@OnLongClick(R.id.item_downloaded_video_content_layout)
		boolean onLongClick() {
			// Returning false leaves the long press unconsumed, so it triggers no action here.
			return false;
		}
	}
}
