/*
 * Plain exception with no message or cause, identified only by type.
 */
package com.talviren.radio.francebleu.android.domain.exception

class DomainException : Exception()
