/*
 * Holds a string literal, returning its text on evaluation and printing it in single quotes.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.core.types.NodeType;
import com.bytedance.adsdk.expression.core.types.ResultType;

import java.util.Map;

import org.json.JSONObject;

public class StringNode implements ExpressionNode {

	private final String text;

	public StringNode(String text) {
		this.text = text;
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		return text;
	}

	@Override
	public ResultType getKind() {
		return NodeType.STRING;
	}

	@Override
	public String getText() {
		// The text is not escaped, so a value that itself contains a single quote prints with that
		// quote inside the delimiters.
		return "'" + text + "'";
	}

	@Override
	public String toString() {
		return getText();
	}
}
