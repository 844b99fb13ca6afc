/*
 * Groups the queue screen's appearance: style resource ids for toolbar, section and item text, and
 * color ints for item labels, icons, separators, backgrounds and the close button.
 */
package com.talviren.player.view.binder.model

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/**
 * Highlighted item titles and animated right icons get their own entries beside the normal title
 * style and icon color.
 */
data class QueueAppearanceDto(
    @StyleRes val toolbarTitleTextAppearanceRes: Int,
    @StyleRes val queueSectionTitleTextAppearanceRes: Int,
    @StyleRes val queueSectionSubTitleTextAppearanceRes: Int,
    @StyleRes val queueItemTitleTextAppearanceRes: Int,
    @StyleRes val queueItemTitleHighlightedTextAppearanceRes: Int,
    @StyleRes val queueItemSubTitleTextAppearanceRes: Int,
    @StyleRes val queueItemDeleteTextAppearanceRes: Int,
    @ColorInt val queueItemRightLabelColor: Int,
    @ColorInt val queueItemRightIconColor: Int,
    @ColorInt val queueItemRightIconAnimatedColor: Int,
    @ColorInt val queueItemSeparatorIconColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val backgroundSwipeToDeleteColor: Int,
    @ColorInt val closeButtonIconColor: Int
)
