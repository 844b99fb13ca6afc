/*
 * Writes debug log lines under one fixed tag through TimberProvider, each stamped with the current
 * wall-clock time as HH:mm:ss. Two overloads also print a predicted next-refresh time: one from an
 * explicit delay, the other from a Cache-Control max-age header.
 */
package com.talviren.radio.francebleu.android.common.provider

import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import com.talviren.radio.francebleu.android.domain.utils.DateFormatUtils
import com.talviren.radio.francebleu.android.domain.utils.fromSecondsToMilliSeconds

import java.util.Calendar

import okhttp3.Headers

class LiveMetadataLogProviderImpl(
    private val timberProvider: TimberProvider
) : LiveMetadataLogProvider {

    companion object {
        private const val LOG_TAG = "LiveMetadataLogHelper"
    }

    override fun d(
        message: String,
        metaData: Any?
    ) {
        val current = Calendar.getInstance().timeInMillis
        val currentDate = DateFormatUtils.generateDate("HH:mm:ss", current)
        timberProvider.d(
            LOG_TAG,
            "$message, current:$currentDate, $metaData"
        )
    }

    override fun d(
        message: String,
        delayToRefresh: Long?,
        metaData: Any?
    ) {
        val current = Calendar.getInstance().timeInMillis
        val currentDate = DateFormatUtils.generateDate("HH:mm:ss", current)
        // The delay is in milliseconds and is added to now; at 10:00:00 a delay of 30000 prints
        // next:10:00:30, while a null delay prints "next:null".
        val nextDate = delayToRefresh?.let {
            DateFormatUtils.generateDate("HH:mm:ss", current.plus(it))
        }
        timberProvider.d(
            LOG_TAG,
            "$message, current:$currentDate, next:$nextDate, delayToRefresh:$delayToRefresh, $metaData"
        )
    }

    /**
     * Not part of LiveMetadataLogProvider, so it can only be called through this concrete type.
     */
    fun d(
        message: String,
        headers: Headers
    ) {
        // Reads the text after the first "="; "max-age=60" and "public, max-age=60" both give 60,
        // but "max-age=60, s-maxage=30" gives "60, s-maxage", which parses to null, as does a
        // missing header.
        val maxAge = headers["Cache-Control"]?.split("=")?.getOrNull(1)?.toLongOrNull()

        val current = Calendar.getInstance().timeInMillis
        val currentDate = DateFormatUtils.generateDate("HH:mm:ss", current)
        // With a null maxAge nothing is added, so nextMaxAge prints the same time as current.
        val nextMaxAgeDate = DateFormatUtils.generateDate(
            "HH:mm:ss",
            current.plus(maxAge?.fromSecondsToMilliSeconds() ?: 0L)
        )

        timberProvider.d(
            LOG_TAG,
            "$message, current:$currentDate, nextMaxAge:$nextMaxAgeDate, maxAge:$maxAge"
        )
    }
}
