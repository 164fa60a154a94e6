/*
 * Reads a value from JSON data by a dotted path. evaluate takes the JSONObject under
 * "default_key", resolvePath splits the path on dots, and resolveSegments handles one segment per
 * recursive call. JSONObject.NULL becomes Java null, and missing keys or bad indexes give null.
 */
package com.bytedance.adsdk.ga.expression.node;

import android.text.TextUtils;

import com.bytedance.adsdk.ga.ga.expr.ExpressionNode;
import com.bytedance.adsdk.expression.core.types.NodeType;
import com.bytedance.adsdk.expression.core.types.ResultType;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableNode implements ExpressionNode {

	private final String path;

	public VariableNode(String path) {
		this.path = path;
	}

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		// A null or empty map gives null without touching the path.
		if (data != null && data.size() > 0) {
			Object obj = resolvePath(path, data.get("default_key"));
			if (obj == JSONObject.NULL) {
				return null;
			}
			return obj;
		}
		return null;
	}

	@Override
	public ResultType getKind() {
		return NodeType.VARIABLE;
	}

	@Override
	public String toString() {
		return "VariableNode [literals=" + path + "]";
	}

	@Override
	public String getText() {
		return path;
	}

	public Object resolvePath(String path, JSONObject data) {

		if (TextUtils.isEmpty(path)) {
			return null;
		}

		String[] paths = path.split("\\.");

		return resolveSegments(paths, 0, data);
	}

	// Walks dotted segments; "key[index]" reads from a JSON array, string values are parsed as nested JSON.
	private Object resolveSegments(String[] paths, int i, JSONObject data) {

		if (paths == null || paths.length <= 0) {
			return null;
		}

		if (i >= paths.length) {
			return null;
		}

		if (data == null) {
			return null;
		}

		String currentSegment = paths[i];
		// Only the first bracket pair counts, so "a[1][2]" reads index 1 of a.
		int l = currentSegment.indexOf("[");
		int r = currentSegment.indexOf("]");

		Object obj = null;

		if (l >= 0 && r >= 0 && l <= r) {
			String key = currentSegment.substring(0, l);
			int index;
			try {
				// A non-numeric index such as "a[x]" prints the stack trace and gives null.
				index = Integer.parseInt(currentSegment.substring(l + 1, r));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return null;
			}

			Object array = data.opt(key);

			if (array instanceof JSONArray) {
				// opt gives null for an out-of-range index, and obj stays null when the key does
				// not hold a JSONArray.
				obj = ((JSONArray) array).opt(index);
			}
		} else {
			obj = data.opt(currentSegment);
		}

		if (i == paths.length - 1) {
			return obj;
		} else {
			// For "a.b" where a holds the text {"b":1}, that string is parsed as an object and b
			// resolves to 1.
			if (obj instanceof String) {
				try {
					data = new JSONObject((String) obj);
					return resolveSegments(paths, i + 1, data);
				} catch (JSONException e) {
					e.printStackTrace();
					// If the string is not a JSON object, the string itself is returned even
					// though segments remain.
					return obj;
				}
			} else if (obj instanceof JSONObject) {
				return resolveSegments(paths, i + 1, (JSONObject) obj);
			}
		}

		return null;
	}

}
