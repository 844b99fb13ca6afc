/*
 * Immutable UI model of an event, built entirely through its constructor and typed as ActualityUI.
 * nearDay defaults to null, and isFuture and isFutureWeekend default to false. startDate is a
 * Calendar.
 */
package com.talviren.radio.francebleu.android.present.modelui

import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.screen.horoscope.ArticleSourceUi
import java.util.Calendar

class EventUI(
    val id: String,
    val title: String,
    val imageId: String?,
    val fallbackDrawableId: Int?,
    val localization: String?,
    val type: ActualityType,
    val imagePreset: ImageUrlTools.Preset,
    val startDate: Calendar,
    val nearDay: NearDay? = null,
    val isFuture: Boolean = false,
    val isFutureWeekend: Boolean = false,
    val sourceUi: ArticleSourceUi
) : ActualityUI
