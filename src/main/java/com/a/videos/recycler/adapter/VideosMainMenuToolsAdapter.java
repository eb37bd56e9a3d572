/*
 * Home tool-menu adapter that can replace any of the first ten tool rows with an advertisement.
 * Binding a tool row at positions 0–9 that has no cache entry starts an ad load, using that
 * position's switch value from the private ad config. The result is cached in hostCache under the
 * position as a string, and notifyItemChanged then makes getItemViewType return 2 so the row is
 * rebuilt as an ad holder. A cached null marks the position as settled with no ad and keeps the
 * tool layout.
 */
package com.a.videos.recycler.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.app.videos.AdLoader;
import com.app.videos.AdSubscriber;
import com.app.videos.AppConfigHolder;
import com.app.videos.PreferenceHelper;
import com.a.videos.bean.ToolBean;
import com.a.videos.bean.advertisement.VideosPrivateAdvertisementHost;
import com.a.videos.bean.config.VideosPrivateAdConfig;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.a.videos.recycler.viewholder.VideosMainMenuToolsViewHolder01;
import com.a.videos.recycler.viewholder.VideosMainMenuToolsViewHolder02;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页 -> 工具列表Adapter
 */

public class VideosMainMenuToolsAdapter extends BaseVideosAdapter {

    /**
     * Created on first use by getHostMap. A key with a null value means no ad for that position,
     * and a non-null value is the ad to show.
     */
    private Map<String, VideosPrivateAdvertisementHost> hostCache;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // 绑定工具列表ViewHolder
        bindToolsViewHolder((BaseVideosViewHolder) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int layoutType) {
        //  创建RecyclerView ViewHolder
        return createToolsViewHolder(viewGroup, layoutType);
    }

    // 创建工具列表ViewHolder
    @NonNull
    public BaseVideosViewHolder createToolsViewHolder(@NonNull ViewGroup viewGroup, int layoutType) {
        // Type 1 is a tool row and type 2 an ad row, matching getItemViewType; any other type
        // returns null.
        if (1 == layoutType) {
            return new VideosMainMenuToolsViewHolder01(viewGroup);
        } else if (2 == layoutType) {
            return new VideosMainMenuToolsViewHolder02(viewGroup);
        }
        return null;
    }

    public void bindToolsViewHolder(@NonNull BaseVideosViewHolder viewHolder, int position) {
        if (viewHolder instanceof VideosMainMenuToolsViewHolder01 && getHolderSet().size() > position) {
            ((VideosMainMenuToolsViewHolder01) viewHolder).bindTool((ToolBean) getHolderSet().get(position));

            // Only positions 0–9 have config switches. A position with a cache entry, with or
            // without an ad, is not loaded again; until a load finishes there is no entry, so
            // rebinding in the meantime starts another load.
            if (10 > position && (getHostMap().containsKey(String.valueOf(position)) == false)) {
                loadAdForPosition(viewHolder.getContext(), position);
            }
        }
        // getItemViewType gave type 2 only for a non-null cached host, so this lookup finds the ad
        // to bind.
        if (viewHolder instanceof VideosMainMenuToolsViewHolder02 && getHostMap().containsKey(String.valueOf(position))) {
            ((VideosMainMenuToolsViewHolder02) viewHolder).bindAdvertisement(getHostMap().get(String.valueOf(position)));
        }
    }

    private void loadAdForPosition(Context context, int position) {
        //如果是审核版本，则不加载广告
        if (PreferenceHelper.getBoolean("SP_KEY_IS_EXAMINE", false)) {
            // The null entry settles the position, so later binds skip the preference check and
            // the loader.
            getHostMap().put(String.valueOf(position), null);
            return;
        }
        AdLoadSubscriber adLoadSubscriber = new AdLoadSubscriber(position);
        int sw = getToolsSwitch(position);
        // A switch of 0 or less, including the no-config case, means no ad. A switch of 12, for
        // example, is passed to AdLoader as "12".
        if (sw > 0) {
            AdLoader.loadAdvertisement(context, String.valueOf(sw), null, adLoadSubscriber);
        } else {
            getHostMap().put(String.valueOf(position), null);
        }
    }

    private int getToolsSwitch(int position) {
        // Maps positions 0–9 to the config's ten per-slot switches; position 10 and above, or a
        // missing config, give 0.
        VideosPrivateAdConfig adConfig = AppConfigHolder.getInstance().getPrivateAdConfig();
        if (null == adConfig) {
            return 0;
        }
        if (0 == position) {
            return adConfig.getHomeToolsMenuSwitch01Int();
        } else if (1 == position) {
            return adConfig.getHomeToolsMenuSwitch02Int();
        } else if (2 == position) {
            return adConfig.getHomeToolsMenuSwitch03Int();
        } else if (3 == position) {
            return adConfig.getHomeToolsMenuSwitch04Int();
        } else if (4 == position) {
            return adConfig.getHomeToolsMenuSwitch05Int();
        } else if (5 == position) {
            return adConfig.getHomeToolsMenuSwitch06Int();
        } else if (6 == position) {
            return adConfig.getHomeToolsMenuSwitch07Int();
        } else if (7 == position) {
            return adConfig.getHomeToolsMenuSwitch08Int();
        } else if (8 == position) {
            return adConfig.getHomeToolsMenuSwitch09Int();
        } else if (9 == position) {
            return adConfig.getHomeToolsMenuSwitch10Int();
        }
        return 0;
    }

    private Map<String, VideosPrivateAdvertisementHost> getHostMap() {
        if (null == hostCache) {
            hostCache = new HashMap<>();
        }
        return hostCache;
    }

    @Override
    public int getItemViewType(int position) {

        // containsKey alone is not enough, because a cached null means no ad; only a loaded host
        // turns the row into type 2.
        if (getHostMap().containsKey(String.valueOf(position)) && (null != getHostMap().get(String.valueOf(position)))) {
            return 2;
        }

        return 1;
    }



    @Override
    public int getItemCount() {
        // An ad replaces the tool at its position rather than adding a row, so the count stays the
        // holder-set size.
        return getHolderSet().size();
    }

    /**
     * Holds the position it was created for, so the result lands in that position's cache entry
     * however rows are bound in the meantime.
     */
    private class AdLoadSubscriber extends AdSubscriber {
        private int adPosition;

        @Override
        public void onNext(Object object) {
            onAdLoaded((VideosPrivateAdvertisementHost) object);
        }

        AdLoadSubscriber(int position) {
            this.adPosition = position;
        }

        @Override
        public void onAdLoaded(VideosPrivateAdvertisementHost host) {
            super.onAdLoaded(host);

            getHostMap().put(String.valueOf(adPosition), host);

            // Rebinds the row, where getItemViewType now returns 2 and an ad holder is created for
            // it.
            notifyItemChanged(adPosition);
        }

        @Override
        public void onError(Throwable e) {
            // A failed load is cached as no ad, so the row keeps its tool layout and bind does not
            // retry it.
            getHostMap().put(String.valueOf(adPosition), null);
        }
    }
}
