/*
 * Process-wide singleton that holds the application context, one shared Gson and one lazily built
 * VideoApi, and drives module startup. init must run in the Application before getContext returns
 * anything but null. register fetches the server configuration on an IO thread, parses it, drops
 * responses the status predicate rejects, fills gaps with defaults and hands the result on the
 * main thread to AppConfigManager. attach loads the error-code message table. Other classes reach
 * the network through getInstance().getVideoApi(), so they share one client, its timeouts and the
 * base URL.
 */
package com.yf.soybean;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yf.soybean.api.VideoApi;
import com.yf.soybean.config.SoybeanConfig;
import com.yf.soybean.config.SoybeanConfigFiller;
import com.yf.soybean.manager.AppConfigManager;
import com.yf.soybean.manager.ErrorMessageManager;
import com.yf.soybean.rxjava.ContextErrorObserver;
import com.yf.soybean.rxjava.JsonConverter;
import com.yf.soybean.rxjava.StatusPredicate;
import com.yf.soybean.rxjava.response.LocalResponse;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Soybean模块的启动: Application中init, 启动页中register和attach
 */
public class StartupHelper {

    /**
     * 内容服务的地址: VideoApi的相对路径和图片路径都以它为前缀
     */
    public static final String HOST = "http://content.example:82/";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static StartupHelper instance;

    private Context context;
    private Gson gson;
    private VideoApi videoApi;

    private StartupHelper() {
    }

    /**
     * Synchronized so two threads racing on first access cannot create two instances.
     */
    public static synchronized StartupHelper getInstance() {
        if (instance == null) {
            instance = new StartupHelper();
        }
        return instance;
    }

    public static void init(Application application) {
        // Keeps the application context rather than an Activity, so holding it in a static
        // singleton does not pin a screen in memory.
        getInstance().context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public VideoApi getVideoApi() {
        if (videoApi == null) {
            // Connect and read each give up after 20 seconds; a timeout reaches the subscriber of
            // whichever call used this client as an error.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            // Only an RxJava2 call adapter is added, no body converter, so callers parse the raw
            // bodies themselves with JsonConverter and the shared Gson.
            videoApi = new Retrofit.Builder()
                    .baseUrl(HOST)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(VideoApi.class);
        }
        return videoApi;
    }

    /**
     * 拉取Soybean配置, 缺失的部分用本地默认值补上
     */
    public void register(Activity activity) {
        ConfigObserver observer = new ConfigObserver(activity);
        // Parsing and the status filter run before SoybeanConfigFiller, so the filler only sees a
        // parsed response that passed the status check, and the observer receives the filled
        // result on the main thread.
        getVideoApi().getConfig()
                .map(new JsonConverter<LocalResponse<SoybeanConfig>>(getGson(), new TypeToken<LocalResponse<SoybeanConfig>>() {
                }.getType()))
                .filter(new StatusPredicate(observer))
                .map(new SoybeanConfigFiller())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 读取错误码对应的提示文案
     */
    public void attach(Activity activity) {
        ErrorMessageManager.getInstance().loadCodeMap(activity);
    }

    private static class ConfigObserver extends ContextErrorObserver {

        ConfigObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(LocalResponse response) {
            // The raw LocalResponse is cast here, relying on the TypeToken above having parsed its
            // data as SoybeanConfig.
            AppConfigManager.getInstance().setConfig((SoybeanConfig) response.getData());
        }
    }
}
