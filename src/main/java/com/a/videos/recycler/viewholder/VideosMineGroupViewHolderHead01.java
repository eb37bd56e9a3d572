/*
 * Fills the profile header from the user held by LoginManager: nickname, gender code and avatar.
 * The signature uses the same app-name format as the signed-out header.
 */
package com.a.videos.recycler.viewholder;

import android.view.ViewGroup;

import com.app.videos.R;
import com.a.videos.manager.LoginManager;

public class VideosMineGroupViewHolderHead01 extends VideosMineGroupViewHolderHeadBase {

    public VideosMineGroupViewHolderHead01(ViewGroup parent) {

        super(parent, R.layout.azj_item_mine_group_head_01);

    }

    @Override
    protected void initAllViews() {

        super.initAllViews();

    }

    /**
     * Needs LoginManager to hold a user when this runs, because every getUser result is
     * dereferenced without a null check.
     */
    @Override
    protected void initAllDatum() {

        setNickname(LoginManager.getInstance().getUser().getNickname());

        setGender(LoginManager.getInstance().getUser().getGenderInt());

        // Unlike the signed-out header's fixed resource, the avatar comes from the user's stored
        // value through loadAvatar.
        loadAvatar(LoginManager.getInstance().getUser().getAvatar());

        setSignature(String.format("%s-追剧党必备神器", getContext().getResources().getString(R.string.videos_res_string_app_name)));

    }

}
