/*
 * Reads an operator symbol at startIndex and pushes an OperatorRefNode for it. A two-character
 * symbol is preferred over a one-character one. NumberHandler checks the kind of these nodes to
 * tell a sign from subtraction.
 */
package com.bytedance.adsdk.ga.ga.parser.handler;

import com.bytedance.adsdk.ga.expression.node.OperatorRefNode;
import com.bytedance.adsdk.expression.engine.util.CharUtil;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.Operator;
import com.bytedance.adsdk.ga.ga.parser.ParseHandler;

import java.util.Deque;

public class OperatorHandler extends BaseHandler {

    @Override
    public int parse(String expressionString, int startIndex, Deque<ExpressionNode> nodes, ParseHandler handler) {
        char current = charAt(startIndex, expressionString);
        if (!CharUtil.isOperatorChar(current)) {
            return handler.parse(expressionString, startIndex, nodes);
        }
        // Try a two-character operator first, then a single-character one
        String op = new String(new char[]{charAt(startIndex, expressionString), charAt(startIndex + 1, expressionString)});
        if (Operator.fromSymbol(op) != null) {
            nodes.push(new OperatorRefNode(Operator.fromSymbol(op)));
            return startIndex + 2;
        }
        op = String.valueOf(charAt(startIndex, expressionString));
        // A character that isOperatorChar accepts but that forms no known symbol, alone or paired
        // with its neighbour, is an error; the message shows the text before it.
        if (Operator.fromSymbol(op) == null) {
            throw new IllegalArgumentException("Unrecognized:" + op + "examine:" + expressionString.substring(0, startIndex));
        }
        nodes.push(new OperatorRefNode(Operator.fromSymbol(op)));
        return startIndex + 1;
    }

}
