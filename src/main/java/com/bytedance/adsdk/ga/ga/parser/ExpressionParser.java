package com.bytedance.adsdk.ga.ga.parser;

import com.bytedance.adsdk.expression.engine.util.NodeBuilder;
import com.bytedance.adsdk.expression.error.ExpressionException;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.ga.ga.parser.handler.BaseHandler;
import com.bytedance.adsdk.ga.ga.parser.handler.CommaHandler;
import com.bytedance.adsdk.ga.ga.parser.handler.FunctionStartHandler;
import com.bytedance.adsdk.ga.ga.parser.handler.LeftParenHandler;
import com.bytedance.adsdk.ga.ga.parser.handler.NumberHandler;
import com.bytedance.adsdk.ga.ga.parser.handler.OperatorHandler;
import com.bytedance.adsdk.ga.ga.parser.handler.RightParenHandler;
import com.bytedance.adsdk.ga.ga.parser.handler.StringLiteralHandler;
import com.bytedance.adsdk.ga.ga.parser.handler.VariableHandler;
import com.bytedance.adsdk.ga.ga.parser.handler.WhitespaceHandler;

import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;

/**
 * Runs the handlers as a chain, one token a round, and builds the tree. Order matters: numbers
 * before operators ("-3"), "(" before function starts ("(" alone is no call), function starts
 * before variables ("max(").
 */
public class ExpressionParser implements ParseHandler {

    private static final BaseHandler[] HANDLERS = {new WhitespaceHandler(), new StringLiteralHandler(),
            new NumberHandler(), new LeftParenHandler(), new RightParenHandler(), new CommaHandler(),
            new FunctionStartHandler(), new VariableHandler(), new OperatorHandler()};

    private final int position;

    private ExpressionParser(int position) {
        this.position = position;
    }

    @Override
    public int parse(String expressionString, int startIndex, Deque<ExpressionNode> nodes) {
        // Past the last handler, no handler took the input at startIndex.
        if (position < HANDLERS.length) {
            // Hands the current handler the chain starting at the next position.
            return HANDLERS[position].parse(expressionString, startIndex, nodes, new ExpressionParser(position + 1));
        }
        // No handler took it: only the end of input is fine.
        if (startIndex >= expressionString.length()) {
            return startIndex;
        }
        throw new ExpressionException("Unrecognized " + expressionString.charAt(startIndex), expressionString.substring(0, startIndex));
    }

    public static ExpressionNode parse(String expressionString) {
        LinkedList<ExpressionNode> nodes = new LinkedList<>();
        ParseHandler chain = new ExpressionParser(0);
        // The loop ends only when a round returns the input's length or beyond, or when something
        // throws.
        for (int i = 0; i < expressionString.length(); ) {
            i = chain.parse(expressionString, i, nodes);
        }
        // Handlers push at the head, so the nodes are in reverse source order.
        Collections.reverse(nodes);
        // An empty string pushes no nodes, so the result is null.
        return NodeBuilder.build(nodes, expressionString, expressionString.length());
    }
}
