/*
 * Builds deferred bitmap decoders: the returned function decodes bytes or a stream only when
 * called, then rescales the result.
 */
package decoders

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import options.ImageOptions
import sources.ImageSource
import sources.ImageStream

enum class DecodeStrategy { DEFAULT, SCALED, CENTER, SIZED }

object DecoderFactory {
    /** A decoder for the source: decodes with the options and scales the bitmap by [scale]. */
    fun decode(source: Any, options: ImageOptions, scale: Float, strategy: DecodeStrategy): () -> Bitmap? = {
        val opts = BitmapFactory.Options().apply { inPreferredConfig = options.config }
        val bitmap = when (source) {
            is ImageSource -> BitmapFactory.decodeByteArray(source.bytes, 0, source.bytes.size, opts)
            is ImageStream -> BitmapFactory.decodeStream(source.stream, null, opts)
            else -> null
        }
        if (bitmap == null || scale == 1F) bitmap
        else Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }
}
