/*
 * Node kinds for values and operator results, returned by getKind().
 */
package com.bytedance.adsdk.expression.core.types;

public enum NodeType implements ResultType {
    OPERATOR_RESULT, CONSTANT, NUMBER, STRING, VARIABLE
}
