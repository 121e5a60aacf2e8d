/*
 * Binds the connection choice screen: a ConstraintLayout root holding a ComposeView, a divider, a
 * constraint Barrier, a LinearLayout of features, a logo, a progress FrameLayout, sign-in and
 * sign-up buttons, two image views for alternate sign-in and two text views. inflate loads the
 * layout and hands its root to bind, which resolves all twelve child views by id before the
 * private constructor stores them in public final fields. Every one of the twelve is required,
 * including the Barrier and ComposeView, so removing any of them from the layout makes bind throw.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class ConnectionChoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ComposeView lets Compose content be placed inside this view layout; the binding only
   * guarantees that the view exists.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Declared as a plain View, so callers get only View methods on the divider; bind checks only
   * that it is present in the layout.
   */
  @NonNull
  public final View connectionChoiceFragmentAlternateSignInDivider;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from the views it references;
   * holding it here only gives callers access to it, and bind still fails if it is absent.
   */
  @NonNull
  public final Barrier connectionChoiceFragmentBottomSignInBarrier;

  /**
   * Held as LinearLayout, which gives callers the ViewGroup methods for adding or removing
   * children.
   */
  @NonNull
  public final LinearLayout connectionChoiceFragmentFeatures;

  @NonNull
  public final ImageView connectionChoiceFragmentLogo;

  @NonNull
  public final FrameLayout connectionChoiceFragmentProgress;

  @NonNull
  public final Button connectionChoiceFragmentSignIn;

  @NonNull
  public final ImageView connectionChoiceFragmentSignInFacebook;

  @NonNull
  public final ImageView connectionChoiceFragmentSignInGoogle;

  @NonNull
  public final Button connectionChoiceFragmentSignUp;

  @NonNull
  public final TextView connectionChoiceFragmentSignUpInfo;

  @NonNull
  public final TextView connectionChoiceFragmentTitle;

  private ConnectionChoiceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull View connectionChoiceFragmentAlternateSignInDivider,
      @NonNull Barrier connectionChoiceFragmentBottomSignInBarrier,
      @NonNull LinearLayout connectionChoiceFragmentFeatures,
      @NonNull ImageView connectionChoiceFragmentLogo,
      @NonNull FrameLayout connectionChoiceFragmentProgress,
      @NonNull Button connectionChoiceFragmentSignIn,
      @NonNull ImageView connectionChoiceFragmentSignInFacebook,
      @NonNull ImageView connectionChoiceFragmentSignInGoogle,
      @NonNull Button connectionChoiceFragmentSignUp,
      @NonNull TextView connectionChoiceFragmentSignUpInfo,
      @NonNull TextView connectionChoiceFragmentTitle) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.connectionChoiceFragmentAlternateSignInDivider = connectionChoiceFragmentAlternateSignInDivider;
    this.connectionChoiceFragmentBottomSignInBarrier = connectionChoiceFragmentBottomSignInBarrier;
    this.connectionChoiceFragmentFeatures = connectionChoiceFragmentFeatures;
    this.connectionChoiceFragmentLogo = connectionChoiceFragmentLogo;
    this.connectionChoiceFragmentProgress = connectionChoiceFragmentProgress;
    this.connectionChoiceFragmentSignIn = connectionChoiceFragmentSignIn;
    this.connectionChoiceFragmentSignInFacebook = connectionChoiceFragmentSignInFacebook;
    this.connectionChoiceFragmentSignInGoogle = connectionChoiceFragmentSignInGoogle;
    this.connectionChoiceFragmentSignUp = connectionChoiceFragmentSignUp;
    this.connectionChoiceFragmentSignUpInfo = connectionChoiceFragmentSignUpInfo;
    this.connectionChoiceFragmentTitle = connectionChoiceFragmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only lets the inflater build layout params for the root; the root is
    // attached by addView below, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.connection_choice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionChoiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in the order the fields are declared; before each one, id is set to the
    // view about to be looked up, so a null result breaks out with id naming that view.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentAlternateSignInDivider;
      View connectionChoiceFragmentAlternateSignInDivider = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentAlternateSignInDivider == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentBottomSignInBarrier;
      Barrier connectionChoiceFragmentBottomSignInBarrier = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentBottomSignInBarrier == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentFeatures;
      LinearLayout connectionChoiceFragmentFeatures = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentFeatures == null) {
        break missingId;
      }

      // If the logo and progress views are both absent, the first four lookups succeed, this fifth
      // one sets id to the logo id and returns null, and the exception names the logo; the
      // progress view is never looked up.
      id = R.id.connectionChoiceFragmentLogo;
      ImageView connectionChoiceFragmentLogo = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentLogo == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentProgress;
      FrameLayout connectionChoiceFragmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentProgress == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentSignIn;
      Button connectionChoiceFragmentSignIn = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentSignIn == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentSignInFacebook;
      ImageView connectionChoiceFragmentSignInFacebook = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentSignInFacebook == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentSignInGoogle;
      ImageView connectionChoiceFragmentSignInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentSignInGoogle == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentSignUp;
      Button connectionChoiceFragmentSignUp = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentSignUp == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentSignUpInfo;
      TextView connectionChoiceFragmentSignUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentSignUpInfo == null) {
        break missingId;
      }

      id = R.id.connectionChoiceFragmentTitle;
      TextView connectionChoiceFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionChoiceFragmentTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // passes every lookup and then throws ClassCastException here.
      return new ConnectionChoiceFragmentBinding((ConstraintLayout) rootView, composeView,
          connectionChoiceFragmentAlternateSignInDivider, connectionChoiceFragmentBottomSignInBarrier,
          connectionChoiceFragmentFeatures, connectionChoiceFragmentLogo,
          connectionChoiceFragmentProgress, connectionChoiceFragmentSignIn,
          connectionChoiceFragmentSignInFacebook, connectionChoiceFragmentSignInGoogle,
          connectionChoiceFragmentSignUp, connectionChoiceFragmentSignUpInfo,
          connectionChoiceFragmentTitle);
    }
    // This line is reached only through break. getResourceName gives the id in package:id/entry
    // form, and if the id were not defined in these resources it would throw
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
