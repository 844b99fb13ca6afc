/*
 * A function object that resolves the label text color from the context's resources on each
 * invoke.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import androidx.core.content.ContextCompat
import fr.telrobex.player.ui.R

internal class FtvControllerViewLabelTextColorLambda(private val context: Context) : () -> Int {
    override fun invoke(): Int {
        return ContextCompat.getColor(context, R.color.ftv_player_label_text)
    }
}
