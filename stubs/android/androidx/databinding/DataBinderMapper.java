// Stand-in for the androidx data-binding runtime, which no Maven registry serves.
package androidx.databinding;

import android.view.View;

/** Maps a layout to the binding class that binds it. The app implements it as DataBinderMapperImpl. */
public abstract class DataBinderMapper {
  /** The binding for a layout whose root is view, or null when layoutId is not a binding layout. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /** The binding for a merge layout whose top-level views are views, or null if there is none. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId);

  /** The layout id for a root view's tag, such as "layout/activity_main_0", or 0 if unknown. */
  public abstract int getLayoutId(String tag);
}
