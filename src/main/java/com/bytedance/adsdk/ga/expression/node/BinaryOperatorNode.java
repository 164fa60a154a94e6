/*
 * Base for two-operand nodes. The constructor fixes the operator, and the operands are attached
 * afterwards with setLeft and setRight. Subclasses read leftOperand and rightOperand in their
 * evaluate.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.core.types.NodeType;
import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.types.ResultType;

public abstract class BinaryOperatorNode implements ExpressionNode {

	protected ExpressionNode leftOperand;
	protected ExpressionNode rightOperand;
	protected Operator operatorType;

	protected BinaryOperatorNode(Operator type) {
		this.operatorType = type;
	}

	/**
	 * Both operands must be set before evaluate or getText runs, since neither method checks for
	 * null.
	 */
	public void setLeft(ExpressionNode operand) {
		this.leftOperand = operand;
	}

	public void setRight(ExpressionNode operand) {
		this.rightOperand = operand;
	}

	/**
	 * The subclasses shown here inherit this kind unchanged.
	 */
	@Override
	public ResultType getKind() {
		return NodeType.OPERATOR_RESULT;
	}

	@Override
	public String getText() {
		// Prints without spaces, in parentheses, so nesting and precedence show in the text.
		return "(" + leftOperand.getText() + operatorType.getSymbol() + rightOperand.getText() + ")";
	}

	@Override
	public String toString() {
		return getText();
	}
}
