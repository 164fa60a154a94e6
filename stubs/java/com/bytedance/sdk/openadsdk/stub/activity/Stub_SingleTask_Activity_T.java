// Stand-in for the Pangle ad SDK's Stub_SingleTask_Activity_T (only its class is named).
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_SingleTask_Activity_T extends Activity {
}
