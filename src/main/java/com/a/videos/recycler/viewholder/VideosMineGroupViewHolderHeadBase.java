/*
 * Renders the header of a grouped list: avatar, gender badge, nickname and signature views, a
 * login strip, and a four-column grid of sub-items. Binding a LayoutGroup hands its sublayouts to
 * the lazily created grid adapter and then runs the inherited data setup. The package-private
 * setters each fill one view. Item actions come back through handleUri, which either opens a share
 * popup or navigates to the URI. The popup is kept in a field so that dismissSharePopup can close
 * it later.
 */
package com.a.videos.recycler.viewholder;

import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.videos.ErrorReporter;
import com.app.videos.R;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.a.videos.recycler.adapter.VideosMineGroupHeadAdapter;
import com.a.videos.bean.layout.LayoutGroup;
import com.a.videos.manager.ActivityNavigator;
import com.lorderel.ui.BaseActivity;
import com.app.videos.util.ShareHelper;
import com.app.videos.util.ToastUtil;
import com.a.videos.widget.pop.SharePopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;

public class VideosMineGroupViewHolderHeadBase extends BaseVideosViewHolder<LayoutGroup> implements VideosMineChildViewHolder00.ItemActionListener {
    /**
     * Every bound view is optional, so each use below is guarded by a null check; a layout that
     * omits a view simply skips that part.
     */
    @Nullable
    @BindView(R.id.item_avatar_view)
    ImageView mItemAvatarView;
    @Nullable
    @BindView(R.id.item_gender_view)
    ImageView mItemGenderView;
    @Nullable
    @BindView(R.id.item_login_layout)
    LinearLayout mItemLoginLayout;
    @Nullable
    @BindView(R.id.item_mine_head_layout)
    LinearLayout mItemMineHeadLayout;
    @Nullable
    @BindView(R.id.item_recycler_view)
    RecyclerView mItemRecyclerView;
    @Nullable
    @BindView(R.id.item_nickname_view)
    TextView mItemNicknameView;
    @Nullable
    @BindView(R.id.item_signature_view)
    TextView mItemSignatureView;

    /**
     * Created on first use by getAdapter and then reused, so the adapter set on the grid in
     * initAllViews is the same one that receives sublayouts on each bind.
     */
    private VideosMineGroupHeadAdapter adapter;

