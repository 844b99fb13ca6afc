// Stand-in for the Batch SDK event attributes (not served here): a map of string values; label
// is the key its callers put the event label under.
package com.batch.android

class BatchEventAttributes {
    internal val values = mutableMapOf<String, String>()

    val label: String = "label"

    fun put(key: String, value: String): BatchEventAttributes = apply { values[key] = value }
}
