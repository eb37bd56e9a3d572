/*
 * Shows the signed-in user's profile (avatar, gender, nickname, masked mobile number, QQ and
 * WeChat binding state) and lets the user edit it, reading every value from UserManager in
 * notifyUserInfo. Edits either open other screens, whose results come back through
 * onActivityResult, or run network calls behind the loading popup. A click or dialog puts an
 * action string into a Bundle for showLoadingPopupWindow, onShowAnimatorCompleted starts the
 * matching AZJAPIManager call, that call's observer passes a result Bundle to
 * hideLoadingPopupWindow, and onHideAnimatorCompleted turns the result into toasts, dialogs, a
 * refresh or a logout. The avatar is picked from the gallery or taken with the camera, cropped
 * into a fixed cache file and uploaded from there. mBindType and mResultBean carry state from a
 * bind attempt to a later rebind.
 */
package com.yr.zjdq.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.AZJUmengBindResult;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.bean.event.UserLoginEvent;
import com.yr.zjdq.dialog.AZJMessageDialog;
import com.yr.zjdq.dialog.AZJWarningDialog;
import com.yr.zjdq.dialog.PhotoSelectorPopupWindow;
import com.yr.zjdq.dialog.PopupWindowCallbackAZJ;
import com.yr.zjdq.exception.UmengCancelException;
import com.yr.zjdq.exception.UmengNoClientException;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.retrofit.exception.AZJIllegalCodeException;
import com.yr.zjdq.retrofit.exception.AZJSpecialException;
import com.yr.zjdq.retrofit.exception.AZJUnconnectNetworkException;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivityAZJ;
import com.yr.zjdq.ui.fragment.TeleplayTrackerFragment;
import com.yr.zjdq.util.IntentUtil;
import com.yr.zjdq.util.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.net.ConnectException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ActivityUserHome extends BaseActivityAZJ
{
    public final static int REQUEST_CODE = 3343;
    
    /**
     * ButterKnife injects these views from R.layout.activity_user_home. notifyUserInfo writes all
     * six of them.
     */
    @BindView(R.id.item_avatar_view)
    protected ImageView mItemAvatarView;
    @BindView(R.id.item_gender_view)
    protected TextView mItemGenderView;
    @BindView(R.id.item_nickname_view)
    protected TextView mItemNicknameView;
    @BindView(R.id.item_mobile_view)
    protected TextView mItemMobileView;
    @BindView(R.id.item_qq_view)
    protected TextView mItemQQView;
    @BindView(R.id.item_wx_view)
    protected TextView mItemWXView;
    
    /**
     * The ...Init getters create these popups on first use. The plain getters return the field as
     * it is, possibly null, so onBackPressed can check a popup without creating it.
     */
    private PhotoSelectorPopupWindow mPhotoSelectorPopupWindow;
    private AZJWarningDialog mAZJWarningDialog;
    private AZJMessageDialog mAZJMessageDialog;
    
    /**
     * Holds the platform being bound as the string "1" (QQ) or "2" (WeChat). bind sets it before
     * each request, the bind error bundle copies it, and rebindUmeng sends it. It is null until
     * the first bind.
     */
    private String mBindType = null;
    /**
     * Data from the last bind that failed with an AZJSpecialException carrying an
     * AZJUmengBindResult. Its new and old uids are what rebindUmeng sends. It is never cleared,
     * and confirming a rebind does something only when it is non-null.
     */
    private AZJUmengBindResult.ResultBean mResultBean;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The register here is paired with the unregister in onDestroy. Without that pair,
        // EventBus would keep delivering to, and holding, a destroyed activity.
        super.onCreate(savedInstanceState);
        //EventBus注册
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_user_home;
    }
    
    @Override
    protected void initAllViews()
    {
    
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //EventBus取消注册
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    protected void initAllDatum()
    {
        // Draws the locally stored profile at once, so the screen is filled while the fetch runs.
        // onNext ignores its argument and redraws from UserManager again, so the second draw shows
        // new values only if getUserInfo stored the fetched data there.
        notifyUserInfo();
        //获取最新的用户信息
        AZJAPIManager.getUserInfo(new BaseObserver<UserResult>() {
            @Override
            public void onNext(UserResult result)
            {
                //刷新界面
                notifyUserInfo();
            }
        });
    }
    
    /**
     * Redraws every profile row from UserManager's current user info. It is called on start, after
     * child screens return, on login events and after bind or unbind results. It only reads state
     * and sets views, so repeated calls are harmless.
     */
    final void notifyUserInfo()
    {
        String imageUri = UserManager.getInstance().getUserInfo().getAvatar();
        // A null, empty or whitespace-only avatar string falls back to the bundled default image
        // and is never handed to Glide.
        if(imageUri != null && imageUri.trim().length() > 0)
        {
            // The default avatar serves both as the placeholder while loading and as the image
            // shown on failure. circleCrop clips the loaded bitmap into a circle.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.azj_ic_avatar_default)//设置正在加载时显示的Drawable
                    .placeholder(R.drawable.azj_ic_avatar_default)//设置加载失败时显示的Drawable
                    .circleCrop();
            Glide.with(this).asBitmap().load(imageUri.trim()).apply(options).into(mItemAvatarView);
        }else
        {
            mItemAvatarView.setImageResource(R.drawable.azj_ic_avatar_default);
        }
    
        mItemGenderView.setText(UserManager.getInstance().getUserInfo().getGenderHint());
        mItemNicknameView.setText(UserManager.getInstance().getUserInfo().getNickname());
    
        String mobile = UserManager.getInstance().getUserInfo().getMobile();
        // Only a non-blank number of exactly 11 characters after trimming is masked, keeping the
        // first three and last four characters. For example, "12345678901" becomes "123****8901"
        // through substring(0,3) and substring(7,11). Other lengths are shown as stored, and a
        // null or blank number shows "未绑定" (not bound).
        if(mobile != null && mobile.trim().length() > 0)
        {
            if(11 == mobile.trim().length())
            {
                mobile = String.format("%s****%s", mobile.trim().substring(0, 3), mobile.trim().substring(7, 11));
            }
        }else
        {
            mobile = "未绑定";
        }
        mItemMobileView.setText(mobile);
    
        // A QQ or WeChat uid of zero or less counts as unbound. Any positive value shows "已绑定"
        // (bound).
        if(UserManager.getInstance().getUserInfo().getUidQQInt() <= 0)
        {
            mItemQQView.setText("未绑定");
        }else
        {
            mItemQQView.setText("已绑定");
        }
    
        if(UserManager.getInstance().getUserInfo().getUidWXInt() <= 0)
        {
            mItemWXView.setText("未绑定");
        }else
        {
            mItemWXView.setText("已绑定");
        }
    }
    
    /**
     * Creates the avatar source picker on first use and attaches PhotoSelectorCallback to it; that
     * callback starts the gallery or the camera when the picker closes.
     */
    private PhotoSelectorPopupWindow getPhotoSelectorPopupWindowInit()
    {
        if(null == mPhotoSelectorPopupWindow)
        {
            mPhotoSelectorPopupWindow = new PhotoSelectorPopupWindow(this);
            mPhotoSelectorPopupWindow.addWindowCallback(new PhotoSelectorCallback());
        }
        return mPhotoSelectorPopupWindow;
    }
    
    private PhotoSelectorPopupWindow getPhotoSelectorPopupWindow()
    {
        return mPhotoSelectorPopupWindow;
    }
    
    private AZJWarningDialog getAZJWarningDialogInit()
    {
        // The warning dialog reports to this activity. The ".commit" form of each action it is
        // shown with is handled in onHideAnimatorCompleted.
        if(null == mAZJWarningDialog)
        {
            mAZJWarningDialog = new AZJWarningDialog(this);
            mAZJWarningDialog.addWindowCallback(this);
        }
        return mAZJWarningDialog;
    }
    
    private AZJWarningDialog getAZJWarningDialog()
    {
        return mAZJWarningDialog;
    }
    
    private AZJMessageDialog getAZJMessageDialogInit()
    {
        // The message dialog also reports to this activity. It is shown with
        // "azj.umeng.bind.error.message", which no branch here acts on, so it only informs the
        // user.
        if(null == mAZJMessageDialog)
        {
            mAZJMessageDialog = new AZJMessageDialog(this);
            mAZJMessageDialog.addWindowCallback(this);
        }
        return mAZJMessageDialog;
    }
    
    private AZJMessageDialog getAZJMessageDialog()
    {
        return mAZJMessageDialog;
    }
    
    /**
     * Reached from onShowAnimatorCompleted once the loading popup is visible. It records the
     * platform code in mBindType, then starts the Umeng authorisation and bind request. Platforms
     * other than QQ and WEIXIN start no request.
     */
    private void bind(SHARE_MEDIA platform)
    {
        if(SHARE_MEDIA.QQ == platform)
        {
            mBindType = String.valueOf(1);
            AZJAPIManager.bind(ActivityUserHome.this, platform, new UmengBindObserver());
        }
        if(SHARE_MEDIA.WEIXIN == platform)
        {
            mBindType = String.valueOf(2);
            AZJAPIManager.bind(ActivityUserHome.this, platform, new UmengBindObserver());
        }
    }
    
    /**
     * type is 1 for QQ or 2 for WeChat, as set in onHideAnimatorCompleted. UnbindObserver keeps it
     * so the success branch can tell whether the unbound platform is the one the account logged in
     * with.
     */
    private void unbind(int type)
    {
        AZJAPIManager.unbind(type, new UnbindObserver(type));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng receives every result first, so a QQ or WeChat authorisation started by bind can
        // complete whatever request code it used.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For the child screens handled below, result code -2 also closes this screen through
        // finishWithout. RESULT_OK refreshes the affected row and, for nickname, gender and
        // mobile, passes RESULT_OK on to this screen's caller.
        if(427 == requestCode && Activity.RESULT_OK == resultCode)
        {
            //昵称更新成功
            mItemNicknameView.setText(UserManager.getInstance().getUserInfo().getNickname());
            setResult(Activity.RESULT_OK);
        }else if(427 == requestCode && -2 == resultCode)
        {
            //关闭当前界面
            finishWithout();
        }else if(426 == requestCode && Activity.RESULT_OK == resultCode)
        {
            //性别更新成功
            mItemGenderView.setText(UserManager.getInstance().getUserInfo().getGenderHint());
            setResult(Activity.RESULT_OK);
        }else if(426 == requestCode && -2 == resultCode)
        {
            //关闭当前界面
            finishWithout();
        }else if(135 == requestCode && Activity.RESULT_OK == resultCode)
        {
            //手机号更新成功
            String mobile = UserManager.getInstance().getUserInfo().getMobile();
            // Uses the same masking as notifyUserInfo, but an empty number shows "手机号绑定" (bind
            // mobile) rather than "未绑定".
            if(mobile != null && mobile.trim().length() > 0)
            {
                if(11 == mobile.trim().length())
                {
                    mobile = String.format("%s****%s", mobile.trim().substring(0, 3), mobile.trim().substring(7, 11));
                }
            }else
            {
                mobile = "手机号绑定";
            }
            mItemMobileView.setText(mobile);
            setResult(Activity.RESULT_OK);
        }else if(113 == requestCode && Activity.RESULT_OK == resultCode)
        {
            // Handles the gallery pick, requested as 113 by PhotoSelectorCallback. The picked Uri
            // goes to the cropper with its output fixed at images/avatar.jpg under the cache path,
            // and the crop result returns as request 114.
            Uri sourceUri = data.getData();
            File imagesDirectory = new File(AppConfig.DEFAULT_CACHE_PATH, "images");
            if(!imagesDirectory.exists())
                imagesDirectory.mkdirs();
            File clipPictureFile = new File(imagesDirectory, "avatar.jpg");
            if(Build.VERSION_CODES.N > Build.VERSION.SDK_INT)
            {
                //低于7.0直接使用文件Uri
                IntentUtil.requestClipPicture(this, sourceUri, Uri.fromFile(clipPictureFile), 114);
            }else
            {
                //针对7.0以上的系统
                IntentUtil.requestClipPicture(this, sourceUri, FileProvider.getUriForFile(this, "com.yr.zjdq.provider", clipPictureFile), 114);
            }
        }else if(114 == requestCode && Activity.RESULT_OK == resultCode)
        {
            // Handles the finished crop. The upload itself is started from onShowAnimatorCompleted
            // once the loading popup shows, and that method checks the file again.
            File clipPictureFile = new File(AppConfig.DEFAULT_CACHE_PATH, "images/avatar.jpg");
            if(clipPictureFile.exists())
            {
                //上传头像
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.user.upload");
                showLoadingPopupWindow(bundle);
            }
        }else if(115 == requestCode && Activity.RESULT_OK == resultCode)
        {
            // Handles the camera result, requested as 115. The photo is expected at
            // images/photo.jpg, the output Uri that PhotoSelectorCallback handed to the camera, so
            // data is not read. If the file is missing, nothing happens.
            File photoFile = new File(AppConfig.DEFAULT_CACHE_PATH, "images/photo.jpg");
            if(!photoFile.exists())
                return;
            Uri sourceUri;
            // The photo's Uri is built with the same API-level split as the crop output, because
            // it is handed to the crop request too.
            if(Build.VERSION_CODES.N > Build.VERSION.SDK_INT)
            {
                //低于7.0直接使用文件Uri
                sourceUri = Uri.fromFile(photoFile);
            }else
            {
                //针对7.0以上的系统
                sourceUri = FileProvider.getUriForFile(this, "com.yr.zjdq.provider", photoFile);
            }
            File imagesDirectory = new File(AppConfig.DEFAULT_CACHE_PATH, "images");
            if(!imagesDirectory.exists())
                imagesDirectory.mkdirs();
            // Both the gallery and the camera paths overwrite the same avatar.jpg, so only the
            // latest crop is ever uploaded.
            File clipPictureFile = new File(imagesDirectory, "avatar.jpg");
            if(Build.VERSION_CODES.N > Build.VERSION.SDK_INT)
            {
                //低于7.0直接使用文件Uri
                IntentUtil.requestClipPicture(this, sourceUri, Uri.fromFile(clipPictureFile), 114);
            }else
            {
                //针对7.0以上的系统
                IntentUtil.requestClipPicture(this, sourceUri, FileProvider.getUriForFile(this, "com.yr.zjdq.provider", clipPictureFile), 114);
            }
        }else if(424 == requestCode && Activity.RESULT_OK == resultCode)
        {
            //刷新界面
            notifyUserInfo();
        }else if(424 == requestCode && -2 == resultCode)
        {
            //关闭当前界面
            finishWithout();
        }else if(Activity.RESULT_OK == resultCode && 423 == requestCode)
        {
            //刷新界面
            notifyUserInfo();
        }else if(423 == requestCode && -2 == resultCode)
        {
            //关闭当前界面
            finishWithout();
        }else if(425 == requestCode && Activity.RESULT_OK == resultCode)
        {
            //刷新界面
            notifyUserInfo();
        }
    }
    
    /**
     * Runs the action named in a bundle that this class gave to showLoadingPopupWindow, so each
     * network call starts only after the loading popup is on screen. A null bundle or an unknown
     * action does nothing.
     */
    @Override
    public void onShowAnimatorCompleted(Bundle bundle)
    {
        if(null != bundle && "azj.user.upload".equals(bundle.getString("action")))
        {
            File clipPictureFile = new File(AppConfig.DEFAULT_CACHE_PATH, "images/avatar.jpg");
            if(clipPictureFile.exists())
            {
                // The avatar file is sent alone, with null and 0 in the other arguments.
                // ModifyUserInfoObserver reports the outcome through hideLoadingPopupWindow.
                AZJAPIManager.modifyUserInfo(null, clipPictureFile, 0, new ModifyUserInfoObserver());
            }else
            {
                // If the crop file is gone by now, the popup is closed with a null bundle, which
                // every branch of onHideAnimatorCompleted skips.
                hideLoadingPopupWindow(null);
            }
        }else if(null != bundle && "azj.umeng.bind.rebind".equals(bundle.getString("action")))
        {
            // This action is queued only from the rebind confirmation, and only after mResultBean
            // has been checked for null.
            String uidNew = mResultBean.getUidNew();
            String uidOld = mResultBean.getUidOld();
            //重新绑定
            AZJAPIManager.rebindUmeng(mBindType, uidNew, uidOld, new RebindUmengObserver());
        }else if(null != bundle && "azj.bind.unbind.umeng".equals(bundle.getString("action")))
        {
            //解绑
            unbind(bundle.getInt("type"));
        }else if(null != bundle && "azj.bind.wx".equals(bundle.getString("action")))
        {
            //绑定微信
            bind(SHARE_MEDIA.WEIXIN);
        }else if(null != bundle && "azj.bind.qq".equals(bundle.getString("action")))
        {
            //绑定QQ
            bind(SHARE_MEDIA.QQ);
        }
    }
    
    /**
     * Handles the result bundles that the observers pass to hideLoadingPopupWindow, plus the
     * dialog confirmations, by branching on the action string. In every error branch, code 9
     * clears login and pursue data and shows the offline warning. Codes 0 and other unlisted codes
     * end in a toast.
     */
    @Override
    public void onHideAnimatorCompleted(Bundle bundle)
    {
        if(null != bundle && "action.modify.user.info.success".equals(bundle.getString("action")))
        {
            //头像上传成功
            ToastUtil.showToast("头像上传成功");
            //更新用户信息，重新加载头像
            notifyUserInfo();
        }else if(null != bundle && "azj.unbind.qq.commit".equals(bundle.getString("action")))
        {
            //QQ解绑
            Bundle myBundle = new Bundle();
            // The unbind starts only after the loading popup appears, through
            // onShowAnimatorCompleted. Type 1 marks QQ; the WeChat branch below uses 2.
            myBundle.putString("action", "azj.bind.unbind.umeng");
            myBundle.putInt("type", 1);
            showLoadingPopupWindow(myBundle);
        }else if(null != bundle && "azj.unbind.wx.commit".equals(bundle.getString("action")))
        {
            //微信解绑
            Bundle myBundle = new Bundle();
            myBundle.putString("action", "azj.bind.unbind.umeng");
            myBundle.putInt("type", 2);
            showLoadingPopupWindow(myBundle);
        }else if(null != bundle && "azj.umeng.bind.error.warning.commit".equals(bundle.getString("action")))
        {
            //确认重新绑定
            if(null != mResultBean)
            {
                Bundle myBundle = new Bundle();
                myBundle.putString("action", "azj.umeng.bind.rebind");
                showLoadingPopupWindow(myBundle);
            }
        }else if(null != bundle && "azj.umeng.bind.error".equals(bundle.getString("action")))
        {
            // The observer supplies the code and message. Network, cancel and unknown failures
            // carry code 0; server errors carry the server code. A null message, for example from
            // an AZJIllegalCodeException with no text, is replaced by a default for that code:
            // code 0 with a null message toasts "绑定失败，请重试" (bind failed, retry).
            int code = bundle.getInt("code");
            String message = bundle.getString("message");
            if(2 == code)
            {
                getAZJMessageDialogInit().setTitle("绑定失败");
                message = message == null ? "该账号已绑定其他账号，无法绑定当前账号" : message;
                getAZJMessageDialogInit().setMessage(message);
                Bundle myBundle = new Bundle();
                myBundle.putString("action", "azj.umeng.bind.error.message");
                getAZJMessageDialogInit().show(myBundle);
            }else if(3 == code)
            {
                // Codes 3 and 4 both show the warning with the same action, whose confirmation
                // leads to rebindUmeng with the uids in mResultBean. Only their default messages
                // differ.
                getAZJWarningDialogInit().setTitle("重新绑定");
                message = message == null ? "该账号已被其他账号绑定，是否要解除原先账号的绑定，绑定至当前账号" : message;
                getAZJWarningDialogInit().setMessage(message);
                Bundle myBundle = new Bundle();
                myBundle.putString("action", "azj.umeng.bind.error.warning");
                getAZJWarningDialogInit().show(myBundle);
            }else if(4 == code)
            {
                getAZJWarningDialogInit().setTitle("重新绑定");
                message = message == null ? "该账号已被其他账号绑定，是否要解除原先账号的绑定，绑定至当前账号，这将导致原先账号的资料丢失" : message;
                getAZJWarningDialogInit().setMessage(message);
                Bundle myBundle = new Bundle();
                myBundle.putString("action", "azj.umeng.bind.error.warning");
                getAZJWarningDialogInit().show(myBundle);
            }else if(9 == code)
            {//被其他设备挤下线
                // Login data and the pursue list are cleared before the dialog appears, so the
                // account is already signed out however the dialog is left. Confirming it opens
                // the login screen.
                UserManager.getInstance().clearLoginData(this);
                PursueManager.getInstance().deleteAll();
                getAZJWarningDialogInit().setTitle("下线提醒");
                message = message == null ? "您的账号已在另一设备上接触绑定，请重新登录" : message;
                getAZJWarningDialogInit().setMessage(message);
                Bundle myBundle = new Bundle();
                myBundle.putString("action", "azj.offline.warning");
                getAZJWarningDialogInit().show(myBundle);
            }else
            {
                message = message == null ? "绑定失败，请重试" : message;
                ToastUtil.showToast(message);
            }
        }else if(null != bundle && "azj.bind.unbind.umeng.success".equals(bundle.getString("action")))
        {
            // type is the value UnbindObserver was built with. If it equals the type of the
            // account currently logged in, the session is cleared as on logout and the screen
            // closes. Otherwise only the rows are redrawn.
            int type = bundle.getInt("type");
            //当前登录账号
            if(UserManager.getInstance().getUserInfo().getTypeInt() == type)
            {
                UserManager.getInstance().clearLoginData(this);
                PursueManager.getInstance().deleteAll();
                // Posting this event lets PursueDataUpdateEvent subscribers reload after deleteAll
                // emptied the local pursue data.
                EventBus.getDefault().post(new TeleplayTrackerFragment.PursueDataUpdateEvent());
                ToastUtil.showToast("解绑成功");
                finish();
            }else
            {
                //刷新界面
                notifyUserInfo();
                ToastUtil.showToast("解绑成功");
            }
        }else if(null != bundle && "azj.bind.unbind.umeng.error".equals(bundle.getString("action")))
        {
            int code = bundle.getInt("code");
            String message = bundle.getString("message");
            // Code 2 shows an information dialog, with a default explaining that after unbinding
            // this account can no longer be logged into.
            if(2 == code)
            {
                getAZJMessageDialogInit().setTitle("解绑失败");
                message = message == null ? "解除绑定后，将无法继续登录该爱追剧账号" : message;
                getAZJMessageDialogInit().setMessage(message);
                Bundle myBundle = new Bundle();
                myBundle.putString("action", "azj.umeng.bind.error.message");
                getAZJMessageDialogInit().show(myBundle);
            }else if(9 == code)
            {
                UserManager.getInstance().clearLoginData(this);
                PursueManager.getInstance().deleteAll();
                getAZJWarningDialogInit().setTitle("下线提醒");
                message = message == null ? "您的账号已在另一设备上接触绑定，请重新登录" : message;
                getAZJWarningDialogInit().setMessage(message);
                Bundle myBundle = new Bundle();
                myBundle.putString("action", "azj.offline.warning");
                getAZJWarningDialogInit().show(myBundle);
            }else
            {
                // Other unbind failures, network errors included, redraw the rows and show a
                // generic "解绑失败" (unbind failed) toast. The message in the bundle is not used
                // here.
                notifyUserInfo();
                ToastUtil.showToast("解绑失败");
            }
        }else if(null != bundle && "azj.umeng.bind.rebind.success".equals(bundle.getString("action")))
        {
            notifyUserInfo();
            // The message here is always "绑定成功" (bound), put in by RebindUmengObserver.
            String message = bundle.getString("message");
            ToastUtil.showToast(message);
        }else if(null != bundle && "azj.umeng.bind.rebind.error".equals(bundle.getString("action")))
        {
            int code = bundle.getInt("code");
            String message = bundle.getString("message");
            if(9 == code)
            {
                UserManager.getInstance().clearLoginData(this);
                PursueManager.getInstance().deleteAll();
                getAZJWarningDialogInit().setTitle("下线提醒");
                message = message == null ? "您的账号已在另一设备上接触绑定，请重新登录" : message;
                getAZJWarningDialogInit().setMessage(message);
                Bundle myBundle = new Bundle();
                myBundle.putString("action", "azj.offline.warning");
                getAZJWarningDialogInit().show(myBundle);
            }else
            {
                message = message == null ? "绑定失败，请重试" : message;
                ToastUtil.showToast(message);
            }
        }else if(null != bundle && "azj.umeng.bind.success".equals(bundle.getString("action")))
        {
            //刷新界面
            notifyUserInfo();
            ToastUtil.showToast("绑定成功");
        }else if(null != bundle && "action.modify.user.info.error".equals(bundle.getString("action")))
        {
            int code = bundle.getInt("code");
            String message = bundle.getString("message");
            if(9 == code)
            {
                UserManager.getInstance().clearLoginData(this);
                PursueManager.getInstance().deleteAll();
                getAZJWarningDialogInit().setTitle("下线提醒");
                message = message == null ? "您的账号已在另一设备上接触绑定，请重新登录" : message;
                getAZJWarningDialogInit().setMessage(message);
                Bundle myBundle = new Bundle();
                myBundle.putString("action", "azj.offline.warning");
                getAZJWarningDialogInit().show(myBundle);
            }else
            {
                message = message == null ? "头像上传失败，请重试" : message;
                ToastUtil.showToast(message);
            }
        }else if(null != bundle && "azj.offline.warning.commit".equals(bundle.getString("action")))
        {
            //跳转到登录页面
            UIManager.startActivityUserLogin(this);
            finishWithout();
        }else if(null != bundle && "azj.offline.warning.commit".equals(bundle.getString("action")))
        {
        
        }
    }
    
    /**
     * An unbound QQ starts a bind behind the loading popup. A bound one first asks for
     * confirmation, and only the confirmed action leads to an unbind with type 1.
     */
    @OnClick(R.id.item_qq_layout)
    public void onQQLayoutClicked(View view)
    {
        if(UserManager.getInstance().getUserInfo().getUidQQInt() <= 0)
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.bind.qq");
            showLoadingPopupWindow(bundle);
        }else
        {
            getAZJWarningDialogInit().setTitle("解除绑定");
            getAZJWarningDialogInit().setMessage("解绑后，将无法使用QQ快捷登录此账号");
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.unbind.qq");
            getAZJWarningDialogInit().show(bundle);
        }
    }
    
    /**
     * Same flow as QQ for WeChat, with unbind type 2 and bind type "2".
     */
    @OnClick(R.id.item_wx_layout)
    public void onWXLayoutClicked(View view)
    {
        if(UserManager.getInstance().getUserInfo().getUidWXInt() <= 0)
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.bind.wx");
            showLoadingPopupWindow(bundle);
        }else
        {
            getAZJWarningDialogInit().setTitle("解除绑定");
            getAZJWarningDialogInit().setMessage("解绑后，将无法使用微信快捷登录此账号");
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.unbind.wx");
            getAZJWarningDialogInit().show(bundle);
        }
    }
    
    @OnClick(R.id.title_back_view)
    public void onTitleBackClicked(View view)
    {
        onBackPressed();
    }
    
    /**
     * Clears the stored login and the local pursue records, and notifies pursue-list subscribers,
     * before closing this screen.
     */
    @OnClick(R.id.logout_button)
    public void onLogoutClicked(View view)
    {
        //退出登录
        UserManager.getInstance().clearLoginData(this);
        PursueManager.getInstance().deleteAll();
        EventBus.getDefault().post(new TeleplayTrackerFragment.PursueDataUpdateEvent());
        ToastUtil.showToast("成功退出登入");
        finish();
    }
    
    @OnClick(R.id.avatar_layout)
    public void onAvatarLayoutClicked(View view)
    {
        // The picker is shown with a null bundle. The chosen source arrives in
        // PhotoSelectorCallback when the window closes.
        getPhotoSelectorPopupWindowInit().show(null);
    }
    
    @OnClick(R.id.nickname_layout)
    public void onNicknameLayoutClicked(View view)
    {
        //更改昵称
        UIManager.startActivityUserHomeNickname(this);
    }
    
    @OnClick(R.id.gender_layout)
    public void onGenderLayoutClicked(View view)
    {
        //更改性别
        UIManager.startActivityUserHomeGender(this);
    }

    /**
     * A stored non-blank number opens the change-number flow; otherwise the bind screen opens.
     */
    @OnClick(R.id.mobile_layout)
    public void onMobileLayoutClicked(View view)
    {
        //更改手机号码
        String mobile = UserManager.getInstance().getUserInfo().getMobile();
        if(mobile != null && mobile.trim().length() > 0)
        {
            UIManager.startActivityModifyMobile01(this);
        }else
        {
            UIManager.startActivityUserBind(this);
        }
    }
    
    /**
     * Back first dismisses whichever popup is showing, checked in the order photo selector,
     * warning dialog, message dialog, one popup per press. Only when none is showing does the
     * activity handle back normally.
     */
    @Override
    public void onBackPressed()
    {
        PhotoSelectorPopupWindow photoSelectorPopupWindow = getPhotoSelectorPopupWindow();
        if(null != photoSelectorPopupWindow && photoSelectorPopupWindow.isShowing())
        {
            photoSelectorPopupWindow.dismiss();
            return;
        }
    
        AZJWarningDialog azjWarningDialog = getAZJWarningDialog();
        if(null != azjWarningDialog && azjWarningDialog.isShowing())
        {
            azjWarningDialog.dismiss();
            return;
        }
    
        AZJMessageDialog azjMessageDialog = getAZJMessageDialog();
        if(null != azjMessageDialog && azjMessageDialog.isShowing())
        {
            azjMessageDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Runs on the main thread, so notifyUserInfo may touch views directly. It redraws the profile
     * whenever a UserLoginEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatchTvListUpdated(UserLoginEvent event)
    {
        notifyUserInfo();
    }
    
    /**
     * Reacts to the avatar picker closing. Mode 1 opens the gallery with request 113; mode 2 opens
     * the camera with request 115, writing to images/photo.jpg. A null bundle or a mode of 0 or
     * absent does nothing. Both paths continue in onActivityResult, which crops into avatar.jpg.
     */
    private class PhotoSelectorCallback extends PopupWindowCallbackAZJ
    {
        @Override
        public void onHideAnimatorCompleted(Bundle bundle)
        {
            if(null != bundle && 0 != bundle.getInt("mode", 0))
            {
                if(1 == bundle.getInt("mode", 0))
                {
                    IntentUtil.requestSelectPicture(ActivityUserHome.this, 113);
                }
                if(2 == bundle.getInt("mode", 0))
                {
                    // The images directory is created first, because the output file's parent must
                    // exist before the camera writes to it.
                    File imagesDirectory = new File(AppConfig.DEFAULT_CACHE_PATH, "images");
                    if(!imagesDirectory.exists())
                        imagesDirectory.mkdirs();
                    File photoFile = new File(imagesDirectory, "photo.jpg");
                    if(Build.VERSION_CODES.N > Build.VERSION.SDK_INT)
                    {
                        //低于7.0直接使用文件Uri
                        IntentUtil.requestTakePhoto(ActivityUserHome.this, Uri.fromFile(photoFile), 115);
                    }else
                    {
                        //针对7.0以上的系统
                        Uri photoUri = FileProvider.getUriForFile(ActivityUserHome.this, "com.yr.zjdq.provider", photoFile);
                        IntentUtil.requestTakePhoto(ActivityUserHome.this, photoUri, 115);
                    }
                }
            }
        }
    }
    
    /**
     * Turns the avatar upload outcome into the "action.modify.user.info" success or error bundle.
     * Network and unknown failures carry code 0 and only toast. An AZJIllegalCodeException carries
     * the server code, so code 9 there signs the user out.
     */
    public class ModifyUserInfoObserver extends BaseObserver<UserResult>
    {
        @Override
        public void onNext(UserResult user)
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", "action.modify.user.info.success");
            hideLoadingPopupWindow(bundle);
        }
        
        @Override
        public void onError(Throwable throwable)
        {
            if(throwable instanceof AZJUnconnectNetworkException)
            {
                //断开网络后返回的异常
                Bundle bundle = new Bundle();
                bundle.putString("action", "action.modify.user.info.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }else if(throwable instanceof ConnectException)
            {
                //连接失败后返回的异常
                Bundle bundle = new Bundle();
                bundle.putString("action", "action.modify.user.info.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }else if(throwable instanceof AZJIllegalCodeException)
            {
                // A null server message is replaced here, so the error branch always receives a
                // message from this path.
                String message = ((AZJIllegalCodeException) throwable).getAZJMessage();
                int code = ((AZJIllegalCodeException) throwable).getAZJCode();
                message = message == null ? "头像上传失败，请重试" : message;
                Bundle bundle = new Bundle();
                bundle.putString("action", "action.modify.user.info.error");
                bundle.putString("message", message);
                bundle.putInt("code", code);
                hideLoadingPopupWindow(bundle);
            }else
            {
                Bundle bundle = new Bundle();
                bundle.putString("action", "action.modify.user.info.error");
                bundle.putString("message", "头像上传失败，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }
        }
    }
    
    /**
     * Reports bind results to onHideAnimatorCompleted. Every error path uses the
     * "azj.umeng.bind.error" action, with code 0 for local failures and the server code otherwise.
     */
    private class UmengBindObserver extends BaseObserver<AZJUmengBindResult>
    {
        @Override
        public void onNext(AZJUmengBindResult result)
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.umeng.bind.success");
            hideLoadingPopupWindow(bundle);
        }
        
        @Override
        public void onError(Throwable throwable)
        {
            if(throwable instanceof AZJUnconnectNetworkException)
            {
                //断开网络后返回的异常
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.umeng.bind.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }else if(throwable instanceof ConnectException)
            {
                //连接失败后返回的异常
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.umeng.bind.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }else if(throwable instanceof AZJSpecialException)
            {
                AZJSpecialException specialException = (AZJSpecialException) throwable;
                int code = specialException.getCode();
                String message = specialException.getMessage();
                Bundle bundle = specialException.getBundle();
                // Only an AZJUmengBindResult stored under "data" updates mResultBean. Otherwise
                // the value from an earlier attempt stays in place.
                if(bundle != null && bundle.containsKey("data"))
                {
                    Serializable intelligentObject = bundle.getSerializable("data");
                    if(intelligentObject instanceof AZJUmengBindResult)
                    {
                        AZJUmengBindResult data = (AZJUmengBindResult)intelligentObject;
                        //获取绑定后的资料
                        mResultBean = data.getData();
                    }
                }
                Bundle myBundle = new Bundle();
                message = message == null ? "绑定失败，请重试" : message;
                myBundle.putString("message", message);
                myBundle.putInt("code", code);
                // Besides code and message, this bundle also carries type and the exception's
                // bundle, but the error branch reads only code and message.
                myBundle.putString("type", mBindType);
                myBundle.putString("action", "azj.umeng.bind.error");
                myBundle.putBundle("bundle", specialException.getBundle());
                hideLoadingPopupWindow(myBundle);
            }else if(throwable instanceof UmengNoClientException)
            {
                Bundle myBundle = new Bundle();
                // This message is passed as it is. If it is null, the code-0 branch substitutes
                // "绑定失败，请重试".
                myBundle.putString("message", throwable.getMessage());
                myBundle.putInt("code", 0);
                myBundle.putString("action", "azj.umeng.bind.error");
                hideLoadingPopupWindow(myBundle);
            }else if(throwable instanceof UmengCancelException)
            {
                Bundle myBundle = new Bundle();
                // A cancelled authorisation uses code 0, so it ends in a plain "取消绑定" (bind
                // cancelled) toast.
                myBundle.putString("message", "取消绑定");
                myBundle.putInt("code", 0);
                myBundle.putString("action", "azj.umeng.bind.error");
                hideLoadingPopupWindow(myBundle);
            }else if(throwable instanceof AZJIllegalCodeException)
            {
                Bundle bundle = new Bundle();
                // The server message may be null here, in which case the handler uses the default
                // for that code.
                bundle.putString("message", ((AZJIllegalCodeException) throwable).getAZJMessage());
                bundle.putInt("code", ((AZJIllegalCodeException) throwable).getAZJCode());
                bundle.putString("action", "azj.umeng.bind.error");
                hideLoadingPopupWindow(bundle);
            }else
            {
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.umeng.bind.error");
                bundle.putString("message", "绑定失败，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }
        }
    }
    
    /**
     * Reports unbind results and carries the unbound platform type through to the success bundle.
     */
    private class UnbindObserver extends BaseObserver<SampleResult>
    {
        /**
         * Holds 1 for QQ or 2 for WeChat, fixed at construction and copied into the success
         * bundle.
         */
        private int mUnbindType;
        
        public UnbindObserver(int type)
        {
            mUnbindType = type;
        }
        
        @Override
        public void onNext(SampleResult sample)
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.bind.unbind.umeng.success");
            bundle.putInt("type", mUnbindType);
            hideLoadingPopupWindow(bundle);
        }
        
        @Override
        public void onError(Throwable throwable)
        {
            if(throwable instanceof AZJUnconnectNetworkException)
            {
                //断开网络后返回的异常
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.bind.unbind.umeng.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }else if(throwable instanceof ConnectException)
            {
                //连接失败后返回的异常
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.bind.unbind.umeng.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }else if(throwable instanceof AZJIllegalCodeException)
            {
                Bundle bundle = new Bundle();
                bundle.putString("message", ((AZJIllegalCodeException) throwable).getAZJMessage());
                bundle.putInt("code", ((AZJIllegalCodeException) throwable).getAZJCode());
                bundle.putString("action", "azj.bind.unbind.umeng.error");
                hideLoadingPopupWindow(bundle);
            }else
            {
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.bind.unbind.umeng.error");
                bundle.putString("message", "解绑失败，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }
        }
    }
    
    /**
     * Reports the result of a confirmed rebind. Success carries a fixed message, and errors use
     * the same code mapping as the other observers.
     */
    private class RebindUmengObserver extends BaseObserver<AZJUmengBindResult>
    {
        @Override
        public void onNext(AZJUmengBindResult result)
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.umeng.bind.rebind.success");
            bundle.putString("message", "绑定成功");
            hideLoadingPopupWindow(bundle);
        }
        
        @Override
        public void onError(Throwable throwable)
        {
            if(throwable instanceof AZJUnconnectNetworkException)
            {
                //断开网络后返回的异常
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.umeng.bind.rebind.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }else if(throwable instanceof ConnectException)
            {
                //连接失败后返回的异常
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.umeng.bind.rebind.error");
                bundle.putString("message", "网络连接错误，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }else if(throwable instanceof AZJIllegalCodeException)
            {
                Bundle bundle = new Bundle();
                AZJIllegalCodeException exception = (AZJIllegalCodeException) throwable;
                String message = exception.getAZJMessage();
                int code = exception.getAZJCode();
                // A null server message falls back to the generic bind-failure text before the
                // bundle is built.
                message = message == null ? "绑定失败，请重试" : message;
                bundle.putString("action", "azj.umeng.bind.rebind.error");
                bundle.putString("message", message);
                bundle.putInt("code", code);
                hideLoadingPopupWindow(bundle);
            }else
            {
                Bundle bundle = new Bundle();
                bundle.putString("action", "azj.umeng.bind.rebind.error");
                bundle.putString("message", "绑定失败，请重试");
                bundle.putInt("code", 0);
                hideLoadingPopupWindow(bundle);
            }
        }
    }
    
}
