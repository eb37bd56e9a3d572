/*
 * Bottom dialog that lists the comments on one content item and pages through them as the list
 * nears its end. Each loadComments call sets loading, fetches one page on an IO thread, parses it
 * and passes it through ListResponsePredicate on the main thread to a CommentObserver bound to
 * that page number. On success the page is appended and becomes the current page; an
 * EmptyDataException sets noMore, and failures on the first page replace the title text.
 */
package com.yf.soybean.fragment;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.yf.soybean.StartupHelper;
import com.yf.soybean.adapter.ProviderAdapter;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.provider.CommentItemProvider;
import com.yf.soybean.rxjava.JsonConverter;
import com.yf.soybean.rxjava.ListDataObserver;
import com.yf.soybean.rxjava.ListResponsePredicate;
import com.yf.soybean.rxjava.exception.EmptyDataException;
import com.yf.soybean.rxjava.response.LocalResponseS;
import com.yr.zjdq.R;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 一条内容的评论列表, 分页加载
 */
public class SoybeanCommentDialog extends Dialog {

    /**
     * Passed to each observer's base class.
     */
    private final Fragment fragment;
    private final SoybeanContentInfoPlus content;
    private final TextView titleView;
    private final CommentAdapter adapter = new CommentAdapter();
    /**
     * Last page loaded successfully; the next scroll load asks for page + 1.
     */
    private int page;
    /**
     * Set before each request and cleared in onNext or onError, so scroll events do not start
     * overlapping requests.
     */
    private boolean loading;
    /**
     * Once true, scrolling stops requesting pages for the life of this dialog.
     */
    private boolean noMore;

    public SoybeanCommentDialog(Fragment fragment, SoybeanContentInfoPlus content) {
        // fragment.getActivity() must be non-null when the dialog is created.
        super(fragment.getActivity());
        this.fragment = fragment;
        this.content = content;
        setContentView(R.layout.soybean_dialog_comment);
        // The window is sized after setContentView, giving a full-width panel docked at the
        // bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        titleView = findViewById(R.id.soybean_comment_title);
        // e.g. a count of 12 shows 12条评论 until an empty or failed first page replaces it.
        titleView.setText(String.format("%s条评论", content.getCommentNumInt()));
        RecyclerView recyclerView = findViewById(R.id.soybean_comment_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // CommentAdapter returns 2 for every comment, so this provider must report view type 2.
        adapter.registerProvider(new CommentItemProvider() {
            @Override
            public void bindComment(BaseViewHolder helper, SoybeanCommentInfo data, int position) {
                helper.setText(R.id.comment_nickname_view, data.getNickname());
                helper.setText(R.id.comment_content_view, data.getContent());
                // 只有回复别人的评论才显示被回复的那条
                helper.setGone(R.id.comment_origin_layout, data.getOriginComment() != null);
                if (data.getOriginComment() != null) {
                    // Only quoted comments reach the base class binding.
                    super.bindComment(helper, data, position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads when the last visible row is within two of the end, e.g. with 20 rows it
                // requests page + 1 once position 18 is visible.
                if (!loading && !noMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    loadComments(page + 1);
                }
            }
        });
        // The first page is requested as soon as the dialog is built.
        loadComments(1);
    }

    @SuppressWarnings("unchecked")
    private void loadComments(int index) {
        loading = true;
        CommentObserver observer = new CommentObserver(index);
        // Parsing runs on the IO thread; the switch to the main thread comes before the filter so
        // the predicate and observer touch views only on the main thread.
        StartupHelper.getInstance().getVideoApi().postComment(SoybeanHomepageFragment.UID, content.getId(), index)
                .subscribeOn(Schedulers.io())
                .map(new JsonConverter<LocalResponseS<SoybeanCommentInfo>>(StartupHelper.getInstance().getGson(),
                        new TypeToken<LocalResponseS<SoybeanCommentInfo>>() {
                        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new ListResponsePredicate<>(observer))
                .subscribe(observer);
    }

    private class CommentObserver extends ListDataObserver<SoybeanCommentInfo> {

        private final int index;

        CommentObserver(int index) {
            super(fragment);
            this.index = index;
        }

        @Override
        public void onNext(LocalResponseS<SoybeanCommentInfo> response) {
            loading = false;
            // page moves forward only on success, so a failed page is requested again on the next
            // scroll.
            page = index;
            List<SoybeanCommentInfo> list = response.getData();
            int start = adapter.getItemCount();
            // Appends to the adapter's own list, which starts empty because the adapter was given
            // null, and notifies only the new range so scroll position is kept.
            adapter.getData().addAll(list);
            adapter.notifyItemRangeInserted(start, list.size());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loading = false;
            // Empty data on any page ends paging; only an empty first page changes the title.
            if (e instanceof EmptyDataException) {
                noMore = true;
                if (index == 1) {
                    titleView.setText("暂无评论");
                }
            } else if (index == 1) {
                titleView.setText("评论加载失败");
            }
        }
    }

    private static class CommentAdapter extends ProviderAdapter<SoybeanCommentInfo> {

        CommentAdapter() {
            super(null);
        }

        @Override
        protected int getViewType(SoybeanCommentInfo item) {
            return 2;
        }
    }
}
