// Stand-in for the Pangle/CSJ ad SDK (see TTAdSdk): the state of one served ad (shown, destroyed)
// and the mediation manager that answers from it.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Collections;
import java.util.List;

final class AdState {
    /** The network that served the ad and its slot; the stand-in sets no price. */
    final MediationAdEcpmInfo ecpm;
    boolean shown;
    boolean destroyed;
    Runnable onDestroy;

    final MediationBaseManager manager = new MediationBaseManager() {
        @Override
        public boolean isReady() {
            return !shown && !destroyed;
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return shown ? ecpm : null;
        }

        @Override
        public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
            return Collections.singletonList(ecpm);
        }

        @Override
        public List<MediationAdLoadInfo> getAdLoadInfo() {
            return Collections.singletonList(new MediationAdLoadInfo(ecpm.getSdkName(), ecpm.getSlotId()));
        }

        @Override
        public void destroy() {
            destroyed = true;
            if (onDestroy != null) onDestroy.run();
        }
    };

    AdState(String network, String slotId) {
        ecpm = new MediationAdEcpmInfo(network, "", slotId, "0", 1, "", "");
    }
}
