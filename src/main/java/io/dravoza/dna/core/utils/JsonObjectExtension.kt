/*
 * Helps build and read org.json trees: creating nested objects along a key path, shallow merging,
 * counters, and flattening a configuration object into NativeConf's typed maps. Flattening joins
 * nested keys with underscores and sorts each leaf by its runtime type. Arrays are kept only when
 * their first element is a String.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.context.config.Configuration
import io.dravoza.dna.core.context.loader.NativeConf
import org.json.JSONArray
import org.json.JSONObject

internal fun JSONArray.isNotEmpty() = this.length() > 0

internal fun JSONArray.first(): Any = this.get(0)

internal fun JSONObject.node(name: String, block: JSONObject.() -> Unit): JSONObject = this.put(name, JSONObject().apply(block))

internal fun JSONObject.getOrInsertJSONObject(vararg names: String) : JSONObject {
    var curs: JSONObject = this
    names.forEach { name ->
        curs = curs.optJSONObject(name) ?: JSONObject().also { curs.put(name, it) }
    }
    return curs
}

internal fun JSONObject.insert(vararg names: String, block: JSONObject.() -> Unit) : JSONObject {
    getOrInsertJSONObject(*names).block()
    return this
}

/**
 * Copies every entry of [b] into this object; a null [b] leaves it unchanged
 */
internal fun JSONObject.merge(b: JSONObject?) : JSONObject = if (b == null) this else {
    b.keys()
        .forEach { tag ->
            putOpt(tag, b[tag])
        }
    this
}

internal fun JSONObject.parseConfigurations(nativeConf: NativeConf, prefix: String = "") {
    keys().forEach {
        val prefixedKey =  "$prefix$it"
        // JSON null and any other value types are skipped.
        when (val conf = opt(it)) {
            is Boolean -> {
                nativeConf.booleanConfigurations[prefixedKey] = conf
            }
            is String -> {
                nativeConf.stringConfigurations[prefixedKey] = conf
            }
            is Number -> {
                nativeConf.numberConfigurations[prefixedKey] = conf
            }
            is JSONArray -> {
                conf.parseArrayConfigurations(nativeConf, prefixedKey)
            }
            is JSONObject -> {
                // Example: {"a":{"b":true}} stores booleanConfigurations["a_b"] = true.
                val insidePrefix = "${prefixedKey}_"
                conf.parseConfigurations(nativeConf, insidePrefix)
            }
        }
    }
}

internal fun JSONArray.parseArrayConfigurations(nativeConf: NativeConf, name: String) {
    if (isNotEmpty() && first() is String)
        // Only the first element's type is checked before every element is copied with getString.
        nativeConf.arrayStringConfigurations[name] = Array<String>(length()) {
            getString(it)
        }
}

fun JSONObject.increment(key: String, value: Long = 1L) =
    put(key, optLong(key, 0L) + value)

internal fun <T> JSONObject.put(configuration: Configuration<out T>, value: T) = put(configuration.name, value)
