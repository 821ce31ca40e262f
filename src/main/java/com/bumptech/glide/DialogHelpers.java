/*
 * Static helpers callable from both Java and Kotlin: building and showing dialogs, a minute picker
 * for snooze length, a cursor column lookup and keyboard hiding. Kotlin lambdas arrive as
 * Function0 and Function1, and the trailing int parameters are never read.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.room.util.CursorUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The app's dialog and activity helpers (not Glide). */
public final class DialogHelpers {
    /** A dialog builder themed by the activity. */
    public static AlertDialog.Builder dialogBuilder(Activity activity) {
        return new AlertDialog.Builder(activity);
    }

    /** Finishes a dialog: view, title, outside-touch rule; shows it and hands it to the callback. */
    public static void showDialog(Activity activity, View view, AlertDialog.Builder builder, int titleId, String titleText,
                                  boolean cancelOnTouchOutside, Function1<? super AlertDialog, ?> callback, int unused) {
        // For a finishing activity, nothing is shown and the callback is never invoked.
        if (activity.isFinishing()) return;
        builder.setView(view);
        // A nonzero resource id takes precedence over titleText. With neither a nonzero id nor a
        // non-empty titleText, the dialog has no title.
        if (titleId != 0) builder.setTitle(titleId);
        else if (titleText != null && !titleText.isEmpty()) builder.setTitle(titleText);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        // The callback receives the dialog after show(), when its buttons already exist.
        if (callback != null) callback.invoke(dialog);
    }

    /** Snooze-length picker: 1-60 minutes, starting at initialSeconds; the pick is given in seconds. */
    public static void showSnoozePicker(Activity activity, int initialSeconds, Function0<?> onCancel, Function1<? super Integer, ?> onPicked, int unused) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(1);
        picker.setMaxValue(60);
        // Converts seconds to whole minutes, clamped to the range 1 to 60: 90 s gives 1, 0 gives
        // 1, and 7200 gives 60.
        picker.setValue(Math.max(1, Math.min(60, initialSeconds / 60)));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Clearing focus commits any value typed into the picker's text field before
                    // getValue reads it.
                    picker.clearFocus();
                    // Converts minutes back to seconds, so a pick of 5 hands 300 to onPicked.
                    onPicked.invoke(picker.getValue() * 60);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.cancel())
                .create();
        // The Cancel button calls d.cancel(), so it reaches onCancel too, just as the back key and
        // outside taps do.
        if (onCancel != null) dialog.setOnCancelListener(d -> onCancel.invoke());
        if (!activity.isFinishing()) dialog.show();
    }

    public static int columnIndex(Cursor cursor, String column) {
        // Throws when the column is absent instead of returning -1.
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    public static void hideKeyboard(Context context) {
        // A non-activity context has no window to hide the keyboard from, so nothing happens.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
