/*
 * Reads a single-quoted string literal and pushes its contents, without the quotes, as a
 * StringNode.
 */
package com.bytedance.adsdk.ga.ga.parser.handler;

import com.bytedance.adsdk.ga.expression.node.StringNode;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.ga.ga.parser.ParseHandler;
import com.bytedance.adsdk.expression.error.ExpressionException;

import java.util.Deque;

public class StringLiteralHandler extends BaseHandler {

    @Override
    public int parse(String expressionString, int startIndex, Deque<ExpressionNode> nodes, ParseHandler handler) {
        // Single quote-enclosed text can contain any character
        if ('\'' != charAt(startIndex, expressionString)) {
            return handler.parse(expressionString, startIndex, nodes);
        }
        int start = startIndex + 1;
        // Start searching from this position
        int end = start;
        int length = expressionString.length();
        // There is no escape mechanism, so the first following quote ends the literal. For
        // example, "'ab'c" yields "ab" and returns 4.
        while (end < length && charAt(end, expressionString) != '\'') {
            end++;
        }
        // Without a closing quote, end stops at the length, where charAt gives the marker. The
        // unterminated literal then throws, showing the text from its opening quote.
        if (charAt(end, expressionString) != '\'') {
            throw new ExpressionException("String expression not surrounded by '", expressionString.substring(start - 1));
        }
        // end points at the closing quote, so plus 1 skips it
        nodes.push(new StringNode(expressionString.substring(start, end)));
        return end + 1;
    }

}
