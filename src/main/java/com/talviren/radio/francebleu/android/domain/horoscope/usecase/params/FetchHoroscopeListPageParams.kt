/*
 * Wraps a single folder id as a value with data-class equality and copy.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase.params

data class FetchHoroscopeListPageParams(
    val folderId: String,
)
