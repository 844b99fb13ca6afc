package com.talviren.radio.francebleu.android.present.screen.home.live.decoration

import com.talviren.radio.francebleu.android.present.util.decoration.BackgroundItemDecoration

/**
 * Custom [BackgroundItemDecoration] to draw the background for predefined items.
 */
class LiveBackgroundItemDecoration(minStartOffset: Int, minEndOffset: Int) :
    BackgroundItemDecoration(minStartOffset, minEndOffset) {

    // View types 3 and 6 always get the background, view type 4 only when it follows view type 8.
    override fun mustDrawDecoration(previousType: Int?, viewType: Int, nextType: Int?) =
        (viewType == 4 && previousType == 8) ||
                viewType == 3 ||
                viewType == 6
}
