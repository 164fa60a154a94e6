/*
 * Recognizes the start of a function call: a run of letters and digits directly followed by '('.
 * It pushes a FunctionCallNode named by that run and consumes the parenthesis, and
 * RightParenHandler later stops at this node when gathering arguments.
 */
package com.bytedance.adsdk.ga.ga.parser.handler;

import com.bytedance.adsdk.ga.expression.node.FunctionCallNode;
import com.bytedance.adsdk.expression.engine.util.CharUtil;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.ga.ga.parser.ParseHandler;

import java.util.Deque;

public class FunctionStartHandler extends BaseHandler {

    @Override
    public int parse(String expressionString, int startIndex, Deque<ExpressionNode> nodes, ParseHandler handler) {
        int index = startIndex;
        char ch = charAt(index, expressionString);
        while (CharUtil.isLetter(ch) || CharUtil.isDigit(ch)) {
            index += 1;
            ch = charAt(index, expressionString);
        }
        // Whitespace before '(' fails this test, and the original startIndex is passed on so
        // another handler reads the name. A bare '(' passes with an empty name.
        if (ch != '(') {
            return handler.parse(expressionString, startIndex, nodes);
        }
        String func = expressionString.substring(startIndex, index);
        nodes.push(new FunctionCallNode(func));
        return ++index;
    }

}
