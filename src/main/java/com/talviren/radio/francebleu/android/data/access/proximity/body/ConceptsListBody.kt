/*
 * Wraps a list of concept ids as the JSON body for the POST endpoints.
 */
package com.talviren.radio.francebleu.android.data.access.proximity.body

import com.google.gson.annotations.SerializedName

data class ConceptsListBody(@SerializedName("conceptsIds") val conceptsIds: List<String>)
