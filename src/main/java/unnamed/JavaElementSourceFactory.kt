/*
 * Wraps Java elements as source elements that have no backing file. source casts its argument to
 * RuntimeJavaElement, so any other JavaElement throws ClassCastException.
 */
package unnamed

object JavaElementSourceFactory : SourceFactory {
    override fun source(javaElement: JavaElement): JavaElementSource {
        return JavaElementSource(javaElement as RuntimeJavaElement)
    }

    class JavaElementSource(override val javaElement: RuntimeJavaElement) : SourceElement {
        override fun getContainingFile(): SourceFile {
            return SourceFile.NO_SOURCE_FILE
        }

        override fun toString(): String {
            return JavaElementSource::class.java.name + ": " + javaElement
        }
    }
}
