/*
 * Post-processes a card's box list before display: it may insert a tool box at index 1, splices
 * advertisement boxes in at configured positions, appends a footer box, and may cache the card.
 * The constructor values choose the branches: cid and sjType decide the tool box type and the
 * caching, position picks which homepage advertisement list applies, and bottomTitle picks the
 * footer type. The list is edited in place and set back on the same card.
 */
package com.yr.zjdq.retrofit.function;

import android.text.TextUtils;

import com.js.movie.Mapper;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.bean.CardBean;
import com.yr.zjdq.bean.ToolBean;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.db.bean.BoxInfo;
import com.yr.zjdq.helper.AZJCacheHelper;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import java.util.Collections;
import java.util.List;

public class MainPagerFunction implements Mapper<CardBean, CardBean> {

    private int cid;
    private String sjType;
    private String bottomTitle;
    private int position;

    public MainPagerFunction(int cid, String sjType, String bottomTitle, int position) {
        this.bottomTitle = bottomTitle;
        this.position = position;
        this.sjType = sjType;
        this.cid = cid;
    }

    @Override
    public CardBean apply(CardBean cardBean) {
        List<BoxInfo> boxes = cardBean.getBoxes();
        // 专题工具
        List<ToolBean> subject = cardBean.getSubject();
        // This runs only when sjType is blank; boxes must be mutable and hold at least one item,
        // or the insert at index 1 throws.
        if (subject != null && subject.size() > 0 && (null == sjType || sjType.trim().length() <= 0)) {
            BoxInfo boxInfo = new BoxInfo();
            if (cid != 0) {
                boxInfo.setType("dp_tool");
            } else {
                boxInfo.setType("tool");
            }
            boxInfo.tools = cardBean.getSubject();
            boxes.add(1, boxInfo);
        }
        // 广告
        AZJAdvertisementConfig advertisementConfig = AZJAdvertisementHelper.getInstance().getAdvertisementConfig();
        // Ads are skipped entirely while the examine preference flag is true.
        if (advertisementConfig != null && advertisementConfig.getAZJAdvertisementHostHomepageSet() != null && !AZJConfigPreferencesHelper.getBooleanSync("SP_KEY_IS_EXAMINE", false)) {
            List<List<AZJAdvertisementHost>> AZJAdvertisementHostLists = advertisementConfig.getAZJAdvertisementHostHomepageSet();
            addAdvertisementItems(AZJAdvertisementHostLists, boxes);
        }
        // 更多
        if (!TextUtils.isEmpty(bottomTitle)) {
            BoxInfo more = new BoxInfo();
            more.setType("more");
            boxes.add(more);
        } else {
            BoxInfo more = new BoxInfo();
            more.setType("recycler_view_foot");
            boxes.add(more);
        }
        // Only the cid 0 page with no sjType is cached, and only after all inserts, so the cache
        // holds the final list.
        if (cid == 0 && (null == sjType || sjType.trim().length() <= 0)) {
            AZJCacheHelper.getInstance().putCache("video_control", "recommend_card_info", cardBean);
        }
        cardBean.setBoxes(boxes);
        return cardBean;
    }

    /**
     * 插入广告
     */
    private void addAdvertisementItems(List<List<AZJAdvertisementHost>> hostLists, List<BoxInfo> boxInfoList) {
        // An out-of-range position adds no ads.
        if (hostLists == null || position >= hostLists.size()) {
            return;
        }
        List<AZJAdvertisementHost> AZJAdvertisementHosts = hostLists.get(position);
        if (AZJAdvertisementHosts != null && AZJAdvertisementHosts.size() > 0) {
            // Sorting by position changes the configuration's own list and keeps the running
            // offsets below valid.
            Collections.sort(AZJAdvertisementHosts, (AZJAdvertisementHost1, AZJAdvertisementHost2) -> Integer.compare(AZJAdvertisementHost1.getPositionInt(), AZJAdvertisementHost2.getPositionInt()));
            int diffPosition = 0;
            int pos = 0;
            for (int i = 0; i < AZJAdvertisementHosts.size(); i++) {
                AZJAdvertisementHost AZJAdvertisementHost = AZJAdvertisementHosts.get(i);
                int advertisementHostPosition = AZJAdvertisementHost.getPositionInt();
                int addDiff = i == 0 ? 0 : 1;
                // Each ad lands before the original box at its position, counting ads already
                // inserted: positions 2 and 5 give index 2, then (5-2)+2+1 = 6.
                int insertIndex = (advertisementHostPosition - pos) + diffPosition + addDiff;
                // An index past the end skips that ad without updating pos and diffPosition, so
                // later ads are placed relative to the last inserted one.
                if (insertIndex <= boxInfoList.size()) {
                    BoxInfo boxInfo = new BoxInfo();
                    boxInfo.setType("ads");
                    boxInfo.setAdvertisementHost(AZJAdvertisementHost);
                    boxInfoList.add(insertIndex, boxInfo);
                    pos = advertisementHostPosition;
                    diffPosition = insertIndex;
                }
            }
        }
    }

}
