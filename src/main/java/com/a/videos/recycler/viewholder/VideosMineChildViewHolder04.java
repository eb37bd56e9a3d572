/*
 * Shows a private advertisement image in the mine list and lets its playback run only while three
 * conditions hold at once. The constructor sizes the album view from the screen width. When not in
 * examine mode and the config gives a positive ad id, bindSublayout asks AdLoader for that ad.
 * AdvertisementSubscriber hands the result to the lazily created AlbumImageLoader and sets the
 * loaded bit. Lifecycle callbacks and fragment visibility events set or clear the resumed and
 * visible bits of visibilityFlags. Playback starts when all three bits are set, and losing any bit
 * makes the loader show the previous ad.
 */
package com.a.videos.recycler.viewholder;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.videos.AdLoader;
import com.app.videos.AdSubscriber;
import com.app.videos.AppConfigHolder;
import com.app.videos.PreferenceHelper;
import com.app.videos.R;
import com.app.videos.bean.advertisement.VideosPrivateAdvertisementHost;
import com.app.videos.bean.advertisement.VideosPrivateAdvertisementInfo;
import com.app.videos.bean.config.VideosPrivateAdConfig;
import com.app.videos.bean.event.HomepageFragmentVisibilityEvent;
import com.app.videos.bean.layout.LayoutSublayout;
import com.a.videos.manager.ActivityNavigator;
import com.a.videos.widget.advertisment.PrivateAdvertisementPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;

public class VideosMineChildViewHolder04 extends BaseVideosMineChildViewHolder {

    @Nullable
    @BindView(R.id.videos_res_id_advertisement_album)
    ImageView mImageViewAlbum;
    private AlbumImageLoader albumLoader;
    /**
     * Each hex digit is one flag: 0x0100 resumed, 0x0010 loaded, 0x0001 visible. It starts at
     * 0x0101, so a freshly created holder counts as resumed and visible and needs only a loaded ad
     * to reach 0x0111.
     */
    private int visibilityFlags = 0x0101;

    public VideosMineChildViewHolder04(ViewGroup parent, Lifecycle observable) {
        super(parent, R.layout.videos_res_item_mine_child_04, observable);
        if (mImageViewAlbum != null) {

            // Height is (width - 20 dp) * 306 / 1280 plus 16 dp, truncated to int. With width 1080
            // and the dp terms giving 60 and 48, that is 1020 * 306 / 1280 = 243.84, which becomes
            // 243 and then 291.
            int w = DimensionUtil.getWidthPixels(getContext());
            int h = (int) ((w - DimensionUtil.dp2valueInt(getContext(), 20.0F)) * 306F / 1280);
            h += DimensionUtil.dp2valueInt(getContext(), 16.0F);

            ViewGroup.LayoutParams params = mImageViewAlbum.getLayoutParams();
            params.width = w;
            params.height = h;
            mImageViewAlbum.setLayoutParams(params);

        }
    }

    @Override
    public void bindViewHolder(Object holder) {

        bindSublayout((LayoutSublayout) holder);

    }

    public void bindSublayout(LayoutSublayout sublayout) {

        super.bindViewHolder(sublayout);

        // In examine mode no ad is requested, so the loaded bit is never set and playback never
        // starts.
        if (PreferenceHelper.getBoolean("SP_KEY_IS_EXAMINE", false)) {

            return;

        }

        VideosPrivateAdConfig privateAdConfig =
                AppConfigHolder.getInstance().getPrivateAdConfig();

        if (privateAdConfig == null) {

            return;

        }

        // A zero or negative id, as well as a missing config, means no ad for this page; a
        // positive id is sent to AdLoader as a decimal string.
        int advertisementId = privateAdConfig.getMinePagerSwitchInt();

        if (advertisementId <= 0) {

            return;

        }

        AdLoader.load(
                getContext(), String.valueOf(advertisementId), null, new AdvertisementSubscriber());

    }

    private void applyAdvertisement(VideosPrivateAdvertisementHost host) {

        getAlbumLoader().setAdvertisementHost(host);

    }

