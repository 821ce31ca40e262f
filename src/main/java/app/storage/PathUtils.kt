/*
 * Answers storage questions about an absolute path. The volume root comes from StorageRoots, and
 * the id, kind and relative parts follow from it. A path under primary external storage is
 * primary; any other path is SD when its volume name has the 4-4 form, and OTG otherwise.
 */
package app.storage

import android.content.Context
import android.os.Environment

/** Storage path facts used when a folder grant comes back: volume id, kind and display parts. */
object PathUtils {
    /**
     * Matches names like 1A2B-3C4D: four letters or digits on each side of a dash.
     */
    private val sdCardId = Regex("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")

    private fun isPrimary(path: String) =
        path.startsWith(Environment.getExternalStorageDirectory().absolutePath.trimEnd('/'))

    fun getVolumePath(context: Context, path: String) = StorageRoots.getRootFor(context, path)

    fun getStorageRoot(context: Context, path: String) = getVolumePath(context, path)

    fun getVolumeId(context: Context, path: String): String =
        if (isPrimary(path)) "primary" else getVolumePath(context, path).substringAfterLast('/')

    fun isSdPath(context: Context, path: String) = !isPrimary(path) && sdCardId.matches(getVolumeId(context, path))

    fun isOtgPath(context: Context, path: String) = !isPrimary(path) && !isSdPath(context, path)

    fun isAndroidDataPath(path: String) = path.contains("/Android/data")

    /**
     * For example, /storage/1A2B-3C4D/Music/a with that root gives Music/a.
     */
    fun relativePathOf(context: Context, path: String, root: String) = path.removePrefix(root).trim('/')

    fun resolvedPath(context: Context, path: String, root: String) = root.trimEnd('/') + "/" + relativePathOf(context, path, root)

    /**
     * A path without a slash, or a top-level one such as /a, gives /.
     */
    fun parentOf(context: Context, path: String) = path.substringBeforeLast('/', "").ifEmpty { "/" }
}
