// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.contentad.ContentData.
package com.qq.e.ads.contentad;

import android.view.View;

import java.util.List;

/**
 * An information item (article or video) of a content-ad stream, with its exposure and click reports.
 */
public interface ContentData extends ContentAdData {
    ContentType getContentType();

    boolean isBigPic();

    String getTitle();

    List<String> getImages();

    String getFrom();

    String getElapseTime();

    int getPlayCount();

    void onExpouse(View view);

    void onClick(View view);
}
