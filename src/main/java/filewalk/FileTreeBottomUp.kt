/*
 * Keeps the per-directory state for a bottom-up walk. The directory is listed once, on the first
 * call; its entries are handed out in listing order, then the directory itself, and then null on
 * every later call.
 */
package filewalk

import java.io.File

// Returns every entry of the directory first, then the directory itself.
class FileTreeBottomUp(
    private val walker: FileTreeIterator,
    rootDir: File,
) : DirectoryWalkState(rootDir) {

    private var rootReturned = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var listFailed = false

    override fun nextFile(): File? {
        // When listFiles returns null, listFailed stops further listing attempts, so only the
        // directory itself is returned.
        if (!listFailed && children == null) {
            children = root.listFiles()
            if (children == null) {
                listFailed = true
            }
        }
        val files = children
        if (files != null && childIndex < files.size) {
            return children!![childIndex++]
        }
        if (!rootReturned) {
            rootReturned = true
            return root
        }
        return null
    }
}
