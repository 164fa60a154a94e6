/*
 * Wraps a native ad of type e and relays its events to callbacks held in this object. The
 * constructor stores the ad and an error callback, then registers three relay listeners on the ad:
 * an anonymous interaction listener plus the dislikeListener and videoListener fields. Those
 * relays read the callback fields only when an event arrives. The interaction, dislike and video
 * setters can therefore be called after construction and still take effect for later events. View,
 * size, extra-map and render calls null-check nativeAd and forward to it.
 */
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

public class v extends com.bytedance.sdk.openadsdk.s.ga.ga.ga {

    /**
     * Set once in the constructor. bindAdListeners() uses it without a null check, so a null ad
     * makes construction throw a NullPointerException, while the later methods still check it.
     */
    private e nativeAd;
    private com.bytedance.sdk.openadsdk.m.v.ga.v.f dislikeCallback;
    private com.bytedance.sdk.openadsdk.m.v.ga.v.ga videoCallback;
    /**
     * Only set by the constructor; it receives errors from d_, converted into a v_2 built from the
     * error's v and ga fields.
     */
    private com.bytedance.sdk.openadsdk.t.v.ga.v.v errorCallback;
    private com.bytedance.sdk.openadsdk.m.v.ga.v.v interactionCallback;

    /**
     * Starts from the parent's value set, adds one entry under key 1 taken from the init class's
     * v(), and builds the result.
     */
    @Override
    public ValueSet values() {
        return com.bykv.v.v.v.v.ga.v(super.values())
                .v(1,
                        com.bytedance.sdk.gromore.init.v.v())
                .ga();
    }

    /**
     * Field initializers such as dislikeListener and videoListener run before this body, so
     * bindAdListeners() can register them. Calling bindAdListeners() from an earlier point would
     * pass null listeners.
     */
    public v(e nativeAd, com.bytedance.sdk.openadsdk.t.v.ga.v.v callback) {
        this.nativeAd = nativeAd;
        this.errorCallback = callback;
        bindAdListeners();
    }

    // Forwards the wrapped ad's callbacks to the listeners set on this object.
    private void bindAdListeners() {
        this.nativeAd.v(new com.bytedance.msdk.api.m.v.zv.ga() {
            @Override
            public void j() {
                if (v.this.interactionCallback != null) {
                    v.this.interactionCallback.ga(v.this);
                }
            }

            @Override
            public void w_() {
                if (v.this.interactionCallback != null) {
                    v.this.interactionCallback.v(v.this);
                }
            }

            // A null error is dropped, so the error callback only hears events that come with an
            // error object.
            @Override
            public void d_(v_2 adError) {
                if (v.this.errorCallback != null && adError != null) {
                    v.this.errorCallback.v(v.this, new com.bytedance.sdk.gromore.v.v.v_2(adError.v, adError.ga));
                }
            }

            // Both v(int) and ga(int) reach the same interactionCallback.v(this, int), so the
            // callback cannot tell by method which one fired.
            @Override
            public void v(int code) {
                if (v.this.interactionCallback != null) {
                    v.this.interactionCallback.v(v.this, code);
                }
            }

            @Override
            public void ga(int errorCode) {
                if (v.this.interactionCallback != null) {
                    v.this.interactionCallback.v(v.this, errorCode);
                }
            }
        });

        // These listener objects are created once per instance and registered only here, so
        // replacing a callback field later needs no re-registration.
        this.nativeAd.v(dislikeListener);

        this.nativeAd.v(videoListener);
    }

    @Override
    public View v() {
        if (nativeAd != null) {
            return nativeAd.ug();
        }
        return null;
    }

    @Override
    public View ga() {
        if (nativeAd != null) {
            return nativeAd.uw();
        }
        return null;
    }

    @Override
    public View f() {
        if (nativeAd != null) {
            return nativeAd.i();
        }
        return null;
    }

    @Override
    public int m() {
        if (nativeAd != null) {
            return nativeAd.l();
        }
        // Returns -1 when nativeAd is null, in place of a value from nativeAd.l().
        return -1;
    }

