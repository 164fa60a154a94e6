/*
 * Exposes ad state and ad info lists built from two sources. The adManager supplies the source,
 * bidding and cache lists, while the player supplies the single items, the flags and the mute, pr
 * and np actions. Every list method builds a new ArrayList, skips null elements and wraps each one
 * in a view object (m.v for ga_2 items, m.d for f_2 items). Callers therefore get an empty list,
 * never null, when the manager or its list is missing. Single-item methods fall back to an m.do_
 * instance when there is no player.
 */
package com.bytedance.sdk.gromore.v.v.ga;

import com.bytedance.msdk.api.f_2;
import com.bytedance.msdk.api.ga_2;
import com.bytedance.sdk.gromore.v.v.m.l;
import com.bytedance.sdk.gromore.v.v.m.t;
import com.bytedance.sdk.gromore.v.v.m_2;

import java.util.ArrayList;
import java.util.List;

public class m implements l {

    /**
     * Read by the flag, single-item and action methods, each of which checks it for null on every
     * call.
     */
    private com.bytedance.msdk.api.m.v.f.v player;
    /**
     * Only the list methods read this; when it is null they return empty lists.
     */
    private com.bytedance.msdk.core.admanager.do_ adManager;

    public m(com.bytedance.msdk.core.admanager.do_ adManager, com.bytedance.msdk.api.m.v.f.v player) {
        this.player = player;
        this.adManager = adManager;
    }

    @Override
    public boolean v() {
        if (player != null) {
            return player.f();
        }
        return false;
    }

    @Override
    public List<m_2> ga() {
        // A fresh list on each call. For example, if h() yields [a, null, b], the result holds two
        // wrappers, for a and b, in that order.
        List<m_2> sourceAdInfoList = new ArrayList<>();
        if (adManager != null) {
            List<ga_2> adItemList = adManager.h();
            if (adItemList != null) {
                for (ga_2 adItem : adItemList) {
                    if (adItem != null) {
                        m_2 sourceAdInfo = new com.bytedance.sdk.gromore.v.v.m.v(adItem);
                        sourceAdInfoList.add(sourceAdInfo);
                    }
                }
            }
        }
        return sourceAdInfoList;
    }

    @Override
    public List<com.bytedance.sdk.gromore.v.v.ga_2> f() {
        List<com.bytedance.sdk.gromore.v.v.ga_2> biddingAdInfoList = new ArrayList<>();
        if (adManager != null) {
            List<f_2> adItemList = adManager.zk();
            if (adItemList != null) {
                for (f_2 adItem : adItemList) {
                    if (adItem != null) {
                        com.bytedance.sdk.gromore.v.v.ga_2 adInfo = new com.bytedance.sdk.gromore.v.v.m.d(adItem);
                        biddingAdInfoList.add(adInfo);
                    }
                }
            }
        }
        return biddingAdInfoList;
    }

    @Override
    public com.bytedance.sdk.gromore.v.v.ga_2 m() {
        if (player != null) {
            // The value from player.x() goes into d without a null check, so only a null player
            // triggers the do_ fallback.
            return new com.bytedance.sdk.gromore.v.v.m.d(player.x());
        }
        return new com.bytedance.sdk.gromore.v.v.m.do_();
    }

    @Override
    public List<com.bytedance.sdk.gromore.v.v.ga_2> do__3() {
        List<com.bytedance.sdk.gromore.v.v.ga_2> cacheAdInfoList = new ArrayList<>();
        if (adManager != null) {
            // Same shape as f(), but it reads py() instead of zk().
            List<f_2> adItemList = adManager.py();
            if (adItemList != null) {
                for (f_2 adItem : adItemList) {
                    if (adItem != null) {
                        com.bytedance.sdk.gromore.v.v.ga_2 adInfo = new com.bytedance.sdk.gromore.v.v.m.d(adItem);
                        cacheAdInfoList.add(adInfo);
                    }
                }
            }
        }
        return cacheAdInfoList;
    }

    @Override
    public com.bytedance.sdk.gromore.v.v.ga_2 d() {
        if (player != null) {
            // As in m(), the value from player.l() is wrapped without a null check.
            return new com.bytedance.sdk.gromore.v.v.m.d(player.l());
        }
        return new com.bytedance.sdk.gromore.v.v.m.do_();
    }

    @Override
    public boolean j() {
        if (player != null) {
            return player.ht();
        }
        return false;
    }

    @Override
    public void v(boolean mute) {
        if (player != null) {
            player.ga(mute);
        }
    }

    @Override
    public boolean nl() {
        if (player != null) {
            return player.o();
        }
        return false;
    }

    @Override
    public void zv() {
        if (player != null) {
            player.pr();
        }
    }

    @Override
    public void k() {
        if (player != null) {
            player.np();
        }
    }

    @Override
    public void v(t callback) {
    }
}
