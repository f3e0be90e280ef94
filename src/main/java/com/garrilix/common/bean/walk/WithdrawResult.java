package com.garrilix.common.bean.walk;

/**
 * The result of a withdraw or a bind; its receivers read no fields.
 */
public class WithdrawResult {
}
