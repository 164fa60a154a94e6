package com.bytedance.sdk.gromore.v.v.j.d;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.api.m.v.ga_2;
import com.bytedance.msdk.api.m.v.zv.do_;
import com.bytedance.msdk.api.m.v.zv.m;
import com.bytedance.msdk.api.v_2;
import com.bytedance.msdk.f.m.e;
import com.bytedance.sdk.openadsdk.mediation.manager.v.ga.v.j;

import java.util.Map;

/**
 * Wraps a native ad and relays its events to the listeners set on this object.
 */
public class v extends com.bytedance.sdk.openadsdk.s.ga.ga.ga {

    private e v_6;
    private com.bytedance.sdk.openadsdk.m.v.ga.v.f f;
    private com.bytedance.sdk.openadsdk.m.v.ga.v.ga m;
    private com.bytedance.sdk.openadsdk.t.v.ga.v.v do__3;
    private com.bytedance.sdk.openadsdk.m.v.ga.v.v ga_3;

    @Override
    public ValueSet values() {
        // Copies the parent's values and adds key 1 to them. Only the copy carries the extra key.
        ValueSet valueSet = com.bykv.v.v.v.v.ga.v(super.values())
                .v(1,
                        com.bytedance.sdk.gromore.init.v.v())
                .ga();
        return valueSet;
    }

    /**
     * Field initializers such as d and j run before this body, so k() can register them. Calling
     * k() from an earlier point would pass null listeners.
     */
    public v(e nativeAd, com.bytedance.sdk.openadsdk.t.v.ga.v.v callback) {
        this.v_6 = nativeAd;
        this.do__3 = callback;
        k();
    }

    // Forwards the wrapped ad's callbacks to the listeners set on this object.
    private void k() {
        // The relays read the listener fields at event time, so listeners set after construction
        // still receive later events.
        this.v_6.v(new com.bytedance.msdk.api.m.v.zv.ga() {
            @Override
            public void j() {
                if (v.this.ga_3 != null) {
                    v.this.ga_3.ga(v.this);
                }
            }

            @Override
            public void w_() {
                if (v.this.ga_3 != null) {
                    v.this.ga_3.v(v.this);
                }
            }

            @Override
            public void d_(v_2 adError) {
                // An error without an error object is dropped. Otherwise, its two fields are
                // copied into a new error for the load callback.
                if (v.this.do__3 != null && adError != null) {
                    v.this.do__3.v(v.this, new com.bytedance.sdk.gromore.v.v.v_2(adError.v, adError.ga));
                }
            }

            // Both integer callbacks go to the same listener method, so the listener cannot tell
            // them apart.
            @Override
            public void v(int code) {
                if (v.this.ga_3 != null) {
                    v.this.ga_3.v(v.this, code);
                }
            }

            @Override
            public void ga(int errorCode) {
                if (v.this.ga_3 != null) {
                    v.this.ga_3.v(v.this, errorCode);
                }
            }
        });

        this.v_6.v(d);

        this.v_6.v(j);
    }

    @Override
    public View v() {
        if (v_6 != null) {
            return v_6.ug();
        }
        return null;
    }

    @Override
    public View ga() {
        if (v_6 != null) {
            return v_6.uw();
        }
        return null;
    }

    @Override
    public View f() {
        if (v_6 != null) {
            return v_6.i();
        }
        return null;
    }

    /**
     * Returns -1 when no ad is wrapped.
     */
    @Override
    public int m() {
        if (v_6 != null) {
            return v_6.l();
        }
        return -1;
    }

    @Override
    public Map<String, Object> do__3() {
        if (v_6 != null) {
            return v_6.t();
        }
        return null;
    }

    /**
     * Returns an empty array rather than null when no ad is wrapped.
     */
    @Override
    public int[] d() {
        if (v_6 != null) {
            return v_6.rf();
        }
        return new int[0];
    }

    /**
     * Price notifications here and in ga(Double) and the three-argument v() are accepted but
     * ignored.
     */
    @Override
    public void v(Double price) {

    }