    /**
     * Package-private, so subclasses in this package choose the layout, which may contain any
     * subset of the optional views.
     */
    VideosMineGroupViewHolderHeadBase(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @CallSuper
    @Override
    protected void initAllViews() {
        super.initAllViews();
        // Stretches the header to full screen width and keeps a 1125:585 shape; a 1080 px screen
        // gives 1080 * 585 / 1125 = 561.6, truncated to 561 px high.
        if (mItemMineHeadLayout != null) {
            ViewGroup.LayoutParams layoutParams = mItemMineHeadLayout.getLayoutParams();
            layoutParams.width = DimensionUtil.getWidthPixels(getContext());
            layoutParams.height = (int) (layoutParams.width * 585f / 1125f);
            mItemMineHeadLayout.setLayoutParams(layoutParams);
        }
        // Same width rule with a 1125:362 shape; at 1080 px wide the login strip becomes 347 px
        // high.
        if (mItemLoginLayout != null) {
            ViewGroup.LayoutParams layoutParams = mItemLoginLayout.getLayoutParams();
            layoutParams.width = DimensionUtil.getWidthPixels(getContext());
            layoutParams.height = (int) (layoutParams.width * 362f / 1125f);
            mItemLoginLayout.setLayoutParams(layoutParams);
        }
        if (mItemRecyclerView != null) {
            // Four vertical columns, not reversed; fixed size tells the RecyclerView that its own
            // bounds do not change when the adapter contents change.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
            mItemRecyclerView.setAdapter(getAdapter());
            mItemRecyclerView.setLayoutManager(gridLayoutManager);
            mItemRecyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Re-runs the inherited data setup against the already bound group, without replacing the
     * adapter's sublayouts.
     */
    public void reloadAllDatum() {
        initAllDatum();
    }

    @Override
    public void bindViewHolder(LayoutGroup holder) {
        super.bindViewHolder(holder);
        // Sublayouts reach the adapter before initAllDatum runs, so the grid already holds the new
        // group's items.
        getAdapter().setHolderSet(holder.getSublayouts());
        initAllDatum();
    }

    private VideosMineGroupHeadAdapter getAdapter() {
        if (adapter == null) {
            // Given this holder, which implements ItemActionListener.
            adapter = new VideosMineGroupHeadAdapter(this);
        }
        return adapter;
    }

    void setSignature(String signature) {
        if (mItemSignatureView != null) mItemSignatureView.setText(signature);
    }

    void setNickname(String nickname) {
        if (mItemNicknameView != null) mItemNicknameView.setText(nickname);
    }

    /**
     * Circle-crops the image into the avatar and shows the default avatar while loading and on
     * failure.
     */
    void loadAvatar(String pic) {
        if (mItemAvatarView != null) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.videos_res_ic_avatar_default)
                    .placeholder(R.drawable.videos_res_ic_avatar_default)
                    .circleCrop();
            Glide.with(getContext()).ˎ().load(pic).apply(options).into(mItemAvatarView);
        }
    }

    /**
     * Same request as loadAvatar, but loaded from a drawable resource id.
     */
    void setAvatarResource(int resourceId) {
        if (mItemAvatarView != null) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.videos_res_ic_avatar_default)
                    .placeholder(R.drawable.videos_res_ic_avatar_default)
                    .circleCrop();
            Glide.with(getContext()).ˎ().load(resourceId).apply(options).into(mItemAvatarView);
        }
    }

    /**
     * Passes gender straight through as the drawable level of both the image and the background,
     * so level-based drawables on each switch together.
     */
    void setGender(int gender) {
        if (mItemGenderView != null) {
            mItemGenderView.getDrawable().setLevel(gender);
            mItemGenderView.getBackground().setLevel(gender);
        }
    }

    @OnClick(R.id.item_login_layout)
    void onLoginLayoutClicked(View view) {
        // The target comes from the bound group's intent string and goes unchanged to the
        // navigator.
        String url = getHolder().getIntent();
        ActivityNavigator.openUri(getContext(), url);
    }

    /**
     * Holds the most recently shown share popup; nothing here clears it after a dismiss.
     */
    private SharePopupWindow sharePopup;

    /**
     * Dismisses only when a popup exists and its state is not 311, and returns true exactly when
     * dismiss was called.
     */
    public boolean dismissSharePopup() {
        if (sharePopup != null && 311L != sharePopup.getState()) {
            sharePopup.dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handleUri(View view, String uri) {
        try {
            // Parses uri as an intent URI, with no flags.
            Intent intent = Intent.parseUri(uri, 0);
            // The share popup opens only for the share action with a BaseActivity context, which
            // the cast needs; any other action or context goes to the navigator.
            if (getContext() instanceof BaseActivity && "videos.intent.action.share".equals(intent.getAction())) {
                // Falls back to 582 when the intent carries no type extra.
                int type = intent.getIntExtra("type", 582);
                sharePopup = ShareHelper.getInstance().showPopup((BaseActivity) getContext(), type, new ShareResultCallback());
            } else {
                ActivityNavigator.openUri(getContext(), uri);
            }
        } catch (Exception e) {
            // Any failure, such as an unparsable URI, is reported, and the raw string is still
            // handed to the navigator.
            ErrorReporter.report(e);
            ActivityNavigator.openUri(getContext(), uri);
        }
    }

    /**
     * Shows the target string as a toast on both success and failure.
     */
    private class ShareResultCallback implements ShareHelper.ShareCallback {
        @Override
        public void onSuccess(String target) {
            ToastUtil.show(target);
        }

        @Override
        public void onFailure(String target) {
            ToastUtil.show(target);
        }
    }
}
