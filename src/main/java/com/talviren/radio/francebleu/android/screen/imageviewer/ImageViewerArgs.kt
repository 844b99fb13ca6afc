/*
 * Holds the image URL from the "imageViewerUrl" navigation argument, decoded as UTF-8.
 */
package com.talviren.radio.francebleu.android.screen.imageviewer

import androidx.lifecycle.SavedStateHandle
import java.net.URLDecoder

class ImageViewerArgs(val imageUrl: String) {
    constructor(savedStateHandle: SavedStateHandle) :
            this(
                URLDecoder.decode(
                    checkNotNull(savedStateHandle.get<String>("imageViewerUrl")),
                    "UTF-8",
                )
            )
}
