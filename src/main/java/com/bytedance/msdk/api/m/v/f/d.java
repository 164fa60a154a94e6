/*
 * Marker interface that adds nothing to f and only inherits its two callbacks.
 */
package com.bytedance.msdk.api.m.v.f;

public interface d extends f {
}
