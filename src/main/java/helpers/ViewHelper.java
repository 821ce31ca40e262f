/*
 * Sets a drawable resource as a view's background or as an ImageView's image. context is unused,
 * and the private constructor prevents instances.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Sets the language rows' drawables. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setItemBackground(Context context, int drawableRes, View view) {
        view.setBackgroundResource(drawableRes);
    }

    public static void setIconImage(Context context, int drawableRes, ImageView view) {
        view.setImageResource(drawableRes);
    }
}
