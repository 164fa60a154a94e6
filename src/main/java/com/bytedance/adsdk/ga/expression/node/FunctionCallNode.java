/*
 * Calls a named function. The arguments are attached after construction. Each evaluate evaluates
 * them in order and passes the values, with the object under "default_key", to the function
 * FunctionRegistry returns for the name. getKind and getText depend on whether arguments have been
 * set.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.FunctionRegistry;
import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.core.function.FunctionContext;
import com.bytedance.adsdk.expression.core.types.FunctionType;
import com.bytedance.adsdk.expression.core.types.NodeType;
import com.bytedance.adsdk.expression.core.types.ResultType;

import java.util.Map;

import org.json.JSONObject;

public class FunctionCallNode implements ExpressionNode {

	private ExpressionNode[] arguments;
	private String functionName;
	private FunctionContext context;

	public FunctionCallNode(String functionName) {
		this.functionName = functionName;
	}

	public void setArguments(ExpressionNode[] arguments) {
		this.arguments = arguments;
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		// A fresh FunctionContext is built on each evaluation and stored in the field, replacing
		// the previous one.
		context = new FunctionContext();
		context.setFunctionName(functionName);
		// setArguments must have been called first, because arguments stays null until then.
		Object[] argumentVals = new Object[arguments.length];
		for (int i = 0; i < arguments.length; i++) {
			// A null slot in arguments leaves a null value at the same position rather than
			// failing.
			if (arguments[i] != null) {
				argumentVals[i] = arguments[i].evaluate(data);
			}
		}
		context.setArguments(argumentVals);
		// data must be non-null here; Map.get gives null to the function when "default_key" is
		// absent.
		return FunctionRegistry.getFunction(functionName).invoke(data.get("default_key"), argumentVals);
	}

	@Override
	public ResultType getKind() {
		// Once its arguments are set the call is closed, so a later ')' looks past it.
		return arguments == null ? FunctionType.METHOD : NodeType.OPERATOR_RESULT;
	}

	@Override
	public String getText() {
		StringBuilder sb = new StringBuilder();
		sb.append(functionName);
		sb.append("(");
		if (arguments != null && arguments.length > 0) {
			for (int i = 0; i < arguments.length; i++) {
				// Arguments are separated by commas, so f(a, b) prints as "f(a,b)".
				if (i > 0) {
					sb.append(",");
				}
				sb.append(arguments[i].getText());

			}
		}
		sb.append(")");
		return sb.toString();
	}
}
