package com.lanrovo.helper

import android.os.Parcel
import android.os.Parcelable

import java.util.Arrays
import java.util.Locale

/**
 * Language - wrapper for a two-letter lowercase language code
 *
 */
class Language : Parcelable {
    // region IMPLEMENTATION (Parcelable) ---------------------------------------------------------

    private var string: String

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(string)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This path skips the constructor checks and trusts the parcel to hold a string from
     * writeToParcel.
     */
    protected constructor(`in`: Parcel) {
        // Throws if the parcel holds a null string at this position.
        string = `in`.readString()!!
    }

    // endregion IMPLEMENTATION (Parcelable) ------------------------------------------------------

    // region METHODS (Object) --------------------------------------------------------------------

    /**
     * Display the language code
     *
     * @return string
     */
    override fun toString(): String {
        return this.string
    }

    /**
     * Compare with other object
     *
     * @param other object to be compared
     * @return true if they have the same language code
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a Language.
        if (other == null || javaClass != other.javaClass) return false
        val language: Language = other as Language
        return string == language.string
    }

    /**
     * @return hash code based on the language code
     */
    override fun hashCode(): Int {
        // Uses only string, the same field equals compares, so equal languages always have equal
        // hash codes.
        return Arrays.hashCode(arrayOf(string))
    }

    // endregion METHODS (Object) -----------------------------------------------------------------
    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }

    // region CONSTRUCTOR -------------------------------------------------------------------------
    /**
     * Constructor
     *
     * @param string is the language code, two letters from a to z after lowercasing
     */
    constructor(string: String) {
        var string = string
        // Lowercasing uses the device locale, so whether an input passes the a–z check below can
        // depend on that locale.
        string = string.lowercase(Locale.getDefault())
        // count characters outside the lowercase latin alphabet
        var invalidChars = 0
        for (c in string.toCharArray()) {
            if (!"abcdefghijklmnopqrstuvwxyz".contains("" + c)) {
                invalidChars++
            }
        }
        // After lowercasing, exactly two letters are required. For example, "EN" is stored as
        // "en", while "eng", "e1" and "" throw.
        if (string.length != 2 || invalidChars > 0) {
            throw java.lang.IllegalArgumentException("Bad language naming.")
        }
        this.string = string
    }
    // endregion CONSTRUCTOR ----------------------------------------------------------------------
}