    @Override
    public void j() {
        if (v_6 != null) {
            v_6.qu();
        }
    }

    @Override
    public void ga(Double price) {

    }

    /**
     * With no wrapped ad, the listener is never registered. A null listener is registered but
     * receives nothing.
     */
    @Override
    public void v(final com.bytedance.sdk.openadsdk.s.ga.v.ga listener) {
        if (v_6 == null) {
            return;
        }
        this.v_6.v(new ga_2() {
            @Override
            public void v() {
                if (listener != null) {
                    listener.v();
                }
            }

            // The impression id and play duration are dropped, because the listener's method has
            // no parameters for them.
            @Override
            public void v(long showId, long eventTime, int adImpId, int playDuration, String paramsKey, String jsonData) {
                if (listener != null) {
                    listener.v(showId, eventTime, paramsKey, jsonData);
                }
            }

            @Override
            public void ga() {
            }

            @Override
            public void v(long showId, long eventTime, String paramsKey, String jsonData) {
                if (listener != null) {
                    listener.ga(showId, eventTime, paramsKey, jsonData);
                }
            }

            @Override
            public void ga(long showId, long eventTime, String paramsKey, String jsonData) {
                if (listener != null) {
                    listener.f(showId, eventTime, paramsKey, jsonData);
                }
            }

            @Override
            public void v(long showId, String paramsKey, String jsonData) {
                if (listener != null) {
                    listener.v(showId, paramsKey, jsonData);
                }
            }

            @Override
            public void v(String paramsKey, String jsonData) {
                if (listener != null) {
                    listener.v(paramsKey, jsonData);
                }
            }
        });
    }

    @Override
    public void v(Double winnerPrice, String extraPrices, String paramsKey) {
    }

    /**
     * Setting a new listener replaces the previous one, and passing null stops the relays.
     */
    @Override
    public void v(com.bytedance.sdk.openadsdk.m.v.ga.v.v callback) {
        ga_3 = callback;
    }

    @Override
    public void v(com.bytedance.sdk.openadsdk.m.v.ga.v.f listener) {
        f = listener;
    }

    @Override
    public void v(com.bytedance.sdk.openadsdk.m.v.ga.v.ga listener) {
        m = listener;
    }

    /**
     * A null container is ignored before it reaches the wrapped ad.
     */
    @Override
    public void v(ViewGroup container) {
        if (v_6 == null || container == null) {
            return;
        }
        v_6.v(container);
    }

    /**
     * Unlike v(ViewGroup), this passes the container on even when it is null.
     */
    @Override
    public void ga(ViewGroup container) {
        if (v_6 != null) {
            v_6.ga(container);
        }
    }

    @Override
    public void v(final ViewGroup container, Activity activity) {
        if (v_6 == null || container == null || activity == null) {
            return;
        }
        v_6.v(container, activity);
    }

    @Override
    public void nl() {
    }

    @Override
    public void v(com.bytedance.sdk.openadsdk.s.ga.v.v listener) {
    }

    /**
     * Each call builds a new provider around the current ad.
     */
    @Override
    public j zv() {
        j adInfoProvider = new com.bytedance.sdk.gromore.v.v.d.v(new ga(v_6));
        return adInfoProvider;
    }

    private do_ d = new do_() {

        @Override
        public void v() {
            if (v.this.f != null) {
                v.this.f.v(v.this);
            }
        }

        @Override
        public void ga() {
            if (v.this.f != null) {
                v.this.f.ga();
            }
        }
    };

    private m j = new m() {
        @Override
        public void v() {
            if (v.this.m != null) {
                v.this.m.v(v.this);
            }
        }

        @Override
        public void ga() {
            if (v.this.m != null) {
                v.this.m.ga();
            }
        }

        @Override
        public void f() {
            if (v.this.m != null) {
                v.this.m.v();
            }
        }

        // This callback goes to the f listener, not to m.
        @Override
        public void m() {
            if (v.this.f != null) {
                v.this.f.v();
            }
        }

        // Always returns null, so the wrapped ad gets no activity from this listener.
        @Override
        public Activity getActivity() {
            return null;
        }
    };
}
