/*
 * Declares an abstract class with no members, constructor parameters or behaviour of its own.
 */
package com.talviren.radio.francebleu.android.data.crashlytics

abstract class InitiatingPackageNameApiOutline
