package app.language;

import android.app.Dialog;
import android.view.View;

import com.belmera.digitalclock.livewallpaer.alarmclock.Language.FirstSelect_Language;

/**
 * Action 0 dismisses the dialog and resets hiddenTapCount to 0. Any other value dismisses it and
 * then calls applyLanguage.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final FirstSelect_Language activity;
    public final Dialog dialog;
    public final int action;

    public DialogClickListener(FirstSelect_Language activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.hiddenTapCount = 0;
                dialog.dismiss();
                break;
            default:
                // The dialog is dismissed before applyLanguage runs.
                dialog.dismiss();
                activity.applyLanguage();
                break;
        }
    }
}
