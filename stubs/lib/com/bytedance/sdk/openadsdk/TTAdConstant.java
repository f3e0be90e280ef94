// Stand-in for the Pangle/CSJ ad SDK's TTAdConstant (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
