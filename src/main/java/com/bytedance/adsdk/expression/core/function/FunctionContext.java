package com.bytedance.adsdk.expression.core.function;

/**
 * The name and argument values of one function call.
 */
public class FunctionContext {

    private String functionName;
    private Object[] arguments;

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setArguments(Object[] arguments) {
        // Keeps the caller's array itself, so later changes to it show here.
        this.arguments = arguments;
    }
}
