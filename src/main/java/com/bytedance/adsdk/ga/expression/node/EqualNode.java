/*
 * Evaluates equality: nulls are handled first, numbers are compared through NumberEquality, and
 * anything else falls back to equals.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberEquality;

import java.util.Map;

import org.json.JSONObject;

/**
 * ==
 * 
 *
 */
public class EqualNode extends BinaryOperatorNode {

	public EqualNode() {
		super(Operator.EQ);

	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		Object lefty = leftOperand.evaluate(data);
		Object righty = rightOperand.evaluate(data);

		// Null operands give true or false here, not the null that the arithmetic nodes return.
		if (lefty == null && righty == null) {
			return true;
		}
		if (lefty == null && righty != null) {
			return false;
		}
		if (lefty != null && righty == null) {
			return false;
		}
		if (lefty instanceof Number && righty instanceof Number) {
			return NumberEquality.isEqual((Number) lefty, (Number) righty);
		}
		// Mixed types compare unequal through equals, so the String "1" against the Integer 1
		// gives false.
		return (lefty.equals(righty));
	}

}
