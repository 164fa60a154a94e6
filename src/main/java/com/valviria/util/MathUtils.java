/*
 * Divides via BigDecimal, rounding half up to scale places: div(2, 3, 2) gives 0.67.
 */
package com.valviria.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {

    public static double div(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
