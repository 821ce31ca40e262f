/*
 * Three small types: a request carrying a weight, a cache key built from a request and three extra
 * values, and a cached value with a flag.
 */
package app.fonts

// Copies of a text library's typeface-cache internals, as far as AlarmActionLambda 2/3 and DispatchLambda 4 use them.
class FontRequest(val weight: Int) {
    companion object {
        @JvmField val DEFAULT = FontRequest(400)
    }
}

/**
 * As a data class, the key compares field by field. FontRequest is compared by identity, so two
 * keys match only when they share one request object, such as DEFAULT.
 */
data class FontRequestKey(val request: FontRequest, val arg1: Int, val arg2: Int, val arg3: Any?)

class FontResult(val value: Any, val cacheable: Boolean)
