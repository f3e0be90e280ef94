/*
 * Builds the header and form-field maps handed to the backend calls. Every builder returns a new
 * HashMap, so a caller may add to or change the result without touching another request. Because
 * the maps are HashMaps, the fields in the sent form follow hash order, not argument order.
 * Nothing checks for null or duplicate keys: a null argument becomes a null key or value, and
 * where two keys match, the later put wins.
 */
package com.garrilix.common.network;

import java.util.HashMap;
import java.util.Map;

import unnamed.SpHelper;

/**
 * Parameter and header maps for the backend calls. Arguments that come as (key, value) pairs go in
 * as key -> value; a lone argument goes in under the name of its role.
 */
public final class RequestParams {

    /** The uid header; needLogin and isJson are accepted for the callers' sake and not used. */
    public static Map<String, String> buildHeaders(boolean needLogin, boolean isJson) {
        Map<String, String> headers = new HashMap<>();
        // The uid is read from SpHelper on every call and not kept here, so a user id saved after
        // login goes out with the next map built.
        headers.put("uid", SpHelper.getString("user_id", ""));
        return headers;
    }

    /** Endpoints that take no parameters: an empty map. */
    public static Map<String, String> defaultParams() {
        return new HashMap<>();
    }

    /**
     * The five no-argument builders (defaultParams, emptyParams, postParams, configParams,
     * optionsParams) all return the same kind of empty map and are interchangeable.
     */
    public static Map<String, String> emptyParams() {
        return new HashMap<>();
    }

    public static Map<String, String> postParams() {
        return new HashMap<>();
    }

    public static Map<String, String> configParams() {
        return new HashMap<>();
    }

    public static Map<String, String> optionsParams() {
        return new HashMap<>();
    }

    /** One value under its role: key, name, code, token or id. */
    public static Map<String, String> keyParams(String key) {
        Map<String, String> params = new HashMap<>();
        // Passing null stores a null value under "key". HashMap accepts that, but Retrofit's field
        // map rejects null values when it builds the request.
        params.put("key", key);
        return params;
    }

    /**
     * Builds the same map as keyParams and singleParams; only the method name differs.
     */
    public static Map<String, String> submitKeyParams(String key) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        return params;
    }

    public static Map<String, String> singleParams(String key) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        return params;
    }

    public static Map<String, String> nameParams(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        return params;
    }

    public static Map<String, String> codeParams(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        return params;
    }

    public static Map<String, String> tokenParams(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return params;
    }

    public static Map<String, String> submitTokenParams(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return params;
    }

    public static Map<String, String> idParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    /** An id with its index, page or query fields, each under its own name. */
    public static Map<String, String> indexParams(String id, int index) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The int is sent as decimal text, e.g. 3 becomes "3" and -1 becomes "-1"; no range is
        // checked.
        params.put("index", String.valueOf(index));
        return params;
    }

    /**
     * page and size arrive as text and go out unchanged; nothing parses or bounds them.
     */
    public static Map<String, String> pageParams(String id, String page, String size) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    public static Map<String, String> tripleParams(String id, String keyEq, String keyNull) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("keyEq", keyEq);
        params.put("keyNull", keyNull);
        return params;
    }

    /**
     * The three triple builders differ only in the name of the third key: keyNull, keyLt or
     * keyTime.
     */
    public static Map<String, String> tripleAltParams(String id, String keyEq, String keyLt) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("keyEq", keyEq);
        params.put("keyLt", keyLt);
        return params;
    }

    public static Map<String, String> tripleAltTwoParams(String id, String keyEq, String keyTime) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("keyEq", keyEq);
        params.put("keyTime", keyTime);
        return params;
    }

    /** Three positional values, any of which may be blank: key, label and value. */
    public static Map<String, String> pairWithBlankParams(String key, String label, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("label", label);
        params.put("value", value);
        return params;
    }

    /** One key -> value pair. */
    public static Map<String, String> pairParams(String key1, String value1) {
        Map<String, String> params = new HashMap<>();
        // The caller's first argument is the field name itself, so pairParams("type", "2") gives
        // {type=2}. The other two-argument builders below do exactly the same.
        params.put(key1, value1);
        return params;
    }

    public static Map<String, String> submitPairParams(String key1, String value1) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        return params;
    }

    public static Map<String, String> submitPairAltParams(String key1, String value1) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        return params;
    }

    public static Map<String, String> keyPairParams(String key1, String value1) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        return params;
    }

    public static Map<String, String> namePairParams(String key1, String value1) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        return params;
    }

    public static Map<String, String> pairTypeParams(String key1, String value1) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        return params;
    }

    public static Map<String, String> tagParams(String key1, String value1) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        return params;
    }

    public static Map<String, String> postPairParams(String key1, String value1) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        return params;
    }

    /** One key -> value pair plus a lone value under "value". */
    public static Map<String, String> submitTripleParams(String key1, String value1, String value2) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        // "value" is put after the caller's pair, so a key1 of "value" is overwritten. For
        // example, submitTripleParams("value", "a", "b") gives {value=b}, one field instead of
        // two.
        params.put("value", value2);
        return params;
    }

    public static Map<String, String> submitTripleAltParams(String key1, String value1, String value2) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put("value", value2);
        return params;
    }

    /** Two key -> value pairs. */
    public static Map<String, String> fourFieldParams(String key1, String value1, String key2, String value2) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        // When key1 equals key2, the second put replaces the first: fourFieldParams("k", "1", "k",
        // "2") gives {k=2}.
        params.put(key2, value2);
        return params;
    }

    public static Map<String, String> fourFieldBodyParams(String key1, String value1, String key2, String value2) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /** Two key -> value pairs plus a lone value under "value". */
    public static Map<String, String> fiveFieldParams(String key1, String value1, String key2, String value2, String value3) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        // "value" is put last, so it replaces a caller key named "value": fiveFieldParams("value",
        // "1", "b", "2", "3") gives {value=3, b=2}. The two builders below behave the same way.
        params.put("value", value3);
        return params;
    }

    public static Map<String, String> fiveFieldAltParams(String key1, String value1, String key2, String value2, String value3) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        params.put("value", value3);
        return params;
    }

    public static Map<String, String> postFiveFieldParams(String key1, String value1, String key2, String value2, String value3) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        params.put("value", value3);
        return params;
    }

    /** Three key -> value pairs plus a lone key under "key". */
    public static Map<String, String> sevenFieldParams(String key1, String value1, String key2, String value2, String key3, String value3, String key4) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        params.put(key2, value2);
        params.put(key3, value3);
        // "key" goes in last and so replaces any caller pair named "key". For example,
        // sevenFieldParams("key", "a", "b", "c", "d", "e", "f") gives {key=f, b=c, d=e}, three
        // fields rather than four.
        params.put("key", key4);
        return params;
    }
}
