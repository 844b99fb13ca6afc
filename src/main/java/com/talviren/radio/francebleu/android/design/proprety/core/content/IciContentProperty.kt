/*
 * Empty marker interface implemented by the content variants here; it declares no members.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

interface IciContentProperty
