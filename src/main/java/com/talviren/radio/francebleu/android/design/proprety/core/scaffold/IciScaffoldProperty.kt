/*
 * Gathers the parts of one screen scaffold into a single data class, so a screen's layout state
 * travels as one value.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.scaffold

import com.talviren.radio.francebleu.android.design.proprety.core.accessibility.IciAnnounceForAccessibility
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomsheet.IciBottomSheetProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty

/**
 * Only iciContentProperty is non-null, so every screen must supply content; accessibility
 * announcement, snackbar, dialog, top bar, bottom sheet and navigation bar may each be absent.
 * Equal parts make instances compare equal, and copy can replace a single part.
 */
data class IciScaffoldProperty(
    val iciAnnounceForAccessibility: IciAnnounceForAccessibility?,
    val iciSnackBarProperty: IciSnackBarProperty?,
    val iciAlertDialogProperty: IciAlertDialogProperty?,
    val iciTopAppBarProperty: IciTopAppBarProperty?,
    val iciContentProperty: IciContentProperty,
    val iciBottomSheetContentProperty: IciBottomSheetProperty?,
    val iciNavigationBarProperty: IciNavigationBarProperty?,
)
