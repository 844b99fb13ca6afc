package com.talviren.radio.francebleu.android.screen.folder

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Content of the folder navigation destination.
internal val folderRouteContent: @Composable (NavBackStackEntry) -> Unit = {
    FolderRoute()
}
