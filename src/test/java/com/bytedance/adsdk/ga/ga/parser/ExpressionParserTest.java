/*
 * Parses expression strings with ExpressionParser and evaluates the tree against a map of JSON
 * objects, checking each result's boxed type exactly. Integer literals give Integer, a sum beyond
 * the int range gives Long, decimal literals give Float, and the registered max gives Double. The
 * tests also cover precedence, comparisons, short-circuit logic, right-associative ternaries,
 * dotted and indexed paths, and the exceptions raised by malformed text. setUp runs once for the
 * class, so every test shares the data map and the max registration in the static
 * FunctionRegistry.
 */
package com.bytedance.adsdk.ga.ga.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.bytedance.adsdk.expression.FunctionRegistry;
import com.bytedance.adsdk.expression.error.ExpressionException;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

// org.json and TextUtils in android-all run on the plain JVM, so no Robolectric is needed here.
public class ExpressionParserTest {

    /**
     * A single entry under "default_key". In it, "a" holds b = 5 and arr = [1,2,3], "s" holds "x",
     * and "j" holds JSON text that j.k is expected to read as 7.
     */
    private static Map<String, JSONObject> data;

    @BeforeClass
    public static void setUp() throws Exception {
        data = Collections.singletonMap("default_key",
                new JSONObject("{\"a\": {\"b\": 5, \"arr\": [1,2,3]}, \"s\": \"x\", \"j\": \"{\\\"k\\\":7}\"}"));
        // max unboxes both arguments as doubles and returns a double, which is why its results
        // compare to 5.0 and 7.0.
        FunctionRegistry.register("max", (defaultData, args) ->
                Math.max(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue()));
    }

    private static Object eval(String expression) {
        return ExpressionParser.parse(expression).evaluate(data);
    }

    @Test
    public void arithmeticKeepsPrecedenceAndPromotesTypes() {
        assertEquals(7, eval("1+2*3"));
        assertEquals(9, eval("(1+2)*3"));
        // getText prints every binary operation in full parentheses, so (1+2)*3 comes back as
        // ((1+2)*3).
        assertEquals("((1+2)*3)", ExpressionParser.parse("(1+2)*3").getText());
        // 2 * (3 - 1) = 4, and adding the decimal 1.5 promotes the result to Float 5.5f.
        assertEquals(5.5f, eval("1.5 + 2 * (3 - 1)"));
        // Two integers divide with truncation, giving 3; with a decimal operand, 7.0 / 2 gives
        // 3.5f instead.
        assertEquals(3, eval("7 / 2"));
        assertEquals(3.5f, eval("7.0 / 2"));
        assertEquals(1, eval("7 % 3"));
        // 3000000000 does not fit in an int, so the sum is the Long 3000000001.
        assertEquals(3000000001L, eval("3000000000 + 1"));
        assertEquals(3, eval("1 - -2"));
        // Subtraction groups from the left: (8 - 4) - 3 = 1, not 8 - (4 - 3) = 7.
        assertEquals(1, eval("8 - 4 - 3"));
        assertEquals(-10, eval("(-(2+3))*2"));
    }

    @Test
    public void comparisonsAndEquality() {
        assertEquals(true, eval("a.b > 2"));
        assertEquals(true, eval("a.b >= 5"));
        assertEquals(false, eval("a.b < 5"));
        assertEquals(false, eval("a.b <= 4"));
        assertEquals(true, eval("2 == 2.0"));
        assertEquals(true, eval("s != 'y'"));
        // A key absent from the data evaluates to null, which equals the null literal.
        assertEquals(true, eval("null == missing"));
        assertEquals(true, eval("1 + 1 == 2 && 3 > 2"));
    }

    @Test
    public void logicShortCircuits() {
        // 1 / 0 would throw if the right side were evaluated.
        assertEquals(false, eval("false && 1 / 0 == 1"));
        // The uppercase literal TRUE is accepted as true.
        assertEquals(true, eval("TRUE || 1 / 0 == 1"));
        assertEquals(true, eval("false || a.b == 5 && true"));
    }

    @Test
    public void ternaryIsRightAssociative() {
        assertEquals("big", eval("a.b > 2 ? 'big' : 'small'"));
        // Parses as false ? 1 : (true ? 2 : 3), giving 2.
        assertEquals(2, eval("false ? 1 : true ? 2 : 3"));
        // A null condition yields null rather than choosing either branch.
        assertNull(eval("missing ? 1 : 2"));
    }

    @Test
    public void stringsPathsAndFunctions() {
        // Adding a number to a string concatenates, giving "x1".
        assertEquals("x1", eval("s + 1"));
        assertEquals(13, eval("a.arr[2] + 10"));
        assertEquals(true, eval("j.k == 7"));
        assertNull(eval("a.c"));
        assertEquals(5.0, eval("max(3, a.b)"));
        assertEquals(7.0, eval("(max(max(1, 2), a.b + 2))"));
        assertEquals("max(3,a.b)", ExpressionParser.parse("max(3, a.b)").getText());
    }

    @Test
    public void malformedExpressionsThrow() {
        // Each of these must fail at parse time with ExpressionException.
        for (String bad : new String[]{"'abc", "1 2", "1 +", "1 # 2", "(1", "1 ? 2"}) {
            try {
                ExpressionParser.parse(bad);
                fail(bad);
            } catch (ExpressionException expected) {
            }
        }
        // An unmatched closing parenthesis raises IllegalArgumentException instead.
        try {
            ExpressionParser.parse("1)");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A name that is not registered raises ExpressionException.
        try {
            eval("nope(1)");
            fail();
        } catch (ExpressionException expected) {
        }
    }
}
