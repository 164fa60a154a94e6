/*
 * A handler is one step in the ad-load chain. It works on the context's request and ad model, then
 * either calls proceed with itself to pass control on, or returns to stop the chain.
 */
package com.bytedance.msdk.chain;

import com.bytedance.msdk.adload.model.request.AdRequest;
import com.bytedance.msdk.adload.model.response.AdModel;

public interface ChainHandler {
    /**
     * 处理逻辑实现方法
     *
     * @param chain 责任链
     */
    void handle(ChainContext chain);

    /**
     * 链式回调对象
     */
    interface ChainContext {

        AdRequest getRequest();

        /**
         * @return 广告服务响应实体
         */
        AdModel getAdModel();

        /**
         * 分发逻辑处理过程。
         * 执行该方法后当前线程继续之后的逻辑
         */
        void proceed(ChainHandler handler);
    }
}
