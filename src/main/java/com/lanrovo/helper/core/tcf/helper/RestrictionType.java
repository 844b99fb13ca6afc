/*
 * Codes 0 to 2 pick the constant at that ordinal; any other code, such as 3 or -1, gives
 * UNDEFINED.
 */
package com.lanrovo.helper.core.tcf.helper;

/**
 * Publisher restriction types of the TCF v2 consent string (2 bits each).
 */
public enum RestrictionType {
    NOT_ALLOWED,
    REQUIRE_CONSENT,
    REQUIRE_LI,
    UNDEFINED;

    public static RestrictionType from(int code) {
        return code >= 0 && code < 3 ? values()[code] : UNDEFINED;
    }
}
