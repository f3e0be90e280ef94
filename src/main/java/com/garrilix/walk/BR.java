package com.garrilix.walk;

/**
 * The ids of the walk layouts' binding variables (the module's BR); 0 stands for "all properties".
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int controller = 2;

  public static final int vm = 3;

  public static final int presenter = 4;

  public static final int resource = 5;
}
