/*
 * Separators with the symbol each is written as; the engine's token Separator exposes these same
 * constants.
 */
package com.bytedance.adsdk.expression.core.types;

public enum Separator implements ResultType {
    LEFT_PAREN("("), COMMA(",");

    private final String symbol;

    Separator(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
