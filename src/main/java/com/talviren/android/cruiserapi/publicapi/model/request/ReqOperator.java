package com.talviren.android.cruiserapi.publicapi.model.request;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Operator is a query param allowing to add complex relations between fields
 *
 * Multiple rules can be appended to the request, each rule has a 0-based index.
 */
public enum ReqOperator {
    /**
     * The first placeholder is the 0-based rule index and the second is the key name.
     */
    OR_PARAM("or[%d][%s]");

    private String regexParam;

    ReqOperator(String regexParam) {
        this.regexParam = regexParam;
    }

    public String getRegexParam() {
        return regexParam;
    }

    /**
     *
     * @param operator the operator
     * @param key    field depending on the type of rule :
     *                  'station_id', 'anyRelation','themes' ...
     * @param ids A list of specific id to the key,
     *            could be a list of stationId or list of ids for anyRelation or themes key
     * @return A Map structured with the field Operator query and the list of values
     */
    public static Map<String, String> getMapQuery(ReqOperator operator,
                                                  KeyReqOperator key,
                                                  List<String> ids) {
        // TreeMap sorts keys as strings, so with eleven or more ids "or[10]" comes before "or[2]".
        Map<String, String> map = new TreeMap<>();
        int index = 0;
        // Each id gets its own rule index. For example, STATION with ["1", "7"] gives
        // or[0][station_id]=1 and or[1][station_id]=7. An empty list gives an empty map, and a
        // null list throws.
        for (String id : ids) {
            map.put(String.format(operator.getRegexParam(), index, key.getValue()),id);
            index++;
        }
        return map;
    }

    public enum KeyReqOperator {
        THEME("themes"),
        STATION("station_id"),
        ANY_RELATION("anyRelation");

        private String value;

        KeyReqOperator(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
