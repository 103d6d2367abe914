/*
 * Scans the text of a story JSON for @{p_...} placeholders, groups them by the alphanumeric tag
 * after "p_", and classifies each identifier by testing regexes in a fixed order. The result maps
 * each tag to its field descriptors, and any exception turns the whole result into an empty map.
 */
package unnamed

import org.json.JSONObject

class StoryPlaceholderParser {
	/**
	 * Group 1 is the identifier inside the braces and group 2 is the tag, so "@{p_shoe_title}"
	 * gives "p_shoe_title" and "shoe". The lazy part stops at the first closing brace.
	 */
	private val placeholderRegex = Regex("@\\{(p_(\\p{Alnum}+).+?)\\}")
	private val titleRegex = Regex("p_\\p{Alnum}+_title")
	private val imageRegex = Regex("p_\\p{Alnum}+_image_(\\d+)")
	private val ctaRegex = Regex("p_\\p{Alnum}+_cta")
	private val descriptionRegex = Regex("p_\\p{Alnum}+_desc")
	private val priceRegex = Regex("p_\\p{Alnum}+_price")
	private val salesPriceRegex = Regex("p_\\p{Alnum}+_s_price")
	private val discountRegex = Regex("p_\\p{Alnum}+_discount")
	private val ctaTextRegex = Regex("p_\\p{Alnum}+_cta_text")
	private val productsRegex = Regex("p_\\p{Alnum}+_products")
	private val pgidRegex = Regex("p_\\p{Alnum}+_pgid")
	private val pidRegex = Regex("p_\\p{Alnum}+_pid")

	fun parsePlaceholders(story: JSONObject): Map<String, List<FieldDescriptor>> {
		return try {
			val characters = mutableMapOf<String, MutableList<FieldDescriptor>>()
			val storyStr = story.toString()

			val matches = placeholderRegex.findAll(storyStr)
			for (matchResult in matches) {
				val tag = matchResult.groupValues[2]
				// A tag gets a list even if none of its placeholders classify, and a placeholder
				// that repeats adds one descriptor per occurrence.
				if(!characters.containsKey(tag)) {
					characters[tag] = mutableListOf()
				}
				val field = parsePlaceholder(matchResult.groupValues[1])
				if(field != null) {
					characters[tag]?.add(field)
				}
			}

			characters
		} catch (e: Exception) {
			mapOf()
		}
	}

	/**
	 * The patterns are unanchored, so order matters: "p_a_cta_text" also contains a ctaRegex match
	 * and is typed CTAText only because that check comes first.
	 */
	private fun parsePlaceholder(identifier: String): FieldDescriptor? {
		return when {
			titleRegex.containsMatchIn(identifier) -> FieldDescriptor(identifier, PlaceholderType.Title)
			imageRegex.containsMatchIn(identifier) -> imageRegex.find(identifier)?.let { ImagePlaceholder(identifier, it.groupValues[1].toInt()) }
			ctaTextRegex.containsMatchIn(identifier) -> FieldDescriptor(identifier, PlaceholderType.CTAText)
			ctaRegex.containsMatchIn(identifier) -> FieldDescriptor(identifier, PlaceholderType.CTA)
			descriptionRegex.containsMatchIn(identifier) -> FieldDescriptor(identifier, PlaceholderType.Description)
			priceRegex.containsMatchIn(identifier) -> FieldDescriptor(identifier, PlaceholderType.Price)
			salesPriceRegex.containsMatchIn(identifier) -> FieldDescriptor(identifier, PlaceholderType.SalesPrice)
			discountRegex.containsMatchIn(identifier) -> FieldDescriptor(identifier, PlaceholderType.Discount)
			productsRegex.containsMatchIn(identifier) -> ProductsField(identifier)
			pidRegex.containsMatchIn(identifier) -> FieldDescriptor(identifier, PlaceholderType.ProductID)
			pgidRegex.containsMatchIn(identifier) -> FieldDescriptor(identifier, PlaceholderType.ProductGroupID)
			else -> null
		}
	}
}
