/*
 * Declares the news destination for NEWS_ROUTE.
 */
package com.talviren.radio.francebleu.android.screen.news

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.newsScreen() {
    composable(
        route = NEWS_ROUTE,
        arguments = listOf("newsDepartmentCode", "newsRubricId", "articleRubricId").map { name ->
            navArgument(name) {
                type = NavType.StringType
                nullable = true
            }
        },
    ) {
        // No argument is passed here.
        NewsRoute()
    }
}
