/*
 * Holds a BoxInfo item for the azj_item_mainpage_16 layout and adds no binding logic beyond
 * BaseViewHolderAZJ.
 */
package com.yr.zjdq.recycler.holder;

import android.view.ViewGroup;

import com.yr.zjdq.R;
import com.yr.zjdq.db.bean.BoxInfo;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;

public class AZJMainpageViewHolder16 extends BaseViewHolderAZJ<BoxInfo> {

    public AZJMainpageViewHolder16(ViewGroup parent) {
        super(parent, R.layout.azj_item_mainpage_16);
    }
}
