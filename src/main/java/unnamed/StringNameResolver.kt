/*
 * Turns indexes into text using a string table and a qualified name table. nameParts follows
 * parent links from one qualified name entry up to an entry whose parent is -1, sorting each short
 * name into package or class parts by its kind's ordinal. getSubtitle joins those parts into a
 * path, and isAvailable reports whether an ordinal-2 kind was met on the way.
 */
package unnamed

import java.util.LinkedList

class StringNameResolver(
    val strings: StringTable,
    val qualifiedNames: QualifiedNameTable,
) : NameResolver {
    fun nameParts(index: Int): TripleValue<List<String>, List<String>, Boolean> {
        val packagePart = LinkedList<String>()
        val classParts = LinkedList<String>()

        var implementationDetail = false
        var localIndex = index
        // Walks from the innermost name up through its parents, so parts are prepended
        while (localIndex != -1) {
            val qualifiedName = qualifiedNames.qualifiedNameList[localIndex]
            val name = strings.stringList[qualifiedName.shortName]

            // Ordinals 0 and 2 add a class part and ordinal 1 adds a package part, and ordinal 2
            // also sets the flag. Any other ordinal adds nothing, and a null kind throws.
            when (qualifiedName.kind!!.ordinal) {
                0 -> classParts.addFirst(name)
                1 -> packagePart.addFirst(name)
                2 -> {
                    classParts.addFirst(name)
                    implementationDetail = true
                }
            }

            localIndex = qualifiedName.parent
        }

        return TripleValue(packagePart, classParts, implementationDetail)
    }

    /**
     * Indexes the string table directly and does not go through the qualified name table.
     */
    override fun getTitle(index: Int): String = strings.stringList[index]

    override fun getSubtitle(index: Int): String {
        val parts = nameParts(index)
        val packagePart = parts.first
        val classPart = parts.second.joinToString(".")
        // Package parts a and b with class parts C and D give a/b/C.D. With no package parts the
        // result is just C.D.
        return if (packagePart.isNotEmpty()) packagePart.joinToString("/") + "/" + classPart
        else classPart
    }

    override fun isAvailable(index: Int): Boolean = nameParts(index).third
}
