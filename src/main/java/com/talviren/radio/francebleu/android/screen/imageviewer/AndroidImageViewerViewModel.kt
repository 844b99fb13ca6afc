/*
 * Android ViewModel for the image viewer screen: it reads the image URL from saved state when
 * built, sets up BigImageViewer with a Glide loader, and forwards back navigation to an
 * ImageViewerViewModel obtained from Koin.
 */
package com.talviren.radio.francebleu.android.screen.imageviewer

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.talviren.radio.francebleu.android.present.screen.imageviewer.ImageViewerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AndroidImageViewerViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), KoinComponent {

    /**
     * Built eagerly, so a missing URL argument fails when the ViewModel is created.
     */
    private val arguments: ImageViewerArgs = ImageViewerArgs(savedStateHandle)
    private val imageViewerViewModel: ImageViewerViewModel by inject()

    init {
        BigImageViewer.initialize(GlideImageLoader.with(application))
    }

    fun imageUrl(): String = arguments.imageUrl
    fun navigateUp() = imageViewerViewModel.navigateUp()
}
