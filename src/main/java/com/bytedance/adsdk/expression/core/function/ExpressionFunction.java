package com.bytedance.adsdk.expression.core.function;

import org.json.JSONObject;

/**
 * A function callable from an expression as name(args).
 */
public interface ExpressionFunction {

    /** defaultData is the "default_key" object of the data; args are the evaluated arguments. */
    Object invoke(JSONObject defaultData, Object[] args);
}
