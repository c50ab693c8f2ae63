// Stand-in for the androidx data-binding runtime, which no Maven registry serves.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the data-binding classes. It maps the tagged views of a layout, watches the LiveData a
 * binding registers, and runs the subclass's executeBindings when something changed.
 */
public abstract class ViewDataBinding implements ViewBinding {
  /**
   * Key of the root-view tag that holds the binding. View.setTag(int, Object) needs an
   * application-package id; aapt numbers resource types from 1 up, so type 0xff never names a
   * real resource. A tag (rather than a static map) lets the binding be collected with its views.
   */
  private static final int BINDING_TAG_KEY = 0x7fff0001;
  /** BR._all: "any property of this object may have changed". */
  private static final int ALL_FIELDS = 0;

  private final View mRoot;
  private final LiveDataListener[] mLocalFieldListeners;
  private final Handler mUiThreadHandler = new Handler(Looper.getMainLooper());
  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };
  private LifecycleOwner mLifecycleOwner;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  /** True while updateLiveDataRegistration observes a LiveData: its first value is not a change. */
  private boolean mInLiveDataRegisterObserver;

  /**
   * bindingComponent is accepted and ignored: the app's binding adapters are static methods, so
   * no binding needs an adapter instance from it.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mLocalFieldListeners = new LiveDataListener[localFieldCount];
  }

  /** Marks every expression dirty and requests a rebind. */
  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  /** Writes the dirty expressions into the views. */
  protected abstract void executeBindings();

  /**
   * Called when the object registered under localFieldId changed; returns true when that needs a
   * rebind.
   */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  @NonNull
  @Override
  public View getRoot() {
    return mRoot;
  }

  /**
   * Sets the owner whose lifecycle scopes the LiveData observers, or null to stop observing. The
   * LiveData registered so far move to the new owner.
   */
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    mLifecycleOwner = lifecycleOwner;
    for (LiveDataListener listener : mLocalFieldListeners) {
      if (listener != null) {
        listener.setLifecycleOwner(lifecycleOwner);
      }
    }
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /** Runs executeBindings now if anything is dirty. */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      // A binding changed a value it watches (e.g. setText fed a two-way listener): do it later.
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /**
   * Schedules executePendingBindings. A detached root on the main thread (e.g. a binding being
   * built, or an activity before it is shown) is bound at once; otherwise the rebind is posted to
   * the main looper, coalescing repeated requests.
   */
  protected void requestRebind() {
    if (!mIsExecutingPendingBindings && Looper.myLooper() == Looper.getMainLooper()
        && !mRoot.isAttachedToWindow()) {
      executePendingBindings();
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mUiThreadHandler.post(mRebindRunnable);
  }

  /**
   * Watches observable (which may be null) as local field localFieldId, replacing whatever was
   * registered there. Returns true if a new LiveData was registered.
   */
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    LiveDataListener current = mLocalFieldListeners[localFieldId];
    if (current != null) {
      if (current.mTarget == observable) {
        return false;
      }
      current.setLifecycleOwner(null);
      mLocalFieldListeners[localFieldId] = null;
    }
    if (observable == null) {
      return false;
    }
    LiveDataListener listener = new LiveDataListener(localFieldId, observable);
    mLocalFieldListeners[localFieldId] = listener;
    mInLiveDataRegisterObserver = true;
    try {
      listener.setLifecycleOwner(mLifecycleOwner);
    } finally {
      mInLiveDataRegisterObserver = false;
    }
    return true;
  }

  /**
   * Announces that a bindable property changed. Nothing can subscribe to a binding's properties
   * in this runtime, so there is no one to tell.
   */
  public void notifyPropertyChanged(int fieldId) {
  }

  /** Stores this binding on its root view, where DataBindingUtil.bind(View) finds it. */
  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG_KEY, this);
  }

  /** The binding whose root is view, or null. */
  static ViewDataBinding getBinding(View view) {
    Object binding = view.getTag(BINDING_TAG_KEY);
    return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  /**
   * Collects the views of a layout by their tags: the root's "layout/NAME_0" gives index 0, a
   * "binding_N" view gives index N, and an untagged view whose id is a key of viewsWithIds gives
   * the index mapped to it. Included layouts are not supported, so includes must be null.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    Object tag = view.getTag();
    int index = -1;
    if (tag instanceof String) {
      String text = (String) tag;
      if (isRoot && text.startsWith("layout")) {
        index = parseIndex(text, text.lastIndexOf('_') + 1);
      } else if (text.startsWith("binding_")) {
        index = parseIndex(text, "binding_".length());
      }
    }
    if (index < 0 && viewsWithIds != null) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  /** The decimal number that text has from start to its end, or -1. */
  private static int parseIndex(String text, int start) {
    if (start <= 0 || start >= text.length()) {
      return -1;
    }
    int value = 0;
    for (int i = start; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  public static int safeUnbox(@Nullable Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static long safeUnbox(@Nullable Long boxed) {
    return boxed == null ? 0L : boxed;
  }

  public static short safeUnbox(@Nullable Short boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static byte safeUnbox(@Nullable Byte boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static char safeUnbox(@Nullable Character boxed) {
    return boxed == null ? '\u0000' : boxed;
  }

  public static double safeUnbox(@Nullable Double boxed) {
    return boxed == null ? 0.0 : boxed;
  }

  public static float safeUnbox(@Nullable Float boxed) {
    return boxed == null ? 0f : boxed;
  }

  public static boolean safeUnbox(@Nullable Boolean boxed) {
    return boxed != null && boxed;
  }

  /** Reports a LiveData's changes to onFieldChange while a lifecycle owner is set. */
  private final class LiveDataListener implements Observer<Object> {
    final int mLocalFieldId;
    final LiveData<?> mTarget;
    private LifecycleOwner mOwner;

    LiveDataListener(int localFieldId, LiveData<?> target) {
      mLocalFieldId = localFieldId;
      mTarget = target;
    }

    /** Moves the observer to owner; null stops observing. */
    @SuppressWarnings("unchecked")
    void setLifecycleOwner(LifecycleOwner owner) {
      if (mOwner != null) {
        mTarget.removeObserver(this);
      }
      mOwner = owner;
      if (owner != null) {
        ((LiveData<Object>) mTarget).observe(owner, this);
      }
    }

    @Override
    public void onChanged(Object value) {
      if (mInLiveDataRegisterObserver) {
        return;
      }
      if (onFieldChange(mLocalFieldId, mTarget, ALL_FIELDS)) {
        requestRebind();
      }
    }
  }

  /**
   * Layouts included with &lt;include&gt; inside a binding layout. None of the app's layouts has
   * one, so this runtime offers no way to describe them and bindings pass null.
   */
  protected static final class IncludedLayouts {
    private IncludedLayouts() {
    }
  }
}
