/*
 * Empty generic adapter base over BaseRecyclerAdapter, which the list adapters shown here extend.
 */
package com.a.videos.recycler;

import android.support.v7.widget.RecyclerView;

import com.coder.mario.android.lib.base.recycler.BaseRecyclerAdapter;

public abstract class BaseVideosAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {


}
