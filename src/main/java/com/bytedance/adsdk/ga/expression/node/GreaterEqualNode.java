/*
 * Evaluates >= as the negation of NumberLess.isLess, returning null when either operand is null.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberLess;

import java.util.Map;

import org.json.JSONObject;

/**
 * >=
 * 
 *
 */
public class GreaterEqualNode extends BinaryOperatorNode {

	public GreaterEqualNode() {
		super(Operator.GT_EQ);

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

		// The result is cast to Boolean before negating, so isLess must return a Boolean; the left
		// value is passed without a Number cast.
		return !(Boolean) NumberLess.isLess(lefty, (Number) righty);
	}

}
