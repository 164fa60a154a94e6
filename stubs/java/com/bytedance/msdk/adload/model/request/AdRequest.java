// Stand-in for the mediation SDK's load request (com.bytedance.msdk.adload.model.request.AdRequest; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.adload.model.request;

public class AdRequest {
    private final String requestId;
    private final LoadParams loadParams = new LoadParams();

    public AdRequest(String requestId, int loadType) {
        this.requestId = requestId;
        this.loadParams.loadType = loadType;
    }

    public String getRequestId() {
        return requestId;
    }

    public LoadParams getLoadParams() {
        return loadParams;
    }

    public static class LoadParams {
        public int loadType;
    }
}
