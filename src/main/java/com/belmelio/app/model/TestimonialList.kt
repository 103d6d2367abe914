package com.belmelio.app.model

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * The testimonials answer (GET /api/v12/testimonials: {"testimonials": [...], "timestamp": ...}) read
 * as the list itself (written: no model was left), so TestimonialFragment takes the response data as
 * a List<TestimonialModel>; the bundled testimonials asset is read the same way.
 */
@JsonAdapter(TestimonialList.Reader::class)
class TestimonialList : ArrayList<TestimonialModel>() {

    class Reader : JsonDeserializer<TestimonialList> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TestimonialList {
            val list = TestimonialList()
            val items = when {
                json == null || json.isJsonNull -> null
                json.isJsonArray -> json.asJsonArray
                json.isJsonObject && json.asJsonObject.has("testimonials") -> json.asJsonObject.getAsJsonArray("testimonials")
                else -> null
            }
            items?.forEach { list.add(Gson().fromJson(it, TestimonialModel::class.java)) }
            return list
        }
    }
}
