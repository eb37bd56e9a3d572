/*
 * Header variant that fills in fixed values from initAllDatum, which the base class calls on each
 * bind: a placeholder nickname, gender level 0, the default avatar drawable and a fixed signature.
 */
package com.yr.zjdq.recycler.holder;

import android.view.ViewGroup;

import com.yr.zjdq.R;

public class AZJMineGroupViewHolderHead00 extends AZJMineGroupViewHolderHeadBase {


    public AZJMineGroupViewHolderHead00(ViewGroup itemView) {
        super(itemView, R.layout.azj_item_mine_group_head_00);
    }

    @Override
    protected void initAllViews() {
        super.initAllViews();
    }

    @Override
    protected void initAllDatum() {
        setNickname("点击登录");
        setGender(0);
        setAvatar(R.drawable.azj_ic_avatar_default);
        setSignature("爱追剧-追剧党必备神器");
    }
}
