package com.bytedance.adsdk.expression.core.types;

/**
 * Operators with their symbol and priority; a higher priority binds tighter. "?" and ":" form the
 * ternary, the loosest.
 */
public enum Operator implements ResultType {
    /**
     * Equal priorities group left in NodeBuilder: 8 - 3 - 2 is (8 - 3) - 2 = 3.
     */
    MULTI("*", 7), DIVISION("/", 7), MOD("%", 7),
    PLUS("+", 6), MINUS("-", 6),
    GT(">", 5), GT_EQ(">=", 5), LT("<", 5), LT_EQ("<=", 5),
    EQ("==", 4), NOT_EQ("!=", 4),
    DOUBLE_AMP("&&", 3),
    DOUBLE_BAR("||", 2),
    QUESTION("?", 1),
    /**
     * Priority 0 is below every level NodeBuilder parses at, so COLON ends a branch and the
     * ternary consumes it.
     */
    COLON(":", 0);

    private final String symbol;
    private final int priority;

    Operator(String symbol, int priority) {
        this.symbol = symbol;
        this.priority = priority;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPriority() {
        return priority;
    }
}
