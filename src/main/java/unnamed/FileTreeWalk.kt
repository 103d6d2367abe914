package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException
import kotlin.io.FileWalkDirection

/**
 * Lazily walks a file tree depth-first, as a sequence of files.
 */
public class FileTreeWalk(
    val start: File,
    val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    val onEnter: ((File) -> Boolean)?,
    val onLeave: ((File) -> Unit)?,
    val onFail: ((File, IOException) -> Unit)?,
    val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    /**
     * File iterator
     */
    public override fun iterator(): Iterator<File> = FileTreeIterator()

    /** Abstract depth-first search walking state */
    public abstract class WalkState(
        /** Current walked [root] element */
        val root: File
    ) {

        /** Next file element to return */
        abstract fun step(): File?
    }

    /** Walking state for a directory */
    public abstract class DirectoryState(rootDir: File) : WalkState(rootDir)

    /** File depth-first iterator */
    public inner class FileTreeIterator: AbstractIterator<File>() {

        // Stack of directory states, beginning from the start directory
        val state = ArrayDeque<WalkState>()

        /**
         * A start that is neither a directory nor a file, such as a missing path, yields an empty
         * sequence.
         */
        init {
            if (start.isDirectory) {
                state.push(directoryState(start))
            } else if (start.isFile) {
                state.push(SingleFileState(start))
            } else {
                done()
            }
        }

        fun directoryState(rootDir: File): DirectoryState {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(rootDir)
                FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(rootDir)
            }
        }

        /** Calculate next element in iteration */
        override fun computeNext() {
            val nextFile = state.findNextFileInTheStack()
            if (nextFile != null) {
                setNext(nextFile)
            } else {
                done()
            }
        }

        /**
         * A state that returns null is popped, and its parent resumes. A subdirectory child gets
         * its own state pushed unless the depth limit is reached.
         */
        private fun ArrayDeque<WalkState>.findNextFileInTheStack() : File? {
            while (true) {
                val topState = peek() ?: break

                val file = topState.step()

                if (file == null) {
                    pop()
                } else {
                    // Returned without entering: the state's own root, plain files, and
                    // directories once the stack holds maxDepth states. With maxDepth 1, the
                    // start's children are returned but never entered.
                    if (file == topState.root || !file.isDirectory || state.size >= maxDepth)
                        return file
                    else
                        push(directoryState(file)) // visiting a subdirectory
                }
            }
            return null
        }

        /** Top-down directory walking state. Will return itself before all descendants */
        inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {

            /** Indicates that element [root] have already been returned, and we are ready to enumerate its children */
            var rootVisited = false

            /** List of files left to return */
            var fileList: Array<File>? = null

            /** Index of current iteration in [fileList] */
            var fileIndex = 0

            override fun step(): File? {
                // Step 1. Visit root directory
                if (!rootVisited) {
                    // onEnter returning false skips the directory entirely. Neither it nor its
                    // children are returned, and onLeave is not called.
                    if (onEnter?.invoke(root) == false)
                        return null
                    rootVisited = true
                    return root
                }

                // Step 3. Get next child and return it
                val fileList = fileList
                // A null fileList means the children are not listed yet. Listing is deferred to
                // the step after the root was returned.
                if (fileList == null || fileIndex < fileList.size) {
                    if (fileList == null) {
                        // Step 2. Gather list of children
                        this.fileList = root.listFiles()
                        if (this.fileList == null) {
                            // listFiles returns null when the directory cannot be read. This is
                            // reported through onFail and then treated like an empty directory.
                            onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                        }
                        // An unreadable or empty directory is left at once, with onLeave called.
                        if (this.fileList == null || this.fileList!!.isEmpty()) {
                            onLeave?.invoke(root)
                            return null
                        }
                    }

                    return this.fileList!![fileIndex++]
                }

                // Step 4. Finish
                onLeave?.invoke(root)
                return null
            }
        }

        /** Bottom-up directory walking state. Will return itself after all descendants */
        inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {

            /** Indicates that element [root] has already been returned */
            var rootVisited = false

            /** List of files left to return */
            var fileList: Array<File>? = null

            /** Index of current iteration in [fileList] */
            var fileIndex = 0

            /** Set when the children could not be listed, so listing is not retried */
            var failed = false

            override fun step(): File? {
                // Step 1. Gather list of children
                if (!failed && fileList == null) {
                    // Bottom-up still asks onEnter before listing. False skips the directory and
                    // its whole subtree.
                    if (onEnter?.invoke(root) == false)
                        return null
                    fileList = root.listFiles()
                    if (fileList == null) {
                        onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                        // Prevents a retried listing and a second onFail on later steps. The root
                        // itself is still returned afterwards.
                        failed = true
                    }
                }

                // Step 2. Get next child and return it
                if (fileList != null && fileIndex < fileList!!.size) {
                    return fileList!![fileIndex++]
                }

                // Step 3. Visit root directory after all children are visited
                if (!rootVisited) {
                    // The root is returned only after every child has been returned.
                    rootVisited = true
                    return root
                } else {
                    // onLeave runs on the step after the root was returned.
                    onLeave?.invoke(root)
                    return null
                }
            }
        }

        /** Walking state for a single file */
        inner class SingleFileState(rootFile: File) : WalkState(rootFile) {

            /** Indicates that element [root] have already been returned, and there is nothing to do */
            var rootVisited = false

            override fun step(): File? {
                // Returns the file once, then null so the iterator pops this state.
                if (rootVisited) return null else rootVisited = true
                return root
            }
        }
    }
}
