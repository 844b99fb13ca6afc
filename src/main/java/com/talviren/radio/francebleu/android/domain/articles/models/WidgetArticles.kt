/*
 * Pairs a department code string with an Articles value.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

data class WidgetArticles(
    val departmentCode: String,
    val articles: Articles,
)
