/*
 * Parses the input with Markwon and returns the rendered text as a plain String, dropping the
 * styling spans.
 */
package com.talviren.radio.francebleu.android.common.provider

import com.talviren.radio.francebleu.android.domain.common.provider.MarkwonProvider

import io.noties.markwon.Markwon

class MarkwonProviderImpl(private val markwon: Markwon) : MarkwonProvider {

    override fun toMarkdown(input: String): String {
        return markwon.toMarkdown(input).toString()
    }
}
