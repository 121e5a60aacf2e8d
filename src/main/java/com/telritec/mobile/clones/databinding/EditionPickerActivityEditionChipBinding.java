/*
 * Inflates the edition_picker_activity_edition_chip layout, or wraps an existing view of it, and
 * exposes the root as a Material Chip. The one-argument inflate delegates with no parent and no
 * attaching, and every path ends in bind.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telritec.mobile.clones.R;
import com.google.android.material.chip.Chip;

public final class EditionPickerActivityEditionChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private EditionPickerActivityEditionChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static EditionPickerActivityEditionChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditionPickerActivityEditionChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edition_picker_activity_edition_chip, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditionPickerActivityEditionChipBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, so a null view is rejected here with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    return new EditionPickerActivityEditionChipBinding((Chip) rootView);
  }
}
