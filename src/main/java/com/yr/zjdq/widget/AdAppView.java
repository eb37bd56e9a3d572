/*
 * Inflates an app-promotion card into this LinearLayout and fills its icon, name, subtitle, tag,
 * download count and button through chainable setters. setViewType must come first. It decides
 * which rows are visible, and setDownloads writes into a different TextView depending on it and
 * throws when no type was set. Every text setter ignores null or empty input and keeps whatever
 * the layout already shows. endDown hides the progress overlay and resets the button label.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdAppView extends LinearLayout {

    /**
     * These are only compared for equality with mViewType; their numeric values mean nothing else
     * in this class.
     */
    public static final int LONG_ITEM = 741;
    public static final int SHORT_ITEM = 512;


    /**
     * A lint-only constraint over the two constants; SOURCE retention keeps it out of the compiled
     * class.
     */
    @IntDef({LONG_ITEM, SHORT_ITEM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewTpye {
    }

    SelectableRoundedImageView iv_app_icon;
    TextView tv_icon_tag;
    View v_icon_shadow;
    TextView tv_progress;
    TextView tv_app_name;
    TextView tv_app_subhead;
    TextView tv_app_tag;
    TextView tv_app_downloads;
    TextView tv_down_btn;

    /**
     * Stays zero until setViewType is called, and zero matches neither constant.
     */
    private int mViewType;

    public AdAppView(Context context) {
        this(context,null);
    }

    public AdAppView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AdAppView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated children directly to this layout, so the findViewById
        // calls below resolve them.
        LayoutInflater
                .from(context)
                .inflate(R.layout.widget_ad_app, this, true);
        iv_app_icon = findViewById(R.id.iv_app_icon);
        tv_icon_tag = findViewById(R.id.tv_icon_tag);
        v_icon_shadow = findViewById(R.id.v_icon_shadow);
        tv_progress = findViewById(R.id.tv_progress);
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_app_subhead = findViewById(R.id.tv_app_subhead);
        tv_app_tag = findViewById(R.id.tv_app_tag);
        tv_app_downloads = findViewById(R.id.tv_app_downloads);
        tv_down_btn = findViewById(R.id.tv_down_btn);
    }

    public AdAppView setViewType(int viewType){
        this.mViewType = viewType;
        if(mViewType == LONG_ITEM){
            tv_down_btn.setVisibility(VISIBLE);
            tv_app_downloads.setVisibility(VISIBLE);
            tv_icon_tag.setVisibility(GONE);
        }else if(mViewType == SHORT_ITEM){
            // Short cards cap the name at six ems and show the download count in the subtitle line
            // instead of a separate view.
            tv_app_name.setMaxEms(6);
            tv_down_btn.setVisibility(GONE);
            tv_app_downloads.setVisibility(GONE);
            tv_icon_tag.setVisibility(GONE);
        }
        return this;
    }

    public AdAppView setName(String name){
        if(!TextUtils.isEmpty(name)){
            tv_app_name.setText(name);
        }
        return this;
    }

    public AdAppView setSubHead(String subHead){
        if(!TextUtils.isEmpty(subHead)){
            tv_app_subhead.setText(subHead);
        }
        return this;
    }

    public AdAppView setViewTag(String viewTag){
        if(!TextUtils.isEmpty(viewTag)){
            tv_app_tag.setText(viewTag);
        }
        return this;
    }

    public AdAppView setDownloads(String downloads){
        if(TextUtils.isEmpty(downloads)){
            return this;
        }
        // The string must hold a plain integer; anything else makes Integer.valueOf throw
        // NumberFormatException.
        int count = Integer.valueOf(downloads);
        String value ;
        switch (this.mViewType){
            case LONG_ITEM:{
                if (count < 10000) {
                    // Counts below 10000 are shown as they are, and larger ones in units of ten
                    // thousand with one decimal. For example, 25000 / 10000 gives "2.5" and 12345
                    // gives "1.2". The decimal separator follows the default locale.
                    value = downloads + "次安装";
                } else {
                    value = String.format("%.1f", Float.valueOf((float) count / 10000.0f)) + "万次安装";
                }
                tv_app_downloads.setText(value);
            }
            break;
            case SHORT_ITEM:{
                if (count < 10000) {
                    value = downloads + "次安装";
                } else {
                    value = String.format("%.1f", Float.valueOf((float) count / 10000.0f)) + "万次安装";
                }
                tv_app_subhead.setText(value);
            }
            break;
            // Reached when setViewType was never called or was given any other value.
            default:throw new IllegalStateException("未设置view的类型（ setViewType ）！！！！！！");
        }
        return this;
    }

    public AdAppView setIcon(String icon){
        if(!TextUtils.isEmpty(icon)){
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            // The load is bound to the application context rather than this view, and the result
            // is applied through a SimpleTarget callback instead of going straight into the
            // ImageView.
            Glide.with(AppContext.getInstance())
                    .load(icon)
                    .apply(requestOptions)
                    .into(new SimpleTarget<Drawable>() {
                              @Override
                              public void onResourceReady(final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                  iv_app_icon.setImageDrawable(resource);
                                  // The icon tag is hidden only when an icon actually arrives; a
                                  // failed load leaves it as it was.
                                  tv_icon_tag.setVisibility(GONE);
                              }
                          }
                    );
        }
        return this;
    }

    public void setProgress(String progress){
        if(!TextUtils.isEmpty(progress)){
            // Unlike the other setters, this one returns nothing, so it cannot be chained.
            tv_progress.setText(progress + "%");
        }

    }

    public AdAppView setDownBtnText(String text){
        if(!TextUtils.isEmpty(text)){
            tv_down_btn.setText(text);
        }
        return this;
    }

    public void startDown(){

    }

    public void endDown(){
        // Short cards, and cards with no type set, show the icon tag again; long cards keep it
        // hidden.
        tv_icon_tag.setVisibility(mViewType == LONG_ITEM ? GONE : VISIBLE);
        v_icon_shadow.setVisibility(GONE);
        tv_progress.setVisibility(GONE);
        tv_down_btn.setText("玩一下");
    }

}
