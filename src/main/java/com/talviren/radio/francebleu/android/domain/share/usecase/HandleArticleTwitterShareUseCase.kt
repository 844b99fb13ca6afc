/*
 * Forwards an article id unchanged to ShareDomain's Twitter share handler. It keeps no state and
 * returns nothing.
 */
package com.talviren.radio.francebleu.android.domain.share.usecase

import com.talviren.radio.francebleu.android.domain.share.ShareDomain
import javax.inject.Inject

class HandleArticleTwitterShareUseCase @Inject constructor(
    private val shareDomain: ShareDomain
) {

    fun exec(articleId: String) {
        shareDomain.handleArticleTwitterShare(articleId)
    }
}
