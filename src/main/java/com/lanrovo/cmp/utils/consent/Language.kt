/*
 * Wraps a validated language code as a Parcelable value, so it can be passed between Android
 * components in a Bundle or Intent. Equality and hashing both use only the stored string, so
 * instances built from "EN" and "en" are equal.
 */
package com.lanrovo.cmp.utils.consent

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

/**
 * Stores a language as a two-letter lowercase code.
 */
class Language : Parcelable {

    private var string: String

    /**
     * Lowercases the input, then counts characters outside a–z. "De" becomes "de" and passes; "e1"
     * has one invalid character and "eng" has length 3, so both throw IllegalArgumentException.
     */
    constructor(string: String) {
        val s = string.lowercase()
        var invalidChars = 0
        val charList = s.toCharArray()
        for (c in charList) {
            if ("abcdefghijklmnopqrstuvwxyz".contains("" + c)) continue
            invalidChars++
        }
        if (!(s.length == 2 && invalidChars <= 0)) {
            throw IllegalArgumentException("Bad language naming.")
        }
        this.string = s
    }

    /**
     * Restores the string written by writeToParcel without rerunning the validation checks.
     */
    protected constructor(parcel: Parcel) {
        this.string = parcel.readString()!!
    }

    override fun toString(): String {
        return this.string
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Language::class.java != other.javaClass) return false

        val language = other as Language
        return this.string == language.string
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any>(this.string))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(string)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
