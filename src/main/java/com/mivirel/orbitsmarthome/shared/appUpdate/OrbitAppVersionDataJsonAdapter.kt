/*
 * Converts OrbitAppVersionData to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed option list and records which keys were seen in a bit mask. It
 * then passes the values and that mask to the class's default-argument constructor, which is found
 * once by reflection and cached. toJson writes all nine keys in a fixed order.
 */
package com.mivirel.orbitsmarthome.shared.appUpdate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Truncates a Long to its low 32 bits, so hex literals above Int.MAX_VALUE can serve as Int masks;
 * for example, 0xfffffffe becomes -2.
 */
internal val Long.int: Int
    get() = this.toInt()

class OrbitAppVersionDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrbitAppVersionData>() {
  // Order matters: selectName returns the index in this list, and the when branches and mask bits
  // in fromJson rely on those indexes.
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name",
      "os",
      "version",
      "branch",
      "git-sha",
      "s3-path",
      "build",
      "url",
      "size"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "sizeInBytes")

  // Looked up on the first fromJson call and reused; it is volatile so that a constructor stored
  // by one thread is visible to other threads.
  @Volatile
  private var constructorRef: Constructor<OrbitAppVersionData>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OrbitAppVersionData").append(')') }

  override fun fromJson(reader: JsonReader): OrbitAppVersionData {
    // Starts with all bits set, meaning every parameter takes its default; reading key i clears
    // bit i. For {"name":"x","size":10}, bits 0 and 8 are cleared, leaving 0xfffffefe, so the
    // other seven strings default to empty.
    var mask0 = -1
    var name: String? = null
    var os: String? = null
    var version: String? = null
    var branch: String? = null
    var gitSha: String? = null
    var s3Path: String? = null
    var build: String? = null
    var url: String? = null
    // Placeholder only: when size is absent, bit 8 stays set and the constructor uses -1 instead.
    var sizeInBytes: Long = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffe.int
        }
        1 -> {
          os = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
          mask0 = mask0 and 0xfffffffd.int
        }
        2 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
          mask0 = mask0 and 0xfffffffb.int
        }
        3 -> {
          branch = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("branch", "branch",
              reader)
          mask0 = mask0 and 0xfffffff7.int
        }
        4 -> {
          gitSha = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gitSha", "git-sha",
              reader)
          mask0 = mask0 and 0xffffffef.int
        }
        5 -> {
          s3Path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("s3Path", "s3-path",
              reader)
          mask0 = mask0 and 0xffffffdf.int
        }
        6 -> {
          build = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("build", "build",
              reader)
          mask0 = mask0 and 0xffffffbf.int
        }
        7 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xffffff7f.int
        }
        8 -> {
          sizeInBytes = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeInBytes",
              "size", reader)
          mask0 = mask0 and 0xfffffeff.int
        }
        -1 -> {
          // Keys not in options are skipped together with their values, so extra fields are
          // tolerated.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is the nine properties, then the Int mask, then the marker type that selects
    // the default-argument constructor.
    val localConstructor: Constructor<OrbitAppVersionData> = this.constructorRef ?:
        OrbitAppVersionData::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(name, os, version, branch, gitSha, s3Path, build, url,
        sizeInBytes, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: OrbitAppVersionData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaults are written too, so an object read with missing keys is written back with all nine
    // keys, with size as -1.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("os")
    stringAdapter.toJson(writer, value.os)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("branch")
    stringAdapter.toJson(writer, value.branch)
    writer.name("git-sha")
    stringAdapter.toJson(writer, value.gitSha)
    writer.name("s3-path")
    stringAdapter.toJson(writer, value.s3Path)
    writer.name("build")
    stringAdapter.toJson(writer, value.build)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("size")
    longAdapter.toJson(writer, value.sizeInBytes)
    writer.endObject()
  }
}
