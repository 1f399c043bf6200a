// Stand-in for the LianLian pay SDK's helper: parses the payer's result string.
package com.calvavex.controller.lianlian_utils;

import org.json.JSONObject;

public class BaseHelper {
    /** The JSON object in str, or an empty object when str is not one. */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
