/*
 * Shows four clarity options. Text colour alone records each option's state: a dim colour means no
 * data for that clarity, a lighter colour means it is available, and the accent colour with a
 * rounded background marks the selection. setData first resets all four to unavailable, then marks
 * as available the ones whose key is in the map. Taps and setSelectType move the selection through
 * selectView, which reads the colours back to find the previous choice. A tap does something only
 * after setData has stored a map with a value for that key, and only when the option is not
 * already selected. Tapping the root frame fades the whole view out.
 */
package com.yr.zjdq.widget.media;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.MovieResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Iterator;

public class SelectClarityView extends LinearLayout {
    /**
     * These four values are only compared with each other and handed to the listener; no
     * resolution is computed from them.
     */
    public static final int v1080 = 0x292;
    public static final int v720 = 0x278;
    public static final int v360 = 0xc6;
    public static final int v270 = 0x3be;

    @IntDef({v1080, v720, v360, v270})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Clarity {
    }

    /**
     * The accent colour is read once in init, and comparing a TextView's current text colour to it
     * is the only record of which option is selected.
     */
    int color;
    @BindView(R.id.tv_1080)
    protected TextView mTv1080;
    @BindView(R.id.tv_270)
    protected TextView mTv270;
    @BindView(R.id.tv_360)
    protected TextView mTv360;
    @BindView(R.id.tv_720)
    protected TextView mTv720;
    @BindView(R.id.ll_root1)
    protected FrameLayout mLlRoot;
    /**
     * Holds the clarity key to movie info map, and it is null until setData runs, so any tap
     * before then falls through the null check and does nothing.
     */
    private HashMap<String, MovieResult.MovieInfo> mData;
    private SelectClickLister mSeleckClickLister;


    public SelectClarityView(@NonNull Context context) {
        this(context, null);
    }

    public SelectClarityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectClarityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_select_claruty, this, true);
        ButterKnife.bind(this, root);
        color = context.getResources().getColor(R.color.colorAccent);
    }


    @OnClick(R.id.tv_1080)
    public void onMTv1080Clicked() {

        // A tap on an option with no entry in the map is ignored even though the option is
        // visible. Tapping the option already selected returns before the listener, so the
        // listener never hears the same clarity twice in a row from taps.
        if (null != mData && mData.get("BHD") != null) {
            if (mTv1080.getCurrentTextColor() == color) {
                return;
            }
            if (mSeleckClickLister != null) {
                // The listener runs before selectView, so during the callback the previous option
                // is still drawn as selected.
                mSeleckClickLister.onItemClick(v1080);
            }
            selectView(mTv1080);
        }
    }

    @OnClick(R.id.tv_720)
    public void onMTv720Clicked() {
        if (null != mData && mData.get("SHD") != null) {
            if (mTv720.getCurrentTextColor() == color) {
                return;
            }
            if (mSeleckClickLister != null) {
                mSeleckClickLister.onItemClick(v720);
            }
            selectView(mTv720);

        }
    }

    @OnClick(R.id.tv_360)
    public void onMTv360Clicked() {
        if (null != mData && mData.get("HD") != null) {
            if (mTv360.getCurrentTextColor() == color) {
                return;
            }
            if (mSeleckClickLister != null) {
                mSeleckClickLister.onItemClick(v360);
            }
            selectView(mTv360);

        }
    }

    @OnClick(R.id.tv_270)
    public void onMTv270Clicked() {
        if (null != mData && mData.get("SD") != null) {
            if (mTv270.getCurrentTextColor() == color) {
                return;
            }
            if (mSeleckClickLister != null) {
                mSeleckClickLister.onItemClick(v270);
            }
            selectView(mTv270);

        }
    }

    @OnClick(R.id.ll_root1)
    public void onRoot() {
        hide();
    }

    public void show() {
        QMUIViewHelper.fadeIn(this, 300, null, true);
    }

    public void hide() {
        QMUIViewHelper.fadeOut(this, 300, null, true);
    }


    /**
     * 设置数据
     *
     * @param data 各清晰度对应的视频信息
     */
    public void setData(HashMap<String, MovieResult.MovieInfo> data) {
        // data must not be null, because keySet() is called on it directly.
        mData = data;
        // Resetting all four first stops keys missing from the new map from keeping their old
        // state, and it also clears any selection, since noView overwrites the accent colour.
        noView(mTv1080);
        noView(mTv270);
        noView(mTv360);
        noView(mTv720);
        String key;
        Iterator<String> it = mData.keySet().iterator();
        while (it.hasNext()) {
            key = it.next();

            // The mapping is SD to the 270 view, HD to 360, BHD to 1080 and SHD to 720, and
            // unknown keys are skipped.
            switch (key) {
                case "SD":
                    hasView(mTv270);
                    break;
                case "HD":
                    hasView(mTv360);
                    break;
                case "BHD":

                    hasView(mTv1080);
                    break;
                case "SHD":
                    hasView(mTv720);
                    break;
                default:
                    break;

            }

        }

    }

    /**
     * Any view still in the accent colour drops back to the available style before the target is
     * highlighted. For example, with 720 selected and 360 passed in, 720 becomes color_cc and 360
     * becomes the accent.
     */
    private void selectView(TextView view) {
        if (mTv1080.getCurrentTextColor() == color) {
            hasView(mTv1080);
        }
        if (mTv720.getCurrentTextColor() == color) {
            hasView(mTv720);
        }

        if (mTv360.getCurrentTextColor() == color) {
            hasView(mTv360);
        }

        if (mTv270.getCurrentTextColor() == color) {
            hasView(mTv270);
        }
        view.setTextColor(color);
        view.setBackground(getResources().getDrawable(R.drawable.shape_round_accent));
    }

    private void hasView(TextView view) {
        view.setTextColor(getResources().getColor(R.color.color_cc));
        view.setBackground(null);
    }

    private void noView(TextView view) {
        view.setTextColor(getResources().getColor(R.color.color_55));
        view.setBackground(null);
    }

    /**
     * Selects directly, without checking mData and without notifying the listener. A value outside
     * the four constants matches no case and changes nothing.
     */
    public void setSelectType(@Clarity int clarity) {
        switch (clarity) {
            case v1080: {
                selectView(mTv1080);
                break;
            }
            case v270: {
                selectView(mTv270);
                break;
            }
            case v360: {
                selectView(mTv360);
                break;
            }
            case v720: {
                selectView(mTv720);
                break;
            }


        }
    }

    public SelectClickLister getSeleckClickLister() {
        return mSeleckClickLister;
    }

    public void setSeleckClickLister(SelectClickLister seleckClickLister) {
        mSeleckClickLister = seleckClickLister;
    }

    public interface SelectClickLister {
        void onItemClick(@Clarity int clarity);
    }
}
