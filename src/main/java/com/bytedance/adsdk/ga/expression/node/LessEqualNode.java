/*
 * Evaluates <= as the negation of NumberCompare.isGreater, returning null when either operand is
 * null.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberCompare;

import java.util.Map;

import org.json.JSONObject;

/**
 * <=
 * 
 *
 */
public class LessEqualNode extends BinaryOperatorNode {

	public LessEqualNode() {
		super(Operator.LT_EQ);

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

		// The (Boolean) cast needs isGreater to return a Boolean; the left value is passed without
		// a Number cast.
		return !(Boolean) NumberCompare.isGreater(lefty, (Number) righty);
	}

}
