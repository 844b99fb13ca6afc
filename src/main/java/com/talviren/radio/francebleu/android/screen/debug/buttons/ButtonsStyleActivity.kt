/*
 * Shows a debug screen that renders the design system's button previews inside a themed scaffold
 * with a titled top bar and a back arrow. Callers launch it through the companion's intent
 * factory. onCreate then sets the Compose content once and wraps it in IciTheme, so the previews
 * take on the app theme. The back icon calls the activity's back dispatcher, so it behaves like
 * system back.
 */
package com.talviren.radio.francebleu.android.screen.debug.buttons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.atoms.button.ButtonPreviews
import com.talviren.radio.francebleu.android.design.core.topbar.IciTopAppBarTitle
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.screen.base.BaseActivity

class ButtonsStyleActivity : BaseActivity() {
    companion object {
        /**
         * Builds an explicit intent for this activity with no extras, so the screen needs no input
         * from the caller.
         */
        fun getStartIntent(context: Context): Intent = Intent(
            context,
            ButtonsStyleActivity::class.java,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Android activity lifecycle requires the superclass call, and leaving it out throws
        // at runtime.
        super.onCreate(savedInstanceState)

        setContent {
            IciTheme {
                // The previews apply the Scaffold's paddingValues first so they sit below the top
                // bar instead of under it. They then fill the width over the light gray container.
                Scaffold(
                    topBar = {
                        IciTopAppBarTitle(
                            title = TextProperty("Buttons"),
                            backActionProperty = IciTopAppBarButtonProperty.Icon(
                                IconButtonProperty(
                                    ImageProperty.Resource(
                                        R.drawable.ic_arrow,
                                        stringResource(R.string.back_default),
                                    ),
                                    { onBackPressedDispatcher.onBackPressed() },
                                ),
                            ),
                        )
                    },
                    containerColor = Color.LightGray,
                    content = { paddingValues ->
                        ButtonPreviews(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxWidth(),
                        )
                    },
                )
            }
        }
    }
}
