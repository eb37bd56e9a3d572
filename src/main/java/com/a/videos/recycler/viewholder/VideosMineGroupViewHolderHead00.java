/*
 * Fills the profile header for the signed-out state with a login prompt as nickname, gender 0, the
 * default avatar and a signature made from the app name and a fixed suffix.
 */
package com.a.videos.recycler.viewholder;

import android.view.ViewGroup;

import com.app.videos.R;

public class VideosMineGroupViewHolderHead00 extends VideosMineGroupViewHolderHeadBase {

    public VideosMineGroupViewHolderHead00(ViewGroup parent) {

        super(parent, R.layout.azj_item_mine_group_head_00);

    }

    @Override
    protected void initAllViews() {

        super.initAllViews();

    }

    @Override
    protected void initAllDatum() {

        // The nickname text prompts the user to tap and log in.
        setNickname("点击登录");

        setGender(0);

        setAvatarResource(R.drawable.videos_res_ic_avatar_default);

        // The app name from resources fills %s, ahead of the fixed suffix.
        setSignature(String.format("%s-追剧党必备神器", getContext().getResources().getString(R.string.videos_res_string_app_name)));

    }

}
