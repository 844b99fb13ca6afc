/*
 * Marker type with no members, implemented by both ArticleUI and EventUI.
 */
package com.talviren.radio.francebleu.android.present.modelui

interface ActualityUI
