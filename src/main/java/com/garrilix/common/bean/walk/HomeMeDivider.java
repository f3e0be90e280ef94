package com.garrilix.common.bean.walk;

/**
 * A divider row in the home lists.
 */
public class HomeMeDivider {
}
