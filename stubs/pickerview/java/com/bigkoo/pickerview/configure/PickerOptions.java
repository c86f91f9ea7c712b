// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a TimePickerBuilder collects for the TimePickerView it builds. */
public class PickerOptions {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    /** Shown wheels: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public boolean isDialog;

    public PickerOptions(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }
}
