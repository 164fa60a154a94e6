/*
 * Wraps an operator token as a node so it can sit among other nodes. It reports the operator
 * itself as its kind and cannot be evaluated.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.types.ResultType;

import java.util.Map;

import org.json.JSONObject;

public class OperatorRefNode implements ExpressionNode {

	private final Operator operator;

	public OperatorRefNode(Operator operator) {
		this.operator = operator;
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		// Evaluating a bare operator reference always throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultType getKind() {
		return operator;
	}

	@Override
	public String getText() {
		return operator.getSymbol();
	}

	@Override
	public String toString() {
		return getText();
	}

}
