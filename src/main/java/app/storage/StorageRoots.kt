/*
 * Lists volume roots from the /storage folder plus primary external storage, and picks the root
 * that a path lies under.
 */
package app.storage

import android.content.Context
import android.os.Environment
import java.io.File

/** Mounted storage volumes by their root path. */
object StorageRoots {
    val roots: List<String>
        get() = File("/storage").listFiles()?.filter { it.name != "emulated" && it.name != "self" }
            ?.map { it.absolutePath }.orEmpty() + internal()

    fun getRootFor(context: Context, path: String): String =
        roots.firstOrNull { path == it || path.startsWith("$it/") } ?: internal()

    private fun internal() = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
}
