/*
 * Pairs a cache of at most 16 entries, which drops the least recently used, with a lock object
 * that callers synchronize on.
 */
package app.common

import android.util.LruCache
import app.fonts.FontRequestKey
import app.fonts.FontResult

/** Typeface results by request, guarded by [lock]. */
class FontCache {
    val lock = Any()
    val cache = LruCache<FontRequestKey, FontResult>(16)
}
