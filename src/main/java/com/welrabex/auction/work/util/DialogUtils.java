/*
 * Wraps two dialog flows behind small callback interfaces. One is a message dialog with optional
 * confirm and cancel buttons. The other is a date picker followed by a time picker that returns
 * one combined Date.
 */
package com.welrabex.auction.work.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.Date;

public class DialogUtils {

    public static void baseDialog(Context context, String title, String content, String rightBtnText, OnClickListener listener1, String cancleBtnText, OnClickListener listener2) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, title);
        dialog.message(null, content, null);
        // Each button is added only when its listener is non-null, so passing two nulls gives a
        // dialog with no buttons. A null button text falls back to a default label.
        if (listener1 != null) {
            dialog.positiveButton(null, rightBtnText == null ? "确认" : rightBtnText, materialDialog -> {
                listener1.onClick();
                // Returning null only satisfies the callback's return type.
                return null;
            });
        }
        if (listener2 != null) {
            dialog.negativeButton(null, cancleBtnText == null ? "取消" : cancleBtnText, materialDialog -> {
                listener2.onClick();
                return null;
            });
        }
        dialog.show();
    }

    public static void pickDateTime(Context context, String title, OnDatePickListener onDatePickListener) {
        // Both pickers share this one Calendar. It supplies the current date and time as the
        // initial picker values, and then receives the chosen fields.
        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, (view1, hourOfDay, minute) -> {
                // The month is copied straight across because both the picker and Calendar count
                // months from 0. Seconds are zeroed. If either dialog is dismissed without
                // confirming, onPick is never called.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                if (onDatePickListener != null) {
                    onDatePickListener.onPick(calendar.getTime());
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
            timePickerDialog.setTitle(title);
            timePickerDialog.show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setTitle(title);
        datePickerDialog.show();
    }

    public interface OnClickListener {
        void onClick();
    }

    public interface OnDatePickListener {
        void onPick(Date date);
    }
}
