/*
 * Passes the language screen's icon and background calls on to ViewHelper with the same arguments,
 * and ViewHelper ignores the context. The private constructor prevents instances.
 */
package helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import helpers.ViewHelper;

/** Change_Language's name for {@link ViewHelper}. */
public final class LanguageViewHelper {
    private LanguageViewHelper() {
    }

    public static void setImage(Context context, int drawableRes, ImageView view) {
        ViewHelper.setIconImage(context, drawableRes, view);
    }

    public static void setBackground(Context context, int drawableRes, View view) {
        ViewHelper.setItemBackground(context, drawableRes, view);
    }
}
