/*
 * Looks up the bound fields of AZJActivityModifyMobile02 under a root view and routes clicks on
 * five views to its handler methods. Each clicked view is kept in a field so that unbind can later
 * detach its listener. Three of those views are also stored on the activity as fields; the back
 * and root views only get a click handler. Binding must happen after the activity's layout exists,
 * because every lookup is required and fails on a missing id. unbind may run only once per binding
 * object.
 */
package com.yr.zjdq.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJActivityModifyMobile02_ViewBinding implements Unbinder
{
    /**
     * The activity receiving the views; null after unbind, which is how a second unbind is
     * detected.
     */
    private AZJActivityModifyMobile02 target ;
    /**
     * Each of these five fields holds one clicked view, so unbind can remove the listener that
     * points back at the target.
     */
    private View view2131230774 ;
    private View view2131230777 ;
    private View view2131230772 ;
    private View view2131230770 ;
    private View view2131230776 ;
    
    @UiThread
    public AZJActivityModifyMobile02_ViewBinding(AZJActivityModifyMobile02 target)
    {
        // Searches the whole window's decor view, so the content view must already be set or the
        // required lookups throw.
        this(target , target.getWindow().getDecorView()) ;
    }
    
    @UiThread
    public AZJActivityModifyMobile02_ViewBinding(final AZJActivityModifyMobile02 target , View source)
    {
        this.target = target ;
        // findRequiredViewAsType fails if the id is absent or the view is not an EditText; the
        // quoted text names the field in that error.
        target.mEditTextMobile = Utils.findRequiredViewAsType(source , R.id.activity_user_bind_mobile , "field 'mEditTextMobile'" , EditText.class) ;
        target.mEditTextCode = Utils.findRequiredViewAsType(source , R.id.activity_user_bind_code , "field 'mEditTextCode'" , EditText.class) ;
        // One view serves both a field and a click method, so its error description names both;
        // the local variable is reused for each later view.
        View view = Utils.findRequiredView(source
            , R.id.activity_user_bind_commit
            , "field 'mTextViewCommit' and method 'onBindCommitClicked'") ;
        target.mTextViewCommit =
            Utils.castView(view , R.id.activity_user_bind_commit , "field 'mTextViewCommit'" , TextView.class) ;
        view2131230774 = view ;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on commit reaches
        // onBindCommitClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onBindCommitClicked(p0) ;
            }
        }) ;
        view = Utils.findRequiredView(source
            , R.id.activity_user_bind_send
            , "field 'mTextViewSend' and method 'onBindSendClicked'") ;
        
        target.mTextViewSend = Utils.castView(view , R.id.activity_user_bind_send , "field 'mTextViewSend'" , TextView.class) ;
        view2131230777 = view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onBindSendClicked(p0) ;
            }
        }) ;
        view = Utils.findRequiredView(source
            , R.id.activity_user_bind_clean
            , "field 'mImageView' and method 'onLoginCleanClicked'") ;
        
        // The cast fails if the view with this id is not an ImageView.
        target.mImageView = Utils.castView(view , R.id.activity_user_bind_clean , "field 'mImageView'" , android.widget.ImageView.class) ;
        
        view2131230772 = view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0)
            {
                target.onLoginCleanClicked(p0) ;
            }
        }) ;
        
        // The back view gets only a click handler; it is stored in this binding but not on the
        // activity.
        view = Utils.findRequiredView(source , R.id.activity_user_bind_back , "method 'onLoginCloseClicked'") ;
        view2131230770 = view ;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onLoginCloseClicked(p0) ;
            }
        }) ;
        // Taps on the root view go to onLoginRootClicked.
        view = Utils.findRequiredView(source , R.id.activity_user_bind_root , "method 'onLoginRootClicked'") ;
        view2131230776 = view ;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onLoginRootClicked(p0) ;
            }
        }) ;
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        AZJActivityModifyMobile02 target = this.target ;
        // Guards against a second unbind, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.") ;
        this.target = null ;
        // Nulling the activity's fields drops its references to the views.
        target.mEditTextMobile = null ;
        target.mEditTextCode = null ;
        target.mTextViewCommit = null ;
        target.mTextViewSend = null ;
        target.mImageView = null ;
        // Removing each listener drops the anonymous handler's reference to the activity before
        // the view field is cleared.
        view2131230774.setOnClickListener(null) ;
        view2131230774 = null ;
        view2131230777.setOnClickListener(null) ;
        view2131230777 = null ;
        view2131230772.setOnClickListener(null) ;
        view2131230772 = null ;
        view2131230770.setOnClickListener(null) ;
        view2131230770 = null ;
        view2131230776.setOnClickListener(null) ;
        view2131230776 = null ;
    }
}
