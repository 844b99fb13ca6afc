/*
 * Declares the primitive palette as top-level Compose Color values built from 0xAARRGGBB hex
 * literals. They are grouped into neutral, system base, system accent and additional product
 * colors. Every value is fully opaque except PrimitiveNeutralBlack50, whose alpha is 0x7F (127 of
 * 255, about half opacity) over the same RGB as PrimitiveNeutralGrey900.
 */
package com.talviren.radio.francebleu.android.design.theme.color

import androidx.compose.ui.graphics.Color

// === PRIMITIVE SYSTEM NEUTRAL ===

// === NEUTRAL BLACK ===
val PrimitiveNeutralBlack50 = Color(0x7F111827)

// === NEUTRAL GREY ===
val PrimitiveNeutralGrey50 = Color(0xFFF9FAFB)
/**
 * Across the grey scale, the channels fall steadily as the number rises, from F9FAFB at 50 down to
 * 111827 at 900.
 */
val PrimitiveNeutralGrey100 = Color(0xFFF3F4F6)
val PrimitiveNeutralGrey200 = Color(0xFFE5E7EB)
val PrimitiveNeutralGrey300 = Color(0xFFD1D5DB)
val PrimitiveNeutralGrey400 = Color(0xFF9CA3AF)

val PrimitiveNeutralGrey500 = Color(0xFF6B7280)
val PrimitiveNeutralGrey600 = Color(0xFF4B5563)
val PrimitiveNeutralGrey700 = Color(0xFF374151)
val PrimitiveNeutralGrey800 = Color(0xFF1F2937)
val PrimitiveNeutralGrey900 = Color(0xFF111827)

/**
 * Grey00 is pure white and sits after 900, outside the numeric order.
 */
val PrimitiveNeutralGrey00 = Color(0xFFFFFFFF)

// === System Base Color ===
val PrimitiveBlueBlue800 = Color(0xFF00179E)

/**
 * PrimitiveBlueBue400 has the same value as PrimitiveBlueBlue400, declared further down.
 */
val PrimitiveBlueBue400 = Color(0xFF7294FF)

val PrimitiveGreenGreen800 = Color(0xFF1C7740)

val PrimitiveGreenGreen400 = Color(0xFF4FC278)

// === System Accent Color ===
val PrimitiveBlueBlue700 = Color(0xFF001ED2)

/**
 * PrimitiveBlueBue700 has the same value as PrimitiveBlueBlue700, just above.
 */
val PrimitiveBlueBue700 = Color(0xFF001ED2)

val PrimitiveGreenGreen200 = Color(0xFFA0E8B7)
val PrimitiveGreenGreen700 = Color(0xFF1A8D46)

val PrimitiveRedRed400 = Color(0xFFF87171)
val PrimitiveRedRed50 = Color(0xFFFFF6F6)
val PrimitiveRedRed600 = Color(0xFFDC2323)

val PrimitiveYellowYellow500 = Color(0xFFF7C744)
val PrimitiveYellowYellow400 = Color(0xFFFFDA66)

// === ADDITIONAL PRODUCT COLORS ===
val Primitive163350 = Color(0xff163350)
/**
 * Each name in this group spells its RGB digits. Letter case in a hex literal does not change the
 * value.
 */
val PrimitiveB23131 = Color(0xFFB23131)
val PrimitiveB25c31 = Color(0xFFb25c31)

val Primitive312e81 = Color(0xFF312e81)
val Primitive936d58 = Color(0xFF936d58)
val Primitive831843 = Color(0xFF831843)

val Primitive042f2e = Color(0xFF042f2e)
/**
 * Primitive1c7740 has the same value as PrimitiveGreenGreen800.
 */
val Primitive1c7740 = Color(0xFF1c7740)

val Primitive3172b2 = Color(0xFF3172b2)
val PrimitiveA16207 = Color(0xFFa16207)

val Primitive0f766e = Color(0xFF0f766e)
val Primitive3a5fff = Color(0xFF3a5fff)

val Primitive4a044e = Color(0xFF4a044e)

/**
 * These extend the blue scale begun by Blue700 and Blue800 above.
 */
val PrimitiveBlueBlue50 = Color(0xFFF0F5FF)
val PrimitiveBlueBlue100 = Color(0xFFE4ECFF)
val PrimitiveBlueBlue200 = Color(0xFFCDDEFF)
val PrimitiveBlueBlue300 = Color(0xFFA5BFFF)
val PrimitiveBlueBlue400 = Color(0xFF7294FF)
val PrimitiveBlueBlue900 = Color(0xFF000F6B)
