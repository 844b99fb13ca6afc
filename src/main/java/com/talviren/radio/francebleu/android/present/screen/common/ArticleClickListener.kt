/*
 * Callback that receives an ArticleClickEvent for each article tap.
 */
package com.talviren.radio.francebleu.android.present.screen.common

interface ArticleClickListener {
    fun onArticleClick(event: ArticleClickEvent)
}
