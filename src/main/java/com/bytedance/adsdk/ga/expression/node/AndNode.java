/*
 * Evaluates logical AND by converting each operand with BooleanConverter and returning a Boolean.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.BooleanConverter;

import java.util.Map;

import org.json.JSONObject;

/**
 * &&
 * 
 *
 */
public class AndNode extends BinaryOperatorNode {

	public AndNode() {
		super(Operator.DOUBLE_AMP);

	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		// Java's && short-circuits, so the right operand is never evaluated when the left converts
		// to false.
		return BooleanConverter.toBoolean(leftOperand.evaluate(data)) && BooleanConverter.toBoolean(rightOperand.evaluate(data));
	}

	@Override
	public String toString() {
		return getText();
	}

}
