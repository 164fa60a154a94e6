/*
 * Parses a numeric literal once in the constructor and returns the same Number on every
 * evaluation.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.core.types.NodeType;
import com.bytedance.adsdk.expression.core.types.ResultType;

import java.util.Map;

import org.json.JSONObject;

public class NumberNode implements ExpressionNode {
	private Number number;

	public NumberNode(String literals) {
		// Without a dot, Integer is tried first and Long on overflow, so "3000000000" becomes a
		// Long; text too large for Long throws NumberFormatException.
		if (literals.indexOf('.') < 0) {
			try {
				number = Integer.valueOf(literals);
			} catch (NumberFormatException nfe) {
				number = Long.valueOf(literals);
			}
		} else {
			// With a dot, Float is used unless it overflows to infinity, as "1.0e39" does, and
			// then Double is parsed instead.
			number = Float.valueOf(literals);
			if (Float.isInfinite(number.floatValue())) {
				number = Double.valueOf(literals);
			}
		}
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		return number;
	}

	@Override
	public ResultType getKind() {
		return NodeType.NUMBER;
	}

	@Override
	public String getText() {
		return number.toString();
	}

	@Override
	public String toString() {
		return getText();
	}

}
