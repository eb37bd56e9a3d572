/*
 * Header variant whose nickname, gender level and avatar URL come from the user info held by
 * UserManager, plus the same fixed signature. The base class re-reads these values on every bind
 * through initAllDatum.
 */
package com.yr.zjdq.recycler.holder;

import android.view.ViewGroup;

import com.yr.zjdq.R;
import com.yr.zjdq.manager.UserManager;

public class AZJMineGroupViewHolderHead01 extends AZJMineGroupViewHolderHeadBase {


    public AZJMineGroupViewHolderHead01(ViewGroup itemView) {
        super(itemView, R.layout.azj_item_mine_group_head_01);
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();

    }

    @Override
    protected void initAllDatum() {
        setNickname(UserManager.getInstance().getUserInfo().getNickname());
        setGender(UserManager.getInstance().getUserInfo().getGenderInt());
        setAvatar(UserManager.getInstance().getUserInfo().getAvatar());
        setSignature("爱追剧-追剧党必备神器");
    }
}
