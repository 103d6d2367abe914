/*
 * One share option: an icon resource Int, its title and the ShareTarget it selects.
 */
package unnamed

data class ShareItemEntity(
    val icon: Int,
    val title: String,
    val storyShareType: ShareTarget
)
