package androidx.databinding;

import android.view.View;

import com.zalvefen.support.R;
import com.zalvefen.support.databinding.ActivityLandingBindingImpl;

/**
 * The app's map from binding layouts to binding classes, used by DataBindingUtil. activity_landing
 * is the only data-binding layout; the others use view binding and never come here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String ACTIVITY_LANDING_TAG = "layout/activity_landing_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutId == R.layout.activity_landing) {
      Object tag = view.getTag();
      // The root's tag marks a view inflated from activity_landing as a binding layout. Any other
      // tag is rejected with an exception rather than bound to the wrong layout.
      if (ACTIVITY_LANDING_TAG.equals(tag)) {
        return new ActivityLandingBindingImpl(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No binding layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is never a resource id, so it stands for "no binding layout" for every tag but
    // activity_landing's.
    return ACTIVITY_LANDING_TAG.equals(tag) ? R.layout.activity_landing : 0;
  }
}
