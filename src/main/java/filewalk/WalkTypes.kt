/*
 * Declares the file-walk settings and states. SingleFileState's nextFile returns its root on the
 * first call and null on every later call.
 */
package filewalk

import java.io.File

typealias WalkDirection = FileWalkDirection

class FileWalkConfig(val root: File, val direction: WalkDirection)

enum class IterState { NotReady, Ready, Done, Failed }

abstract class DirectoryWalkState(rootDir: File) : WalkState(rootDir)

class SingleFileState(rootFile: File) : WalkState(rootFile) {
    private var visited = false

    override fun nextFile(): File? {
        if (visited) return null
        visited = true
        return root
    }
}
