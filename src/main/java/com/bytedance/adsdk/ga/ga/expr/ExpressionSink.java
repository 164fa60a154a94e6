/*
 * An expression node that also accepts operator, function and operand nodes pushed into it.
 */
package com.bytedance.adsdk.ga.ga.expr;

public interface ExpressionSink extends ExpressionNode {
    
    void pushOperator(final ExpressionNode optionExpression);
    
    void pushFunction(final ExpressionNode functionNode);
    
    void pushOperand(final ExpressionNode operandExpression);
    
}
