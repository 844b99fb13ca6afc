/*
 * Text cleaning helpers that unaccent the input first, then replace each matched character with a
 * space: anything that is not an ASCII letter or digit, or any Unicode punctuation.
 */
package com.talviren.radio.francebleu.android.domain.utils

import com.talviren.radio.francebleu.android.domain.extension.unaccent

object RegexUtils {

  private val STRIP_SPECIAL_CHARS_REGEX = Regex("""[^a-zA-Z0-9]""")
  private val STRIP_BRACKETS_CHARS_REGEX = Regex("""\p{P}""")

  fun removeSpecialChars(text: CharSequence): String {
    return text.unaccent().replace(STRIP_SPECIAL_CHARS_REGEX, " ")
  }

  fun removeBracketsChars(text: CharSequence): String {
    return text.unaccent().replace(STRIP_BRACKETS_CHARS_REGEX, " ")
  }
}
