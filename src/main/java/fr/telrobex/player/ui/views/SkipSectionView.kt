/*
 * Text view that holds one SkipSection with its SkipSectionType and three display-state flags.
 * Assigning a new section resets all three flags to false, so state from the previous section
 * never carries over.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import fr.telrobex.player.webservice.model.gateway.SkipSection

class SkipSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var skipSection: SkipSection? = null
        set(value) {
            field = value
            firstImpressionCompleted = false
            firstImpressionInProgress = false
            alreadyShown = false
        }
    var type: SkipSectionType? = null
    var firstImpressionCompleted = false
    var firstImpressionInProgress = false
    var alreadyShown = false
}
