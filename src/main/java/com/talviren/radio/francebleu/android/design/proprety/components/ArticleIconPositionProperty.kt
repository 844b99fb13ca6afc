/*
 * Lists the two places where an article icon may sit.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

enum class ArticleIconPositionProperty {
    BOTTOM_END,
    CENTER
}
