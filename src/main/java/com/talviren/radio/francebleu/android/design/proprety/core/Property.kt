/*
 * Declares an empty interface, so implementing types need provide no members.
 */
package com.talviren.radio.francebleu.android.design.proprety.core

interface Property
