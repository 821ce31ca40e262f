package options

import android.graphics.Bitmap

/** Options for decoding an image. */
class ImageOptions(val config: Bitmap.Config = Bitmap.Config.ARGB_8888)
