/*
 * Exposes integer resources: one is read once at construction, and three column counts are re-read
 * through getters on every access.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources

internal class IntegerResourcesImpl(
    private val resourcesProvider: ResourcesProvider,
    ) : IntegerResources {

    /**
     * Stored at construction; its type is inferred from what getInteger returns.
     */
    override val expandableWebViewMinCharsExpandable = resourcesProvider.getInteger(R.integer.expandable_webview_min_chars_expandable)

    /**
     * The column counts come from the design module's R class, not the app's, so their values are
     * defined in that module.
     */
    override val articleListColumn: Int
        get() = resourcesProvider.getInteger(com.talviren.radio.francebleu.android.design.R.integer.articles_list)

    override val podcastListColumn: Int
        get() = resourcesProvider.getInteger(com.talviren.radio.francebleu.android.design.R.integer.podcast_list)

    override val replayListColumn: Int
        get() = resourcesProvider.getInteger(com.talviren.radio.francebleu.android.design.R.integer.replays_list)

}
