package com.talviren.radio.francebleu.android.data.embed.datastore.mapper.util

object LegendUtils {

    /**
     * Build legend as "legend © Copyright / Author"
     */
    fun formatLegend(legend: String?, copyright: String?, author: String?): String {
        return StringBuilder().apply {
            if (!legend.isNullOrBlank()) {
                append(legend)
            }

            val copyrightInfo = formatCopyright(copyright, author)
            // Example: ("Photo", "AFP", "X") gives "Photo © AFP / X". With a blank legend it gives
            // "© AFP / X".
            append(if (isBlank()) copyrightInfo else " $copyrightInfo")
        }.toString()
    }

    fun formatCopyright(copyright: String?, author: String?) = StringBuilder().apply {
        // "Aucun(e)" is handled like a missing value.
        if (!copyright.isNullOrBlank() && copyright != "Aucun(e)") {
            append("© $copyright")
        }
        if (!author.isNullOrBlank() && author != "Aucun(e)") {
            if (isNotBlank()) {
                append(" / ")
            }
            append(author)
        }
    }.toString()
}
