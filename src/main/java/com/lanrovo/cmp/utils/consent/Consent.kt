package com.lanrovo.cmp.utils.consent

import java.util.Date

/**
 * Holds consent values. Every setter except lastUpdated's is private, so those values are set only
 * by a constructor.
 */
class Consent {
    var created: Date? = null
        private set
    /**
     * Stays uninitialized after the no-argument constructor, or when null is passed. Reading it
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var lastUpdated: Date
    /**
     * metoda na vraceni obrazovky, na ktere doslo k udeleni souhlasu s interakci uzivatele
     *
     * @return cislo obrazovky
     */
    var consentScreen: Int = 0
        private set
    /**
     * metoda na vraceni jazyka, ve kterem se zobrazuje souhlas s interakci uzivatele
     *
     * @return jazyk
     */
    var consentLanguage: Language? = null
        private set
    /**
     * metoda na vraceni informace o CMP, kterou dany konzent generuje
     *
     * @return id CMP generujiciho konzent
     */
    var cmpId: Int = 0
        private set
    /**
     * metoda na vraceni informace o verzi CMP, kterou dany konzent generuje
     *
     * @return verze CMP generujiciho konzent
     */
    var cmpVersion: Int = 0
        private set
    /**
     * metoda na vraceni verze listu vendoru v dobe vzniku souhlasu s interkci u uzivatele
     *
     * @return verze listu vendoru
     */
    var vendorListVersion: Int = 0
        private set
    /**
     * metoda na vraceni listu oprávnených purposes
     *
     * @return list of allowed purposes
     */
    var allowedPurposes: List<Int> = ArrayList()
        private set
    /**
     * metoda na vraceni listu vendoru, u kterych doslo k udeleni souhlasu zpracovavani jejich purposes
     *
     * @return allowed vendors list
     */
    var allowedVendors: List<Int> = ArrayList()
        private set
    /**
     * metoda na vraceni vendor encoding
     *
     * @return the vendor encoding
     */
    var vendorListEncoding: ConsentEncoding = ConsentEncoding.AUTOMATIC
        /**
         * Always AUTOMATIC, because neither constructor sets it.
         */
        private set
    /**
     * metoda na vraceni vendor maxVendor ID
     *
     * @return the maxVendorId
     */
    var maxVendorId: Int = 0
        private set

    /**
     * Leaves every field at its default, created null and lastUpdated uninitialized.
     */
    constructor() {
    }

    // The first parameter is accepted but not stored.
    constructor(
        version: Int, created: Date?, lastUpdated: Date?,
        consentScreen: Int, consentLanguage: Language?,
        cmpId: Int, cmpVersion: Int, vendorListVersion: Int,
        allowedPurposes: List<Int>, allowedVendors: List<Int>,
        maxVendorId: Int
    ) {

        this.created = created
        // A null value skips the assignment rather than clearing the field, since a lateinit
        // property cannot hold null.
        if (lastUpdated != null) {
            this.lastUpdated = lastUpdated
        }
        this.consentScreen = consentScreen
        this.consentLanguage = consentLanguage
        this.cmpId = cmpId
        this.cmpVersion = cmpVersion
        this.vendorListVersion = vendorListVersion
        // The lists are stored as passed, not copied, so later changes the caller makes to them
        // show through here.
        this.allowedPurposes = allowedPurposes
        this.allowedVendors = allowedVendors
        this.maxVendorId = maxVendorId
    }

    /**
     * Encoding type of the vendor list field.
     */
    enum class ConsentEncoding(value: Int) {
        /**
         * Automatic mode.
         */
        AUTOMATIC(0),

        /**
         * Bit field encoding.
         */
        BITFIELD(1),

        /**
         * Range encoding.
         */
        RANGE(2)
    }
}
