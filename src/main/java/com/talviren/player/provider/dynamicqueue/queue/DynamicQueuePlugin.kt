/*
 * Queue plugin that reuses the default behaviour and only narrows which parent media browser ids
 * it accepts.
 */
package com.talviren.player.provider.dynamicqueue.queue

import android.content.res.Resources
import com.talviren.player.provider.R
import com.talviren.player.provider.implementation.queue.implementation.DefaultQueuePlugin

/**
 * Queue plugin handling the commands of the dynamic queue media ids.
 */
open class DynamicQueuePlugin(
    resources: Resources,
    title: CharSequence = resources.getString(R.string.player_provider_queue_title),
) : DefaultQueuePlugin(resources, title) {

    /**
     * Final, so subclasses keep this prefix test; any id without this exact prefix is rejected.
     */
    final override fun handlesCommands(parentMediaBrowserId: String): Boolean =
        parentMediaBrowserId.startsWith("rfplayer://player.dynamic.queue.rf/")
}
