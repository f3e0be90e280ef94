// Stand-in for the GroMore mediation's MediationAdLoadInfo (see com.bytedance.sdk.openadsdk.TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdLoadInfo {
    private final String adnName;
    private final String mediationRit;

    public MediationAdLoadInfo(String adnName, String mediationRit) {
        this.adnName = adnName;
        this.mediationRit = mediationRit;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getMediationRit() {
        return mediationRit;
    }

    @Override
    public String toString() {
        return "MediationAdLoadInfo{adnName=" + adnName + ", mediationRit=" + mediationRit + "}";
    }
}