    /**
     * Created on first use and kept, so the host, the current ad and playback state persist across
     * rebinds of this holder.
     */
    private AlbumImageLoader getAlbumLoader() {

        if (albumLoader == null) {

            albumLoader = new AlbumImageLoader();

        }

        return albumLoader;

    }

    @OnClick(R.id.videos_res_id_advertisement_album)
    void onAdvertisementCancelClicked(View view) {

        // Passes the loader's current host and advertisement, both as held at the moment of the
        // tap.
        ActivityNavigator.cancelAdvertisement(
                getContext(), getAlbumLoader().getAdvertisementHost(), getAlbumLoader().getCurrentAdvertisement());

    }

    @Override
    public void onFragmentVisibilityChanged(HomepageFragmentVisibilityEvent event) {

        if (event == null) {

            return;

        }

        // Only events for position 4 matter. Becoming visible adds the visible bit, becoming
        // hidden keeps only resumed and loaded, and other positions are ignored.
        if (4 == event.getTargetPosition() && event.getTargetVisibility()) {

            addVisibilityFlag(0x0001);

        } else if (4 == event.getTargetPosition()) {

            removeVisibilityFlag(0x0100 + 0x0010);

        }

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

        // Playback begins here only if the ad is already loaded and the page is visible.
        addVisibilityFlag(0x0100);

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

        // The mask keeps visible and loaded and drops resumed. From 0x0111 this leaves 0x0011, so
        // the loader shows the previous ad.
        removeVisibilityFlag(0x0001 + 0x0010);

    }

    private void addVisibilityFlag(int flag) {

        // Setting an already-set bit leaves the mask unchanged but still re-runs the 0x0111 check,
        // so startPlayback can be called again.
        this.visibilityFlags |= flag;

        // Playback runs only while resumed, visible and loaded.

        if (0x0111 == visibilityFlags) {

            getAlbumLoader().startPlayback();

        }

    }

    // Keeps only the flags contained in the given mask.
    private void removeVisibilityFlag(int flag) {

        // Callers pass the complement of the bit they mean to clear, and every mask they pass
        // keeps 0x0010, so the loaded bit is never cleared once set.
        this.visibilityFlags &= flag;

        if (0x0111 != visibilityFlags) {

            getAlbumLoader().showPrevious();

        }

    }

    @SuppressLint("HandlerLeak")
    private class AlbumImageLoader extends PrivateAdvertisementPlayer {

        @Override
        public void showAdvertisement(VideosPrivateAdvertisementInfo advertisement) {

            // A null advertisement leaves the current image as it is.
            if (advertisement != null) {

                String picture = advertisement.getImage();

                // corners is 4 dp, converted for this context and handed to the second
                // transformation.
                int corners = DimensionUtil.dp2valueInt(VideosMineChildViewHolder04.this.getContext(), 4.0F);

                // The same default cover serves while loading and when loading fails, and the two
                // transformations are applied to the bitmap.
                RequestOptions requestOptions = new RequestOptions().
                        placeholder(R.drawable.videos_res_drawable_mine_advertisement_cover_default).
                        error(R.drawable.videos_res_drawable_mine_advertisement_cover_default).
                        ʻ(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.u2cb(),
                                new com.bumptech.glide.load.resource.bitmap.ufe73(corners)});

                Glide.with(VideosMineChildViewHolder04.this.getContext()).asBitmap().
                        load(picture).apply(requestOptions).into(mImageViewAlbum);

            }

        }

    }

    private class AdvertisementSubscriber extends AdSubscriber {

        @Override
        public void onNext(Object data) {

            // The emitted data must be a VideosPrivateAdvertisementHost, or the cast throws.
            onAdvertisementLoaded((VideosPrivateAdvertisementHost) data);

        }

        @Override
        public void onAdvertisementLoaded(VideosPrivateAdvertisementHost host) {

            super.onAdvertisementLoaded(host);

            // Without a bound album view, the host is never applied and the loaded bit is never
            // set.
            if (mImageViewAlbum != null) {

                mImageViewAlbum.setVisibility(View.VISIBLE);

                // The host is applied before the loaded bit is set, so if this completes 0x0111,
                // startPlayback already has the host to play.
                applyAdvertisement(host);

                addVisibilityFlag(0x0010);

            }

        }

    }

}
