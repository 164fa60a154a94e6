/*
 * Wraps a separator token as a node. It reports the separator as its kind, prints its symbol, and
 * throws UnsupportedOperationException if evaluated.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.core.types.ResultType;
import com.bytedance.adsdk.expression.core.types.Separator;

import java.util.Map;

import org.json.JSONObject;

public class UnsupportedNode implements ExpressionNode {
	/**
	 * The separator backs both getKind and getText.
	 */
	private Separator tokenType;

	public UnsupportedNode(Separator tokenType) {
		this.tokenType = tokenType;
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultType getKind() {
		return tokenType;
	}

	@Override
	public String toString() {
		return getText();
	}

	@Override
	public String getText() {
		return tokenType.getSymbol();
	}

}
