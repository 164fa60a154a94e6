/*
 * A conditional node is filled through the ExpressionSink calls and then evaluates only the branch
 * its condition selects.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.ga.ga.expr.ExpressionSink;
import com.bytedance.adsdk.expression.core.types.NodeType;
import com.bytedance.adsdk.expression.core.types.ResultType;

import java.util.Map;

import org.json.JSONObject;

public class TernaryNode implements ExpressionSink {

	private ExpressionNode condition;

	private ExpressionNode trueNode;

	private ExpressionNode falseNode;

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		// A null condition gives null without evaluating either branch, and a non-Boolean
		// condition fails the cast below.
		Object con = condition.evaluate(data);
		if (con == null) {
			return null;
		}
		boolean c = (Boolean) con;
		if (c) {
			return trueNode.evaluate(data);
		} else {
			return falseNode.evaluate(data);
		}

	}

	@Override
	public ResultType getKind() {
		return NodeType.OPERATOR_RESULT;
	}

	/**
	 * The sink calls fill fixed slots: pushOperator sets the condition, pushFunction the true
	 * branch and pushOperand the false branch, each replacing any earlier value.
	 */
	@Override
	public void pushOperator(ExpressionNode operator) {
		condition = operator;

	}

	@Override
	public void pushFunction(ExpressionNode operator) {
		trueNode = operator;

	}

	@Override
	public void pushOperand(ExpressionNode operator) {
		falseNode = operator;

	}

	@Override
	public String getText() {
		// All three parts must be set; no parentheses are added, so it prints as "c?a:b".
		return condition.getText() + "?" + trueNode.getText() + ":" + falseNode.getText();
	}

	@Override
	public String toString() {
		return getText();
	}

}
