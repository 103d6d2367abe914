/*
 * Adapts an annotation to SourceInfo; describeSource only reads SourceFiles.NO_SOURCE_FILE.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationSourceWrapper(val annotation: Annotation) : SourceInfo {
    override fun describeSource() {
        SourceFiles.NO_SOURCE_FILE
    }
}
