/*
 * Wraps each server call of the app in an RxJava chain that creates a network engine, calls one
 * endpoint on it, turns a missing response or a failing status into an error, and sometimes
 * updates local state before delivering the result. Every chain starts from createEngine, whose
 * EngineCreator checks connectivity and asks EngineFactory for the engine class, and then flatMaps
 * into the engine call. The request runs on the io scheduler, callbacks arrive on the Android main
 * thread, and AutoDispose ties some chains to a lifecycle scope. Several chains read or write the
 * shared UserManager user and the HVideoHelp, CardHelp and PursueManager stores, and post EventBus
 * events.
 */
package com.yr.zjdq.retrofit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.google.gson.Gson;
import com.js.movie.u1d4eu2c8;
import com.js.movie.u1d4eu2ce;
import com.uber.autodispose.AutoDisposeConverter;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.advertisement.AZJAdvertisementHelper;
import com.yr.zjdq.bean.AZJUmengBindResult;
import com.yr.zjdq.bean.AdvertisementConfigResult;
import com.yr.zjdq.bean.ApplicationConfigResult;
import com.yr.zjdq.bean.CardBean;
import com.yr.zjdq.bean.CollectInfo;
import com.yr.zjdq.bean.CollectListResult;
import com.yr.zjdq.bean.ColumnResult;
import com.yr.zjdq.bean.DownLoadAppResult;
import com.yr.zjdq.bean.DownResult;
import com.yr.zjdq.bean.IPInfo;
import com.yr.zjdq.bean.LikeResult;
import com.yr.zjdq.bean.MediaRankResult;
import com.yr.zjdq.bean.MediaTimeResult;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.RankCardResult;
import com.yr.zjdq.bean.RankVideosResult;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.SubVBean;
import com.yr.zjdq.bean.TabBean;
import com.yr.zjdq.bean.TaoBaoActivityResult;
import com.yr.zjdq.bean.UserInfo;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.bean.VideoDesResult;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.channel.CResult;
import com.yr.zjdq.bean.event.UserLoginEvent;
import com.yr.zjdq.bean.event.VideoTrackNotifyEvent;
import com.yr.zjdq.bean.search.SKeys;
import com.yr.zjdq.bean.search.SResult;
import com.yr.zjdq.bean.subject.SjCard;
import com.yr.zjdq.bean.subject.SjDetail;
import com.yr.zjdq.bean.subject.SjList;
import com.yr.zjdq.bean.subject.SjPursue;
import com.yr.zjdq.bean.subject.SjVideo;
import com.yr.zjdq.db.bean.CardInfo;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.db.help.CardHelp;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.engines.AdvertisementEngine;
import com.yr.zjdq.engines.ApplicationEngine;
import com.yr.zjdq.engines.ConfigEngine;
import com.yr.zjdq.engines.DownloadEngine;
import com.yr.zjdq.engines.EngineFactory;
import com.yr.zjdq.engines.HomeEngine;
import com.yr.zjdq.engines.OtherEngine;
import com.yr.zjdq.engines.SearchEngine;
import com.yr.zjdq.engines.SorFindEngine;
import com.yr.zjdq.engines.SubjectEngine;
import com.yr.zjdq.engines.UserEngine;
import com.yr.zjdq.engines.VideoEngine;
import com.yr.zjdq.helper.AZJCacheHelper;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.StatisticsManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.exception.AZJEngineCreateException;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJNullResponseException;
import com.yr.zjdq.retrofit.exception.AZJSpecialException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.retrofit.function.ApplicationConfigFunction;
import com.yr.zjdq.retrofit.function.MainPagerFunction;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.VideoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static and the class has no fields, so calls share only the state held in
 * UserManager, the database helpers, the preferences and the cache. What counts as success differs
 * by endpoint: user and search calls accept code 1, the two config calls accept code 200, and most
 * content calls accept status 0. A response that fails its check reaches the observer's onError as
 * AZJIllegalCodeException, and a null response arrives as AZJNullResponseException.
 */
public class AZJAPIManager {

