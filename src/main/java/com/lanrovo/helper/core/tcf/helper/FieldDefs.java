/*
 * TCStringEncoder and TCString both take each field's width from here. Changing a length therefore
 * changes the format on both sides at once and breaks strings already stored. A field of length n
 * holds 0 to 2^n - 1, for example 63 for V2_VERSION.
 */
package com.lanrovo.helper.core.tcf.helper;

/**
 * Bit lengths of the fields of the TCF v2 core segment, in string order.
 */
public enum FieldDefs {
    V2_VERSION(6),
    V2_CREATED(36),
    V2_LAST_UPDATED(36),
    V2_CMP_ID(12),
    V2_CMP_VERSION(12),
    V2_CONSENT_SCREEN(6),
    V2_CONSENT_LANGUAGE(12),
    V2_VENDOR_LIST_VERSION(12),
    V2_TCF_POLICY_VERSION(6),
    V2_IS_SERVICE_SPECIFIC(1),
    V2_USE_NON_STANDARD_STACKS(1),
    V2_SPECIAL_FEATURES_OPT_IN(12),
    V2_PURPOSES_CONSENT(24),
    V2_PURPOSES_LI_TRANSPARENCY(24),
    V2_PURPOSE_ONE_TREATMENT(1),
    V2_PUBLISHER_CC(12),
    V2_VENDOR_MAX_VENDOR_ID(16),
    V2_VENDOR_IS_RANGE_ENCODING(1),
    V2_NUM_ENTRIES(12),
    V2_IS_A_RANGE(1),
    V2_VENDOR_ID(16),
    V2_NUM_PUB_RESTRICTION(12),
    V2_PUB_RESTRICTION_PURPOSE_ID(6),
    V2_PUB_RESTRICTION_TYPE(2);

    private final int length;

    FieldDefs(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
