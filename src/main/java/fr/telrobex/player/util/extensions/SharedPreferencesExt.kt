/*
 * Lets callers batch edits in a lambda on a fresh editor, then saves with a blocking commit when
 * asked, otherwise with a background apply.
 */
package fr.telrobex.player.util.extensions

import android.annotation.SuppressLint
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
fun SharedPreferences.edit(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    action(editor)
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}
