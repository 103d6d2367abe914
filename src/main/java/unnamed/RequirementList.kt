/*
 * Holds ProtoVersion requirements; Factory.fromTable turns a RequirementTable into one and reuses
 * the shared EMPTY instance whenever the table has no entries.
 */
package unnamed

class RequirementList(
    val requirements: List<ProtoVersion>
) {

    companion object {

        val EMPTY = RequirementList(emptyList())
    }

    object Factory {

        fun fromTable(table: RequirementTable): RequirementList {
            return if (table.requirementList.isEmpty()) {
                EMPTY
            } else {
                RequirementList(
                    requirements = table.requirementList
                )
            }
        }
    }

}
