/*
 * Centered tips popup with an image and an exit button. The constructor inflates and binds its
 * layout and sets it as the content. Callers show it with show(View) and attach exit behavior
 * through setOnExitClick, while each showAsDropDown variant throws.
 */
package com.yr.zjdq.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yr.zjdq.R;

public class TaoBaoTipsWindows extends BasePopupWindow {
    @BindView(R.id.iv_pic)
    ImageView mPic;
    @BindView(R.id.tv_exit)
    TextView mExitBtn;
    Context mContext;

    public TaoBaoTipsWindows(Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_taobao_tips_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Outside touches are turned off, and setClosable(false) is applied here and again by
        // updateForcedView.
        setOutsideTouchable(false);
        setClosable(false);
    }

    public void show(View view) {
        super.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 不可使用此方法，改用refresh（）
     *
     * @param parent
     */
    @Override
    public void showAsDropDown(View parent) {
        // All three drop-down overloads throw, so callers use show(View), which centers the popup
        // in the given view's window.
        throw new ClassCastException("Method call error, call method refresh(), Please ! ");
    }

    /**
     * 不可使用此方法，改用refresh（）
     *
     * @param parent
     * @param xoff
     * @param yoff
     */
    @Override
    public void showAsDropDown(View parent, int xoff, int yoff) {
        throw new ClassCastException("Method call error, call method refresh(), Please ! ");
    }

    /**
     * 不可使用此方法，改用refresh（）
     *
     * @param anchor
     * @param xoff
     * @param yoff
     * @param gravity
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        throw new ClassCastException("Method call error, call method refresh(), Please ! ");
    }


    public void updateForcedView() {
        setClosable(false);
    }


    public void setOnExitClick(View.OnClickListener onCLick) {
        // Returns without attaching the listener while mPic is unset; the binding assigns both
        // views together.
        if (mPic == null)
            return;
        mExitBtn.setOnClickListener(onCLick);
    }

}
