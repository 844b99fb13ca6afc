/*
 * Defines the article route, whose four path segments carry the article id, its context and two
 * analytics values. It also provides the call that builds a path matching that route.
 */
package com.talviren.radio.francebleu.android.screen.article

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.talviren.radio.francebleu.android.common.navigation.AppZoneProvenanceNavType
import com.talviren.radio.francebleu.android.common.navigation.AtPositionNavType
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext

const val ARTICLE_ROUTE = "article/{articleId}/{articleContext}/{articleAppZoneProvenance}/{articleAtPosition}"

fun NavController.navigateToArticle(
    articleId: String,
    articleContext: ArticleContext,
    appZoneProvenance: AppZoneProvenance,
    atPosition: AtPosition,
) {
    // Free text and serialized values go through Uri.encode, so a slash cannot split a segment;
    // for example, an id of "a/b" becomes "a%2Fb". The context is sent unencoded as its name, and
    // the two analytics values are first turned into text by their NavTypes.
    navigate(
        "article/" + Uri.encode(articleId) + "/" + articleContext.name + "/" +
            Uri.encode(AppZoneProvenanceNavType().serializeAsValue(appZoneProvenance)) + "/" +
            Uri.encode(AtPositionNavType().serializeAsValue(atPosition)),
    )
}
