/*
 * Runs a list of handlers as a chain of responsibility over one request and its ad model. start
 * stores both and calls the first handler in a task passed to ThreadHelper.runAsync. Each handler
 * reads them back through the context getters and calls proceed to invoke the next one directly,
 * so every later step runs on that same thread.
 */
package com.bytedance.msdk.chain;

import com.bytedance.msdk.adload.model.request.AdRequest;
import com.bytedance.msdk.adload.model.response.AdModel;
import com.bytedance.msdk.base.thread.ThreadHelper;
import com.bytedance.msdk.util.CollectionUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 责任链调用执行类
 */
public class ChainDispatcher implements ChainHandler.ChainContext {
    private AdRequest request;// load请求信息

    private AdModel adModel;//广告服务响应内容

    //责任链持有
    private List<ChainHandler> handlers = new CopyOnWriteArrayList<>();

    public ChainDispatcher(List<ChainHandler> handlers) {
        if (!CollectionUtils.isEmpty(handlers)) {
            this.handlers.addAll(handlers);
        }
    }

    /**
     * 启动责任链
     *
     * @param request 请求实体
     * @param adModel 广告响应实体
     */
    public void start(AdRequest request, AdModel adModel) {
        this.request = request;
        this.adModel = adModel;

        if (CollectionUtils.isEmpty(handlers)) {
            return;
        }

        ThreadHelper.runAsync(new Runnable() {
            @Override
            public void run() {
                ChainDispatcher.this.handlers.get(0).handle(ChainDispatcher.this);
            }
        });

    }

    @Override
    public AdModel getAdModel() {
        return adModel;
    }

    @Override
    public AdRequest getRequest() {
        return request;
    }

    @Override
    public void proceed(ChainHandler handler) {
        if (!CollectionUtils.isEmpty(handlers) && handler != null) {
            // indexOf matches by equals, so if one handler instance appears twice, proceed always
            // resumes after its first position.
            int index = this.handlers.indexOf(handler);
            // The last handler, or one not in the list, gets no successor, which quietly ends the
            // chain.
            if ((index != -1) && (index < this.handlers.size() - 1))
                this.handlers.get(index + 1).handle(this);
        }
    }
}
