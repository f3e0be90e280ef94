// Stand-in for the GroMore mediation's MediationBaseManager (see com.bytedance.sdk.openadsdk.TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationBaseManager {
    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();

    List<MediationAdEcpmInfo> getMultiBiddingEcpm();

    List<MediationAdLoadInfo> getAdLoadInfo();

    void destroy();
}
