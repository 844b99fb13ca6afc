/*
 * Gives the image viewer screen one action, navigating up, which it passes straight to
 * MainNavigator.navigateToUp.
 */
package com.talviren.radio.francebleu.android.present.screen.imageviewer

import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator

class ImageViewerViewModel(
    private val mainNavigator: MainNavigator,
) {

    fun navigateUp() {
        mainNavigator.navigateToUp()
    }
}
