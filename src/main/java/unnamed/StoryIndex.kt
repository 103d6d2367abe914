/*
 * Pairs a group id with a story id; equality compares both.
 */
package unnamed

data class StoryIndex(val groupId: String, val storyId: String)
