// Stand-in for the Pangle/CSJ ad SDK's TTAdLoadType (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
