/*
 * Converts Attachment to and from JSON objects with the keys type, url and fileName. fromJson
 * accepts those keys in any order, skips unknown keys, and records which keys were present in a
 * bitmask. It then builds the Attachment through the default-argument constructor, so absent
 * properties get their declared defaults. toJson always writes all three keys, including null
 * values.
 */
package com.valvolor.chat.model.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AttachmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Attachment>() {
  /**
   * selectName returns indices in this order: 0 type, 1 url, 2 fileName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "fileName")

  private val nullableAttachmentTypeAdapter: JsonAdapter<AttachmentType?> =
      moshi.adapter(AttachmentType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * The constructor is found once by reflection and then cached. Volatile publishes the cached
   * value to other threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Attachment>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Attachment").append(')') }

  override fun fromJson(reader: JsonReader): Attachment {
    var type: AttachmentType? = null
    var url: String? = null
    var fileName: String? = null
    // A cleared bit marks a property read from JSON; set bits fall back to the default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableAttachmentTypeAdapter.fromJson(reader)
          // Clears bit 0. For example, JSON that holds only type gives -1 and 0xfffffffe = -2, so
          // url and fileName keep their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          fileName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // For an unknown key, both the name and the value are consumed so reading resumes at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      localConstructorRef =
          Attachment::class.java.getDeclaredConstructor(AttachmentType::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // The trailing null fills the marker parameter. An explicit JSON null still clears its bit, so
    // that property becomes null rather than its default.
    return localConstructorRef.newInstance(type, url, fileName, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Attachment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableAttachmentTypeAdapter.toJson(writer, value.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("fileName")
    nullableStringAdapter.toJson(writer, value.fileName)
    writer.endObject()
  }
}
