package com.garrilix.common.bean.walk;

/**
 * The home's withdraw amount (WithdrawModel); its receivers read no fields.
 */
public class HomeWithdrawMoneyInfo {
}
