package com.bytedance.adsdk.expression.engine.token;

/**
 * The core function kind, the same object, for the parse handlers.
 */
public final class FunctionType {

    /**
     * The same enum constant, so identity checks against either name agree.
     */
    public static final com.bytedance.adsdk.expression.core.types.FunctionType METHOD = com.bytedance.adsdk.expression.core.types.FunctionType.METHOD;

    private FunctionType() {
    }
}
