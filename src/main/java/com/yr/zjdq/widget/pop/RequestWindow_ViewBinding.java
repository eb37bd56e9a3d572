/*
 * Wires a RequestWindow to its inflated layout. The constructor finds the two buttons and the
 * title and message views and stores them in the window's fields. It attaches one debounced click
 * listener each to both buttons and to the content layout. The three clicked views are also kept
 * here so that unbind can detach their listeners, and unbind works only once.
 */
package com.yr.zjdq.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class RequestWindow_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws because this is null.
     */
    private RequestWindow target;

    /**
     * Clicked views are held only so unbind can clear their listeners; they are set in the
     * constructor and nulled by unbind.
     */
    private View view2131230943;
    private View view2131230942;
    private View view2131230944;

    @UiThread
    public RequestWindow_ViewBinding(final RequestWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_right, "field 'btn_right' and method 'rightClicked'");
        target.btn_right = Utils.castView(view, R.id.custom_id_pop_btn_right, "field 'btn_right'", TextView.class);
        view2131230943 = view;
        view.setOnClickListener(new RequestWindow_ViewBinding$1(this, target));
        view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_left, "field 'btn_left' and method 'leftClicked'");
        target.btn_left = Utils.castView(view, R.id.custom_id_pop_btn_left, "field 'btn_left'", TextView.class);
        view2131230942 = view;
        view.setOnClickListener(new RequestWindow_ViewBinding$2(this, target));
        target.text_title = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_title, "field 'text_title'", TextView.class);
        target.text_message = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_text01, "field 'text_message'", TextView.class);

        // The content layout only gets a click handler and is not stored in any window field.
        view = Utils.findRequiredView(source, R.id.custom_id_pop_content_layout, "method 'backgroundClickListener'");
        view2131230944 = view;
        view.setOnClickListener(new RequestWindow_ViewBinding$3(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        RequestWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_right = null;
        target.btn_left = null;
        target.text_title = null;
        target.text_message = null;

        view2131230943.setOnClickListener(null);
        view2131230943 = null;
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
        view2131230944.setOnClickListener(null);
        view2131230944 = null;
    }
}
