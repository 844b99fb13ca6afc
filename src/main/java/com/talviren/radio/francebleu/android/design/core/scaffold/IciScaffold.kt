/*
 * Builds a whole screen from one IciScaffoldProperty by drawing each optional part only when its
 * property is non-null. An accessibility announcement is sent through a keyed effect, and an
 * optional alert dialog is emitted beside the Material3 Scaffold rather than in one of its slots.
 * The Scaffold takes the top bar, bottom navigation and snackbar host. Its body draws an optional
 * bottom sheet and then the content, which is always required.
 */
package com.talviren.radio.francebleu.android.design.core.scaffold

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.core.alertdialog.IciAlertDialog
import com.talviren.radio.francebleu.android.design.core.bottomnavigationbar.IciBottomNavigationBar
import com.talviren.radio.francebleu.android.design.core.bottomsheet.IciBottomSheet
import com.talviren.radio.francebleu.android.design.core.content.IciContent
import com.talviren.radio.francebleu.android.design.core.snackbar.IciSnackBarHost
import com.talviren.radio.francebleu.android.design.core.topbar.IciTopAppBar
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty

@Composable
@Suppress("LongMethod")
fun IciScaffold(property: IciScaffoldProperty, modifier: Modifier = Modifier) {
    // The message is announced once each time the announcement changes, not on every
    // recomposition.
    val view = LocalView.current
    // The local copy is both the key of the effect and a value that the null check below can
    // smart-cast.
    val iciAnnounceForAccessibility = property.iciAnnounceForAccessibility
    // The effect restarts only when the key changes by equality. For example, going from A to null
    // and then back to A announces A twice, while the null step announces nothing.
    LaunchedEffect(iciAnnounceForAccessibility) {
        if (iciAnnounceForAccessibility != null) {
            view.announceForAccessibility(iciAnnounceForAccessibility.text)
        }
    }
    // Because it sits outside the Scaffold call, the dialog is drawn no matter which slots are
    // filled.
    if (property.iciAlertDialogProperty != null) {
        IciAlertDialog(property.iciAlertDialogProperty)
    }
    // Top and bottom bars and the snackbar host are emitted only when their properties are set.
    Scaffold(
        modifier = modifier,
        containerColor = colorResource(R.color.token_bg_primary),
        topBar = {
            property.iciTopAppBarProperty?.also { iciTopAppBarProperty ->
                IciTopAppBar(iciTopAppBarProperty)
            }
        },
        bottomBar = {
            property.iciNavigationBarProperty?.also { iciNavigationBarProperty ->
                IciBottomNavigationBar(
                    iciNavigationBarProperty = iciNavigationBarProperty,
                )
            }
        },
        snackbarHost = {
            property.iciSnackBarProperty?.let { IciSnackBarHost(property = it) }
        },
    ) { contentPadding ->
        property.iciBottomSheetContentProperty?.also { iciBottomSheetContentProperty ->
            IciBottomSheet(iciBottomSheetContentProperty)
        }
        // This property is non-nullable, so content is always drawn, after any bottom sheet. Only
        // the content gets the Scaffold padding; the bottom sheet does not.
        val iciContentProperty: IciContentProperty = property.iciContentProperty
        // The Scaffold's content padding keeps content clear of the top bar, bottom bar and
        // insets.

        IciContent(
            modifier = Modifier.padding(contentPadding),
            property = iciContentProperty,
        )
    }
}
