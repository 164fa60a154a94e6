package com.bytedance.adsdk.expression.engine.token;

/**
 * The core separators, the same objects, for the parse handlers.
 */
public final class Separator {

    /**
     * Aliases of the core constants, so == comparisons against either name agree.
     */
    public static final com.bytedance.adsdk.expression.core.types.Separator LEFT_PAREN = com.bytedance.adsdk.expression.core.types.Separator.LEFT_PAREN;
    public static final com.bytedance.adsdk.expression.core.types.Separator COMMA = com.bytedance.adsdk.expression.core.types.Separator.COMMA;

    private Separator() {
    }
}
