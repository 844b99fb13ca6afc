/*
 * Defines the chapter names used to label AT Internet events, grouped by the area of the app that
 * raises them.
 */
package com.talviren.radio.francebleu.android.domain.analytic.constants

/**
 * Chapters for AT internet
 */
internal const val CHAPTER_FACEBOOK = "facebook"
internal const val CHAPTER_TWIITER = "twitter"
/**
 * These values are sent as they stand, so renaming a constant is harmless but changing its string
 * changes the reported chapter.
 */
internal const val CHAPTER_SHARE = "partage"
internal const val CHAPTER_SETTINGS = "reglages"
internal const val CHAPTER_OTHER_NATIVE = "native"
internal const val CHAPTER_EMAIL = "mail"
