// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A date/time picker: a bar with cancel, title and confirm over one wheel per shown field. The
 * wheels only offer dates inside the range; confirm hands the chosen date to the listener and
 * closes the dialog, cancel just closes it.
 * The buttons and title carry the ids {@link #ID_CANCEL}, {@link #ID_SUBMIT} and {@link #ID_TITLE}.
 */
public class TimePickerView {
    public static final int ID_CANCEL = 0x7e0c0001;
    public static final int ID_SUBMIT = 0x7e0c0002;
    public static final int ID_TITLE = 0x7e0c0003;

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final Calendar start;
    private final Calendar end;
    /** The chosen value of each field, kept inside the range by refresh(). */
    private final int[] values = new int[FIELDS.length];
    private final int[] minimums = new int[FIELDS.length];
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final LinearLayout contentContainer;
    private final TextView titleView;
    private Dialog dialog;
    private Calendar chosen;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? options.startDate : dateOf(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : dateOf(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        Calendar first = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = first.get(FIELDS[i]);
        }

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(context, "取消", options.textColorCancel, ID_CANCEL);
        titleView = barText(context, "", options.textColorTitle, ID_TITLE);
        TextView submit = barText(context, "确定", options.textColorConfirm, ID_SUBMIT);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = i;
            wheels[i] = new WheelView(context);
            wheels[i].setCyclic(false);
            wheels[i].setOnItemSelectedListener(index -> {
                values[field] = minimums[field] + index;
                refresh();
            });
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(chosen.getTime(), v);
            }
            dismiss();
        });

        FrameLayout root = new FrameLayout(context);
        root.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(root);
        }
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private static TextView barText(Context context, String text, int color, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Keeps each field inside what the range allows given the fields before it (months of the
     * first year start at the start's month, and so on) and the month's length, and fills the
     * wheels with the allowed values.
     */
    private void refresh() {
        Calendar calendar = (Calendar) start.clone();
        calendar.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : calendar.getActualMinimum(field);
            int max = atEnd ? end.get(field) : calendar.getActualMaximum(field);
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            calendar.set(field, values[i]);
            atStart &= values[i] == start.get(field);
            atEnd &= values[i] == end.get(field);

            minimums[i] = min;
            List<String> items = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                int shown = field == Calendar.MONTH ? value + 1 : value;
                items.add(String.format(Locale.ROOT, i < 3 ? "%d%s" : "%02d%s", shown, UNITS[i]));
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - min);
        }
        chosen = calendar;
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The picker's own dialog, when built with isDialog(true); else null. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel holding the bar and the wheels (a child of a FrameLayout). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }
}
