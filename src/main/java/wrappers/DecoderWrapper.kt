package wrappers

import android.graphics.Bitmap

/** A decoder tagged with its kind (0 default, 2 centred, 3 sized). */
class DecoderWrapper(val kind: Int, val decoder: () -> Bitmap?)

/** A stream decoder. */
class BitmapDecoderWrapper(val decoder: () -> Bitmap?)
