/*
 * Shared networking base for the engines. The constructor stores a base URL, then builds an OkHttp
 * client and an RxJava2/Gson Retrofit whose interceptor stamps each request with device, app and
 * channel headers. When isEncryption is true at request time, the interceptor also replaces a form
 * body with one encrypted par field. getEncryptRetrofit lazily builds a second client and Retrofit
 * whose interceptor always applies that encryption. Subclasses pass their base URL to super, then
 * create service proxies from mRetrofit or getEncryptRetrofit. The client sits in a static field,
 * so each new engine overwrites what getClient returns, while each Retrofit keeps the client it
 * was built with.
 */
package com.yr.zjdq.engines.impl;

import com.coder.mario.android.utils.DeviceUtil;
import com.js.movie.u1d4eu2c8;
import com.qy.encrypt.CodeTableCreator;
import com.qy.encrypt.RandomGetter;
import com.qy.encrypt.UrlEncrypt;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.DeviceUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseEngineImpl {
    /**
     * Platform value that HomeEngineImpl.fetchCardInfo passes as its first service argument.
     */
    public static final String ANDROID = "Android";

    /**
     * Set by initRetrofit. It is public and not final, so a subclass such as OtherEngineImpl can
     * replace it after super returns.
     */
    public Retrofit mRetrofit;

    /**
     * Static, so every engine shares it, and each initRetrofit call replaces it. getClient and
     * HomeEngineImpl.fetchCity use whatever instance was stored last.
     */
    static OkHttpClient mClient;
    /**
     * Created on the first getEncryptRetrofit call and reused by that engine instance afterwards.
     */
    private Retrofit mEncryptRetrofit;

    /**
     * The interceptor reads this on each request, not when the client is built. Calling
     * setEncryption after construction therefore changes how the existing client treats requests.
     */
    boolean isEncryption = false;

    /**
     * URL-encoded channel name, filled in on the first getChannel call.
     */
    private String mChannel;

    /**
     * Base URL for both Retrofits; null falls back to UriConfig.DOMAIN_VIDEO.
     */
    private String baseUri;

    public BaseEngineImpl(String baseUri) {
        // Must be assigned before initRetrofit, because the Retrofit builder reads baseUri right
        // away.
        this.baseUri = baseUri;
        initRetrofit();
    }

    public void initRetrofit() {
        try {
            File cacheFile = new File(AppConfig.DEFAULT_SAVE_OK_HTTP_PATH);
            // The cache directory comes from AppConfig.DEFAULT_SAVE_OK_HTTP_PATH. 1024 * 1024 *
            // 400 caps it at 419,430,400 bytes (400 MiB).
            Cache cache = new Cache(cacheFile, 1024 * 1024 * 400);

            mClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Request request;
                            // Chosen per request: the encrypted path adds the headers and encrypts
                            // form bodies, while the plain path only adds the headers.
                            if (isEncryption) {
                                request = bodyFormEncrypt(chain);
                            } else {
                                // City data stored by HomeEngineImpl.fetchCity under
                                // sp_key_city_js. It defaults to empty until something has been
                                // stored.
                                String lastLocation = AZJConfigPreferencesHelper.getStringSync("sp_key_city_js", "");
                                // addHeader appends rather than replaces, so a same-named header
                                // set by the service method is sent alongside these.
                                request = chain.request().newBuilder()
                                        .addHeader("last_location", lastLocation)
                                        .addHeader("abi", DeviceUtils.getCpuName())
                                        .addHeader("package", getPackageName())
                                        .addHeader("version", getVersionName())
                                        .addHeader("version-code", getVersionCode())
                                        .addHeader("device", DeviceUtil.getUniqueIdentify())
                                        .addHeader("channel", getChannel())
                                        .addHeader("os", "android")
                                        .build();
                            }
                            return chain.proceed(request);
                        }

                        // Inside this anonymous interceptor, an unqualified bodyFormEncrypt call
                        // resolves to this member, not to BaseEngineImpl.bodyFormEncrypt. Both
                        // take the same steps, so a change to one has to be made in the other.
                        private Request bodyFormEncrypt(Interceptor.Chain chain) {

                            String lastLocation = AZJConfigPreferencesHelper.getStringSync("sp_key_city_js", "");
                            StringBuilder bodyParamBuilder = new StringBuilder();

                            Request request = chain.request();
                            RequestBody body = request.body();
                            //body为FormBody，仅POST且Content-Type为application/x-www-form-urlencoded时才需要加密
                            if (body instanceof FormBody) {
                                // Only a FormBody is rewritten; a body of any other type passes
                                // through unencrypted.
                                FormBody formBody = (FormBody) body;
                                //拼接参数
                                for (int i = 0; i < formBody.size(); i++) {
                                    if (i != 0) {
                                        bodyParamBuilder.append("&");
                                    }
                                    bodyParamBuilder.append(formBody.name(i));
                                    bodyParamBuilder.append("=");
                                    bodyParamBuilder.append(formBody.value(i));
                                }
                                //加密字符串
                                RandomGetter randomGetter = new RandomGetter();
                                // A fresh key is obtained from RandomGetter for each request.
                                char[] key = new String(randomGetter.get64Bytes1()).toCharArray();
                                CodeTableCreator creator = new CodeTableCreator(key);
                                UrlEncrypt urlEncrypt = new UrlEncrypt(key);
                                // A new Random is created for each request and passed to
                                // getTableByRandom with 32; encrypt uses the table it returns.
                                char[] encodeTable = creator.getTableByRandom(new Random(), 32);
                                String parString = urlEncrypt.encrypt(bodyParamBuilder.toString(), encodeTable);

                                body = new FormBody.Builder()
                                        .add("par", parString)
                                        .build();
                            }

                            // A non-null body is re-attached with post(), so the request leaves as
                            // POST.
                            if (body != null) {
                                request = request.newBuilder()
                                        .addHeader("abi", DeviceUtils.getCpuName())
                                        .addHeader("last_location", lastLocation)
                                        .addHeader("package", getPackageName())
                                        .addHeader("version", getVersionName())
                                        .addHeader("version-code", getVersionCode())
                                        .addHeader("device", DeviceUtil.getUniqueIdentify())
                                        .addHeader("channel", getChannel())
                                        .addHeader("os", "android")
                                        .post(body)
                                        .build();
                            } else {
                                request = request.newBuilder()
                                        .addHeader("abi", DeviceUtils.getCpuName())
                                        .addHeader("last_location", lastLocation)
                                        .addHeader("package", getPackageName())
                                        .addHeader("version", getVersionName())
                                        .addHeader("version-code", getVersionCode())
                                        .addHeader("device", DeviceUtil.getUniqueIdentify())
                                        .addHeader("channel", getChannel())
                                        .addHeader("os", "android")
                                        .build();
                            }
                            return request;
                        }
                    })
                    .build();


            // The base URL falls back to UriConfig.DOMAIN_VIDEO when baseUri is null. callFactory
            // captures the client object just built, not the static field, so later replacements
            // of mClient leave this Retrofit unchanged.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUri == null ? UriConfig.DOMAIN_VIDEO : baseUri)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(AppContext.getInstance().getGson()))
                    .callFactory((Call.Factory) mClient)
                    .build();
        } catch (Exception e) {
            // A failure stops the build where it happens. If that is after mClient was assigned,
            // mClient is new while mRetrofit keeps its earlier value, which is null for a fresh
            // engine.
            u1d4eu2c8.ʼ(e);
        }
    }

    final String getPackageName() {
        // Fixed strings sent as the package, version-code and version headers; they are not read
        // from the installed package.
        return String.valueOf("com.yr.zjdq");
    }

    final String getVersionCode() {
        return String.valueOf(2);
    }

    final String getVersionName() {
        return String.valueOf("1.0.0.0");
    }

    final String getChannel() {
        // Resolved once per engine. URLEncoder with UTF-8 turns the channel name into ASCII that
        // fits in a header value.
        if (mChannel == null) {
            try {
                mChannel = URLEncoder.encode(AppUtils.getUmengChannelName(AppContext.getInstance()), "UTF-8");
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
            // If the lookup or the encoding throws, the empty fallback is cached as well, so later
            // calls do not retry.
            if (mChannel == null) {
                mChannel = "";
            }
        }
        return mChannel;
    }

    /**
     * Returns the client from the latest initRetrofit or OtherEngineImpl construction, or null if
     * no engine has been built yet.
     */
    public static OkHttpClient getClient() {
        return mClient;
    }

    public boolean isEncryption() {
        return isEncryption;
    }

    public void setEncryption(boolean encryption) {
        isEncryption = encryption;
    }

    public String getBaseUri() {
        return baseUri;
    }

    /**
     * Affects only Retrofits built afterwards; mRetrofit keeps the URL it was created with.
     */
    public void setBaseUri(String baseUri) {
        this.baseUri = baseUri;
    }

    /**
     * Called by the getEncryptRetrofit interceptor for every request. It returns a new request
     * carrying the common headers, and for a FormBody it also replaces the fields with one
     * encrypted par field.
     */
    final Request bodyFormEncrypt(Interceptor.Chain chain) {

        String lastLocation = AZJConfigPreferencesHelper.getStringSync("sp_key_city_js", "");
        StringBuilder bodyParamBuilder = new StringBuilder();

        Request request = chain.request();
        RequestBody body = request.body();
        //body为FormBody，仅POST且Content-Type为application/x-www-form-urlencoded时才需要加密
        if (body instanceof FormBody) {
            // Fields are joined in order as name=value pairs separated by &, so fields a=1 and b=2
            // give "a=1&b=2". FormBody.name and value return decoded text, so the joined string is
            // not percent-encoded, and an empty form yields an empty string.
            FormBody formBody = (FormBody) body;
            //拼接参数
            for (int i = 0; i < formBody.size(); i++) {
                if (i != 0) {
                    bodyParamBuilder.append("&");
                }
                bodyParamBuilder.append(formBody.name(i));
                bodyParamBuilder.append("=");
                bodyParamBuilder.append(formBody.value(i));
            }
            //加密字符串
            RandomGetter randomGetter = new RandomGetter();
            // The same key builds both the CodeTableCreator and the UrlEncrypt used below.
            char[] key = new String(randomGetter.get64Bytes1()).toCharArray();
            CodeTableCreator creator = new CodeTableCreator(key);
            UrlEncrypt urlEncrypt = new UrlEncrypt(key);
            char[] encodeTable = creator.getTableByRandom(new Random(), 32);
            String parString = urlEncrypt.encrypt(bodyParamBuilder.toString(), encodeTable);

            // The original fields are dropped, so the server receives only par.
            body = new FormBody.Builder()
                    .add("par", parString)
                    .build();
        }

        // Any non-null body, encrypted or not, is re-attached with post(), which sends the request
        // as POST. With no body, the original method is kept and only headers are added.
        if (body != null) {
            request = request.newBuilder()
                    .addHeader("abi", DeviceUtils.getCpuName())
                    .addHeader("last_location", lastLocation)
                    .addHeader("package", getPackageName())
                    .addHeader("version", getVersionName())
                    .addHeader("version-code", getVersionCode())
                    .addHeader("device", DeviceUtil.getUniqueIdentify())
                    .addHeader("channel", getChannel())
                    .addHeader("os", "android")
                    .post(body)
                    .build();
        } else {
            request = request.newBuilder()
                    .addHeader("abi", DeviceUtils.getCpuName())
                    .addHeader("last_location", lastLocation)
                    .addHeader("package", getPackageName())
                    .addHeader("version", getVersionName())
                    .addHeader("version-code", getVersionCode())
                    .addHeader("device", DeviceUtil.getUniqueIdentify())
                    .addHeader("channel", getChannel())
                    .addHeader("os", "android")
                    .build();
        }
        return request;
    }

    Retrofit getEncryptRetrofit(){
        if(mEncryptRetrofit != null){
            return mEncryptRetrofit;
        }
        try {
            File cacheFile = new File(AppConfig.DEFAULT_SAVE_OK_HTTP_PATH);
            Cache cache = new Cache(cacheFile, 1024 * 1024 * 400);

            // A separate client with the same cache directory and timeouts. It is never stored in
            // mClient, so getClient never returns it.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            // Encrypts on every request, independent of isEncryption.
                            return chain.proceed(bodyFormEncrypt(chain));
                        }
                    })
                    .build();


            // Uses the baseUri current at the first call; a later setBaseUri does not affect an
            // instance already built.
            mEncryptRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUri == null ? UriConfig.DOMAIN_VIDEO : baseUri)
                    .addConverterFactory(GsonConverterFactory.create(AppContext.getInstance().getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callFactory((Call.Factory) client)
                    .build();
        } catch (Exception e) {
            // On failure mEncryptRetrofit stays null, so null is returned and the next call tries
            // the build again.
            u1d4eu2c8.ʼ(e);
        }
        return mEncryptRetrofit;
    }
}
