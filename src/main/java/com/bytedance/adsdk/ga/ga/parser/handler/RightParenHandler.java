/*
 * Closes a group on ')' by popping nodes back to the nearest FunctionCallNode or LEFT_PAREN
 * marker. For a function, it splits the popped nodes on COMMA markers, builds each argument with
 * NodeBuilder and attaches the arguments to the call node. For a plain parenthesis, it builds the
 * whole group into one node. The result replaces the marker on the stack, so nested groups
 * collapse from the inside out.
 */
package com.bytedance.adsdk.ga.ga.parser.handler;

import com.bytedance.adsdk.ga.expression.node.FunctionCallNode;
import com.bytedance.adsdk.expression.engine.util.NodeBuilder;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.FunctionType;
import com.bytedance.adsdk.expression.engine.token.Separator;
import com.bytedance.adsdk.ga.ga.parser.ParseHandler;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class RightParenHandler extends BaseHandler {

    @Override
    public int parse(String expressionString, int startIndex, Deque<ExpressionNode> nodes, ParseHandler handler) {
        if (')' != charAt(startIndex, expressionString)) {
            return handler.parse(expressionString, startIndex, nodes);
        }
        Deque<ExpressionNode> expressionNodes = new LinkedList<>();
        ExpressionNode current = null;
        // Pop nodes back to the matching function start or left parenthesis
        while ((current = nodes.pollFirst()) != null) {
            if ((current.getKind() == FunctionType.METHOD)
                    || current.getKind() == Separator.LEFT_PAREN) {
                break;
            } else {
                expressionNodes.addFirst(current);
            }
        }
        // Running out of nodes means the ')' has no opening partner; the message carries the text
        // before it.
        if (current == null) {
            throw new IllegalArgumentException(expressionString.substring(0, startIndex));
        }
        if (current.getKind() == FunctionType.METHOD) {
            FunctionCallNode functionCallNode = (FunctionCallNode) current;
            List<ExpressionNode> params = new LinkedList<>();
            Deque<ExpressionNode> function = new LinkedList<>();
            // For "max(1,2)" the popped nodes are 1, COMMA, 2, which give two arguments built from
            // [1] and [2]. "f()" gives no arguments.
            for (ExpressionNode expressionNode : expressionNodes) {
                if (expressionNode.getKind() == Separator.COMMA) {
                    params.add(NodeBuilder.build((LinkedList<ExpressionNode>) function, expressionString, startIndex));
                    function.clear();
                } else {
                    function.addLast(expressionNode);
                }
            }
            // The last argument has no trailing comma, so it is built here; an empty group adds
            // nothing.
            if (!function.isEmpty()) {
                params.add(NodeBuilder.build((List<ExpressionNode>) function, expressionString, startIndex));
            }
            functionCallNode.setArguments(params.toArray(new ExpressionNode[params.size()]));
            nodes.push(functionCallNode);
        } else {
            nodes.push(NodeBuilder.build((LinkedList<ExpressionNode>) expressionNodes, expressionString, startIndex));
        }
        return startIndex + 1;
    }

}
