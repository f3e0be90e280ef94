package com.garrilix.answer;

/**
 * The ids of the answer layouts' binding variables; 0 stands for "all properties".
 */
public class BR {
  public static final int _all = 0;

  public static final int accountType = 1;

  public static final int clickHandler = 2;

  public static final int payType = 3;

  public static final int presenter = 4;
}
