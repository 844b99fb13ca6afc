package com.talviren.radio.francebleu.android.present.common.formatter

import com.talviren.radio.francebleu.android.domain.image.model.Cover

class LegendFormatter {

    fun formatCover(cover: Cover?): String {
        return formatLegend(cover?.legend, cover?.copyright, null)
    }

    fun formatLegend(text: String?, copyright: String?, author: String?): String {
        val stringBuilder = StringBuilder()
        if (!text.isNullOrBlank()) {
            stringBuilder.append(text)
        }
        val formattedCopyright = formatCopyright(copyright, author)
        return stringBuilder.append(if (stringBuilder.isNotBlank()) " $formattedCopyright" else formattedCopyright)
            .toString()
    }

    private fun formatCopyright(copyright: String?, author: String?): String {
        val stringBuilder = StringBuilder()
        // The value "Aucun(e)" is dropped the same way as a blank one.
        if (!copyright.isNullOrBlank() && copyright != "Aucun(e)") {
            stringBuilder.append("© $copyright")
        }
        if (!author.isNullOrBlank() && author != "Aucun(e)") {
            if (stringBuilder.isNotBlank()) {
                stringBuilder.append(" / ")
            }
            stringBuilder.append(author)
        }
        return stringBuilder.toString()
    }
}
