/*
 * Builds a blue Snackbar that stays on screen until the user taps its white dismiss action.
 */
package com.talviren.radio.francebleu.android.present.view.snackbar

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.talviren.radio.francebleu.android.present.R

/**
 * Classe de fabrication des Snackbar bleues
 */
object SnackbarBleuNew {
    /**
     * Fabrication d'une snackBar bleu
     **/
    fun make(view: View, message: String): Snackbar {
        // LENGTH_INDEFINITE never hides it by itself, so the dismiss action set below is what lets
        // the user close it.
        return Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).apply {
            // this.view is the Snackbar's own layout, not the anchor view passed in; both colours
            // are resolved from the anchor's context.
            this.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.bleu_primary))
            setActionTextColor(ContextCompat.getColor(view.context, R.color.white))
            setAction(
                view.context.getString(R.string.error_sticky_network_action_dismiss),
                View.OnClickListener { dismiss() }
            )
        }
    }
}
