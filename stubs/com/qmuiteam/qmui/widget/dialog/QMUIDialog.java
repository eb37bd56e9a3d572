// Stand-in for QMUI Android 1.x com.qmuiteam.qmui.widget.dialog.QMUIDialog (not served by any registry): the checkable list dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    /**
     * A dialog listing items with the checked one marked. A click marks the item and calls the
     * listener with its index; the listener dismisses the dialog.
     */
    public static class CheckableDialogBuilder {
        private final Context mContext;
        private CharSequence[] mItems;
        private DialogInterface.OnClickListener mOnClickListener;
        private int mCheckedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            mContext = context;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mOnClickListener = listener;
            return this;
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = new QMUIDialog(mContext);
            ListView listView = new ListView(mContext);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, mItems));
            listView.setItemChecked(mCheckedIndex, true);
            listView.setOnItemClickListener((parent, view, position, id) -> mOnClickListener.onClick(dialog, position));
            dialog.setContentView(listView);
            dialog.show();
            return dialog;
        }
    }
}
