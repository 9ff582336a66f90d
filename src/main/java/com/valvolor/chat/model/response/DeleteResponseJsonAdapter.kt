/*
 * Converts DeleteResponse to and from JSON with a single optional, nullable message property.
 * Reading records in a bit mask whether the key appeared, then builds the object through Kotlin's
 * default-argument constructor. An absent key therefore falls back to the class's default, while a
 * present key is used as given, even when its value is null.
 */
package com.valvolor.chat.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<DeleteResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeleteResponse)"
    }

    override fun fromJson(reader: JsonReader): DeleteResponse {
        reader.beginObject()
        var message: String? = null
        var mask0 = -1 // All bits set: every parameter starts at its default
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key clears bit 0 even when its value is null: {} leaves the mask
                    // at -1 and uses the default message, while {"message":null} gives -2 and
                    // passes null.
                    message = nullableStringAdapter.fromJson(reader)
                    // Unset the bits!
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // The constructor is found by reflection once and cached in the volatile field; concurrent
        // first reads may each look it up, which only repeats the same lookup.
        val ctor = constructorRef ?: DeleteResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter that tells this constructor apart from the
        // plain one.
        return ctor.newInstance(message, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: DeleteResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
