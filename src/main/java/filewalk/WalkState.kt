/*
 * Base for per-directory walk state: nextFile returns the next file for root, or null when none
 * remain.
 */
package filewalk

import java.io.File

abstract class WalkState(val root: File) {
    abstract fun nextFile(): File?
}
