// Stand-in for Android-PickerView (what it does: see the class comment).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: lists the first-level items in a dialog
 * with the builder's title. When second-level lists are set, choosing a first-level item opens a
 * second dialog with that item's list. The chosen indexes go to the listener (option3 is 0).
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int selectOption1;
    private final Integer dividerColor;
    private final String label1;
    private final String label2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int selectOption1, Integer dividerColor, String label1, String label2) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.selectOption1 = selectOption1;
        this.dividerColor = dividerColor;
        this.label1 = label1;
        this.label2 = label2;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** 三级数据不支持，只显示前两级 */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    public void show() {
        final CharSequence[] items = texts(options1Items, label1);
        int checked = selectOption1 >= 0 && selectOption1 < items.length ? selectOption1 : -1;
        showList(title, items, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onFirstChosen(which, items[which]);
            }
        });
    }

    private void onFirstChosen(final int option1, CharSequence text) {
        List<T> second = options2Items != null && option1 < options2Items.size() ? options2Items.get(option1) : null;
        if (second == null || second.isEmpty()) {
            select(option1, 0);
            return;
        }
        String secondTitle = title == null ? text.toString() : title + " - " + text;
        showList(secondTitle, texts(second, label2), -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                select(option1, which);
            }
        });
    }

    private void select(int option1, int option2) {
        if (listener != null) {
            // The view argument is always null in this stub, whereas Android-PickerView passes the
            // view that was clicked to confirm.
            listener.onOptionsSelect(option1, option2, 0, null);
        }
    }

    private void showList(String dialogTitle, CharSequence[] items, int checked, DialogInterface.OnClickListener onClick) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(dialogTitle)
                .setSingleChoiceItems(items, checked, onClick)
                .create();
        dialog.show();
        if (dividerColor != null) {
            ListView listView = dialog.getListView();
            listView.setDivider(new ColorDrawable(dividerColor));
            listView.setDividerHeight(1);
        }
    }

    private static CharSequence[] texts(List<?> list, String label) {
        int size = list == null ? 0 : list.size();
        CharSequence[] texts = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            String text = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            // Here the label is appended to each item's text, while Android-PickerView draws
            // labels on the wheel instead of inside the item strings.
            texts[i] = label == null ? text : text + label;
        }
        return texts;
    }
}
