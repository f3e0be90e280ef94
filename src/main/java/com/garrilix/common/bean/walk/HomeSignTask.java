package com.garrilix.common.bean.walk;

/**
 * The sign-in entry of a home header; its receivers read no fields.
 */
public class HomeSignTask {
}
