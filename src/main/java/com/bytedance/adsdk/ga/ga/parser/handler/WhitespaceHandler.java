/*
 * Advances past any whitespace at startIndex and always hands the new index to the next handler,
 * pushing nothing itself.
 */
package com.bytedance.adsdk.ga.ga.parser.handler;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.ga.ga.parser.ParseHandler;

import java.util.Deque;

public class WhitespaceHandler extends BaseHandler {

    @Override
    public int parse(String expressionString, int startIndex, Deque<ExpressionNode> nodes, ParseHandler handler) {
        int newIndex = skipWhitespace(startIndex, expressionString);
        return handler.parse(expressionString, newIndex, nodes);
    }
}
