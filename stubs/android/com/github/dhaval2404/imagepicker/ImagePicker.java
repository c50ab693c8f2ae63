// Stand-in for com.github.dhaval2404:imagepicker, which no Maven registry serves.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Asks the device's camera or gallery app for a picture. The answer arrives in the fragment's or
 * activity's onActivityResult(REQUEST_CODE, resultCode, data) with the picture's Uri as data.getData().
 */
public final class ImagePicker {
  /** Request code of start(). */
  public static final int REQUEST_CODE = 2404;
  /** Result code delivered when no picture could be asked for; see {@link #getError(Intent)}. */
  public static final int RESULT_ERROR = 64;
  /** Intent extra holding the error message of a RESULT_ERROR result. */
  public static final String EXTRA_ERROR = "extra.error";

  private static final String UNKNOWN_ERROR = "Unknown Error!";

  private ImagePicker() {}

  @NonNull
  public static Builder with(@NonNull Fragment fragment) {
    return new Builder(fragment);
  }

  @NonNull
  public static Builder with(@NonNull Activity activity) {
    return new Builder(activity);
  }

  /** The error message of a RESULT_ERROR result. */
  @NonNull
  public static String getError(@Nullable Intent data) {
    String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
    return error != null ? error : UNKNOWN_ERROR;
  }

  public static final class Builder {
    @Nullable private final Fragment fragment;
    @Nullable private final Activity activity;
    private boolean cameraOnly;

    Builder(@NonNull Fragment fragment) {
      if (fragment == null) {
        throw new NullPointerException("fragment");
      }
      this.fragment = fragment;
      this.activity = null;
    }

    Builder(@NonNull Activity activity) {
      if (activity == null) {
        throw new NullPointerException("activity");
      }
      this.fragment = null;
      this.activity = activity;
    }

    /** Take a new photo with the camera instead of choosing one. */
    @NonNull
    public Builder cameraOnly() {
      cameraOnly = true;
      return this;
    }

    /** Cropping is left to the answering app: no effect here. */
    @NonNull
    public Builder crop() {
      return this;
    }

    /** Compression is left to the answering app: no effect here. */
    @NonNull
    public Builder compress(int maxSizeKb) {
      return this;
    }

    /** Resizing is left to the answering app: no effect here. */
    @NonNull
    public Builder maxResultSize(int width, int height) {
      return this;
    }

    /**
     * Starts ACTION_IMAGE_CAPTURE (cameraOnly) or ACTION_GET_CONTENT for "image/*" with
     * REQUEST_CODE. If no app can answer, the fragment or activity gets RESULT_ERROR with a message.
     */
    @SuppressWarnings("deprecation")
    public void start() {
      Intent intent;
      if (cameraOnly) {
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      } else {
        // Without cameraOnly this stub opens the gallery at once, while the library first lets the
        // user choose between camera and gallery.
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
      }
      try {
        if (fragment != null) {
          fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
          activity.startActivityForResult(intent, REQUEST_CODE);
        }
      } catch (ActivityNotFoundException e) {
        Intent error = new Intent();
        error.putExtra(EXTRA_ERROR, cameraOnly ? "No camera app found" : "No gallery app found");
        if (fragment != null) {
          fragment.onActivityResult(REQUEST_CODE, RESULT_ERROR, error);
        } else {
          try {
            // onActivityResult is not public: the result goes back through a pending result
            activity.createPendingResult(REQUEST_CODE, error, PendingIntent.FLAG_ONE_SHOT).send(RESULT_ERROR);
          } catch (PendingIntent.CanceledException canceled) {
            // the activity is gone; nobody waits for the answer
          }
        }
      }
    }
  }
}
