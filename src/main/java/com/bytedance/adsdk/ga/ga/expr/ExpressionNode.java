/*
 * Common contract for parsed expression pieces: their source text, a result kind, and evaluation
 * against named JSON data.
 */
package com.bytedance.adsdk.ga.ga.expr;

import com.bytedance.adsdk.expression.engine.token.ResultType;

import java.util.Map;

import org.json.JSONObject;

/**
 * Expression node
 */
public interface ExpressionNode {

    public String getText();

    public ResultType getKind();

    public Object evaluate(Map<String, JSONObject> data);
}
