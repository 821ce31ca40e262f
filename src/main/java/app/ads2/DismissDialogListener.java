package app.ads2;

import android.content.DialogInterface;

/**
 * Closes whichever dialog the button belongs to. The index of the clicked button is not used.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
