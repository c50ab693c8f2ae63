package com.zalvefen.support;

/** Ids of the bindable variables and properties, as the binding classes use them. */
public class BR {
  /** Any property may have changed. */
  public static final int _all = 0;

  /** The viewModel variable of activity_landing. */
  public static final int viewModel = 1;
}
