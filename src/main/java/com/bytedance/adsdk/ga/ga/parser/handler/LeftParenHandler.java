/*
 * Pushes a LEFT_PAREN separator node for '(' so that RightParenHandler can find where a
 * parenthesized group begins; otherwise it delegates.
 */
package com.bytedance.adsdk.ga.ga.parser.handler;

import com.bytedance.adsdk.ga.expression.node.UnsupportedNode;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.Separator;
import com.bytedance.adsdk.ga.ga.parser.ParseHandler;

import java.util.Deque;

public class LeftParenHandler extends BaseHandler {

    @Override
    public int parse(String expressionString, int startIndex, Deque<ExpressionNode> nodes, ParseHandler handler) {
        if ('(' != charAt(startIndex, expressionString)) {
            return handler.parse(expressionString, startIndex, nodes);
        }
        nodes.push(new UnsupportedNode(Separator.LEFT_PAREN));
        return startIndex + 1;
    }

}
