/*
 * Builds the sparse-fieldset query parameters for a request, one map entry per supported model
 * class. add maps a class to a key of the form fields[name] and appends the trimmed field names to
 * that key's comma-separated value. Repeated calls build up the same entry, and getByClass reads
 * it back. Classes without a mapping are silently ignored.
 */
package com.talviren.android.cruiserapi.publicapi.model.request;

import com.talviren.android.cruiserapi.publicapi.model.Diffusion;
import com.talviren.android.cruiserapi.publicapi.model.Manifestation;
import com.talviren.android.cruiserapi.publicapi.model.Personality;
import com.talviren.android.cruiserapi.publicapi.model.ResultItem;
import com.talviren.android.cruiserapi.publicapi.model.Show;
import com.talviren.android.cruiserapi.publicapi.model.Step;
import com.talviren.android.cruiserapi.publicapi.model.Track;

import java.util.HashMap;
import java.util.Map;

/**
 * A key value parameters map which contains all fields to be included in the result.
 *
 * Key: the type of the model {@link Class} and the Value is a list of fields separated by a comma
 *
 * The expected output = fields[modelType]=field1,field2,field3
 *
 * Eg: fields[steps] is for the Step model
 */
public class QueryFields {

    private static final String FIELDS_QUERY_VALUE_SEPARATOR = ",";
    private static final String FIELDS_QUERY_NAME_PATTERN = "fields[%s]";

    public static QueryFields get() {
        return new QueryFields();
    }

    /**
     * Public and mutable, so callers can pass it straight on as query parameters, and anything may
     * change it outside add.
     */
    public final Map<String, String> queryMap = new HashMap<>();

    private QueryFields() {}

    public QueryFields add(Class<?> modelClass, String ... fields) {
        // Null or empty input returns the builder unchanged, which keeps call chains going.
        if (modelClass == null || fields == null || fields.length == 0) {
            return this;
        }


        String queryName = getFieldsQueryNameForClass(modelClass);
        // Classes with no mapping give null and are dropped without adding a map entry.
        if (queryName == null) {
            return this;
        }

        String queryValue = "";
        // An existing value is the starting point, so calls for the same class append to it rather
        // than replace it.
        if (queryMap.containsKey(queryName)) {
            queryValue += queryMap.get(queryName);
        }

        for (String field : fields) {
            // Null or blank names are skipped, and duplicate names are not removed.
            if (field == null || field.trim().length() == 0) {
                continue;
            }

            if (queryValue.length() > 0) {
                queryValue += FIELDS_QUERY_VALUE_SEPARATOR;
            }

            queryValue += field.trim();
        }

        // For example, add(Step.class, "title", " id ") stores fields[steps]=title,id, and a later
        // add(Step.class, "duration") makes it title,id,duration. If every name is blank and no
        // entry existed, an empty string is stored.
        queryMap.put(queryName, queryValue);
        return this;
    }

    public String getByClass(Class<?> cls) {
        // For an unmapped class the key is null, and since add never stores a null key, the result
        // is null.
        return queryMap.get(getFieldsQueryNameForClass(cls));
    }

    private String getFieldsQueryNameForClass(Class<?> modelClass) {
        // Matching uses == on the exact class, so subclasses of these models get no mapping.
        if (modelClass == Step.class) {
            return String.format(FIELDS_QUERY_NAME_PATTERN, "steps");
        } else if (modelClass == Diffusion.class) {
            return String.format(FIELDS_QUERY_NAME_PATTERN, "diffusions");
        } else if (modelClass == Show.class) {
            return String.format(FIELDS_QUERY_NAME_PATTERN, "shows");
        } else if (modelClass == Personality.class) {
            return String.format(FIELDS_QUERY_NAME_PATTERN, "personality");
        } else if (modelClass == Track.class) {
            return String.format(FIELDS_QUERY_NAME_PATTERN, "tracks");
        } else if (modelClass == ResultItem.class) {
            return String.format(FIELDS_QUERY_NAME_PATTERN, "resultItems");
        } else if (modelClass == Manifestation.class) {
            return String.format(FIELDS_QUERY_NAME_PATTERN, "manifestations");
        }

        return null;
    }
}
