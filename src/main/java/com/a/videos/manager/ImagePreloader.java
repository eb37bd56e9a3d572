/*
 * Downloads navigation tab icons ahead of use and records where each file landed.
 * preloadNavigationIcons collects the two icon URLs of the second, third and fourth navigation
 * hosts. Each URL goes through loadImage: a Glide file request wrapped in an Observable, then
 * mapped to a StorageImage pairing the URL with the file's path. The results arrive as a list at
 * ImageSaveConsumer, which writes them into ImageCacheStore; init must run first because every
 * Glide request uses the stored context.
 */
package com.a.videos.manager;

import android.content.Context;
import android.support.annotation.Nullable;

import com.app.videos.ImageCacheStore;
import com.app.videos.ImageTarget;
import com.app.videos.ResultErrorConsumer;
import com.app.videos.SchedulerProvider;
import com.app.videos.ValueMapper;
import com.a.videos.bean.StorageImage;
import com.a.videos.bean.config.VideosApplicationConfig;
import com.a.videos.bean.config.VideosNavigationConfig;
import com.a.videos.bean.config.VideosNavigationHost;
import com.app.videos.util.CacheKeyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePreloader {
    private static ImagePreloader instance;

    public static synchronized ImagePreloader getInstance() {
        if (instance == null) {
            synchronized (ImagePreloader.class) {
                if (instance == null) {
                    instance = new ImagePreloader();
                }
            }
        }
        return instance;
    }

    /**
     * Set by init; FileLoadSource passes it to Glide.with on each subscription, so it must be
     * non-null by then.
     */
    private Context appContext;

    private ImagePreloader() {
    }

    public void init(Context context) {
        appContext = context;
    }

    /**
     * Returns without work for a null config or navigation config; the first navigation host is
     * not part of the preload.
     */
    public void preloadNavigationIcons(VideosApplicationConfig appConfig) {
        if (appConfig == null) {
            return;
        }
        VideosNavigationConfig navConfig = appConfig.getNavigationConfig();
        if (navConfig == null) {
            return;
        }

        // At most six entries, two per present host; values are added as returned, with no null or
        // blank checks.
        List<String> imageUrls = new ArrayList<>();
        VideosNavigationHost host = navConfig.getSecond();
        if (host != null) {
            imageUrls.add(host.getIconUrlf());
            imageUrls.add(host.getIconUrlt());
        }
        host = navConfig.getThird();
        if (host != null) {
            imageUrls.add(host.getIconUrlf());
            imageUrls.add(host.getIconUrlt());
        }
        host = navConfig.getFourth();
        if (host != null) {
            imageUrls.add(host.getIconUrlf());
            imageUrls.add(host.getIconUrlt());
        }

        // Each URL is mapped through ImageLoadMapper, schedulers come from SchedulerProvider, and
        // the outcome ends in ImageSaveConsumer as a list or a throwable.
        Observable.fromIterable(imageUrls)
                .ʼ(new ImageLoadMapper())
                .ˎˎ()
                .ʼ(SchedulerProvider.get())
                .ʻ(SchedulerProvider.get())
                .ʼ(new ImageSaveConsumer());
    }

    /**
     * Gets either the list or a throwable; on error the list is null and nothing is stored, and
     * null entries are skipped.
     */
    private class ImageSaveConsumer implements ResultErrorConsumer<List<StorageImage>, Throwable> {

        @Override
        public void accept(List<StorageImage> storageImages, Throwable throwable) throws Exception {
            if (storageImages == null || storageImages.size() <= 0) {
                return;
            }
            for (StorageImage image : storageImages) {
                if (image == null) {
                    continue;
                }
                // The cache key comes from the image URL through CacheKeyUtils; the value is the
                // local file path.
                ImageCacheStore.put(CacheKeyUtils.toCacheKey(image.getKey()), image.getValue());
            }
        }
    }

    /**
     * Maps one URL to its own single-image Observable by delegating to loadImage.
     */
    private class ImageLoadMapper implements ValueMapper<String, ObservableSource<StorageImage>> {

        @Override
        public ObservableSource<StorageImage> apply(String s) throws Exception {
            return loadImageSource(s);
        }

        public ObservableSource<StorageImage> loadImageSource(String imageUrl) throws Exception {
            return loadImage(imageUrl);
        }
    }

    /**
     * StorageImageMapper captures the URL, so the stored key is the requested URL, not anything
     * derived from the file.
     */
    private Observable<StorageImage> loadImage(String imageUrl) {
        return Observable.create(new FileLoadSource(imageUrl))
                .ʽ(new ImageFallbackMapper(this))
                .map(new StorageImageMapper(imageUrl));
    }

    /**
     * Starts one Glide download per subscription; subscribe returns once the request is issued,
     * and only GlideImageListener drives the emitter.
     */
    private class FileLoadSource implements ObservableOnSubscribe<File> {
        private String url;

        FileLoadSource(String url) {
            this.url = url;
        }

        @Override
        public void subscribe(ObservableEmitter<File> emitter) throws Exception {
            RequestManager imageLoader = Glide.with(appContext);
            GlideImageListener complete = new GlideImageListener(emitter);
            imageLoader.י().ʼ(url).ʻ(complete).ʾ();
        }
    }

    /**
     * Both callbacks emit exactly one File and then complete, so every URL yields one item and a
     * failed load does not end the whole preload with an error.
     */
    private class GlideImageListener implements RequestListener<File> {
        private ObservableEmitter<File> emitter;

        GlideImageListener(ObservableEmitter<File> emitter) {
            this.emitter = emitter;
        }

        @Override
        public boolean onResourceReady(File resource, Object model, ImageTarget<File> target, DataSource dataSource, boolean isFirstResource) {
            emitter.onNext(resource);
            emitter.onComplete();
            // Returning false lets Glide carry on with its normal handling of the result instead
            // of treating it as consumed.
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<File> target, boolean isFirstResource) {
            // This File still flows to StorageImageMapper, which records its absolute path under
            // this URL.
            File waterMark = new File("");
            emitter.onNext(waterMark);
            emitter.onComplete();
            return false;
        }
    }

    private class StorageImageMapper implements ValueMapper<File, StorageImage> {
        private String imageUrl;

        StorageImageMapper(String url) {
            this.imageUrl = url;
        }

        @Override
        public StorageImage apply(File file) throws Exception {
            return toStorageImage(file);
        }

        public StorageImage toStorageImage(File file) throws Exception {
            return new StorageImage(imageUrl, file.getAbsolutePath());
        }
    }
}
