/*
 * Assembles an IciScaffoldProperty from parts that are already mapped. The mapper keeps no state
 * and converts nothing; it only places each argument on the matching scaffold field.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.core.accessibility.IciAnnounceForAccessibility
import com.talviren.radio.francebleu.android.design.proprety.core.alertdialog.IciAlertDialogProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.IciNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomsheet.IciBottomSheetProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty

/**
 * A component responsible for mapping data from domain models to *Property objects for the IciScaffold component.
 */
class IciScaffoldPropertyMapper {

    /**
     * Only iciContentProperty is required. Every other part defaults to null, so a screen passes
     * named arguments for just the parts it uses. Note the renames: accessibility goes to
     * iciAnnounceForAccessibility and bottomSheetProperty goes to iciBottomSheetContentProperty.
     * Named arguments on both sides keep the mapping correct even though the navigation bar and
     * bottom sheet parameters are declared in a different order from the fields.
     */
    fun map(
        accessibility: IciAnnounceForAccessibility? = null,
        snackBarProperty: IciSnackBarProperty? = null,
        alertDialogProperty: IciAlertDialogProperty? = null,
        topAppBarProperty: IciTopAppBarProperty? = null,
        iciContentProperty: IciContentProperty,
        navigationBarProperty: IciNavigationBarProperty? = null,
        bottomSheetProperty: IciBottomSheetProperty? = null,
    ) = IciScaffoldProperty(
        iciAnnounceForAccessibility = accessibility,
        iciSnackBarProperty = snackBarProperty,
        iciAlertDialogProperty = alertDialogProperty,
        iciTopAppBarProperty = topAppBarProperty,
        iciContentProperty = iciContentProperty,
        iciBottomSheetContentProperty = bottomSheetProperty,
        iciNavigationBarProperty = navigationBarProperty,
    )
}
