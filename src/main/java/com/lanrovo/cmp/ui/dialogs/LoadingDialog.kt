/*
 * Shows a spinner dialog the user cannot cancel, tinted with the given color string, which must
 * parse via Color.parseColor.
 */
package com.lanrovo.cmp.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.widget.ProgressBar
import com.lanrovo.cmp.R

internal class LoadingDialog(context: Context, private val colorCodeConfig: String) :
    Dialog(context, R.style.ConsentDialog) {

    init {
        // This blocks dismissal by back press or outside touch, so the owner must dismiss the
        // dialog.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle.EMPTY)
        setContentView(R.layout.dialog_loader)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.indeterminateTintList = ColorStateList.valueOf(Color.parseColor(colorCodeConfig))
    }
}
