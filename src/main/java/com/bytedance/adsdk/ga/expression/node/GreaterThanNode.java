/*
 * Evaluates > through NumberCompare.isGreater, returning null rather than false when either
 * operand evaluates to null.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberCompare;

import java.util.Map;

import org.json.JSONObject;

/**
 * >
 * 
 *
 */
public class GreaterThanNode extends BinaryOperatorNode {

	public GreaterThanNode() {
		super(Operator.GT);

	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		Object lefty = leftOperand.evaluate(data);
		if (lefty == null) {
			return null;
		}
		Object righty = rightOperand.evaluate(data);
		if (righty == null) {
			return null;
		}

		// Only the right operand is cast to Number here; the left one is handed to isGreater as it
		// is.
		return NumberCompare.isGreater(lefty, (Number) righty);
	}

}