    @Override
    public Map<String, Object> do__3() {
        if (nativeAd != null) {
            return nativeAd.t();
        }
        return null;
    }

    @Override
    public int[] d() {
        if (nativeAd != null) {
            return nativeAd.rf();
        }
        // An empty array, not null, so callers can read its length without a null check.
        return new int[0];
    }

    @Override
    public void v(Double price) {

    }

    @Override
    public void j() {
        if (nativeAd != null) {
            nativeAd.qu();
        }
    }

    @Override
    public void ga(Double price) {

    }

    /**
     * Each call registers a new adapter on the ad; if the listener is null, the adapter is still
     * registered and ignores every event.
     */
    @Override
    public void v(final com.bytedance.sdk.openadsdk.s.ga.v.ga listener) {
        if (nativeAd == null) {
            return;
        }
        this.nativeAd.v(new ga_2() {
            @Override
            public void v() {
                if (listener != null) {
                    listener.v();
                }
            }

            @Override
            public void v(long showId, long eventTime, int adImpId, int playDuration, String paramsKey, String jsonData) {
                if (listener != null) {
                    listener.v(showId, eventTime, paramsKey, jsonData);
                }
            }

            @Override
            public void ga() {
            }

            // Argument order is kept, but the four-argument event names shift: v goes to
            // listener.ga and ga goes to listener.f.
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

    @Override
    public void v(com.bytedance.sdk.openadsdk.m.v.ga.v.v callback) {
        interactionCallback = callback;
    }

    @Override
    public void v(com.bytedance.sdk.openadsdk.m.v.ga.v.f listener) {
        dislikeCallback = listener;
    }

    @Override
    public void v(com.bytedance.sdk.openadsdk.m.v.ga.v.ga listener) {
        videoCallback = listener;
    }

    @Override
    public void v(ViewGroup container) {
        // Returns early on a null container, unlike ga(ViewGroup), which passes the container on
        // unchecked.
        if (nativeAd == null || container == null) {
            return;
        }
        nativeAd.v(container);
    }

    @Override
    public void ga(ViewGroup container) {
        if (nativeAd != null) {
            nativeAd.ga(container);
        }
    }

    @Override
    public void v(final ViewGroup container, Activity activity) {
        // The ad, the container and the activity must all be non-null; otherwise the call is
        // dropped.
        if (nativeAd == null || container == null || activity == null) {
            return;
        }
        nativeAd.v(container, activity);
    }

    @Override
    public void nl() {
    }

    @Override
    public void v(com.bytedance.sdk.openadsdk.s.ga.v.v listener) {
    }

    @Override
    public j zv() {
        // Builds a new wrapper on each call. The ga from this package reads nativeAd when its
        // methods run, so a null ad yields false, empty lists and do_ fallbacks.
        return new com.bytedance.sdk.gromore.v.v.d.v(new ga(nativeAd));
    }

    private do_ dislikeListener = new do_() {

        @Override
        public void v() {
            if (v.this.dislikeCallback != null) {
                v.this.dislikeCallback.v(v.this);
            }
        }

        @Override
        public void ga() {
            if (v.this.dislikeCallback != null) {
                v.this.dislikeCallback.ga();
            }
        }
    };

    /**
     * Relays video events: v() passes this wrapper, and ga() and f() reach videoCallback's ga()
     * and no-argument v().
     */
    private m videoListener = new m() {
        @Override
        public void v() {
            if (v.this.videoCallback != null) {
                v.this.videoCallback.v(v.this);
            }
        }

        @Override
        public void ga() {
            if (v.this.videoCallback != null) {
                v.this.videoCallback.ga();
            }
        }

        @Override
        public void f() {
            if (v.this.videoCallback != null) {
                v.this.videoCallback.v();
            }
        }

        // This callback goes to the dislike callback, not to the video callback.
        @Override
        public void m() {
            if (v.this.dislikeCallback != null) {
                v.this.dislikeCallback.v();
            }
        }

        @Override
        public Activity getActivity() {
            return null;
        }
    };
}