    /**
     * 获取手机验证码
     *
     * @param mobile
     * @param type
     * @param observer
     */
    public static void requestMobileCodeNew(String mobile, String type, Observer<SampleResult> observer) {
        // Nothing is sent until the subscribe call at the end of the method. At that point
        // EngineCreator runs on the io thread, so the connectivity check and the engine creation
        // happen off the main thread. flatMap hands the single emitted UserEngine to
        // requestCodeNew, with the caller's mobile and type passed unchanged.
        Observable<SampleResult> resultObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<SampleResult>>() {
            @Override
            public ObservableSource<SampleResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                return engine.requestCodeNew(mobile, type);
            }
        }).filter(new Predicate<SampleResult>() {
            // The predicate never returns false. It either lets a code-1 result through or throws,
            // so a rejected response becomes onError rather than a quiet completion with no item;
            // the later filters follow the same pattern. A message that is null or only
            // whitespace, such as "  ", is replaced by the fixed fallback text before it is
            // wrapped together with the code.
            @Override
            public boolean test(SampleResult result) throws Exception {
                if (null == result) {
                    throw new AZJNullResponseException();
                }
                int code = result.getCode();
                if (1 == code) {
                    return true;
                }
                String msg = result.getMsg();
                if (null == msg || msg.trim().length() <= 0) {
                    msg = "验证码请求失败！";
                }
                throw new AZJIllegalCodeException(code, msg);
            }
        });
        // With no observer the chain is still subscribed, so the request is still sent. The
        // no-argument subscribe has no error handler, so in that case a failure goes to RxJava's
        // global handler, RxJavaPlugins.onError.
        if (null != resultObservable && null != observer) {
            resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != resultObservable) {
            resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 用户登录（友盟登录）
     *
     * @param activity
     * @param platform
     * @param observer
     */
    public static void login(final Activity activity, final SHARE_MEDIA platform, Observer<UserResult> observer) {
        // The early exit only happens when there is an observer to receive
        // AZJUnconnectNetworkException. With a null observer the method goes on to build and
        // subscribe the login chain.
        if (!NetworkUtil.isNetworkConnected(AppContext.getInstance()) && null != observer) {
            observer.onError(new AZJUnconnectNetworkException());
            return;
        }
        // UserManager.login runs the third-party sign-in for the given platform from the activity
        // and yields the server's UserResult. Both code 1 and code 2 pass the filter below. Only
        // code 1 changes local state in the map step, so a code-2 result reaches the observer with
        // the stored user, the local list and the login event all left as they were.
        Observable<UserResult> reqObservable = UserManager.getInstance().login(platform, activity).filter(new Predicate<UserResult>() {
            @Override
            public boolean test(UserResult userBean) throws Exception {
                if (userBean == null) {
                    throw new AZJNullResponseException();
                }
                if (1 != userBean.getCode() && 2 != userBean.getCode()) {
                    throw new AZJIllegalCodeException(userBean.getCode(), "请求失败");
                }
                return true;
            }
        }).map(new Function<UserResult, UserResult>() {
            @Override
            public UserResult apply(UserResult userBean) {
                // On code 1 the local list kept through HVideoHelp is wiped and rebuilt from the
                // server's videoCollected entries before the user is stored, so the list matches
                // the account that just signed in. Each rebuilt entry uses the collect title for
                // both title fields and the current time as its timestamp. A null or empty
                // videoCollected leaves the store empty after the wipe.
                if (1 == userBean.getCode()) {
                    HVideoHelp.HELP.deleteSjAll();
                    if (userBean.getData() != null && userBean.getData().getVideoCollected() != null && userBean.getData().getVideoCollected().size() > 0) {
                        for (int i = 0; i < userBean.getData().getVideoCollected().size(); i++) {
                            SubVBean bean = new SubVBean();
                            CollectInfo info = userBean.getData().getVideoCollected().get(i);
                            bean.setV_id(info.getVideo_id());
                            bean.setV_img(info.getImg());
                            bean.setV_sbTitle(info.getTitle());
                            bean.setV_title(info.getTitle());
                            bean.setV_index(info.getIndex());
                            bean.setTime(System.currentTimeMillis());
                            HVideoHelp.HELP.addSjVidoe(bean);
                        }
                    }
                    // The user is stored before UserLoginEvent is posted, so event subscribers
                    // that read UserManager already see the new account. All of this runs on the
                    // io thread, because the map step sits upstream of observeOn.
                    UserInfo userInfo = userBean.getData();
                    UserManager.getInstance().setUserInfo(userInfo);
                    //发布登录成功事件
                    EventBus.getDefault().post(new UserLoginEvent());
                }
                return userBean;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 用户登录
     *
     * @param mobile
     * @param verificationCode
     * @param type
     * @param observer
     */
    public static void login(final String mobile, final String verificationCode, final String type, Observer<UserResult> observer) {
        // Phone login sends the mobile, the verification code and the type straight to
        // UserEngine.login. Unlike the third-party login, only code 1 is accepted here, and a null
        // message becomes the fixed retry text. No separate network check is made, because
        // EngineCreator performs one when the chain is subscribed.
        Observable<UserResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<UserResult>>() {
            @Override
            public ObservableSource<UserResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                return engine.login(mobile, verificationCode, type);
            }
        }).filter(new Predicate<UserResult>() {
            @Override
            public boolean test(UserResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                if (1 != result.getCode()) {
                    String msg = result.getMsg();
                    if (null == msg) {
                        msg = "登录失败，请重试";
                    }
                    throw new AZJIllegalCodeException(result.getCode(), msg);
                }
                return true;
            }
        }).map(new Function<UserResult, UserResult>() {
            @Override
            public UserResult apply(UserResult userBean) {
                // The filter only lets code 1 through, so the wipe and rebuild of the local
                // collected list always runs once the request succeeds, and the code check below
                // is always true at this point. The rebuilt rows follow the server order of
                // videoCollected, and each is stamped with the current time.
                HVideoHelp.HELP.deleteSjAll();
                if (userBean.getData() != null && userBean.getData().getVideoCollected() != null && userBean.getData().getVideoCollected().size() > 0) {
                    for (int i = 0; i < userBean.getData().getVideoCollected().size(); i++) {
                        SubVBean bean = new SubVBean();
                        CollectInfo info = userBean.getData().getVideoCollected().get(i);
                        bean.setV_id(info.getVideo_id());
                        bean.setV_img(info.getImg());
                        bean.setV_sbTitle(info.getTitle());
                        bean.setV_title(info.getTitle());
                        bean.setV_index(info.getIndex());
                        bean.setTime(System.currentTimeMillis());
                        HVideoHelp.HELP.addSjVidoe(bean);
                    }
                }
                if (1 == userBean.getCode()) {
                    UserInfo userInfo = userBean.getData();
                    UserManager.getInstance().setUserInfo(userInfo);
                    //发布登录成功事件
                    EventBus.getDefault().post(new UserLoginEvent());
                }
                return userBean;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 绑定新手机号
     *
     * @param mobile
     * @param verificationCode
     * @param observer
     */
    public static void bindNew(final String mobile, final String new_mobile, final String verificationCode, String type, Observer<SampleResult> observer) {
        // Binding needs a signed-in user. With no stored UserInfo the chain fails with
        // AZJEngineCreateException before any request is sent. The request carries the stored uid,
        // token and account type together with both mobile numbers, the bind type and the
        // verification code.
        Observable<SampleResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<SampleResult>>() {
            @Override
            public ObservableSource<SampleResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null == userInfo) {
                    throw new AZJEngineCreateException();
                }
                return engine.bindNew(userInfo.getUid(), userInfo.getToken(), userInfo.getType(), mobile, new_mobile, type, verificationCode);
            }
        }).filter(new Predicate<SampleResult>() {
            @Override
            public boolean test(SampleResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                if (1 != result.getCode()) {
                    String msg = result.getMsg();
                    if (null == msg) {
                        msg = "绑定失败，请重试";
                    }
                    throw new AZJIllegalCodeException(result.getCode(), msg);
                }
                return true;
            }
        }).map(new Function<SampleResult, SampleResult>() {
            @Override
            public SampleResult apply(SampleResult result) {
                // After a code-1 response the stored user's mobile is set to the mobile argument
                // and saved back through UserManager, so later reads of the user return that
                // number.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                userInfo.setMobile(mobile);
                UserManager.getInstance().setUserInfo(userInfo);
                return result;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 解绑
     *
     * @param type 解绑类型：1 = QQ，2 = WX
     */
    public static void unbind(int type, Observer<SampleResult> observer) {
        // Like bindNew, this fails with AZJEngineCreateException when no user is stored. The type
        // is also sent to the server as a string, so type 1 is sent as "1".
        Observable<SampleResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<SampleResult>>() {
            @Override
            public ObservableSource<SampleResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null == userInfo) {
                    throw new AZJEngineCreateException();
                }
                String unbind_type_id = null;
                // The id to unbind is taken from the stored user according to the type: 1 takes
                // the QQ uid and 2 takes the WX uid. Any other type leaves the id null, and the
                // request is still sent.
                if (1 == type) {
                    unbind_type_id = userInfo.getUidQQ();
                }

                if (2 == type) {
                    unbind_type_id = userInfo.getUidWX();
                }
                return engine.unbind(userInfo.getUid(), String.valueOf(type), userInfo.getType(), unbind_type_id);
            }
        }).filter(new Predicate<SampleResult>() {
            @Override
            public boolean test(SampleResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                if (1 != result.getCode()) {
                    String msg = result.getMsg();
                    if (null == msg) {
                        msg = "解绑失败，请重试";
                    }
                    throw new AZJIllegalCodeException(result.getCode(), msg);
                }
                return true;
            }
        }).map(new Function<SampleResult, SampleResult>() {
            @Override
            public SampleResult apply(SampleResult result) {
                // Only the fields of the unbound platform are cleared, so unbinding QQ (type 1)
                // keeps the WX uid and nickname. For any other type nothing local changes, even
                // when the server returns code 1.
                if (1 == result.getCode() && 1 == type) {
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    userInfo.setUidQQ(null);
                    userInfo.setNicknameQQ(null);
                    UserManager.getInstance().setUserInfo(userInfo);
                }

                if (1 == result.getCode() && 2 == type) {
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    userInfo.setUidWX(null);
                    userInfo.setNicknameWX(null);
                    UserManager.getInstance().setUserInfo(userInfo);
                }
                return result;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 登录并完成绑定
     *
     * @param mobile
     * @param verificationCode
     * @param operator
     * @param observer
     */
    public static void loginBind(UserInfo info, String mobile, String verificationCode, String operator, String type, Observer<UserResult> observer) {
        // The uid and account type come from the info argument, not from UserManager, so this call
        // works before any user is stored. info must be non-null when the chain subscribes,
        // because its getters are called inside flatMap. operator and type are passed on with the
        // mobile and the code.
        Observable<UserResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<UserResult>>() {
            @Override
            public ObservableSource<UserResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                return engine.loginBind(info.getUid(), info.getType(), type, mobile, verificationCode, operator);
            }
        }).filter(new Predicate<UserResult>() {
            @Override
            public boolean test(UserResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                if (1 != result.getCode()) {
                    String msg = result.getMsg();
                    if (null == msg) {
                        msg = "绑定失败，请重试";
                    }
                    throw new AZJIllegalCodeException(result.getCode(), msg);
                }
                return true;
            }
        }).map(new Function<UserResult, UserResult>() {
            @Override
            public UserResult apply(UserResult userBean) {
                // Success is handled as in phone login. The local collected list is replaced by
                // the server's videoCollected entries, then the returned user is stored and
                // UserLoginEvent is posted.
                HVideoHelp.HELP.deleteSjAll();
                if (userBean.getData() != null && userBean.getData().getVideoCollected() != null && userBean.getData().getVideoCollected().size() > 0) {
                    for (int i = 0; i < userBean.getData().getVideoCollected().size(); i++) {
                        SubVBean bean = new SubVBean();
                        CollectInfo info = userBean.getData().getVideoCollected().get(i);
                        bean.setV_id(info.getVideo_id());
                        bean.setV_img(info.getImg());
                        bean.setV_sbTitle(info.getTitle());
                        bean.setV_title(info.getTitle());
                        bean.setV_index(info.getIndex());
                        bean.setTime(System.currentTimeMillis());
                        HVideoHelp.HELP.addSjVidoe(bean);
                    }
                }
                if (1 == userBean.getCode()) {
                    UserInfo userInfo = userBean.getData();
                    UserManager.getInstance().setUserInfo(userInfo);
                    //发布登录成功事件
                    EventBus.getDefault().post(new UserLoginEvent());
                }
                return userBean;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 验证手机号
     *
     * @param mobile
     * @param verificationCode
     * @param observer
     */
    public static void checkMobile(final String mobile, String verificationCode, Observer<SampleResult> observer) {
        // Verifies a mobile and code for the stored user and needs that user to exist. No local
        // state changes, so the code-1 result reaches the observer unchanged.
        Observable<SampleResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<SampleResult>>() {
            @Override
            public ObservableSource<SampleResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null == userInfo) {
                    throw new AZJEngineCreateException();
                }
                return engine.checkMobile(userInfo.getUid(), userInfo.getType(), mobile, verificationCode);
            }
        }).filter(new Predicate<SampleResult>() {
            @Override
            public boolean test(SampleResult result) throws Exception {
                if (null == result) {
                    throw new AZJNullResponseException();
                }
                if (1 == result.getCode()) {
                    return true;
                }
                String msg = result.getMsg();
                if (null == msg) {
                    msg = "验证失败，请重试";
                }
                throw new AZJIllegalCodeException(result.getCode(), msg);
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }

    }

    /**
     * 重新绑定友盟所存储的账号（比如说第一个账号是QQ，需要绑定的是WX，则需要将QQ的ID清除，将WX的ID绑定
     *
     * @param platform
     * @param removeId
     * @param platformId
     * @param observer
     */
    public static void rebindUmeng(final String platform, final String removeId, final String platformId, Observer<AZJUmengBindResult> observer) {
        // The stored uid, platform, removeId and platformId are sent in one request, so the server
        // can drop one third-party id and attach another in the same call. This fails with
        // AZJEngineCreateException when no user is stored.
        Observable<AZJUmengBindResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<AZJUmengBindResult>>() {
            @Override
            public ObservableSource<AZJUmengBindResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null == userInfo) {
                    throw new AZJEngineCreateException();
                }
                return engine.rebindUmeng(userInfo.getUid(), platform, removeId, platformId);
            }
        }).filter(new Predicate<AZJUmengBindResult>() {
            @Override
            public boolean test(AZJUmengBindResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                if (1 != result.getCode()) {
                    String msg = result.getMsg();
                    if (null == msg) {
                        msg = "绑定失败，请重试";
                    }
                    throw new AZJIllegalCodeException(result.getCode(), msg);
                }
                return true;
            }
        }).map(new Function<AZJUmengBindResult, AZJUmengBindResult>() {
            @Override
            public AZJUmengBindResult apply(AZJUmengBindResult result) {
                // A platform's uid and nickname are copied only when the returned uid for that
                // platform is non-blank. A response that carries only a WX id therefore leaves the
                // stored QQ fields as they were. When both ids are present, both updates apply and
                // the user is saved twice.
                AZJUmengBindResult.ResultBean data = result.getData();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null != data && data.getUidQQ() != null && data.getUidQQ().trim().length() > 0) {
                    userInfo.setNicknameQQ(data.getNicknameQQ());
                    userInfo.setUidQQ(data.getUidQQ());
                    UserManager.getInstance().setUserInfo(userInfo);
                }

                if (null != data && data.getUidWX() != null && data.getUidWX().trim().length() > 0) {
                    userInfo.setNicknameWX(data.getNicknameWX());
                    userInfo.setUidWX(data.getUidWX());
                    UserManager.getInstance().setUserInfo(userInfo);
                }
                return result;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 绑定
     *
     * @param activity
     * @param platform
     * @param observer
     */
    public static void bind(final Activity activity, final SHARE_MEDIA platform, Observer<AZJUmengBindResult> observer) {
        // As in the third-party login, the offline shortcut only applies when there is an observer
        // to tell. A null observer lets the bind chain run.
        if (!NetworkUtil.isNetworkConnected(AppContext.getInstance()) && null != observer) {
            observer.onError(new AZJUnconnectNetworkException());
            return;
        }
        // UserManager.bind runs the platform authorisation from the activity and returns the
        // server's bind result. That result is then checked and applied below.
        Observable<AZJUmengBindResult> reqObservable = UserManager.getInstance().bind(platform, activity).filter(new Predicate<AZJUmengBindResult>() {
            @Override
            public boolean test(AZJUmengBindResult resultBean) throws Exception {
                if (resultBean == null) {
                    throw new AZJNullResponseException();
                }
                int code = resultBean.getCode();
                if (1 == code) {
                    return true;
                }
                String msg = resultBean.getMsg();
                if (null == msg) {
                    msg = "绑定失败，请重试";
                }
                //处理异常
                if (2 == code || 3 == code || 4 == code) {
                    // Codes 2, 3 and 4 become AZJSpecialException, which carries the whole result
                    // in a Bundle under the key "data", so the observer's onError can read the
                    // returned details. Any other failing code becomes AZJIllegalCodeException
                    // with the message or its fallback.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", resultBean);
                    throw new AZJSpecialException(code, msg, bundle);

                } else {
                    throw new AZJIllegalCodeException(resultBean.getCode(), msg);
                }
            }
        }).map(new Function<AZJUmengBindResult, AZJUmengBindResult>() {
            @Override
            public AZJUmengBindResult apply(AZJUmengBindResult resultBean) {
                // The stored user is updated as in rebindUmeng: each platform's uid and nickname
                // are copied only when the returned uid for that platform is non-blank.
                AZJUmengBindResult.ResultBean data = resultBean.getData();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null != data && data.getUidQQ() != null && data.getUidQQ().trim().length() > 0) {
                    userInfo.setNicknameQQ(data.getNicknameQQ());
                    userInfo.setUidQQ(data.getUidQQ());
                    UserManager.getInstance().setUserInfo(userInfo);
                }

                if (null != data && data.getUidWX() != null && data.getUidWX().trim().length() > 0) {
                    userInfo.setNicknameWX(data.getNicknameWX());
                    userInfo.setUidWX(data.getUidWX());
                    UserManager.getInstance().setUserInfo(userInfo);
                }
                return resultBean;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 获取用户信息
     *
     * @param observer
     */
    public static void getUserInfo(Observer<UserResult> observer) {
        // Reloads the user from the server using the stored uid and type. It needs a stored user,
        // otherwise it fails with AZJEngineCreateException.
        Observable<UserResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<UserResult>>() {
            @Override
            public ObservableSource<UserResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null == userInfo) {
                    throw new AZJEngineCreateException();
                }
                return engine.getUserInfo(userInfo.getUid(), userInfo.getType());
            }
        }).filter(new Predicate<UserResult>() {
            @Override
            public boolean test(UserResult result) throws Exception {
                if (null == result) {
                    throw new AZJNullResponseException();
                }
                if (1 != result.getCode()) {
                    String msg = result.getMsg();
                    if (null == msg) {
                        msg = "登录失败，请重试";
                    }
                    throw new AZJIllegalCodeException(result.getCode(), msg);
                }
                return true;
            }
        }).map(new Function<UserResult, UserResult>() {
            @Override
            public UserResult apply(UserResult result) {
                // A code-1 result with null data leaves the stored user unchanged. Otherwise the
                // whole stored user is replaced by the server's copy, including fields this app
                // set locally earlier.
                UserInfo userInfo = result.getData();
                if (null != userInfo) {
                    UserManager.getInstance().setUserInfo(userInfo);
                }
                return result;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }

    }

    /**
     * 创建引擎
     *
     * @param tClazz
     * @param <T>
     * @return
     */
    private static <T> Observable<T> createEngine(Class<T> tClazz) {
        // EngineCreator runs again on each subscription, so every request gets its own engine and
        // its own connectivity check. Nothing is created until subscribe is called.
        return Observable.create(new EngineCreator<T>(tClazz));
    }

    /**
     * Emits one engine and then completes, so the downstream flatMap calls the endpoint once per
     * subscription.
     */
    private static class EngineCreator<Engine> implements ObservableOnSubscribe<Engine> {
        private Class<Engine> mEngineClass;

        EngineCreator(Class<Engine> engineClass) {
            this.mEngineClass = engineClass;
        }

        @Override
        public void subscribe(ObservableEmitter<Engine> emitter) throws Exception {
            // Observable.create passes exceptions thrown here to the emitter as onError. So no
            // network gives the observer AZJUnconnectNetworkException, and a null from
            // EngineFactory gives AZJEngineCreateException.
            if (!NetworkUtil.isNetworkConnected(AppContext.getInstance())) {
                throw new AZJUnconnectNetworkException();
            } else {
                Engine engine = EngineFactory.createEngine(mEngineClass);
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                if (null != emitter) {
                    emitter.onNext(engine);
                    emitter.onComplete();
                }
            }
        }
    }

    /**
     * 将视频信息转换为下载信息
     *
     * @param result
     * @return
     */
    private static DownloadVideoInfo transformVideoInfo(MovieResult result) {
        // Builds a download record from a playable video response. It returns null when the
        // response is null, or when VideoUtil.checkQuality picks no entry with a non-empty url.
        if (null == result) {
            return null;
        }
        MovieResult.MsgInfo msg = result.getMsg();
        String title = msg.getTitle();
        MovieResult.MovieInfo movieInfo = VideoUtil.checkQuality(msg);
        String priority_down = msg.getPriority_down();
        if (null != movieInfo && !TextUtils.isEmpty(movieInfo.getUrl())) {
            // The server's priority_down link is used first, and the url of the chosen quality is
            // the fallback. For example, an empty priority_down with a chosen url "u" stores "u"
            // as the file url and also uses it for the HLS check below.
            if (TextUtils.isEmpty(priority_down)) {
                priority_down = movieInfo.getUrl();
            }
            Map<String, String> header = movieInfo.getHeader();
            String pic = msg.getPic();
            String type = msg.getType();
            String video_type = msg.getVideo_type();
            String qkid = msg.getQkid();
            List<Integer> activefrom = msg.getActivefrom();
            String index = msg.getIndex();
            String id = msg.getId();
            boolean isHls = false;
            // isHls stays false when u1d4eu2ce.ʼ throws. The exception is handed to u1d4eu2c8.ʼ,
            // and the conversion still returns a record.
            try {
                isHls = u1d4eu2ce.ʼ(AppContext.getInstance(), priority_down);
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
            DownloadVideoInfo downloadInfo = new DownloadVideoInfo();
            downloadInfo.setTitle(title);
            downloadInfo.setFileUrl(priority_down);
            downloadInfo.setPicUrl(pic);
            downloadInfo.setEpisode(index);
            downloadInfo.setVideoId(id);
            downloadInfo.setType(type);
            downloadInfo.setDownloadDate(System.currentTimeMillis());
            // A new record starts with download state 5, channel index -1 and the download date
            // set to now. The response's activefrom list is stored as its channels.
            downloadInfo.setDownloadState(5);
            downloadInfo.setCurrentChannelIdx(-1);
            downloadInfo.setChannels(activefrom);
            downloadInfo.setVideo_type(video_type);
            downloadInfo.setQkid(qkid);
            downloadInfo.setHls(isHls);
            // Headers are stored twice, once as a JSON string made by Gson and once as the map
            // itself, and only when there is at least one entry. With none, both stay unset.
            if (null != header && header.size() > 0) {
                downloadInfo.setStrHeader(new Gson().toJson(header));
                downloadInfo.setHeader(header);
            }
            return downloadInfo;
        }
        return null;
    }

    /**
     * 获取应用配置信息
     *
     * @param observer
     */
    public static void getApplicationConfig(Observer<ApplicationConfigResult> observer) {
        // Unlike the user endpoints, success here is code 200. A passing result is transformed by
        // ApplicationConfigFunction before it reaches the observer.
        Observable<ApplicationConfigResult> resultObservable = createEngine(ApplicationEngine.class).flatMap(new Function<ApplicationEngine, ObservableSource<ApplicationConfigResult>>() {
            @Override
            public ObservableSource<ApplicationConfigResult> apply(ApplicationEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                return engine.getApplicationConfig();
            }
        }).filter(new Predicate<ApplicationConfigResult>() {
            @Override
            public boolean test(ApplicationConfigResult result) throws Exception {
                if (null == result) {
                    throw new AZJNullResponseException();
                }
                int code = result.getCode();
                if (200 == code) {
                    return true;
                }
                String msg = result.getMsg();
                if (null == msg) {
                    msg = "请求失败，请重试";
                }
                throw new AZJIllegalCodeException(code, msg);
            }
        }).map(new ApplicationConfigFunction());
        if (null != resultObservable && null != observer) {
            resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != resultObservable) {
            resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 获取广告配置信息
     *
     * @param observer
     */
    public static void getAdvertisementConfig(Observer<AdvertisementConfigResult> observer) {
        // Success is code 200, as for the application config. The map step below stores the config
        // locally before the observer sees it.
        Observable<AdvertisementConfigResult> resultObservable = createEngine(AdvertisementEngine.class).flatMap(new Function<AdvertisementEngine, ObservableSource<AdvertisementConfigResult>>() {
            @Override
            public ObservableSource<AdvertisementConfigResult> apply(AdvertisementEngine advertisementEngine) throws Exception {
                if (null == advertisementEngine) {
                    throw new AZJEngineCreateException();
                }
                return advertisementEngine.getAdvertisementConfig();
            }
        }).filter(new Predicate<AdvertisementConfigResult>() {
            @Override
            public boolean test(AdvertisementConfigResult result) throws Exception {
                if (null == result) {
                    throw new AZJNullResponseException();
                }
                int code = result.getCode();
                if (200 == code) {
                    return true;
                }
                String msg = result.getMsg();
                if (null == msg) {
                    msg = "请求失败，请重试";
                }
                throw new AZJIllegalCodeException(code, msg);
            }
        }).map(new Function<AdvertisementConfigResult, AdvertisementConfigResult>() {
            @Override
            public AdvertisementConfigResult apply(AdvertisementConfigResult result) {
                //缓存广告配置信息
                AZJAdvertisementConfig config = result.getData();
                // With null data, none of the three stores below is written. Otherwise the config
                // is cached under the group "zjdq.cache.group.config" with the key
                // "advertisement", and it is also handed to AZJAdvertisementHelper.
                if (null != config) {

                    // Only a positive trigger from the second splash host updates the restart
                    // trigger, so 0 or a negative value keeps the earlier setting.
                    AZJAdvertisementHost splash2 = config.getAZJAdvertisementHostSplash2();
                    if (null != splash2 && splash2.getTriggerInt() > 0) {
                        StatisticsManager.getInstance().setRestartTrigger(splash2.getTriggerInt());
                    }
                    AZJCacheHelper.getInstance().putCache("zjdq.cache.group.config", "advertisement", config);
                    AZJAdvertisementHelper.getInstance().saveAdvertisementConfig(config);
                }
                return result;
            }
        });
        if (null != resultObservable && null != observer) {
            resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != resultObservable) {
            resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 请求首页信息
     *
     * @param position
     * @param index
     * @param date
     * @param type
     * @param observer
     */
    public static void requestMainPager(final Context context, final int position, final int index, final String date, final String type, final long time,
                                        Observer<CardBean> observer) {
        // A non-blank date selects fetchCardMan for that date and ignores index and time;
        // otherwise fetchCardContent uses index and time. For example, a date of " " trims to
        // empty, so the index path is taken. A passing CardBean is then mapped by
        // MainPagerFunction, which receives index, date, type and position.
        Observable<CardBean> reqObservable = createEngine(HomeEngine.class).flatMap(new Function<HomeEngine, ObservableSource<CardBean>>() {
            @Override
            public ObservableSource<CardBean> apply(HomeEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                if (null != date && date.trim().length() > 0) {
                    return engine.fetchCardMan(context, date);
                } else {
                    return engine.fetchCardContent(context, index, time);
                }
            }
        }).filter(new Predicate<CardBean>() {
            @Override
            public boolean test(CardBean cardBean) throws Exception {
                if (null == cardBean) {
                    throw new AZJNullResponseException();
                }
                // Status 0 is success. Any other status becomes AZJIllegalCodeException with a
                // fixed message, because the CardBean's own message is never read.
                int status = cardBean.getStatus();
                if (0 == status) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(status, "请求失败");
                }
            }
        }).map(new MainPagerFunction(index, date, type, position));
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }

    }


    /**
     * 获取推荐列表
     *
     * @param mActivityDisposable
     * @param observer
     */
    public static void getVideoTrackRecommend(AutoDisposeConverter<MediaRankResult> mActivityDisposable, Observer<MediaRankResult> observer) {
        // The recommended list is fetched with VideoEngine and must have status 0.
        // as(mActivityDisposable) ties the subscription to the AutoDispose scope, so it is
        // disposed when that scope ends. The converter is used in both branches and must be
        // non-null.
        Observable<MediaRankResult> resultObservable = createEngine(VideoEngine.class).
                flatMap(new Function<VideoEngine, ObservableSource<MediaRankResult>>() {
                    @Override
                    public ObservableSource<MediaRankResult> apply(VideoEngine engine) throws Exception {
                        if (null == engine) {
                            throw new AZJEngineCreateException();
                        }
                        return engine.fetchCatchRecommendList();
                    }
                }).filter(new Predicate<MediaRankResult>() {
                    @Override
                    public boolean test(MediaRankResult result) throws Exception {
                        if (result == null) {
                            throw new AZJNullResponseException();
                        }
                        int code = result.getStatus();
                        if (0 == code) {
                            return true;
                        }
                        throw new AZJIllegalCodeException(code, "请求失败");
                    }
                });
        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }

    }


    /**
     * 根据关键字搜索
     *
     * @param context
     * @param observer
     */
    public static void startSearchByKey(final Context context, final String key, AutoDisposeConverter<SResult> mActivityDisposable, Observer<SResult> observer) {
        // Searches for key with SearchEngine.fetchSearchKey. Search endpoints use code 1 for
        // success rather than status 0, and the subscription is bound to the given lifecycle
        // converter.
        Observable<SResult> resultObservable = createEngine(SearchEngine.class).
                flatMap(new Function<SearchEngine, ObservableSource<SResult>>() {
                    @Override
                    public ObservableSource<SResult> apply(SearchEngine engine) throws Exception {
                        if (null == engine) {
                            throw new AZJEngineCreateException();
                        }
                        return engine.fetchSearchKey(context, key);
                    }
                }).filter(new Predicate<SResult>() {
                    @Override
                    public boolean test(SResult result) throws Exception {
                        if (result == null) {
                            throw new AZJNullResponseException();
                        }
                        int code = result.getCode();
                        if (1 == code) {
                            return true;
                        }
                        throw new AZJIllegalCodeException(code, "请求失败");
                    }
                });
        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }

    }


    /**
     * 获取搜索关键字的列表
     *
     * @param context
     * @param observer
     */
    public static void getSearchRecommendByKey(final Context context, final String key, AutoDisposeConverter<SKeys> mActivityDisposable, Observer<SKeys> observer) {
        // Fetches suggestion keys for key through fetchSearchKeyList, with the same code-1 rule
        // and lifecycle binding as startSearchByKey.
        Observable<SKeys> resultObservable = createEngine(SearchEngine.class).
                flatMap(new Function<SearchEngine, ObservableSource<SKeys>>() {
                    @Override
                    public ObservableSource<SKeys> apply(SearchEngine engine) throws Exception {
                        if (null == engine) {
                            throw new AZJEngineCreateException();
                        }
                        return engine.fetchSearchKeyList(context, key);
                    }
                }).filter(new Predicate<SKeys>() {
                    @Override
                    public boolean test(SKeys result) throws Exception {
                        if (result == null) {
                            throw new AZJNullResponseException();
                        }
                        int code = result.getCode();
                        if (1 == code) {
                            return true;
                        }
                        throw new AZJIllegalCodeException(code, "请求失败");
                    }
                });
        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }

    }

    /**
     * 获取热门搜索列表
     *
     * @param context
     * @param observer
     */
    public static void getHotSearchRecommend(final Context context, BaseObserver<SResult> observer) {
        // The hot-search list uses the same code-1 rule. It takes a BaseObserver and applies no
        // AutoDispose converter, so no lifecycle scope disposes this request.
        Observable<SResult> resultObservable = createEngine(SearchEngine.class).
                flatMap(new Function<SearchEngine, ObservableSource<SResult>>() {
                    @Override
                    public ObservableSource<SResult> apply(SearchEngine engine) throws Exception {
                        if (null == engine) {
                            throw new AZJEngineCreateException();
                        }
                        return engine.fetchSearch(context);
                    }
                }).filter(new Predicate<SResult>() {
                    @Override
                    public boolean test(SResult result) throws Exception {
                        if (result == null) {
                            throw new AZJNullResponseException();
                        }
                        int code = result.getCode();
                        if (1 == code) {
                            return true;
                        }
                        throw new AZJIllegalCodeException(code, "请求失败");
                    }
                });
        if (observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }

    }


    /**
     * 获取VIP菜单数据
     *
     * @param context
     * @param observer
     */
    public static void getVipNavigationTab(final Context context, Observer<CResult> observer) {
        // Status 0 passes. There is no mapping and no local storage, so the CResult reaches the
        // observer exactly as received.
        Observable<CResult> reqObservable = createEngine(HomeEngine.class).flatMap(new Function<HomeEngine, ObservableSource<CResult>>() {
            @Override
            public ObservableSource<CResult> apply(HomeEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                return engine.fetchSubVip(context);
            }
        }).filter(new Predicate<CResult>() {
            @Override
            public boolean test(CResult tabBean) throws Exception {
                if (null == tabBean) {
                    throw new AZJNullResponseException();
                }
                int status = tabBean.getStatus();
                if (0 == status) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(status, "请求失败");
                }
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }

    }

    /**
     * 获取频道菜单数据
     *
     * @param context
     * @param observer
     */
    public static void getChannelMenu(final Context context, AutoDisposeConverter<CResult> mActivityDisposable, Observer<CResult> observer) {
        // Works like the VIP tab request but is bound to the lifecycle converter. A non-zero
        // status carries a different fixed message.
        Observable<CResult> reqObservable = createEngine(HomeEngine.class).flatMap(new Function<HomeEngine, ObservableSource<CResult>>() {
            @Override
            public ObservableSource<CResult> apply(HomeEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                return engine.fetchChannelMenu(context);
            }
        }).filter(new Predicate<CResult>() {
            @Override
            public boolean test(CResult result) throws Exception {
                if (null == result) {
                    throw new AZJNullResponseException();
                }
                int status = result.getStatus();
                if (0 == status) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(status, "请求错误");
                }
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe();
        }

    }

    /**
     * 获取导航栏
     *
     * @param context
     * @param observer
     */
    public static void getNavigationTab(final Context context, AutoDisposeConverter<TabBean> mActivityDisposable, Observer<TabBean> observer) {
        Observable<TabBean> reqObservable = createEngine(HomeEngine.class).flatMap(new Function<HomeEngine, ObservableSource<TabBean>>() {
            @Override
            public ObservableSource<TabBean> apply(HomeEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                return engine.fetchCardInfo(context);
            }
        }).filter(new Predicate<TabBean>() {
            @Override
            public boolean test(TabBean tabBean) throws Exception {
                // A null TabBean and a TabBean with a null or empty card list are both treated as
                // a null response. This guarantees that the map step always has at least one card.
                if (null == tabBean || null == tabBean.getCards() || tabBean.getCards().size() <= 0) {
                    throw new AZJNullResponseException();
                }
                return true;
            }
        }).map(new Function<TabBean, TabBean>() {
            @Override
            public TabBean apply(TabBean tabBean) {
                List<CardInfo> cardInfoList = tabBean.getCards();
                //排序
                Collections.sort(cardInfoList, new Comparator<CardInfo>() {
                    @Override
                    public int compare(CardInfo o1, CardInfo o2) {
                        return Integer.compare(o1.getTabindex(), o2.getTabindex());
                    }
                });
                tabBean.setCards(cardInfoList);
                // The local card table is cleared and refilled with the sorted list, so afterwards
                // it holds exactly the latest tabs in display order. This runs on the io thread
                // before the observer receives the result.
                CardHelp.HELP.deleteAll();
                CardHelp.HELP.add(cardInfoList);
                return tabBean;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe();
        }

    }

    /**
     * APP下载接口
     *
     * @param androidKey
     * @param observer
     */
    public static void getDownloadAppInfo(String androidKey, Observer<DownLoadAppResult> observer) {
        // There is no filter step here. The DownLoadAppResult reaches the observer whatever its
        // code, and only network or engine creation failures become errors.
        Observable<DownLoadAppResult> reqObservable = createEngine(DownloadEngine.class).flatMap(new Function<DownloadEngine, ObservableSource<DownLoadAppResult>>() {
            @Override
            public ObservableSource<DownLoadAppResult> apply(DownloadEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                return engine.fetchDownLoadAppInfo(androidKey);
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }

    }

    /**
     * 获取taobao口令
     *
     * @param mActivityDisposable
     * @param observer
     */
    public static void getTaobaoCommand(AutoDisposeConverter<TaoBaoActivityResult> mActivityDisposable, Observer<TaoBaoActivityResult> observer) {
        // No status check is made. The map step only turns a null result into
        // AZJNullResponseException and otherwise passes the result through, bound to the lifecycle
        // converter.
        Observable<TaoBaoActivityResult> reqObservable = createEngine(ConfigEngine.class).flatMap(new Function<ConfigEngine, ObservableSource<TaoBaoActivityResult>>() {
            @Override
            public ObservableSource<TaoBaoActivityResult> apply(ConfigEngine configEngine) throws Exception {
                if (null == configEngine) {
                    throw new AZJEngineCreateException();
                }
                return configEngine.fetchTaobao();
            }
        }).map(new Function<TaoBaoActivityResult, TaoBaoActivityResult>() {
            @Override
            public TaoBaoActivityResult apply(TaoBaoActivityResult result) throws Exception {
                if (null == result) {
                    throw new AZJNullResponseException();
                }
                return result;
            }
        });

        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe();
        }
    }


    /**
     * 修改修改用户信息
     *
     * @param nickname
     * @param file
     * @param gender
     * @param observer
     */
    public static void modifyUserInfo(final String nickname, final File file, final int gender, Observer<UserResult> observer) {
        // Sends the stored uid, token and type together with the avatar file, the nickname and the
        // gender. It needs a stored user and accepts only code 1.
        Observable<UserResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<UserResult>>() {
            @Override
            public ObservableSource<UserResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null == userInfo) {
                    throw new AZJEngineCreateException();
                }
                return engine.modifyUserInfo(userInfo.getUid(), userInfo.getToken(), userInfo.getType(), file, nickname, gender);
            }
        }).filter(new Predicate<UserResult>() {
            @Override
            public boolean test(UserResult result) throws Exception {
                if (null == result) {
                    throw new AZJNullResponseException();
                }
                if (1 != result.getCode()) {
                    String msg = result.getMsg();
                    if (null == msg) {
                        msg = "请求失败，请重试";
                    }
                    throw new AZJIllegalCodeException(result.getCode(), msg);
                }
                return true;
            }
        }).map(new Function<UserResult, UserResult>() {
            @Override
            public UserResult apply(UserResult result) {
                // Only the nickname, gender and avatar are copied from the response into the
                // stored user, so other fields such as the uid and token keep their values. Null
                // data skips the update.
                UserInfo userInfo = result.getData();
                if (null != userInfo) {
                    UserInfo user = UserManager.getInstance().getUserInfo();
                    user.setNickname(userInfo.getNickname());
                    user.setGender(userInfo.getGender());
                    user.setAvatar(userInfo.getAvatar());
                    UserManager.getInstance().setUserInfo(user);
                }
                return result;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    /**
     * 获取追踪
     *
     * @param observer
     */
    public static void getVideoTrackedList(Observer<LikeResult> observer) {
        // Fetches the tracked videos for the stored uid. The map step then reconciles the local
        // PursueManager table with that list on the io thread, before the observer is called.
        Observable<LikeResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<LikeResult>>() {
            @Override
            public ObservableSource<LikeResult> apply(UserEngine userEngine) throws Exception {
                if (null == userEngine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo user = UserManager.getInstance().getUserInfo();
                if (null == user) {
                    throw new AZJEngineCreateException();
                }
                return userEngine.fetchPursueVideo(user.getUid());
            }
        }).filter(new Predicate<LikeResult>() {
            @Override
            public boolean test(LikeResult result) throws Exception {
                if (null == result) {
                    throw new AZJNullResponseException();
                }
                // Any code other than 1 fails with a fixed message; the server's own message is
                // not used.
                if (1 != result.getCode()) {
                    throw new AZJIllegalCodeException(result.getCode(), "请求失败！");
                }
                return true;
            }
        }).map(new Function<LikeResult, LikeResult>() {
            @Override
            public LikeResult apply(LikeResult likeResult) {
                // An empty or null server list clears the whole local tracked table and returns at
                // once, so no VideoTrackNotifyEvent is posted in that case.
                List<SjPursue> sjPursues = likeResult.getVideos();
                if (null == sjPursues || sjPursues.size() <= 0) {
                    //清空本地库表
                    PursueManager.getInstance().deleteAll();
                    return likeResult;
                }
                // Server entries are indexed by their id as a string so they can be matched
                // against local video_id strings; null entries are skipped. If the same id appears
                // twice, the later entry wins. Whatever is still in the map after the local pass
                // is what the local table lacks.
                HashMap<String, SjPursue> map = new HashMap<>();
                SjPursue bean = null;
                for (int i = 0; i < sjPursues.size(); i++) {
                    bean = sjPursues.get(i);
                    if (null != bean) {
                        map.put(String.valueOf(bean.getId()), bean);
                    }
                }
                //本地观看记录
                List<HVideoBean> o_bean = HVideoHelp.HELP.loadAll();
                //本地追踪视频库
                List<PursueVideoBean> db_pursues = PursueManager.getInstance().findAll();
                // Each local row is either deleted, when its id is no longer on the server, or
                // updated from its server entry. The matching entry is removed from the map so it
                // is not inserted again below.
                if (null != db_pursues && db_pursues.size() > 0) {
                    for (PursueVideoBean pursue : db_pursues) {
                        if (null == pursue) continue;
                        //没有找到需要更新的视频信息（对比）
                        if (!map.containsKey(pursue.getVideo_id())) {
                            //移除数据库中多余的（已经在服务器端删除的数据）
                            if (null != pursue) {
                                PursueManager.getInstance().deleteDB(pursue.getVideo_id());
                            }
                            continue;
                        }
                        //找到需要更新的影片信息
                        SjPursue s_bean = map.remove(pursue.getVideo_id());
                        if (null == s_bean) {
                            continue;
                        }
                        // The title, picture, clarity, past flag and maximum are overwritten from
                        // the server. video_id is rewritten from the server id, which equals the
                        // old value because the rows were matched on that same string.
                        pursue.setVideo_id(String.valueOf(s_bean.getId()));
                        pursue.setClarity(s_bean.getClarity());
                        pursue.setTittle(s_bean.getTitle());
                        pursue.setIspast(s_bean.isIspast());
                        pursue.setPic(s_bean.getPic());
                        pursue.setMaximum(s_bean.getMaximum());
                        //本地有观看记录时从中取进度，否则使用服务器返回的进度
                        int index;float progress;
                        // When local watch history exists, a matching row supplies the progress. A
                        // tracked video with no usable history row keeps the server's index and
                        // progress.
                        if (null != o_bean && o_bean.size() > 0) {
                            HVideoBean b_bean = null;
                            int i = 0;
                            // The starting values are the server's episode index and its progress
                            // divided by its duration. For example, 600 watched out of 2400 gives
                            // 0.25. If either number is 0 the progress stays 0, which also avoids
                            // dividing by zero.
                            index = s_bean.getIndex();progress = 0f;
                            if (s_bean.getProgress() != 0 && s_bean.getDuration() != 0) {
                                progress = ((1.0f * s_bean.getProgress()) / s_bean.getDuration());
                            }
                            // The first history row with the same video id and non-zero p_index
                            // and total overrides both values. Progress becomes p_index/total, so
                            // 300 of 1200 gives 0.25. The index is parsed from the row's index
                            // string with 0 as the default, so "3" gives 3 and "x" gives 0. If no
                            // row qualifies, the server values stay.
                            for (; i < o_bean.size(); i++) {
                                b_bean = o_bean.get(i);
                                //找相同video_id的观看记录
                                if (b_bean == null || null == b_bean.getVideo_id() || !b_bean.getVideo_id().equals(String.valueOf(s_bean.getId()))
                                        || 0L == b_bean.getP_index() || 0L == b_bean.getTotal()) {
                                    continue;
                                }
                                //计算进度、剧集索引
                                progress = ((1.0f * b_bean.getP_index()) / b_bean.getTotal());
                                index = ParseUtil.parse2Int(b_bean.getIndex(), 0);
                                break;
                            }
                            //重置属性
                            pursue.setIndex(index);
                            pursue.setProgress(progress);
                        } else {
                            // With no local history at all, the server's index and its
                            // progress/duration ratio are used directly, by the same zero rule as
                            // above.
                            progress = 0f;
                            if (s_bean.getProgress() != 0 && s_bean.getDuration() != 0) {
                                progress = ((1.0f * s_bean.getProgress()) / s_bean.getDuration());
                            }
                            pursue.setIndex(s_bean.getIndex());
                            pursue.setProgress(progress);
                        }
                        //更新
                        PursueManager.getInstance().update(pursue);
                    }
                }

                // The event is posted from the io thread after local rows have been deleted or
                // updated. It goes out before the remaining new entries are inserted below.
                EventBus.getDefault().post(new VideoTrackNotifyEvent());

                //新增剩下的未被移除的视频
                if (null != map && map.size() > 0) {
                    // Every entry still in the map was on the server but not in the local table.
                    // Each one is inserted with addDB, using the server id string as its video_id.
                    // HashMap iteration order is unspecified, so the inserts happen in no set
                    // order.
                    Set<String> keys = map.keySet();
                    String key = null;
                    int index1;float progress1;
                    for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
                        key = it.next();
                        bean = map.get(key);
                        if (null != bean) {
                            // New entries follow the same rule as updates: history-based progress
                            // when a matching local history row exists, otherwise the server's
                            // progress and duration.
                            if (o_bean != null && o_bean.size() > 0) {
                                HVideoBean b_bean = null;
                                int i = 0;
                                // New rows follow the same progress rule as updates. Server values
                                // come first, then the first usable history row with the same id
                                // overrides the index and the progress.
                                index1 = bean.getIndex();progress1 = 0f;
                                if (bean.getProgress() != 0 && bean.getDuration() != 0) {
                                    progress1 = ((1.0f * bean.getProgress()) / bean.getDuration());
                                }
                                for (; i < o_bean.size(); i++) {
                                    b_bean = o_bean.get(i);
                                    //找相同video_id的观看记录
                                    if (b_bean == null || null == b_bean.getVideo_id() || !b_bean.getVideo_id().equals(String.valueOf(bean.getId()))
                                            || 0L == b_bean.getP_index() || 0L == b_bean.getTotal()) {
                                        continue;
                                    }
                                    //计算进度、剧集索引
                                    progress1 = ((1.0f * b_bean.getP_index()) / b_bean.getTotal());
                                    index1 = ParseUtil.parse2Int(b_bean.getIndex(), 0);
                                    break;
                                }
                                PursueManager.getInstance().addDB(String.valueOf(bean.getId()), bean.getTitle(), bean.getPic(),
                                        index1, bean.getMaximum(), bean.getClarity(), bean.isIspast(), progress1);
                            } else {
                                // With no history, the progress is the server's progress divided
                                // by its duration, or 0. For example, 0 watched out of 1800 stays
                                // 0, and so does any value over a zero duration.
                                float progress = 0f;
                                if (bean.getProgress() != 0 && bean.getDuration() != 0) {
                                    progress = ((1.0f * bean.getProgress()) / bean.getDuration());
                                }
                                PursueManager.getInstance().addDB(String.valueOf(bean.getId()), bean.getTitle(), bean.getPic(),
                                        bean.getIndex(), bean.getMaximum(), bean.getClarity(), bean.isIspast(), progress);
                            }
                        }
                    }
                }
                // The server result is returned unchanged. The reconciliation only affects local
                // storage and the event.
                return likeResult;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }

    }

    /**
     * 获取猜你喜欢
     *
     * @param observer
     */
    public static void getGuessRecommendList(Observer<LikeResult> observer) {
        // Success here is code 0 read through getCode. An empty or missing video list counts as a
        // null response even with code 0, so the observer only ever receives results that hold at
        // least one video.
        Observable<LikeResult> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<LikeResult>>() {
            @Override
            public ObservableSource<LikeResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchGuessVideoList();
            }
        }).filter(new Predicate<LikeResult>() {
            @Override
            public boolean test(LikeResult result) throws Exception {
                if (result == null || null == result.getVideos() || result.getVideos().size() <= 0) {
                    throw new AZJNullResponseException();
                }
                int code = result.getCode();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }


    /**
     * 查询当前频道所有的视频列表
     *
     * @param channelId
     * @param page
     * @param channel
     * @param mActivityDisposable
     * @param observer
     */
    public static void getVideoInfoByChannel(final String channelId, final String page, final int channel, AutoDisposeConverter<MovieResult> mActivityDisposable, Observer<MovieResult> observer) {
        // The channel id, page and channel number go to fetchChannelVideoInfo unchanged, and
        // status 0 passes.
        Observable<MovieResult> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<MovieResult>>() {
            @Override
            public ObservableSource<MovieResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchChannelVideoInfo(channelId, page, channel);
            }
        }).filter(new Predicate<MovieResult>() {
            @Override
            public boolean test(MovieResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                int code = result.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            // The lifecycle converter is optional here. When it is null, the observer is
            // subscribed directly without AutoDispose.
            if (null != mActivityDisposable) {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(mActivityDisposable)
                        .subscribe(observer);
            } else {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        } else if (resultObservable != null) {
            if (null != mActivityDisposable) {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(mActivityDisposable);
            } else {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }
    }

    /**
     * 获取下载信息
     *
     * @param video_id
     * @param index
     * @param observer
     */
    public static void getSuperDownload(final String video_id, final String index, Observer<DownResult> observer) {
        // Status 0 passes. The DownResult is delivered unchanged and nothing is stored locally.
        Observable<DownResult> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<DownResult>>() {
            @Override
            public ObservableSource<DownResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchSuperDown(video_id, index);
            }
        }).filter(new Predicate<DownResult>() {
            @Override
            public boolean test(DownResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                int code = result.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }


    /**
     * 查询当前频道所有专辑下面的剧信息
     *
     * @param albumId
     * @param mActivityDisposable
     * @param observer
     */
    public static void getVideoEpisodeSet(final String albumId, AutoDisposeConverter<VPlayResult> mActivityDisposable, Observer<VPlayResult> observer) {
        // Fetches the episodes for albumId with status 0 as success. As in getVideoInfoByChannel,
        // a null converter subscribes the observer without lifecycle binding.
        Observable<VPlayResult> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<VPlayResult>>() {
            @Override
            public ObservableSource<VPlayResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchDramaInfo(albumId);
            }
        }).filter(new Predicate<VPlayResult>() {
            @Override
            public boolean test(VPlayResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                int code = result.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            if (null != mActivityDisposable) {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(mActivityDisposable)
                        .subscribe(observer);
            } else {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        } else if (resultObservable != null) {
            if (null != mActivityDisposable) {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(mActivityDisposable);
            } else {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }
    }

    /**
     * 获取专辑的列表
     *
     * @param observer
     */
    public static void getUserTrackPagerInfo(final String type, AutoDisposeConverter<ColumnResult> mActivityDisposable, Observer<ColumnResult> observer) {
        // type is passed straight to fetchColumnList. The converter is applied in both branches,
        // so it must be non-null.
        Observable<ColumnResult> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<ColumnResult>>() {
            @Override
            public ObservableSource<ColumnResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchColumnList(type);
            }
        }).filter(new Predicate<ColumnResult>() {
            @Override
            public boolean test(ColumnResult jsonResult) throws Exception {
                if (jsonResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = jsonResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }

    }

    /**
     * 获取日期媒体时间表信息
     *
     * @param num
     * @param mActivityDisposable
     * @param observer
     */
    public static void getSchedulePagerInfo(final int num, AutoDisposeConverter<MediaTimeResult> mActivityDisposable, Observer<MediaTimeResult> observer) {
        // num is passed to fetchMediaTimeList; status 0 passes, and the subscription is bound to
        // the converter.
        Observable<MediaTimeResult> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<MediaTimeResult>>() {
            @Override
            public ObservableSource<MediaTimeResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchMediaTimeList(num);
            }
        }).filter(new Predicate<MediaTimeResult>() {
            @Override
            public boolean test(MediaTimeResult timeResult) throws Exception {
                if (timeResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = timeResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });
        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }
    }


    /**
     * 获取专题视频的信息
     *
     * @param id
     * @param type
     * @param page
     * @param videotype
     * @param observer
     */
    public static void getFilterVideoSet(final Context context, final String id, final String type, final String page, final int mPage, final int videotype, AutoDisposeConverter<SjList> mActivityDisposable, Observer<SjList> observer) {
        // The context, id, type, the page string, the mPage number and videotype are all passed to
        // fetchVideoList unchanged. Status 0 passes.
        Observable<SjList> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<SjList>>() {
            @Override
            public ObservableSource<SjList> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchVideoList(context, id, type, page, mPage, videotype);
            }
        }).filter(new Predicate<SjList>() {
            @Override
            public boolean test(SjList subBean) throws Exception {
                if (subBean == null) {
                    throw new AZJNullResponseException();
                }
                int code = subBean.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }

    }


    /**
     * 获取当前频道专辑下面已经集数
     *
     * @param albumId
     * @param bigId
     * @param observer
     */
    public static void getVideoInfo(final String albumId, final String bigId, AutoDisposeConverter<MovieResult> mActivityDisposable, Observer<MovieResult> observer) {
        // Status 0 passes. The converter is optional, as in getVideoInfoByChannel.
        Observable<MovieResult> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<MovieResult>>() {
            @Override
            public ObservableSource<MovieResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchVideoInfo(albumId, bigId);
            }
        }).filter(new Predicate<MovieResult>() {
            @Override
            public boolean test(MovieResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                int code = result.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            if (null != mActivityDisposable) {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(mActivityDisposable)
                        .subscribe(observer);
            } else {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }

        } else if (resultObservable != null) {
            if (null != mActivityDisposable) {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(mActivityDisposable);
            } else {
                resultObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }
    }

    /**
     * 获取某个影片信息
     *
     * @param albumId
     * @param bigId
     * @param observer
     */
    public static void getVideoPagerInfo(final String albumId, final String bigId, AutoDisposeConverter<VideoDesResult> mActivityDisposable, Observer<VideoDesResult> observer) {
        // Fetches one video's page details for albumId and bigId, with status 0 as success. The
        // converter is required.
        Observable<VideoDesResult> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<VideoDesResult>>() {
            @Override
            public ObservableSource<VideoDesResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchVideoPageInfo(albumId, bigId);
            }
        }).filter(new Predicate<VideoDesResult>() {
            @Override
            public boolean test(VideoDesResult videoDesResult) throws Exception {
                if (videoDesResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = videoDesResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }
    }


    /**
     * 获取视频的播放链接等
     *
     * @param video_id
     * @param index
     * @param observer
     */
    public static void getH5VideoInfo(final String video_id, final String index, Observer<MovieResult> observer) {
        // Fetches the playback data for one episode, with status 0 as success and no lifecycle
        // binding.
        Observable<MovieResult> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<MovieResult>>() {
            @Override
            public ObservableSource<MovieResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchH5VideoInfo(video_id, index);
            }
        }).filter(new Predicate<MovieResult>() {
            @Override
            public boolean test(MovieResult h5VideoInfoResult) throws Exception {
                if (h5VideoInfoResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = h5VideoInfoResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }


    /**
     * 获取视频的下载信息
     *
     * @param video_id
     * @param index
     * @param observer
     */
    public static void getDownloadVideoInfo(final String video_id, final String index, Observer<DownloadVideoInfo> observer) {
        // flatMap yields a MovieResult. After the status check it is converted by
        // transformVideoInfo, so the item the observer receives is a DownloadVideoInfo.
        Observable<DownloadVideoInfo> resultObservable = createEngine(VideoEngine.class).flatMap(new Function<VideoEngine, ObservableSource<MovieResult>>() {
            @Override
            public ObservableSource<MovieResult> apply(VideoEngine videoEngine) throws Exception {
                if (null == videoEngine) {
                    throw new AZJEngineCreateException();
                }
                return videoEngine.fetchDownVideoInfo(video_id, index);
            }
        }).filter(new Predicate<MovieResult>() {
            @Override
            public boolean test(MovieResult h5VideoInfoResult) throws Exception {
                if (h5VideoInfoResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = h5VideoInfoResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        }).map(new Function<MovieResult, DownloadVideoInfo>() {
            @Override
            public DownloadVideoInfo apply(MovieResult downloadVideoInfoResult) {
                // transformVideoInfo returns null when there is no playable url. RxJava's map
                // reports a null as an error rather than emitting it, so that case reaches
                // onError.
                return transformVideoInfo(downloadVideoInfoResult);
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * 上报进度
     *
     * @param type
     * @param videoId
     * @param subVideoId
     * @param watchSeconds
     * @param observer
     */
    public static void updateTrackVideoProgress(final String type, final String videoId, final String subVideoId, final String watchSeconds, Observer<SampleResult> observer) {
        // Reports watch progress for the stored uid. type, videoId, subVideoId and watchSeconds
        // are strings passed on unchanged. Code 1 passes, and anything else fails with a fixed
        // message.
        Observable<SampleResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<SampleResult>>() {
            @Override
            public ObservableSource<SampleResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null == userInfo) {
                    throw new AZJEngineCreateException();
                }
                return engine.updateTrackVideoProgress(userInfo.getUid(), type, videoId, subVideoId, watchSeconds);
            }
        }).filter(new Predicate<SampleResult>() {
            @Override
            public boolean test(SampleResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                int code = result.getCode();
                if (1 == code) {
                    return true;
                }
                throw new AZJIllegalCodeException(code, "请求失败");
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }


    /**
     * 获取影视剧排行榜
     *
     * @param channel
     * @param observer
     */
    public static void getTrackRankVideoSet(final int channel, AutoDisposeConverter<MediaRankResult> mActivityDisposable, Observer<MediaRankResult> observer) {
        // Fetches a rank list for channel through SorFindEngine, with status 0 as success and a
        // required converter.
        Observable<MediaRankResult> resultObservable = createEngine(SorFindEngine.class).flatMap(new Function<SorFindEngine, ObservableSource<MediaRankResult>>() {
            @Override
            public ObservableSource<MediaRankResult> apply(SorFindEngine sorFindEngine) throws Exception {
                if (null == sorFindEngine) {
                    throw new AZJEngineCreateException();
                }
                return sorFindEngine.fetchCatchTvRankList(channel);
            }
        }).filter(new Predicate<MediaRankResult>() {
            @Override
            public boolean test(MediaRankResult jsonResult) throws Exception {
                if (jsonResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = jsonResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }
    }

    /**
     * 获取专题的信息
     *
     * @param observer
     */
    public static void getTopicNavigationTab(final Context context, AutoDisposeConverter<SjCard> mActivityDisposable, Observer<SjCard> observer) {
        // Fetches the topic tabs with SubjectEngine, with status 0 as success and a required
        // converter.
        Observable<SjCard> resultObservable = createEngine(SubjectEngine.class).flatMap(new Function<SubjectEngine, ObservableSource<SjCard>>() {
            @Override
            public ObservableSource<SjCard> apply(SubjectEngine subjectEngine) throws Exception {
                if (null == subjectEngine) {
                    throw new AZJEngineCreateException();
                }
                return subjectEngine.fetchTopicType(context);
            }
        }).filter(new Predicate<SjCard>() {
            @Override
            public boolean test(SjCard jsonResult) throws Exception {
                if (jsonResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = jsonResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }
    }

    /**
     * 获取专题视频的信息
     *
     * @param id
     * @param observer
     */
    public static void getTopicSetById(final Context context, final int id, AutoDisposeConverter<List<SjVideo>> mActivityDisposable, Observer<List<SjVideo>> observer) {
        // The SjDetail response is flattened below into one typed list, so the observer receives a
        // List of SjVideo rather than the raw result.
        Observable<List<SjVideo>> resultObservable = createEngine(SubjectEngine.class).flatMap(new Function<SubjectEngine, ObservableSource<SjDetail>>() {
            @Override
            public ObservableSource<SjDetail> apply(SubjectEngine subjectEngine) throws Exception {
                if (null == subjectEngine) {
                    throw new AZJEngineCreateException();
                }
                return subjectEngine.fetchTopicVod(context, id);
            }
        }).filter(new Predicate<SjDetail>() {
            @Override
            public boolean test(SjDetail jsonResult) throws Exception {
                if (jsonResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = jsonResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        }).map(new Function<SjDetail, List<SjVideo>>() {
            @Override
            public List<SjVideo> apply(SjDetail jsonResult) {
                // The list is built in two sections: the topic videos first, then the subject
                // videos. The type values set here mark each item's role in the list.
                List<SjVideo> data = new ArrayList<>();
                List<SjVideo> subject = jsonResult.getSubject();
                List<SjVideo> videos = jsonResult.getList();
                SjVideo apply = jsonResult.getTopic();
                if (videos != null) {
                    // When a topic exists, a placeholder SjVideo(1) goes first and the videos
                    // follow unchanged. Otherwise the first video itself is marked type 1. When
                    // videos is null, neither happens, even if a topic exists.
                    if (apply != null) {
                        SjVideo video = new SjVideo(1);
                        data.add(video);
                    } else if (videos.size() > 0) {
                        videos.get(0).setType(1);
                    }
                    data.addAll(videos);
                }
                // Subject entries follow a single SjVideo(3) marker, and each is set to type 2.
                // Example: a topic, videos [A, B] and subject [S] give [SjVideo(1), A, B,
                // SjVideo(3), S as type 2].
                if (subject != null && subject.size() > 0) {
                    SjVideo videoCredit = new SjVideo(3);
                    data.add(videoCredit);
                    for (SjVideo video : subject) {
                        video.setType(2);
                        data.add(video);
                    }
                }
                return data;
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }
    }


    /**
     * 获取专题视频的信息
     *
     * @param id
     * @param type
     * @param page
     * @param observer
     */
    public static void getTopicVideoSet(final Context context, final int id, final int type, final int page, AutoDisposeConverter<SjList> mActivityDisposable, Observer<SjList> observer) {
        // id, type and page go to fetchTopicList. Status 0 passes, and the converter is required.
        Observable<SjList> resultObservable = createEngine(SubjectEngine.class).flatMap(new Function<SubjectEngine, ObservableSource<SjList>>() {
            @Override
            public ObservableSource<SjList> apply(SubjectEngine subjectEngine) throws Exception {
                if (null == subjectEngine) {
                    throw new AZJEngineCreateException();
                }
                return subjectEngine.fetchTopicList(context, id, type, page);
            }
        }).filter(new Predicate<SjList>() {
            @Override
            public boolean test(SjList jsonResult) throws Exception {
                if (jsonResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = jsonResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }
    }


    /**
     * 获取排行榜的数据
     *
     * @param sign
     * @param num
     * @param page
     * @param observer
     */
    public static void getRankVideoSet(final int sign, final int num, final int page, AutoDisposeConverter<RankVideosResult> mActivityDisposable, Observer<RankVideosResult> observer) {
        // sign, num and page go to fetchRankVideos. Status 0 passes, and the converter is
        // required.
        Observable<RankVideosResult> resultObservable = createEngine(SorFindEngine.class).flatMap(new Function<SorFindEngine, ObservableSource<RankVideosResult>>() {
            @Override
            public ObservableSource<RankVideosResult> apply(SorFindEngine sorFindEngine) throws Exception {
                if (null == sorFindEngine) {
                    throw new AZJEngineCreateException();
                }
                return sorFindEngine.fetchRankVideos(sign, num, page);
            }
        }).filter(new Predicate<RankVideosResult>() {
            @Override
            public boolean test(RankVideosResult jsonResult) throws Exception {
                if (jsonResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = jsonResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }
    }

    /**
     * 获取排行的标签数据
     *
     * @param sign
     * @param observer
     */
    public static void getRankNavigationTab(final int sign, AutoDisposeConverter<RankCardResult> mActivityDisposable, Observer<RankCardResult> observer) {
        // Fetches rank tabs for sign, with status 0 as success and a required converter.
        Observable<RankCardResult> resultObservable = createEngine(SorFindEngine.class).flatMap(new Function<SorFindEngine, ObservableSource<RankCardResult>>() {
            @Override
            public ObservableSource<RankCardResult> apply(SorFindEngine sorFindEngine) throws Exception {
                if (null == sorFindEngine) {
                    throw new AZJEngineCreateException();
                }
                return sorFindEngine.fetchRankCard(sign);
            }
        }).filter(new Predicate<RankCardResult>() {
            @Override
            public boolean test(RankCardResult jsonResult) throws Exception {
                if (jsonResult == null) {
                    throw new AZJNullResponseException();
                }
                int code = jsonResult.getStatus();
                if (0 == code) {
                    return true;
                } else {
                    throw new AZJIllegalCodeException(code, "请求失败");
                }
            }
        });

        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mActivityDisposable)
                    .subscribe();
        }
    }

    /**
     * 添加记录 用户观看
     *
     * @param collectInfo
     * @param mActivityDisposable
     * @param observer
     */
    public static void insertUserCollection(final CollectInfo collectInfo, AutoDisposeConverter<SampleResult> mActivityDisposable, Observer<SampleResult> observer) {
        // A stored user is required even though only collectInfo is sent, so a call with no user
        // fails with AZJEngineCreateException before any request is made.
        Observable<SampleResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<SampleResult>>() {
            @Override
            public ObservableSource<SampleResult> apply(UserEngine engine) throws Exception {
                if (null == engine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (null == userInfo) {
                    throw new AZJEngineCreateException();
                }
                return engine.addCollect(collectInfo);
            }
        }).filter(new Predicate<SampleResult>() {
            @Override
            public boolean test(SampleResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                int code = result.getCode();
                if (1 == code) {
                    return true;
                }
                throw new AZJIllegalCodeException(code, "请求失败");
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe();
        }
    }

    /**
     * 删除用户观看历史
     *
     * @param observer
     */
    public static void deleteUserCollection(final List<Integer> delIDs, AutoDisposeConverter<SampleResult> mActivityDisposable, Observer<SampleResult> observer) {
        // Sends the stored uid with the ids to delete. Code 1 passes, and the local HVideoHelp
        // store is not changed here.
        Observable<SampleResult> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<SampleResult>>() {
            @Override
            public ObservableSource<SampleResult> apply(UserEngine userEngine) throws Exception {
                if (null == userEngine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo user = UserManager.getInstance().getUserInfo();
                if (null == user) {
                    throw new AZJEngineCreateException();
                }
                return userEngine.deleteCollect(user.getUid(), delIDs);
            }
        }).filter(new Predicate<SampleResult>() {
            @Override
            public boolean test(SampleResult result) throws Exception {
                if (result == null) {
                    throw new AZJNullResponseException();
                }
                int code = result.getCode();
                if (1 == code) {
                    return true;
                }
                throw new AZJIllegalCodeException(code, "请求失败");
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe();
        }
    }


    /**
     * 获取观看记录
     *
     * @param observer
     */
    public static void getUserCollection(AutoDisposeConverter<List<SubVBean>> mActivityDisposable, Observer<List<SubVBean>> observer) {
        // Fetches the watch records for the stored uid, then maps them to SubVBean items and also
        // writes them to the local store.
        Observable<List<SubVBean>> reqObservable = createEngine(UserEngine.class).flatMap(new Function<UserEngine, ObservableSource<CollectListResult>>() {
            @Override
            public ObservableSource<CollectListResult> apply(UserEngine userEngine) throws Exception {
                if (null == userEngine) {
                    throw new AZJEngineCreateException();
                }
                UserInfo user = UserManager.getInstance().getUserInfo();
                if (null == user) {
                    throw new AZJEngineCreateException();
                }
                return userEngine.fetchCollect(user.getUid());
            }
        }).filter(new Predicate<CollectListResult>() {
            // Only null is rejected and the response code is never checked. A response with no
            // data therefore becomes an empty list rather than an error.
            @Override
            public boolean test(CollectListResult subBean) throws Exception {
                if (subBean == null) {
                    throw new AZJNullResponseException();
                }
                return true;
            }
        }).map(new Function<CollectListResult, List<SubVBean>>() {
            @Override
            public List<SubVBean> apply(CollectListResult collectListResult) {
                // Each server entry becomes a SubVBean that keeps the server's sub title and time.
                // It is added to the returned list in server order and also to HVideoHelp. Unlike
                // login, the store is not cleared first.
                List<SubVBean> sjVideos = new ArrayList<>();
                if (null == collectListResult) return sjVideos;
                List<CollectInfo> collectInfos = collectListResult.getData();
                if (null != collectInfos && collectInfos.size() > 0) {
                    for (CollectInfo info : collectInfos) {
                        SubVBean bean = new SubVBean();
                        bean.setV_id(info.getVideo_id());
                        bean.setV_sbTitle(info.getSub_title());
                        bean.setV_img(info.getImg());
                        bean.setV_index(info.getIndex());
                        bean.setV_title(info.getTitle());
                        bean.setTime(info.getTime());
                        sjVideos.add(bean);
                        HVideoHelp.HELP.addSjVidoe(bean);
                    }
                }
                return sjVideos;
            }
        });
        if (null != reqObservable && null != observer) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe(observer);
        } else if (null != reqObservable) {
            reqObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mActivityDisposable).subscribe();
        }
    }

    /**
     * 获取IP信息并保存运营商类型
     *
     * @param observer
     */
    public static void getIpInfo(String ip, Observer<IPInfo> observer) {
        // Looks up ip through OtherEngine. No filter is applied; the map step always records a
        // carrier value and passes the info on.
        Observable<IPInfo> resultObservable = createEngine(OtherEngine.class).flatMap(new Function<OtherEngine, ObservableSource<IPInfo>>() {
            @Override
            public ObservableSource<IPInfo> apply(OtherEngine otherEngine) throws Exception {
                if (null == otherEngine) {
                    throw new AZJEngineCreateException();
                }
                return otherEngine.fetchIPInfo(ip);
            }
        }).map(new Function<IPInfo, IPInfo>() {
            @Override
            public IPInfo apply(IPInfo info) {
                // A null response, null data or an empty ISP stores 5001. The three ISP names
                // checked below store 2, 1 or 3, as their comments say. Any other non-empty name
                // stores 0.
                int type_val;
                //处理异常
                if (null == info || null == info.getData() || TextUtils.isEmpty(info.getData().getIsp())) {
                    type_val = 5001; //获取失败
                } else {
                    type_val = 0;
                    if ("移动".equals(info.getData().getIsp())) {
                        type_val = 2;//移动
                    } else if ("联通".equals(info.getData().getIsp())) {
                        type_val = 1;//联通
                    } else if ("电信".equals(info.getData().getIsp())) {
                        type_val = 3;//电信
                    }
                }
                //更新本地存储的运营商信息
                AZJConfigPreferencesHelper.putIntSync("sp_key_ip_typepro", type_val);
                // The value is written on every response before the info is passed on. So a failed
                // lookup replaces an earlier carrier with 5001.
                return info;
            }
        });
        if (resultObservable != null && observer != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (resultObservable != null) {
            resultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }


}
