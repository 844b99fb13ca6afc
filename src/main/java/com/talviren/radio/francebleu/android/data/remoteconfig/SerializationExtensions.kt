/*
 * Parses a JSON string into a list with Gson; malformed JSON is logged with the given message and
 * yields an empty list.
 */
package com.talviren.radio.francebleu.android.data.remoteconfig

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import timber.log.Timber

fun <T> String.getListOf(errorMessage: String, type: Type): List<T> = try {
    Gson().fromJson(this, type)
} catch (e: JsonSyntaxException) {
    Timber.tag("SerializationCustom").e(e, errorMessage)
    listOf()
}
