/*
 * Process-wide table from name to function. register adds or replaces an entry; getFunction
 * returns the entry or throws ExpressionException "Unknown function: name" when it is absent.
 */
package com.bytedance.adsdk.expression;

import com.bytedance.adsdk.expression.core.function.ExpressionFunction;
import com.bytedance.adsdk.expression.error.ExpressionException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The functions expressions may call, by name.
 */
public final class FunctionRegistry {

    /**
     * ConcurrentHashMap allows register and lookup from several threads at once. It rejects a null
     * name or function with NullPointerException.
     */
    private static final Map<String, ExpressionFunction> FUNCTIONS = new ConcurrentHashMap<>();

    private FunctionRegistry() {
    }

    public static void register(String name, ExpressionFunction function) {
        FUNCTIONS.put(name, function);
    }

    public static ExpressionFunction getFunction(String name) {
        ExpressionFunction function = FUNCTIONS.get(name);
        if (function == null) {
            throw new ExpressionException("Unknown function", name);
        }
        return function;
    }
}
