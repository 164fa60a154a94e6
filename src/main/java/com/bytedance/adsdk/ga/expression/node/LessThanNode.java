/*
 * Evaluates < through NumberLess.isLess; a null from either operand gives null instead of a
 * Boolean.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberLess;

import java.util.Map;

import org.json.JSONObject;

/**
 * <
 * 
 *
 */
public class LessThanNode extends BinaryOperatorNode {

	public LessThanNode() {
		super(Operator.LT);

	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		Object lefty = leftOperand.evaluate(data);
		if (lefty == null) {
			return null;
		}
		// The right operand is evaluated only after the left one is found non-null, and only it is
		// cast to Number.
		Object righty = rightOperand.evaluate(data);
		if (righty == null) {
			return null;
		}

		return NumberLess.isLess(lefty, (Number) righty);
	}

}
