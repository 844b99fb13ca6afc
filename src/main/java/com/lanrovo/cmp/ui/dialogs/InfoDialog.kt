/*
 * Shows a themed dialog with a fixed title, a message and one OK button that dismisses it.
 * onCreate inflates the layout and then fills the title, the message and the button in that order.
 * Each step uses findViewById on that layout, so setContentView must come first.
 */
package com.lanrovo.cmp.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.lanrovo.cmp.R
import com.lanrovo.cmp.global.Constants
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.utils.tools.GlobalUtils

internal class InfoDialog(context: Context, private val mTitle: String, private val mMessage: String) :
    Dialog(context, R.style.ConsentDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle.EMPTY)
        setContentView(R.layout.dialog_info)

        initTitle()
        initMessage()
        initButton()
    }

    private fun initTitle() {
        val dialogTitle = findViewById<TextView>(R.id.info_title)
        dialogTitle.text = mTitle
    }

    private fun initMessage() {
        val dialogMessageText = findViewById<TextView>(R.id.info_message)
        dialogMessageText.text = mMessage
    }

    private fun initButton() {
        val dialogButtonOk = findViewById<TextView>(R.id.info_ok)
        try {
            // A missing CacheManager, a missing key or a non-String value makes the cast throw,
            // and the catch falls back to the bundled OK string.
            dialogButtonOk.text = CacheManager.getInstance(context)
                ?.getConfigByName("InfoOkButtonTitle") as String
        } catch (ex: Exception) {
            dialogButtonOk.text = context.getString(R.string.dialog_positive_ok)
        }

        dialogButtonOk.setOnClickListener {
            dismiss()
        }
        // Both colors come from config with built-in defaults, and each result must be a color
        // string that Color.parseColor accepts, such as #RRGGBB.
        dialogButtonOk.setBackgroundColor(
            Color.parseColor(
                GlobalUtils.getColorCodeConfig(
                    this.context,
                    true,
                    "buttonsBackgroundColor",
                    Constants.Default.DEF_COLOR
                )
            )
        )
        dialogButtonOk.setTextColor(
            Color.parseColor(
                GlobalUtils.getColorCodeConfig(
                    this.context,
                    true,
                    "buttonsTextColor",
                    Constants.Default.DEF_COLOR_TXT_BTN
                )
            )
        )

    }

}
