/*
 * Adapts a player object from the msdk API to the openadsdk base class. Each override null-checks
 * the player and the object its ga() returns, then forwards the call with its arguments unchanged.
 * Nothing is cached, so ga() is looked up again on every call. When either object is null, the
 * void methods do nothing and v() returns an empty string.
 */
package com.bytedance.sdk.gromore.v.v.ga;

public class ga extends com.bytedance.sdk.openadsdk.uw.v.ga.ga.v {

    private com.bytedance.msdk.api.m.v.f.v player;

    public ga(com.bytedance.msdk.api.m.v.f.v player) {
        this.player = player;
    }

    @Override
    public String v() {
        if (player != null) {
            return player.v();
        }
        // Empty string rather than null, so callers can use the result without a null check.
        return "";
    }

    @Override
    public void ga() {
        if (player != null && player.ga() != null) {
            player.ga().ga();
        }
    }

    @Override
    public void v(long position) {
        if (player != null && player.ga() != null) {
            player.ga().v(position);
        }
    }

    @Override
    public void ga(long position) {
        if (player != null && player.ga() != null) {
            player.ga().ga(position);
        }
    }

    /**
     * f() maps to the no-argument v() of the inner object, not to a method named f, while f(long)
     * does go to f(long).
     */
    @Override
    public void f() {
        if (player != null && player.ga() != null) {
            player.ga().v();
        }
    }

    @Override
    public void f(long durationMillis) {
        if (player != null && player.ga() != null) {
            player.ga().f(durationMillis);
        }
    }

    @Override
    public void m() {
        if (player != null && player.ga() != null) {
            player.ga().ga();
        }
    }

    @Override
    public void v(int width, int height) {
        if (player != null && player.ga() != null) {
            player.ga().v(width, height);
        }
    }

    @Override
    public void v(long adAnchorTime, int eventImpId, int playDuration) {
        if (player != null && player.ga() != null) {
            player.ga().v(adAnchorTime, eventImpId, playDuration);
        }
    }
}
