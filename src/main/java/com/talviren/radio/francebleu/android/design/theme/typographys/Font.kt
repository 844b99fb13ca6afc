/*
 * Builds one Poppins font family from four font resources, each tied to a weight, so text styles
 * can choose Normal, Medium, SemiBold or Bold.
 */
package com.talviren.radio.francebleu.android.design.theme.typographys

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.talviren.radio.francebleu.android.design.R

private val poppinsRegular = Font(
    R.font.poppins_regular,
    weight = FontWeight.Normal,
)

private val poppinsMedium = Font(
    R.font.poppins_medium,
    weight = FontWeight.Medium,
)

private val poppinsSemiBold = Font(
    R.font.poppins_semibold,
    weight = FontWeight.SemiBold,
)

private val poppinsBold = Font(
    R.font.poppins_bold,
    weight = FontWeight.Bold,
)

/**
 * Only this family is public; the four fonts above are reachable only through it.
 */
val poppinsFont = FontFamily(
    fonts = listOf(
        poppinsRegular,
        poppinsMedium,
        poppinsSemiBold,
        poppinsBold,
    ),
)
