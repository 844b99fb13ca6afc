/*
 * Shows a debug page that renders the app's text styles as scrollable content under a top bar with
 * a back button. Callers launch it with the intent from the companion builder. onCreate then
 * installs a Compose tree wrapped in IciTheme, whose Scaffold passes its insets to the content,
 * which adds its own margins.
 */
package com.talviren.radio.francebleu.android.screen.debug.fonts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.core.topbar.IciTopAppBarTitle
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.screen.base.BaseActivity

class FontsStyleActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so the screen needs no arguments to start.
         */
        fun getStartIntent(context: Context) = Intent(context, FontsStyleActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass setup runs first, as Android requires, before any content is set.
        super.onCreate(savedInstanceState)
        setContent {
            // The top bar's back icon calls the back dispatcher, so it follows the same path as
            // the system back gesture, including any registered callbacks.
            IciTheme {
                // verticalScroll comes before both paddings, so the Scaffold insets and the grid
                // margins lie inside the scrolling content and scroll with it, rather than
                // shrinking the visible area.
                Scaffold(
                    topBar = {
                        IciTopAppBarTitle(
                            title = TextProperty("Fonts"),
                            backActionProperty = IciTopAppBarButtonProperty.Icon(
                                IconButtonProperty(
                                    imageProperty = ImageProperty.Resource(
                                        imageRes = R.drawable.ic_arrow,
                                        contentDescription = stringResource(R.string.back_default)
                                    ),
                                    onClick = { onBackPressedDispatcher.onBackPressed() }
                                )
                            )
                        )
                    },
                    containerColor = colorResource(R.color.token_bg_primary),
                    content = { innerPadding ->
                        PageStylesContent(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .padding(innerPadding)
                                .padding(
                                    horizontal = dimensionResource(id = R.dimen.horizontal_margin_grid),
                                    vertical = dimensionResource(id = R.dimen.one_unit)
                                )
                        )
                    }
                )
            }
        }
    }
}
