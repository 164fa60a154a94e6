package com.bytedance.adsdk.expression.engine.token;

/**
 * Kind of an expression node, as returned by ExpressionNode.getKind().
 */
public interface ResultType {
}
