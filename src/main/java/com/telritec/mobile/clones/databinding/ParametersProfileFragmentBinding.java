/*
 * Binds the parameters_profile_fragment layout, whose only required child is a WebView under a
 * ConstraintLayout root. inflate builds the tree and then calls bind, and bind throws
 * NullPointerException naming webView_profile if that child cannot be found.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class ParametersProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is webViewProfile, but the layout id it is looked up by is R.id.webView_profile.
   */
  @NonNull
  public final WebView webViewProfile;

  private ParametersProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewProfile) {
    this.rootView = rootView;
    this.webViewProfile = webViewProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParametersProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done separately so that the
    // returned root is always the inflated view.
    View root = inflater.inflate(R.layout.parameters_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParametersProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.webView_profile;
      WebView webViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (webViewProfile == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ParametersProfileFragmentBinding((ConstraintLayout) rootView, webViewProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
