/*
 * Four article kinds; ArticleSimpleProperty stores one of them, or null.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

enum class ArticleTypeProperty {
    SIMPLE,
    EVENT,
    VIDEO,
    AUDIO,
}
