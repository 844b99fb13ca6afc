package com.talviren.player.view.extension

import android.os.Bundle
import android.view.View
import com.talviren.player.view.R
import com.talviren.player.view.binder.model.OptionalAction

/**
 * Stores the action [Bundle] extras associated to the received [View].
 *
 * @param extra The [Bundle] instance to be stored.
 */
internal fun View.setActionExtrasTag(extra: Bundle?) {
    // Passing null clears the stored extras.
    setTag(R.id.tag_view_action_extras, extra)
}

/**
 * Returns the stored action [Bundle] extras associated to the received [View].
 *
 * @return The stored [Bundle] instance ; null if there is none.
 */
internal fun View.getActionExtrasTag(): Bundle? {
    // A value of any other type under this key yields null.
    return getTag(R.id.tag_view_action_extras) as? Bundle
}

/**
 * Stores the [OptionalAction.Custom] associated to the received [View].
 *
 * @param customAction The [OptionalAction.Custom] instance to be stored.
 */
internal fun View.setCustomActionTag(customAction: OptionalAction.Custom) {
    setTag(R.id.tag_view_custom_action, customAction)
}

/**
 * Returns the stored [OptionalAction.Custom] associated to the received [View].
 *
 * @return The stored [OptionalAction.Custom] instance ; null if there is none.
 */
internal fun View.getCustomActionTag(): OptionalAction.Custom? {
    return getTag(R.id.tag_view_custom_action) as? OptionalAction.Custom
}

/**
 * Stores a value associated to the received [View].
 *
 * @param value The value instance to be stored.
 */
internal fun View.setOnClickValueTag(value: Any) {
    // The value is untyped, so readers must cast it themselves.
    setTag(R.id.tag_view_onclick_value, value)
}

/**
 * Returns the stored value associated to the received [View].
 *
 * @return The stored value instance ; null if there is none.
 */
internal fun View.getOnClickValueTag(): Any? {
    // No type check is done here. Callers receive whatever was stored.
    return getTag(R.id.tag_view_onclick_value)
}

/**
 * Stores a queue item `MediaBrowser` id associated to the received [View].
 *
 * @param value The queue item `MediaBrowser` id instance to be stored.
 */
internal fun View.setQueueItemMediaBrowserIdTag(value: String) {
    // The id is stored as a String, which the getter below relies on.
    setTag(R.id.tag_view_queue_item_media_browser_id_value, value)
}

/**
 * Returns the stored queue item `MediaBrowser` id associated to the received [View].
 *
 * @return The stored queue item `MediaBrowser` id instance ; null if there is none.
 */
internal fun View.getQueueItemMediaBrowserIdTag(): String? {
    // A non-String value under this key yields null.
    return getTag(R.id.tag_view_queue_item_media_browser_id_value) as? String
}
