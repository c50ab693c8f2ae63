// Stand-in for the androidx data-binding runtime, which no Maven registry serves.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/** The android:text binding of TextView, one-way and two-way. */
public class TextViewBindingAdapter {
  /**
   * Key of the view tag holding the TextWatcher added by setTextWatcher, so a later call can
   * replace it. Like ViewDataBinding's key, an application-package id no aapt resource can have.
   */
  private static final int TEXT_WATCHER_TAG_KEY = 0x7fff0002;

  /**
   * Sets the text unless the view already shows it (null counting as ""), so a value written back
   * by two-way binding does not reset the text, the cursor, or trigger the watchers again.
   */
  public static void setText(TextView view, CharSequence text) {
    CharSequence newText = text == null ? "" : text;
    CharSequence oldText = view.getText();
    boolean same = newText instanceof Spanned
        ? newText.equals(oldText) : TextUtils.equals(newText, oldText);
    if (!same) {
      view.setText(text);
    }
  }

  public static String getTextString(TextView view) {
    return view.getText().toString();
  }

  /**
   * Replaces the watcher set by an earlier call with one calling the given callbacks, any of
   * which may be null. textAttrChanged (two-way binding) is told after each change of the text.
   */
  public static void setTextWatcher(TextView view, final BeforeTextChanged before,
      final OnTextChanged on, final AfterTextChanged after,
      final InverseBindingListener textAttrChanged) {
    TextWatcher newWatcher = null;
    if (before != null || on != null || after != null || textAttrChanged != null) {
      newWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
          if (before != null) {
            before.beforeTextChanged(s, start, count, afterCount);
          }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
          if (on != null) {
            on.onTextChanged(s, start, beforeCount, count);
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
          if (after != null) {
            after.afterTextChanged(s);
          }
          if (textAttrChanged != null) {
            textAttrChanged.onChange();
          }
        }
      };
    }
    Object oldWatcher = view.getTag(TEXT_WATCHER_TAG_KEY);
    if (oldWatcher instanceof TextWatcher) {
      view.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    view.setTag(TEXT_WATCHER_TAG_KEY, newWatcher);
    if (newWatcher != null) {
      view.addTextChangedListener(newWatcher);
    }
  }

  public interface BeforeTextChanged {
    void beforeTextChanged(CharSequence s, int start, int count, int after);
  }

  public interface OnTextChanged {
    void onTextChanged(CharSequence s, int start, int before, int count);
  }

  public interface AfterTextChanged {
    void afterTextChanged(Editable s);
  }
}
