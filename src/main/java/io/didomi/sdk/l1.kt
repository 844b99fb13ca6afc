/*
 * A LinearLayout that gets its binding a from l5.a, given a LayoutInflater and this view, at
 * construction. Method a fills two views of that binding from a k1. Each view first gets xg.a with
 * the vg, then its text: b() goes into c and a() into b.
 */
package io.didomi.sdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

/**
 * A view showing the two texts of a data category.
 */
internal class l1(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val a = l5.a(LayoutInflater.from(context), this, true)

    fun a(dataCategoryDisplay: k1, theme: vg) {
        a.c.apply {
            xg.a(this, theme)
            text = dataCategoryDisplay.b()
        }

        a.b.apply {
            xg.a(this, theme)
            text = dataCategoryDisplay.a()
        }
    }
}
