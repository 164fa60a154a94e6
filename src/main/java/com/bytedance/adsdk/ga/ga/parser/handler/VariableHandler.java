/*
 * Reads a name that starts with a letter or '$'. It pushes a KeywordNode when Constants.find
 * recognizes the name, and a VariableNode otherwise.
 */
package com.bytedance.adsdk.ga.ga.parser.handler;

import com.bytedance.adsdk.ga.expression.node.KeywordNode;
import com.bytedance.adsdk.ga.expression.node.VariableNode;
import com.bytedance.adsdk.expression.engine.util.CharUtil;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.Constants;
import com.bytedance.adsdk.ga.ga.parser.ParseHandler;

import java.util.Deque;

public class VariableHandler extends BaseHandler {

    @Override
    public int parse(String expressionString, int startIndex, Deque<ExpressionNode> nodes, ParseHandler handler) {
        char current = charAt(startIndex, expressionString);
        if (CharUtil.isLetter(current) || '$' == current) {
            return readVariable(expressionString, startIndex, nodes);
        }
        return handler.parse(expressionString, startIndex, nodes);
    }

    /**
     * The name runs through letters, digits and '.', '[', ']', '_', '-', '$'. A path such as
     * "data.list[0].x>1" is read as one name that ends before '>', and that index is returned.
     */
    private int readVariable(final String expressionString, final int index, final Deque<ExpressionNode> nodes) {
        for (int i = 0; ; i++) {
            char cur = charAt(index + i, expressionString);
            // Because '-' belongs to names, "a-b" is read as a single variable. Subtraction needs
            // whitespace before the '-', so that NumberHandler and OperatorHandler see it on their
            // own.
            if (!CharUtil.isLetter(cur) &&
                    !CharUtil.isDigit(cur) &&
                    '.' != cur &&
                    '[' != cur &&
                    ']' != cur &&
                    '_' != cur &&
                    '-' != cur &&
                    '$' != cur) {
                String varName = expressionString.substring(index, index + i);
                if (Constants.find(varName) != null) {
                    nodes.push(new KeywordNode(varName));
                } else {
                    nodes.push(new VariableNode(varName));
                }
                return index + i;
            }
        }
    }

}
