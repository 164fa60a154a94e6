/*
 * Shared helpers for handlers that scan an expression string character by character and push nodes
 * onto a deque used as a stack. Each subclass's parse either consumes text at startIndex and
 * returns the index after it, or passes the unchanged index to the next ParseHandler.
 */
package com.bytedance.adsdk.ga.ga.parser.handler;

import com.bytedance.adsdk.expression.engine.util.CharUtil;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.ga.ga.parser.ParseHandler;

import java.util.Deque;

public abstract class BaseHandler {

    /**
     * Reading past the end yields the marker instead of throwing, so the scanning loops in the
     * handlers need no separate bounds check.
     */
    protected char charAt(int i, final String expressionString) {
        if (i >= expressionString.length()) {
            return '\u001a'; // end of input marker
        } else {
            return expressionString.charAt(i);
        }
    }

    protected int skipWhitespace(int c, final String expressionString) {
        while (CharUtil.isWhitespace(charAt(c, expressionString))) {
            c++;
        }
        return c;
    }

    /**
     * Returns the exclusive end of the run of letters and digits starting at c; for "ab1+" with c
     * 0 it returns 3.
     */
    protected int getIdentifier(final int c, final String expressionString) {
        for (int i = 0; ; i++) {
            char cur = charAt(c + i, expressionString);
            if (!CharUtil.isLetter(cur) && !CharUtil.isDigit(cur)) {
                return c + i;
            }
        }
    }

    public abstract int parse(final String expressionString, final int startIndex, final Deque<ExpressionNode> nodes, final ParseHandler handler);
}
