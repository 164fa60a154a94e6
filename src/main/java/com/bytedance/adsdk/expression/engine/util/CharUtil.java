/*
 * Character tests. isDigit accepts ASCII 0–9 only, isLetter and isWhitespace follow Java's
 * Character rules, and isOperatorChar accepts every character used in an operator symbol.
 */
package com.bytedance.adsdk.expression.engine.util;

public final class CharUtil {

    private CharUtil() {
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c);
    }

    public static boolean isOperatorChar(char c) {
        return "+-*/%=!<>&|?:".indexOf(c) >= 0;
    }
}
