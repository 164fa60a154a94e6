/*
 * Reports loading state and ad info lists from a single manager of type e. It wraps ga_2 items in
 * m.v view objects and f_2 items in m.d, with m.do_ as the fallback when there is no manager. List
 * methods build a new list on every call, drop null elements and return an empty list, never null,
 * when the manager or its list is null. j() forwards to manager.v(). The v wrapper in this package
 * hands out an instance of this class from its zv().
 */
package com.bytedance.sdk.gromore.v.v.j.d;

import com.bytedance.msdk.api.f_2;
import com.bytedance.msdk.api.ga_2;
import com.bytedance.msdk.f.m.e;
import com.bytedance.sdk.gromore.v.v.do_.d;
import com.bytedance.sdk.gromore.v.v.m.do_;
import com.bytedance.sdk.gromore.v.v.m_2;

import java.util.ArrayList;
import java.util.List;

public class ga implements d {

    /**
     * May be null; every method checks it before use, so a null manager gives false, empty lists
     * or do_ fallbacks.
     */
    private e manager;

    public ga(e manager) {
        this.manager = manager;
    }

    @Override
    public boolean v() {
        if (manager != null) {
            return manager.x();
        }
        return false;
    }

    @Override
    public List<m_2> ga() {
        List<m_2> sourceAdInfoList = new ArrayList<>();
        if (manager != null) {
            // For example, if z() returns [x, null], the result has one wrapper, for x.
            List<ga_2> adItemList = manager.z();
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
        if (manager != null) {
            List<f_2> adItemList = manager.e();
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
        if (manager != null) {
            // manager.u() goes into d without a null check, so only a null manager triggers the
            // do_ fallback.
            return new com.bytedance.sdk.gromore.v.v.m.d(manager.u());
        }
        return new do_();
    }

    @Override
    public List<com.bytedance.sdk.gromore.v.v.ga_2> do__3() {
        List<com.bytedance.sdk.gromore.v.v.ga_2> cacheAdInfoList = new ArrayList<>();
        if (manager != null) {
            // Same filtering as f(), but it reads wl() instead of e().
            List<f_2> adItemList = manager.wl();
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
        if (manager != null) {
            // As in m(), the value from manager.yh() is wrapped without a null check.
            return new com.bytedance.sdk.gromore.v.v.m.d(manager.yh());
        }
        return new do_();
    }

    @Override
    public void j() {
        if (manager != null) {
            manager.v();
        }
    }
}
