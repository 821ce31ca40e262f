/*
 * Walks every file under config.root depth-first, using a stack that holds one WalkState per open
 * directory. hasNext pulls from the top state, pushes a new state for each subdirectory entry and
 * pops states that are used up. It caches the file it finds in nextValue and marks it Ready, and
 * next consumes that file. A root that is neither a directory nor a file yields nothing.
 */
package filewalk

import filewalk.IterState
import java.io.File
import java.util.ArrayDeque
import java.util.NoSuchElementException

class FileTreeIterator(
    val config: FileWalkConfig,
) : Iterator<File> {

    private val stack = ArrayDeque<WalkState>()
    private var state: IterState = IterState.NotReady
    private var nextValue: File? = null

    init {
        val root = config.root
        when {
            root.isDirectory -> stack.push(newWalkState(root))
            root.isFile -> stack.push(SingleFileState(root))
            else -> state = IterState.Done
        }
    }

    fun newWalkState(file: File): DirectoryWalkState =
        when (config.direction) {
            WalkDirection.TOP_DOWN -> FileTreeTopDown(this, file)
            WalkDirection.BOTTOM_UP -> FileTreeBottomUp(this, file)
        }

    override fun hasNext(): Boolean {
        // State is set to Failed while a lookup is under way, so if nextFile throws, every later
        // call fails this check.
        require(state != IterState.Failed)
        when (state) {
            IterState.Ready -> return true
            IterState.Done -> return false
            else -> {}
        }

        state = IterState.Failed
        var file: File? = null

        while (true) {
            val top = stack.peek() ?: break
            file = top.nextFile()
            if (file != null) {
                // A file equal to top.root is a directory being reported by its own state, so it
                // is returned. A subdirectory entry is not returned here; instead its own state
                // reports it, first in top-down order or last in bottom-up order.
                if (file == top.root || !file.isDirectory) {
                    break
                }
                // The walk depth is limited to Int.MAX_VALUE levels.
                if (stack.size >= Int.MAX_VALUE) {
                    break
                }
                stack.push(newWalkState(file))
                // Clearing the file keeps the loop going, so the new state is asked for its first
                // file.
                file = null
            } else {
                stack.pop()
            }
        }

        if (file != null) {
            nextValue = file
            state = IterState.Ready
        } else {
            state = IterState.Done
        }

        return state == IterState.Ready
    }

    override fun next(): File {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // Resetting to NotReady makes the next hasNext move the walk forward.
        state = IterState.NotReady
        return nextValue!!
    }
}
