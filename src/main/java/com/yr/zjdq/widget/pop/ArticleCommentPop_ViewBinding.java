/*
 * Generated binding that stores the comment input and commit button on an ArticleCommentPop and
 * forwards debounced commit clicks to onCommitClick, and unbind reverses all of it.
 */
package com.yr.zjdq.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ArticleCommentPop_ViewBinding implements Unbinder {
  private ArticleCommentPop target;

  /**
   * Kept only so unbind can detach the listener; the same view is also cast into
   * target.mArticleCommentCommit.
   */
  private View mArticleCommentCommitView;

  @UiThread
  public ArticleCommentPop_ViewBinding(final ArticleCommentPop target, View source) {
    this.target = target;

    View view;
    target.mArticleCommentInput = Utils.findRequiredViewAsType(source, R.id.pop_article_comment_input, "field 'mArticleCommentInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pop_article_comment_commit, "field 'mArticleCommentCommit' and method 'onCommitClick'");
    target.mArticleCommentCommit = Utils.castView(view, R.id.pop_article_comment_commit, "field 'mArticleCommentCommit'", TextView.class);
    // The listener is attached during binding, so commit clicks reach the popup from the moment
    // its content view is bound.
    mArticleCommentCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommitClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCommentPop target = this.target;
    // A second unbind throws here because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleCommentInput = null;
    target.mArticleCommentCommit = null;

    mArticleCommentCommitView.setOnClickListener(null);
    mArticleCommentCommitView = null;
  }
}
