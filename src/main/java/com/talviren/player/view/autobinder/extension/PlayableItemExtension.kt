package com.talviren.player.view.autobinder.extension

import android.content.Context
import android.content.res.Resources
import android.os.Bundle

import com.talviren.player.provider.implementation.model.PlayableItem

/**
 * Type name passed to getIdentifier so that only style resources are matched.
 */
private const val DEFINITION_TYPE_RES_STYLE = "style"
/**
 * The bundle stores the resource entry name, not the numeric id, and the id is looked up again
 * when it is read.
 */
private const val EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY = "EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY"

/**
 * Add style resource id to a [PlayableItem.Builder] using [PlayableItem.Builder.setExtras].
 * The Android's resource entry name is retrieved from the [resId], then stored as a string val in a [Bundle].
 * Finally it sets the [Bundle] in [PlayableItem.Builder.setExtras]
 * @param resources Android's [Resources] instance used to retrieve Android's entry name corresponding to the given id.
 * @param resId Resource id of the style to find. Must be a style resource id, else the resource entry name will not be found.
 * @param extras [Bundle] of extras that should be already present in the builder.
 * @return The given builder with the style resource id added to its extras
 */
fun PlayableItem.Builder.setExtrasWithPlayerStyleResId(
    resources: Resources,
    resId: Int,
    extras: Bundle = Bundle()
): PlayableItem.Builder = apply {
    // The default is an empty Bundle, so extras the builder should keep must be passed in to be
    // part of what setExtras receives.
    setExtras(extras.addPlayerStyleResId(resources, resId))
}

/**
 * Add style resource id to a [Bundle]. The Android's resource entry name is retrieved
 * from the [resId], then stored as a string val in the [Bundle].
 * @param resources Android's [Resources] instance used to retrieve Android's entry name corresponding to the given id.
 * @param resId Resource id of the style to find. Must be a style resource id, else the resource entry name will not be found.
 *
 * @return The given [Bundle] otherwise creates a new one with the style resource id added.
 */
@JvmSynthetic
internal fun Bundle?.addPlayerStyleResId(resources: Resources, resId: Int): Bundle {
    // A null receiver gets a new Bundle; otherwise the same bundle is changed and returned.
    return (this ?: Bundle()).apply {
        try {
            // An unknown id throws NotFoundException, which is swallowed, so the bundle comes back
            // without the key.
            putString(EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY, resources.getResourceEntryName(resId))
        } catch (e: Resources.NotFoundException) {
            // Do nothing in case resources are not found.
        }
    }
}

/**
 * Get the Style res id of a [PlayableItem]. The getter checks first if there is a
 * style string value in [PlayableItem.extras] retrieved with key [EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY].
 * It then retrieves the style resource entry name from [Context] to finally get the style resource id.
 *
 * @return The style resource id of a [PlayableItem]. Null if no entry name available in extras or if no style resource found for the given entry name.
 */
@JvmSynthetic
internal fun PlayableItem.getPlayerStyleResId(context: Context): Int? =
    extras?.takeIf { it.containsKey(EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY) }
        ?.getString(EXTRA_PLAYER_STYLE_ENTRY_NAME_KEY)
        ?.let {
            // The lookup uses context.packageName, so the style must resolve in the app's package;
            // getIdentifier returns 0 on no match, which the next takeIf turns into null.
            context.resources.getIdentifier(it, DEFINITION_TYPE_RES_STYLE, context.packageName)
        }
        ?.takeIf { it != 0 }
