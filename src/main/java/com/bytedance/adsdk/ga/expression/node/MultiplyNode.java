/*
 * Evaluates multiplication: a null operand gives null, and otherwise both values are cast to
 * Number and multiplied by NumberMultiply.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberMultiply;

import java.util.Map;

import org.json.JSONObject;

/**
 * *
 * 
 *
 */
public class MultiplyNode extends BinaryOperatorNode {

	public MultiplyNode() {
		super(Operator.MULTI);
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		Object lefty = leftOperand.evaluate(data);
		if (lefty == null) {
			return null;
		}
		// Checking the left result first means the right subtree is skipped entirely when the left
		// is null.
		Object righty = rightOperand.evaluate(data);
		if (righty == null) {
			return null;
		}
		return NumberMultiply.multiply((Number) lefty, (Number) righty);
	}
}
