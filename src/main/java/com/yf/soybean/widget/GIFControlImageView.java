/*
 * List GIF cell. It first shows a static cover with a play badge and a count label. A click, with
 * a path set and the badge visible, starts a download through LocalFileHelper with a
 * GifDownloadCallback bound to this view. setGif hides the badge and plays the file, so later
 * clicks start no new download. setThumbEmput shows the badge again, which makes the next click
 * download once more.
 */
package com.yf.soybean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yf.soybean.download.LocalFileHelper;
import com.yr.zjdq.R;

import java.io.File;

/**
 * 列表中的GIF: 先显示封面和张数角标, 点击后下载GIF并播放
 */
public class GIFControlImageView extends FrameLayout implements View.OnClickListener {

    private ImageView mImageView;
    private TextView mPlayView;
    private TextView mNumView;
    /**
     * Null until setGIFViewPath is called; while null, clicks do nothing.
     */
    private String mGIFPath;

    public GIFControlImageView(Context context) {
        this(context, null);
    }

    public GIFControlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.soybean_view_gif_control, this);
        mImageView = findViewById(R.id.soybean_gif_image);
        mPlayView = findViewById(R.id.soybean_gif_play);
        mNumView = findViewById(R.id.soybean_gif_num);
        setOnClickListener(this);
    }

    public void setThumbImageView(String url) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.soybean_drawable_radius_cover_default)
                .error(R.drawable.soybean_drawable_radius_cover_default);
        // asBitmap decodes only a still image, so a GIF URL shows just its first frame here; the
        // same drawable is used both as placeholder and on error.
        Glide.with(getContext()).asBitmap().load(url).apply(options).into(mImageView);
    }

    //回到未播放的状态
    public void setThumbEmput() {
        // Only the badge is restored; the image view keeps whatever it last showed until
        // setThumbImageView loads a cover again.
        mPlayView.setVisibility(VISIBLE);
    }

    public void setGIFNum(String num) {
        mNumView.setText(num);
    }

    public void setGIFViewPath(String path) {
        mGIFPath = path;
    }

    public void setGif(File file) {
        // Hiding the badge first also acts as the played flag that onClick checks.
        mPlayView.setVisibility(GONE);
        Glide.with(getContext()).asGif().load(file).into(mImageView);
    }

    @Override
    public void onClick(View v) {
        // The badge's visibility serves as the not-yet-playing state; both conditions must hold
        // for a download to start.
        if (mGIFPath != null && mPlayView.getVisibility() == VISIBLE) {
            LocalFileHelper.download(getContext(), mGIFPath, new GifDownloadCallback(this, mGIFPath));
        }
    }
}
