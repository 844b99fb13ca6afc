/*
 * Reports picture-in-picture mode, answering false below API 26, where it is unavailable.
 */
package fr.telrobex.player.util.extensions

import android.app.Activity
import android.os.Build

fun Activity.isInPictureInPictureModeCompat(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) isInPictureInPictureMode else false
