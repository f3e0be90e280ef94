package com.garrilix.cdxcr;

/**
 * The ids of the cdxcr layouts' binding variables (the module's BR); 0 stands for "all properties".
 */
public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int clickHandler = 2;
  public static final int proxy = 3;
  public static final int urlOpener = 4;
  public static final int viewModel = 5;
  public static final int vm = 6;
}
