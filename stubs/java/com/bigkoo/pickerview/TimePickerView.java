// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview) TimePickerView: a dialog with a number picker per enabled field.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Dialog dialog;
    private final View root;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final int[] values = new int[6];

    private TimePickerView(Builder b) {
        builder = b;
        Context context = b.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(b.cancelText);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(b.titleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        // The id is looked up by name among the app's resources, so findViewById finds the submit
        // button only where the app defines an id named btnSubmit; the library's own top bar
        // layout declares that id itself.
        submit.setId(context.getResources().getIdentifier("btnSubmit", "id", context.getPackageName()));
        submit.setText(b.submitText);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        layout.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            // Each field is an Android NumberPicker in this stub, whereas the library draws its
            // own scrolling wheel views.
            pickers[i] = new NumberPicker(context);
            final int field = i;
            pickers[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                values[field] = field == 1 ? newVal - 1 : newVal;
                updateRanges();
            });
            wheels.addView(pickers[i]);
            TextView label = new TextView(context);
            label.setText(b.labels[i]);
            wheels.addView(label);
        }
        layout.addView(wheels);

        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
        }
        updateRanges();

        root = layout;
        // This stub always uses a plain Dialog, whereas the library by default lays the picker
        // over the activity's content from the bottom and uses a dialog only when set to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
    }

    private static int shown(int field, int value) {
        return field == 1 ? value + 1 : value; // months show 1..12
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return c;
    }

    /** Keeps every field inside the range, given the fields above it, and shows it on its picker. */
    private void updateRanges() {
        Calendar start = builder.startDate, end = builder.endDate;
        boolean atStart = start != null, atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int min = i == 2 ? 1 : 0;
            int max = i == 0 ? 2100 : i == 1 ? 11 : i == 3 ? 23 : 59;
            if (i == 0) min = 1900;
            if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (atStart) min = Math.max(min, start.get(FIELDS[i]));
            if (atEnd) max = Math.min(max, end.get(FIELDS[i]));
            values[i] = Math.max(min, Math.min(max, values[i]));
            if (pickers[i] != null) {
                pickers[i].setMinValue(shown(i, min));
                pickers[i].setMaxValue(shown(i, max));
                pickers[i].setValue(shown(i, values[i]));
            }
            atStart = atStart && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]);
        }
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    /** Hands the chosen date to the listener. */
    public void returnData() {
        builder.listener.onTimeSelect(selected().getTime(), null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private String cancelText = "取消", submitText = "确定", titleText = "";
        private Calendar startDate, endDate, date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
