/*
 * Keeps the per-directory state for a top-down walk. The first call returns the directory itself,
 * and later calls list it once and hand out its entries in listing order. After that it returns
 * null, as it also does when the listing is null or empty.
 */
package filewalk

import java.io.File

// Returns the directory itself first, then each of its entries.
class FileTreeTopDown(
    private val walker: FileTreeIterator,
    rootDir: File,
) : DirectoryWalkState(rootDir) {

    private var rootReturned = false
    private var children: Array<File>? = null
    private var childIndex = 0

    override fun nextFile(): File? {
        if (!rootReturned) {
            rootReturned = true
            return root
        }
        val files = children
        if (files != null && childIndex >= files.size) {
            return null
        }
        if (children == null) {
            children = root.listFiles()
            val listed = children
            // When the listing is null, children stays null, so the next call lists the directory
            // again.
            if (listed == null || listed.isEmpty()) {
                return null
            }
        }
        return children!![childIndex++]
    }
}
