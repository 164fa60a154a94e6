package com.bytedance.adsdk.expression.core.types;

/**
 * Node kinds of the core types: node types, operators, separators and function calls.
 */
public interface ResultType extends com.bytedance.adsdk.expression.engine.token.ResultType {
}
