/*
 * Writes analytics data to the Batch SDK. Events go to Batch.Profile.trackEvent with their
 * attribute values slugified. Collections and attributes are written through a profile editor that
 * first removes the key and then writes the new value, so each call replaces what was stored
 * before. Editor changes take effect only through save(), which each write calls as its last step.
 */
package com.talviren.radio.francebleu.android.data.analytic.batch

import com.batch.android.Batch
import com.batch.android.BatchEventAttributes
import com.talviren.radio.francebleu.android.data.analytic.batch.model.BatchAttribute
import com.talviren.radio.francebleu.android.data.analytic.batch.model.BatchCollection
import com.talviren.radio.francebleu.android.data.analytic.batch.model.BatchEvent
import com.talviren.radio.francebleu.android.domain.analytic.AnalyticUtil
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class BatchDatasource(
    private val timberProvider: TimberProvider,
) {

    companion object {
        private const val LOG_TAG = "BatchTracker"
    }

    fun trackEvent(event: BatchEvent) {
        timberProvider.i(tag = LOG_TAG, msg = "batchEvent: $event")
        val eventName = event.name
        val eventAttributes = BatchEventAttributes().apply {
            // Each data entry and then the event's label are passed through AnalyticUtil.slugify
            // before being stored.
            event.data.forEach { (key, value) ->
                put(key, AnalyticUtil.slugify(value))
            }
            put(label.toString(), AnalyticUtil.slugify(event.label))
        }
        Batch.Profile.trackEvent(eventName, eventAttributes)
    }

    fun trackCollection(batchCollection: BatchCollection) {
        val editor = Batch.Profile
            .editor()
            .removeAttribute(batchCollection.key)
        // Because the key was removed first, the array holds only these values, and an empty list
        // leaves no array at all.
        batchCollection.values.forEach { value ->
            editor.addToArray(batchCollection.key, value)
        }
        editor.save()
    }

    fun trackAttribute(batchAttribute: BatchAttribute) {
        val editor = Batch.Profile
            .editor()
            .removeAttribute(batchAttribute.key)

        // Only Boolean and String values are set. A value of any other type leaves the key
        // removed.
        when (val value = batchAttribute.value) {
            is Boolean -> editor.setAttribute(batchAttribute.key, value)
            is String -> editor.setAttribute(batchAttribute.key, value)
        }
        editor.save()
    }
}
