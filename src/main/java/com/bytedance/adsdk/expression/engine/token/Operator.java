package com.bytedance.adsdk.expression.engine.token;

/**
 * Lookups over the core operators for the parse handlers.
 */
public final class Operator {

    private Operator() {
    }

    /** The operator written as symbol, or null when there is none. */
    public static com.bytedance.adsdk.expression.core.types.Operator fromSymbol(String symbol) {
        // Exact symbol match over all constants, so "=" or "=>" returns null.
        for (com.bytedance.adsdk.expression.core.types.Operator op : com.bytedance.adsdk.expression.core.types.Operator.values()) {
            if (op.getSymbol().equals(symbol)) {
                return op;
            }
        }
        return null;
    }

    public static boolean isOperator(ResultType kind) {
        // True for every core Operator constant, QUESTION and COLON included.
        return kind instanceof com.bytedance.adsdk.expression.core.types.Operator;
    }
}
