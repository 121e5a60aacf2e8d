/*
 * Gives typed access to the views of the parameter_activity layout: a fragment container, a
 * toolbar, a back icon and a toolbar title. Both inflate overloads build the view tree and pass it
 * to bind, which finds each child by id and throws on the first one that is missing. bind can also
 * wrap a tree that was inflated elsewhere. Once built, the object only holds the references, and
 * getRoot returns the ConstraintLayout to use as the activity content.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * Every field is set once, in the private constructor, and bind only reaches that constructor
 * after all four lookups succeed, so no field is ever null.
 */
public final class ParameterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView parameterActivityFragmentContainer;

  @NonNull
  public final Toolbar parameterActivityToolbar;

  @NonNull
  public final ImageView parameterActivityToolbarBack;

  @NonNull
  public final TextView parameterActivityToolbarTitle;

  private ParameterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView parameterActivityFragmentContainer,
      @NonNull Toolbar parameterActivityToolbar, @NonNull ImageView parameterActivityToolbarBack,
      @NonNull TextView parameterActivityToolbarTitle) {
    this.rootView = rootView;
    this.parameterActivityFragmentContainer = parameterActivityFragmentContainer;
    this.parameterActivityToolbar = parameterActivityToolbar;
    this.parameterActivityToolbarBack = parameterActivityToolbarBack;
    this.parameterActivityToolbarTitle = parameterActivityToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParameterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParameterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the parent only
    // supplies layout params and the view is added explicitly below; passing true with a null
    // parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.parameter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParameterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first view that
    // was not found, and later views are not searched.
    missingId: {
      id = R.id.parameterActivityFragmentContainer;
      FragmentContainerView parameterActivityFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parameterActivityFragmentContainer == null) {
        break missingId;
      }

      id = R.id.parameterActivityToolbar;
      Toolbar parameterActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (parameterActivityToolbar == null) {
        break missingId;
      }

      id = R.id.parameterActivityToolbarBack;
      ImageView parameterActivityToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (parameterActivityToolbarBack == null) {
        break missingId;
      }

      id = R.id.parameterActivityToolbarTitle;
      TextView parameterActivityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (parameterActivityToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ParameterActivityBinding((ConstraintLayout) rootView,
          parameterActivityFragmentContainer, parameterActivityToolbar, parameterActivityToolbarBack,
          parameterActivityToolbarTitle);
    }
    // This is reached only through a break; for example, if the toolbar is absent, id is
    // R.id.parameterActivityToolbar and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
