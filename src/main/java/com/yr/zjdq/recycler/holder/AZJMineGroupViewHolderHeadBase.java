/*
 * Header row that holds the profile views and a four-column grid of menu entries. Each bind gives
 * the grid adapter the group's sublayouts and then calls initAllDatum, which subclasses override
 * to fill in nickname, gender, avatar and signature through the setters here. Grid taps come back
 * through onItemClicked: a URI whose intent action is the share action opens a share popup that is
 * kept in mSharePopupWindow, and any other URI, or one that fails, starts an activity.
 * onBackPressed lets the owner close that popup first.
 */
package com.yr.zjdq.recycler.holder;

import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.layout.AZJLayoutGroup;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.recycler.adapter.AZJMineGroupHeadAdapter;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.util.ShareUtil;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.pop.SharePopupWindow;

public class AZJMineGroupViewHolderHeadBase extends BaseViewHolderAZJ<AZJLayoutGroup> implements AZJMineChildViewHolder00.MenuItemClickListener {


    @Nullable
    @BindView(R.id.item_recycler_view)
    protected RecyclerView mItemRecyclerView;

    @Nullable
    @BindView(R.id.item_signature_view)
    protected TextView mItemSignatureView;

    @Nullable
    @BindView(R.id.item_nickname_view)
    protected TextView mItemNicknameView;

    @Nullable
    @BindView(R.id.item_avatar_view)
    protected ImageView mItemAvatarView;

    @Nullable
    @BindView(R.id.item_gender_view)
    protected ImageView mItemGenderView;

    /**
     * Created once by getGroupHeadAdapter, with this holder passed as its click listener.
     */
    private AZJMineGroupHeadAdapter mGroupHeadAdapter;
    /**
     * Holds the last popup returned by share. It is never reset after dismissal and is read by
     * onBackPressed.
     */
    private SharePopupWindow mSharePopupWindow;

    public AZJMineGroupViewHolderHeadBase(ViewGroup itemView, int layoutResId) {
        super(itemView, layoutResId);
    }

    @CallSuper
    @Override
    protected void initAllViews() {
        super.initAllViews();
        if (mItemRecyclerView != null) {
            // Four columns per row, so entries beyond four wrap to the next row; eight sublayouts,
            // for example, make two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
            mItemRecyclerView.setAdapter(getGroupHeadAdapter());
            mItemRecyclerView.setLayoutManager(layoutManager);
            mItemRecyclerView.setHasFixedSize(true);
        }
    }

    private AZJMineGroupHeadAdapter getGroupHeadAdapter() {
        if (mGroupHeadAdapter == null) {
            mGroupHeadAdapter = new AZJMineGroupHeadAdapter(this);
        }
        return mGroupHeadAdapter;
    }

    @Override
    public void bindViewHolder(AZJLayoutGroup data) {
        super.bindViewHolder(data);
        getGroupHeadAdapter().setHolderSet(data.getSublayouts());
        // initAllDatum is called on every bind, so the header values are written again each time
        // the row is rebound, not only once.
        initAllDatum();
    }

    public void setSignature(String signature) {
        if (mItemSignatureView != null) {
            mItemSignatureView.setText(signature);
        }
    }

    public void setNickname(String nickname) {
        if (mItemNicknameView != null) {
            mItemNicknameView.setText(nickname);
        }
    }

    public void setAvatar(String avatar) {
        if (mItemAvatarView != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.azj_ic_avatar_default)
                    .error(R.drawable.azj_ic_avatar_default)
                    .circleCrop();
            // Loads the avatar from the given string. The default avatar shows while loading and
            // on failure, and the result is cropped to a circle.
            Glide.with(getContext()).asDrawable().load(avatar).apply(options).into(mItemAvatarView);
        }
    }

    public void setAvatar(int source) {
        if (mItemAvatarView != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.azj_ic_avatar_default)
                    .error(R.drawable.azj_ic_avatar_default)
                    .circleCrop();
            // Same as the string overload, but loads a drawable resource id.
            Glide.with(getContext()).asDrawable().load(source).apply(options).into(mItemAvatarView);
        }
    }

    public void setGender(int gender) {
        if (mItemGenderView != null) {

            // The gender number is used as the drawable level for both the foreground and the
            // background, so level-list drawables pick their image by it; the fixed header passes
            // 0.
            mItemGenderView.getDrawable().setLevel(gender);
            mItemGenderView.getBackground().setLevel(gender);
        }
    }

    @OnClick(R.id.item_login_layout)
    public void onLoginLayoutClicked(View view) {
        // The URI is read from the bound holder at click time.
        String uri = getHolder().getIntent();
        UIManager.startActivityByUri(getContext(), uri);
    }

    /**
     * Returns true only when it dismissed the popup, so the caller can skip its own back handling;
     * it returns false otherwise.
     */
    public boolean onBackPressed() {
        // any popup state other than 311 is dismissed on back
        if (mSharePopupWindow != null && 311L != mSharePopupWindow.getState()) {
            mSharePopupWindow.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClicked(View view, String uri) {

        try {
            // Parses the entry's URI as an intent with flags 0, only to read its action and
            // extras.
            Intent intent = Intent.parseUri(uri, 0);
            // Sharing needs a BaseActivity context. Other contexts, and other actions, fall
            // through to starting the URI as an activity.
            if (getContext() instanceof BaseActivity && "azj.intent.action.share".equals(intent.getAction())) {

                // The type extra defaults to 582 when it is absent.
                int type = intent.getIntExtra("type", 582);
                mSharePopupWindow = ShareUtil.getInstance()
                        .share((BaseActivity) getContext(), type, new InnerVideoShareCallback());
            } else {
                UIManager.startActivityByUri(getContext(), uri);
            }
        } catch (Exception e) {
            // Any exception raised while parsing or sharing is passed to u1d4eu2c8.ʼ, and then the
            // URI is started as an activity anyway.
            u1d4eu2c8.ʼ(e);
            UIManager.startActivityByUri(getContext(), uri);
        }
    }


    /**
     * Shows the message from the share flow as a toast, both on success and on failure.
     */
    private class InnerVideoShareCallback implements ShareUtil.VideoShareCallBack {

        @Override
        public void onShareSuccess(String successMsg) {
            ToastUtil.showToast(successMsg);
        }

        @Override
        public void onShareFailure(String failureMsg) {
            ToastUtil.showToast(failureMsg);
        }
    }

}
