/*
 * Holds one of the keywords true, false or null as a constant, parsed once in the constructor.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.core.types.NodeType;
import com.bytedance.adsdk.expression.core.types.ResultType;

import java.util.Map;

import org.json.JSONObject;

public class KeywordNode implements ExpressionNode {
	private final Object value;

	/**
	 * Matching ignores case, so "TRUE" and "Null" are accepted; any other text throws
	 * IllegalArgumentException.
	 */
	public KeywordNode(String literals) {
		if (literals.equalsIgnoreCase("true")) {
			value = Boolean.TRUE;
		} else if (literals.equalsIgnoreCase("false")) {
			value = Boolean.FALSE;
		} else if (literals.equalsIgnoreCase("null")) {
			value = null;
		} else {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		return value;
	}

	@Override
	public ResultType getKind() {
		return NodeType.CONSTANT;
	}

	@Override
	public String toString() {
		return "KeywordNode [keywordValue=" + value + "]";
	}

	@Override
	public String getText() {
		// A null keyword prints as "NULL", while the booleans print in lower case as "true" or
		// "false".
		if (value != null) {
			return value.toString();
		}
		return "NULL";
	}

}
