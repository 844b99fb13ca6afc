/*
 * Holds an immutable snapshot of the article screen, which ArticleDetailsScreenMapper renders. A
 * null articleDetails means no result yet, which shows the shimmer; a Result carries either the
 * loaded article or its failure.
 */
package com.talviren.radio.francebleu.android.present.screen.articledetails

import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarDefaultProperty
import com.talviren.radio.francebleu.android.domain.articles.models.ArticleDetails
import com.talviren.radio.francebleu.android.domain.live.model.Contact
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat

/**
 * Only isLoading must be given. Every other field defaults to null, so the smallest state is
 * simply a loading flag.
 */
data class ArticleDetailsState(val isLoading: Boolean,
                               val contact: Contact? = null,
                               val articleDetails: Result<ArticleDetails>? = null,
                               val playerMediaId: String? = null,
                               val playerState: IciPlaybackStateCompat? = null,
                               val snackBar: IciSnackBarDefaultProperty? = null,
                               val shareText: String? = null

)
