/*
 * Registers the article destination and declares a type for each ARTICLE_ROUTE placeholder, so
 * navigation parses the path segments back into typed arguments.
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

fun NavGraphBuilder.articleScreen() {
    // Argument names must equal the placeholders in ARTICLE_ROUTE. The provenance and position use
    // custom NavTypes that parse what navigateToArticle wrote with serializeAsValue, so both sides
    // must use the same NavType classes. The entry goes on to articleDetailsRouteContent.
    composable(
        route = ARTICLE_ROUTE,
        arguments = listOf(
            navArgument("articleId") { type = NavType.StringType },
            // ArticleArgs reads the context back by its name.
            navArgument("articleContext") { type = NavType.StringType },
            navArgument("articleAppZoneProvenance") { type = AppZoneProvenanceNavType() },
            navArgument("articleAtPosition") { type = AtPositionNavType() },
        ),
    ) { entry ->
        articleDetailsRouteContent(entry)
    }
}
