package com.zalvefen.support.generated.callback;

import android.view.View;

/** A click listener that forwards the click to a binding, with the id of the bound source. */
public final class OnClickListener implements View.OnClickListener {
  private final Listener mListener;
  /**
   * Lets one Listener serve several views: the id comes back unchanged so the binding knows which
   * source was clicked.
   */
  private final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    // The clicked view is forwarded as is.
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
