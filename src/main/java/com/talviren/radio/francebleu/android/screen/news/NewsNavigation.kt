/*
 * Builds the path for the news destination and clears the back stack down to the home route.
 */
package com.talviren.radio.francebleu.android.screen.news

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

const val NEWS_ROUTE = "news/{newsDepartmentCode}/{newsRubricId}/{articleRubricId}"

/**
 * Opens the News tab above Home. A null argument travels as "null", which a nullable string
 * argument reads back as null.
 */
fun NavController.navigateToNews(departmentCode: String?, rubricId: String?, articleId: String?) {
    // Each value is URI-encoded, so one value always fills exactly one path segment. For example,
    // a null department code, rubric "x" and article "a b" give "news/null/x/a%20b".
    navigate("news/" + Uri.encode(departmentCode.toString()) + "/" + Uri.encode(rubricId.toString()) + "/" + Uri.encode(articleId.toString())) {
        // With inclusive false, every entry above home is removed but home itself stays. Leaving
        // news therefore returns to home.
        popUpTo("home/{homeAppZoneProvenance}") { inclusive = false }
    }
}
