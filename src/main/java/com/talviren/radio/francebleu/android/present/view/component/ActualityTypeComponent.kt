/*
 * An image view that shows a video icon or a calendar icon, each with its own content description,
 * depending on an ActualityType. For null or any other type, the view is hidden. update picks the
 * mode; videoMode and eventMode can also be called directly and always make the view visible.
 */
package com.talviren.radio.francebleu.android.present.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.present.R

class ActualityTypeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // Only in the layout editor does the view get a calendar icon, so the preview is not
        // empty.
        if (isInEditMode) {
            setImageResource(R.drawable.ic_calendar)
        }
    }

    /**
     * For null or another type, only the visibility changes; the last icon and description stay on
     * the hidden view.
     */
    fun update(actualityType: ActualityType?) = when (actualityType) {
        ActualityType.Video -> videoMode()
        ActualityType.Event -> eventMode()
        else -> visibility = View.GONE
    }

    fun videoMode() {
        visibility = View.VISIBLE
        setImageResource(R.drawable.icn_diff_video)
        contentDescription = context.getString(
            R.string.article_video_description
        )
    }

    fun eventMode() {
        visibility = View.VISIBLE
        setImageResource(R.drawable.ic_calendar)
        contentDescription = context.getString(R.string.article_event_description)
    }
}
