/*
 * The next parsing step passed to each handler; it consumes text at startIndex, pushes nodes and
 * returns the following index.
 */
package com.bytedance.adsdk.ga.ga.parser;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;

import java.util.Deque;

public interface ParseHandler {

    int parse(final String expressionString, final int startIndex, final Deque<ExpressionNode> nodes);

}
