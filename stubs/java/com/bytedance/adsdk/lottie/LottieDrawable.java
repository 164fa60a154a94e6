// Stand-in for the SDK's lottie drawable (com.bytedance.adsdk.lottie.LottieDrawable; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.adsdk.lottie;

public class LottieDrawable {
    private ViewProvider viewProvider;

    public void setViewProvider(ViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    public ViewProvider getViewProvider() {
        return viewProvider;
    }
}
