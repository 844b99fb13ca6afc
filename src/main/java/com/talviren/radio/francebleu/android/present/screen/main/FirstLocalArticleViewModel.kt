/*
 * Keeps one article in a ViewModel so it survives configuration changes; the article is null until
 * a caller assigns it.
 */
package com.talviren.radio.francebleu.android.present.screen.main

import androidx.lifecycle.ViewModel
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI

class FirstLocalArticleViewModel : ViewModel() {
    var firstLocalArticle: ArticleUI? = null
}
