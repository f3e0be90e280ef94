package unnamed;

import com.garrilix.common.bean.ccy.RuleBean;

/**
 * What the old wallet page's presenter asks its host for: why a withdraw failed, the rules, an
 * interstitial ad.
 */
public interface WalletNavigator {
    void showFailDialog(RuleBean ruleBean);

    void showRulesDialog(String rules);

    void showInterAd();
}
