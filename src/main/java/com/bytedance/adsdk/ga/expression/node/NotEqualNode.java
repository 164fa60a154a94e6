/*
 * Evaluates inequality as the mirror of the equality node, with the same null handling and number
 * rules and each outcome inverted.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberEquality;

import java.util.Map;

import org.json.JSONObject;

/**
 * !=
 * 
 *
 */
public class NotEqualNode extends BinaryOperatorNode {

	public NotEqualNode() {
		super(Operator.NOT_EQ);
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		Object lefty = leftOperand.evaluate(data);
		Object righty = rightOperand.evaluate(data);

		// Two nulls are not unequal, while one null against a value is; null operands never
		// produce null here.
		if (lefty == null && righty == null) {
			return false;
		}
		if (lefty == null && righty != null) {
			return true;
		}
		if (lefty != null && righty == null) {
			return true;
		}
		if (lefty instanceof Number && righty instanceof Number) {
			return !NumberEquality.isEqual((Number) lefty, (Number) righty);
		}
		// Non-numeric values use equals, so 'a' != 'a' is false and 'a' != 1 is true.
		return !(lefty.equals(righty));
	}

}
