/*
 * A LinearLayout with no added behavior, offering only the two constructors used when inflating it
 * from XML.
 */
package com.lanrovo.cmp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

internal class CustomLinearLayout : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
}
