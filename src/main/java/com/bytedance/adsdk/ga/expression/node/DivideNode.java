/*
 * Evaluates division: a null from either operand gives null, and otherwise both values are cast to
 * Number and divided by NumberDivide.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberDivide;

import java.util.Map;

import org.json.JSONObject;

/**
 * /
 * 
 *
 */
public class DivideNode extends BinaryOperatorNode {

	public DivideNode() {
		super(Operator.DIVISION);

	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		Object lefty = leftOperand.evaluate(data);
		if (lefty == null) {
			return null;
		}
		// The right operand is evaluated only after the left one proved non-null.
		Object righty = rightOperand.evaluate(data);
		if (righty == null) {
			return null;
		}
		return NumberDivide.divide((Number) lefty, (Number) righty);
	}

}
