/*
 * Builds a blue Snackbar shown for LENGTH_LONG with white action text, and leaves any action to
 * the caller.
 */
package com.talviren.radio.francebleu.android.present.view.snackbar

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.talviren.radio.francebleu.android.present.R

/*
* Classe de fabrication des Snackbar bleues
*/
class SnackbarBlue {

    companion object {
        /*
        * Fabrication d'une snackBar bleue
        */
        fun make(
            view: View,
            message: String
        ): Snackbar {
            return Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .apply {
                    this.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.bleu_primary))
                    // The white colour only shows if the caller adds an action, since none is set
                    // here.
                    setActionTextColor(ContextCompat.getColor(view.context, R.color.white))
                }
        }
    }
}
