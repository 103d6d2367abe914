/*
 * Names an Annotation as a Result and supplies it wrapped in an AnnotationSource.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationHolder(name: bf4?, val annotation: Annotation) : Result(name),
    SourceProvider {

    override fun getSource(): AnnotationSource = AnnotationSource(annotation)

}
