// Stand-in for the Batch SDK event data (not served here): a map of string values.
package com.batch.android

class BatchEventData {
    internal val values = mutableMapOf<String, String>()

    fun put(key: String, value: String): BatchEventData = apply { values[key] = value }
}
