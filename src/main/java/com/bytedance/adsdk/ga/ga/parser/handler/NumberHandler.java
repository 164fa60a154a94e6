/*
 * Reads a numeric literal, optionally negative and with at most one decimal point, and pushes the
 * matched text as a NumberNode. A leading '-' counts as a sign only when the stack is empty or its
 * top node has an operator kind; otherwise it is left to the next handler as subtraction.
 */
package com.bytedance.adsdk.ga.ga.parser.handler;

import com.bytedance.adsdk.ga.expression.node.NumberNode;
import com.bytedance.adsdk.expression.engine.util.CharUtil;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.Operator;
import com.bytedance.adsdk.ga.ga.parser.ParseHandler;

import java.util.Deque;

public class NumberHandler extends BaseHandler {

    /**
     * On "a-1" the top node is a variable, so '-' is not a sign and false is returned. On "-x" at
     * the start the code throws, because no digit follows the sign.
     */
    private boolean isNumberStart(final String expressionString, final int startIndex, final Deque<ExpressionNode> nodes) {
        if ('-' == charAt(startIndex, expressionString)) {
            if (nodes.peek() != null && !Operator.isOperator(nodes.peek().getKind())) {
                return false;
            }
            // Determine if it's a negative operator or a negative number
            if (!CharUtil.isDigit(charAt(startIndex + 1, expressionString))) {
                throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:"
                        + expressionString.substring(0, startIndex));
            }
            return true;
        }
        return CharUtil.isDigit(charAt(startIndex, expressionString));
    }

    @Override
    public int parse(String expressionString, int startIndex, Deque<ExpressionNode> nodes, ParseHandler handler) {
        if (!isNumberStart(expressionString, startIndex, nodes)) {
            return handler.parse(expressionString, startIndex, nodes);
        }
        boolean point = false;
        // An offset of 2 skips both the sign and the first digit that isNumberStart already
        // checked.
        int offset = 1;
        if (charAt(startIndex, expressionString) == '-') {
            offset++;
        }
        // Trace "-3.5+": the loop starts at index 2, accepts '.' and '5', stops at '+', pushes
        // "-3.5" and returns 4. A second '.', as in "1.2.3", throws instead.
        for (int i = startIndex + offset; ; i++) {
            char cur = charAt(i, expressionString);
            if (CharUtil.isDigit(cur) || (!point && cur == '.')) {
                if (cur == '.') {
                    point = true;
                }
                continue;
            } else if (cur == '.' && point) {
                throw new IllegalArgumentException("Illegal negative number format, problem interval:"
                        + expressionString.substring(startIndex, i));
            }
            nodes.push(new NumberNode(expressionString.substring(startIndex, i)));
            return i;
        }
    }

}
