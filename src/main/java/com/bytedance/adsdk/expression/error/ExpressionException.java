package com.bytedance.adsdk.expression.error;

/**
 * A malformed expression; detail is the part of the expression the fault was found in.
 */
public class ExpressionException extends RuntimeException {

    public ExpressionException(String message, String detail) {
        // The message reads message: detail, as in Unknown function: max.
        super(message + ": " + detail);
    }
}
