/*
 * Turns ExpressionParser's flat node list into one tree by precedence climbing.
 * expression(minPriority) reads an operand, then keeps folding in each following operator whose
 * priority is at least minPriority, parsing its right side at a higher minimum. All recursive
 * calls share the cursor pos, so each node is consumed once, and build afterwards checks that none
 * are left.
 */
package com.bytedance.adsdk.expression.engine.util;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.error.ExpressionException;
import com.bytedance.adsdk.ga.expression.node.AddNode;
import com.bytedance.adsdk.ga.expression.node.AndNode;
import com.bytedance.adsdk.ga.expression.node.BinaryOperatorNode;
import com.bytedance.adsdk.ga.expression.node.DivideNode;
import com.bytedance.adsdk.ga.expression.node.EqualNode;
import com.bytedance.adsdk.ga.expression.node.GreaterEqualNode;
import com.bytedance.adsdk.ga.expression.node.GreaterThanNode;
import com.bytedance.adsdk.ga.expression.node.LessEqualNode;
import com.bytedance.adsdk.ga.expression.node.LessThanNode;
import com.bytedance.adsdk.ga.expression.node.ModuloNode;
import com.bytedance.adsdk.ga.expression.node.MultiplyNode;
import com.bytedance.adsdk.ga.expression.node.NotEqualNode;
import com.bytedance.adsdk.ga.expression.node.NumberNode;
import com.bytedance.adsdk.ga.expression.node.OrNode;
import com.bytedance.adsdk.ga.expression.node.SubtractNode;
import com.bytedance.adsdk.ga.expression.node.TernaryNode;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;

import java.util.List;

/**
 * Builds one tree from operands and operator nodes in source order, by operator priority; binary
 * operators group to the left, "?:" to the right. A "-" where an operand is due negates it.
 */
public final class NodeBuilder {

    private final List<ExpressionNode> infix;
    private final String detail;
    /**
     * Index of the next unread node in infix; every recursive call advances it.
     */
    private int pos;

    private NodeBuilder(List<ExpressionNode> infix, String detail) {
        this.infix = infix;
        this.detail = detail;
    }

    /** Null for an empty list; errors quote the expression up to idx. */
    public static ExpressionNode build(List<ExpressionNode> infix, String expressionString, int idx) {
        if (infix.isEmpty()) {
            return null;
        }
        // detail is the text before idx. ExpressionParser passes the full length, so errors quote
        // the whole expression.
        NodeBuilder builder = new NodeBuilder(infix, expressionString.substring(0, idx));
        // Starting at QUESTION's priority 1 lets every operator except ":" join at the top level.
        // A stray ":" stops the loop and is reported just below.
        ExpressionNode root = builder.expression(Operator.QUESTION.getPriority());
        // For "1 2" the loop stops at 2, which is not an operator, leaving pos at 1 of 2, so
        // "Unexpected 2" is thrown.
        if (builder.pos < infix.size()) {
            throw new ExpressionException("Unexpected " + infix.get(builder.pos).getText(), builder.detail);
        }
        return root;
    }

    private ExpressionNode expression(int minPriority) {
        ExpressionNode left = operand();
        // "1 + 2 * 3": + (6) passes minimum 1, and its right side is read at minimum 7, which
        // takes * (7) and gives 2*3, so the tree is 1 + (2*3).
        while (pos < infix.size() && infix.get(pos).getKind() instanceof Operator) {
            Operator op = (Operator) infix.get(pos).getKind();
            // "8 - 3 - 2": the right side of the first - is read at minimum 7, so the second - (6)
            // stops it; the outer loop then takes the second -, giving (8-3)-2 = 3.
            if (op.getPriority() < minPriority) {
                break;
            }
            pos++;
            if (op == Operator.QUESTION) {
                TernaryNode ternary = new TernaryNode();
                ternary.pushOperator(left);
                // The part between ? and : is read at priority 1, so it stops at ":" (priority 0)
                // but may hold its own ?:.
                ternary.pushFunction(expression(Operator.QUESTION.getPriority()));
                if (pos >= infix.size() || infix.get(pos).getKind() != Operator.COLON) {
                    throw new ExpressionException("Missing : after ?", detail);
                }
                pos++;
                // The part after : is read at priority 1 too, so "a ? b : c ? d : e" nests the
                // second ternary here, grouping to the right.
                ternary.pushOperand(expression(Operator.QUESTION.getPriority()));
                left = ternary;
            } else {
                BinaryOperatorNode node = create(op);
                node.setLeft(left);
                // The right side needs a strictly higher priority, so an equal-priority operator
                // after it joins the left side instead.
                node.setRight(expression(op.getPriority() + 1));
                left = node;
            }
        }
        return left;
    }

    private ExpressionNode operand() {
        if (pos >= infix.size()) {
            throw new ExpressionException("Missing operand", detail);
        }
        ExpressionNode node = infix.get(pos++);
        // A "-" in operand position becomes 0 minus the next operand only, so "-2*3" is (0-2)*3
        // and "--3" is 0-(0-3).
        if (node.getKind() == Operator.MINUS) {
            SubtractNode negate = new SubtractNode();
            negate.setLeft(new NumberNode("0"));
            negate.setRight(operand());
            return negate;
        }
        // Any other operator or a separator here means an operand is missing, as in "1 + * 2".
        if (node.getKind() instanceof Operator || node.getKind() instanceof com.bytedance.adsdk.expression.core.types.Separator) {
            throw new ExpressionException("Unexpected " + node.getText(), detail);
        }
        return node;
    }

    /**
     * Only binary operators arrive here. QUESTION is handled in expression(), and COLON always
     * ends the loop because every minPriority is at least 1.
     */
    private BinaryOperatorNode create(Operator op) {
        switch (op) {
            case PLUS: return new AddNode();
            case MINUS: return new SubtractNode();
            case MULTI: return new MultiplyNode();
            case DIVISION: return new DivideNode();
            case MOD: return new ModuloNode();
            case EQ: return new EqualNode();
            case NOT_EQ: return new NotEqualNode();
            case GT: return new GreaterThanNode();
            case GT_EQ: return new GreaterEqualNode();
            case LT: return new LessThanNode();
            case LT_EQ: return new LessEqualNode();
            case DOUBLE_AMP: return new AndNode();
            case DOUBLE_BAR: return new OrNode();
            default: throw new ExpressionException("Unexpected " + op.getSymbol(), detail);
        }
    }
}
