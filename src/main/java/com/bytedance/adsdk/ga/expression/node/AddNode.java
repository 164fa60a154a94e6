/*
 * Evaluates a plus node. Both operands are evaluated, and a null from either side yields null. If
 * either side is a String, the two are joined as text. Otherwise both are cast to Number and
 * summed by NumberAdd.
 */
package com.bytedance.adsdk.ga.expression.node;

import com.bytedance.adsdk.expression.core.types.Operator;
import com.bytedance.adsdk.expression.core.util.math.NumberAdd;

import java.util.Map;

import org.json.JSONObject;

/**
 * + (plus)
 *
 *
 */
public class AddNode extends BinaryOperatorNode {

    public AddNode() {
        super(Operator.PLUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object lefty = leftOperand.evaluate(data);
        if (lefty == null) {
            return null;
        }
        // The right subtree is evaluated only after the left result is known to be non-null.
        Object righty = rightOperand.evaluate(data);
        if (righty == null) {
            return null;
        }
        // Concatenation wins as soon as one side is a String, so 1 plus 'a' gives "1a" and never a
        // number.
        if (lefty instanceof String || righty instanceof String) {
            final StringBuilder sb = builders.get();
            sb.append(lefty);
            sb.append(righty);
            final String s = sb.toString();
            // Each thread reuses one builder, so it must be emptied here or the next concatenation
            // on this thread would start with this result.
            sb.setLength(0);
            return s;
        } else {
            return NumberAdd.add((Number) lefty, (Number) righty);
        }
    }

    private static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return newBuilder();
        }

        protected StringBuilder newBuilder() {
            return new StringBuilder();
        }

    };

}
