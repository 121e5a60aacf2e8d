/*
 * Binds the town panel item used when no town is set: a select-town Button, a start icon and a
 * title under a ConstraintLayout root. inflate creates the view tree and delegates to bind, which
 * resolves the three views by id and returns a holder only when all of them exist. Unlike the
 * preferred-town item, it has no town name view, and its action button is a plain Button rather
 * than a MaterialButton.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class FacetTownPanelItemNoTownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button facetTownPanelItemSelectTown;

  @NonNull
  public final ImageView facetTownPanelItemStartIcon;

  @NonNull
  public final TextView facetTownPanelItemTitle;

  private FacetTownPanelItemNoTownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button facetTownPanelItemSelectTown,
      @NonNull ImageView facetTownPanelItemStartIcon, @NonNull TextView facetTownPanelItemTitle) {
    this.rootView = rootView;
    this.facetTownPanelItemSelectTown = facetTownPanelItemSelectTown;
    this.facetTownPanelItemStartIcon = facetTownPanelItemStartIcon;
    this.facetTownPanelItemTitle = facetTownPanelItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacetTownPanelItemNoTownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacetTownPanelItemNoTownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is left to addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.facet_town_panel_item_no_town, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacetTownPanelItemNoTownBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break leaves id set to that view, so the exception names the
    // select button, the icon or the title, whichever is missing first.
    missingId: {
      id = R.id.facetTownPanelItemSelectTown;
      Button facetTownPanelItemSelectTown = ViewBindings.findChildViewById(rootView, id);
      if (facetTownPanelItemSelectTown == null) {
        break missingId;
      }

      id = R.id.facetTownPanelItemStartIcon;
      ImageView facetTownPanelItemStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (facetTownPanelItemStartIcon == null) {
        break missingId;
      }

      id = R.id.facetTownPanelItemTitle;
      TextView facetTownPanelItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (facetTownPanelItemTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FacetTownPanelItemNoTownBinding((ConstraintLayout) rootView,
          facetTownPanelItemSelectTown, facetTownPanelItemStartIcon, facetTownPanelItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
