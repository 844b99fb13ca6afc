package com.talviren.radio.francebleu.android.present.util.extension

/**
 * Returns the receiver unchanged; reading it makes a when statement an expression, so branches
 * must be exhaustive.
 */
val <T> T.exhaustive: T
    get() = this
