package com.talviren.radio.francebleu.android.util.extension

/**
 * Used to force when exhaustiveness.
 */
val <T>T.exhaustive: T
    get() = this
