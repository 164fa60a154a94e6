/*
 * Evaluates subtraction: returns null if either operand is null, otherwise casts both to Number
 * and delegates to NumberSubtract.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberSubtract;

import java.util.Map;

import org.json.JSONObject;

/**
 * - (minus)
 * 
 *
 */
public class SubtractNode extends BinaryOperatorNode {

	public SubtractNode() {
		super(Operator.MINUS);
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		Object lefty = leftOperand.evaluate(data);
		if (lefty == null) {
			return null;
		}
		// The right subtree is evaluated only once the left result is known to be non-null.
		Object righty = rightOperand.evaluate(data);
		if (righty == null) {
			return null;
		}
		return NumberSubtract.subtract((Number) lefty, (Number) righty);
	}
}
