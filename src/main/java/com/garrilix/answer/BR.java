/*
 * Integer ids that name binding variables. Each binding's setVariable matches the incoming id
 * against these constants to pick a setter, and passes the same ids to notifyPropertyChanged. The
 * ids are distinct and run from 0 to 15.
 */
package com.garrilix.answer;

/**
 * The ids of the answer layouts' binding variables; 0 stands for "all properties".
 */
public class BR {
  public static final int _all = 0;

  public static final int accountType = 1;

  public static final int bind = 2;

  public static final int click = 3;

  public static final int clickHandler = 4;

  public static final int fragment = 5;

  public static final int homeResource = 6;

  public static final int payType = 7;

  public static final int presenter = 8;

  public static final int rankData = 9;

  public static final int rankItem = 10;

  public static final int rankQuery = 11;

  public static final int type = 12;

  public static final int viewModel = 13;

  public static final int retryListener = 14;

  public static final int resource = 15;
}
