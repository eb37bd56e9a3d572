/*
 * Attaches debounced click listeners to the photo selector's three option views and routes each to
 * its handler on the popup. None of these views is stored on the popup, so this binding keeps its
 * own references to them. Each lookup fails, naming the handler, when the layout lacks the id.
 * unbind removes all three listeners and drops the references. A second call to unbind throws
 * because target is already null.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class PhotoSelectorPopupWindow_ViewBinding implements Unbinder {
    private PhotoSelectorPopupWindow target;

    /**
     * The only references to the option views, kept so unbind can detach their listeners.
     */
    private View selector01ClickView;
    private View selector02ClickView;
    private View selector03ClickView;

    @UiThread
    public PhotoSelectorPopupWindow_ViewBinding(
            final PhotoSelectorPopupWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_selector_01,
                "method 'onDialogSelector01Clicked'");
        selector01ClickView = view;
        // The debounce ensures that a fast double tap does not send two results.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDialogSelector01Clicked(
                        view);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.dialog_selector_02, "method 'onDialogSelector02Clicked'");
        selector02ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDialogSelector02Clicked(
                        view);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.dialog_selector_03, "method 'onDialogSelector03Clicked'");
        selector03ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDialogSelector03Clicked(
                        view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoSelectorPopupWindow target = this.target;
        // Nulling target first makes any later unbind call fail at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener releases its captured reference to the popup.
        selector01ClickView.setOnClickListener(null);
        selector01ClickView = null;
        selector02ClickView.setOnClickListener(null);
        selector02ClickView = null;
        selector03ClickView.setOnClickListener(null);
        selector03ClickView = null;
    }
}
