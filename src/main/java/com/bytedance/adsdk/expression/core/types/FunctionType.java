/*
 * Kind of a function-call node; METHOD is its one value.
 */
package com.bytedance.adsdk.expression.core.types;

public enum FunctionType implements ResultType {
    METHOD
}
