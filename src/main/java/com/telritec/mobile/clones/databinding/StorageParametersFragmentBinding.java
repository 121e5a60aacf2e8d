/*
 * Collects the views of the storage_parameters_fragment layout, whose root is a ScrollView. Three
 * of its rows are each an instance of the storage_parameters_item layout. inflate creates the tree
 * and hands the root to bind, which looks up ten children by id. For the three row views, bind
 * immediately wraps the found view through StorageParametersItemBinding.bind, so those rows are
 * exposed as nested holders rather than raw views. Construction happens only after every lookup
 * succeeds; a miss in the outer layout or inside a row throws.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

public final class StorageParametersFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, a ScrollView rather than a ConstraintLayout; bind casts the root to this
   * class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested holder for one row. Its label and value TextViews are reached through it, and its root
   * is the view found under storageParametersFragmentCacheItem.
   */
  @NonNull
  public final StorageParametersItemBinding storageParametersFragmentCacheItem;

  @NonNull
  public final TextView storageParametersFragmentCleanUpCache;

  /**
   * Held as a plain View, so bind puts no class requirement on the divider beyond its being
   * present.
   */
  @NonNull
  public final View storageParametersFragmentCleanUpCacheDivider;

  @NonNull
  public final TextView storageParametersFragmentCleanUpNewspaper;

  @NonNull
  public final View storageParametersFragmentCleanUpNewspaperDivider;

  @NonNull
  public final TextView storageParametersFragmentCleanUpTitle;

  @NonNull
  public final TextView storageParametersFragmentDidYouKnow;

  @NonNull
  public final TextView storageParametersFragmentNewspaperDeletionHint;

  @NonNull
  public final StorageParametersItemBinding storageParametersFragmentNewspaperItem;

  @NonNull
  public final StorageParametersItemBinding storageParametersFragmentTotalItem;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field is left null.
   */
  private StorageParametersFragmentBinding(@NonNull ScrollView rootView,
      @NonNull StorageParametersItemBinding storageParametersFragmentCacheItem,
      @NonNull TextView storageParametersFragmentCleanUpCache,
      @NonNull View storageParametersFragmentCleanUpCacheDivider,
      @NonNull TextView storageParametersFragmentCleanUpNewspaper,
      @NonNull View storageParametersFragmentCleanUpNewspaperDivider,
      @NonNull TextView storageParametersFragmentCleanUpTitle,
      @NonNull TextView storageParametersFragmentDidYouKnow,
      @NonNull TextView storageParametersFragmentNewspaperDeletionHint,
      @NonNull StorageParametersItemBinding storageParametersFragmentNewspaperItem,
      @NonNull StorageParametersItemBinding storageParametersFragmentTotalItem) {
    this.rootView = rootView;
    this.storageParametersFragmentCacheItem = storageParametersFragmentCacheItem;
    this.storageParametersFragmentCleanUpCache = storageParametersFragmentCleanUpCache;
    this.storageParametersFragmentCleanUpCacheDivider = storageParametersFragmentCleanUpCacheDivider;
    this.storageParametersFragmentCleanUpNewspaper = storageParametersFragmentCleanUpNewspaper;
    this.storageParametersFragmentCleanUpNewspaperDivider = storageParametersFragmentCleanUpNewspaperDivider;
    this.storageParametersFragmentCleanUpTitle = storageParametersFragmentCleanUpTitle;
    this.storageParametersFragmentDidYouKnow = storageParametersFragmentDidYouKnow;
    this.storageParametersFragmentNewspaperDeletionHint = storageParametersFragmentNewspaperDeletionHint;
    this.storageParametersFragmentNewspaperItem = storageParametersFragmentNewspaperItem;
    this.storageParametersFragmentTotalItem = storageParametersFragmentTotalItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageParametersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching through addView afterwards keeps the
    // ScrollView as the returned root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.storage_parameters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageParametersFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order listed, and the first miss breaks out with id set to that view's id
    // for the message below.
    missingId: {
      id = R.id.storageParametersFragmentCacheItem;
      View storageParametersFragmentCacheItem = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentCacheItem == null) {
        break missingId;
      }
      // The row's own children are bound right away, before any later lookup. If this row lacks
      // its label, StorageParametersItemBinding.bind throws with the label's id, even when a later
      // outer view such as the total row is also absent. That nested bind also casts the found
      // view to ConstraintLayout, so the included row's root must be one.
      StorageParametersItemBinding binding_storageParametersFragmentCacheItem = StorageParametersItemBinding.bind(storageParametersFragmentCacheItem);

      id = R.id.storageParametersFragmentCleanUpCache;
      TextView storageParametersFragmentCleanUpCache = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentCleanUpCache == null) {
        break missingId;
      }

      id = R.id.storageParametersFragmentCleanUpCacheDivider;
      View storageParametersFragmentCleanUpCacheDivider = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentCleanUpCacheDivider == null) {
        break missingId;
      }

      id = R.id.storageParametersFragmentCleanUpNewspaper;
      TextView storageParametersFragmentCleanUpNewspaper = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentCleanUpNewspaper == null) {
        break missingId;
      }

      id = R.id.storageParametersFragmentCleanUpNewspaperDivider;
      View storageParametersFragmentCleanUpNewspaperDivider = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentCleanUpNewspaperDivider == null) {
        break missingId;
      }

      id = R.id.storageParametersFragmentCleanUpTitle;
      TextView storageParametersFragmentCleanUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentCleanUpTitle == null) {
        break missingId;
      }

      id = R.id.storageParametersFragmentDidYouKnow;
      TextView storageParametersFragmentDidYouKnow = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentDidYouKnow == null) {
        break missingId;
      }

      id = R.id.storageParametersFragmentNewspaperDeletionHint;
      TextView storageParametersFragmentNewspaperDeletionHint = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentNewspaperDeletionHint == null) {
        break missingId;
      }

      id = R.id.storageParametersFragmentNewspaperItem;
      View storageParametersFragmentNewspaperItem = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentNewspaperItem == null) {
        break missingId;
      }
      // Same nested binding for the newspaper row. A failure here is thrown and reported by
      // StorageParametersItemBinding.bind, not through the id variable of this method.
      StorageParametersItemBinding binding_storageParametersFragmentNewspaperItem = StorageParametersItemBinding.bind(storageParametersFragmentNewspaperItem);

      id = R.id.storageParametersFragmentTotalItem;
      View storageParametersFragmentTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (storageParametersFragmentTotalItem == null) {
        break missingId;
      }
      // This is the last lookup. Reaching the constructor means all ten outer views and the
      // children of all three rows were found.
      StorageParametersItemBinding binding_storageParametersFragmentTotalItem = StorageParametersItemBinding.bind(storageParametersFragmentTotalItem);

      // The ScrollView cast throws ClassCastException if the layout root has another type.
      return new StorageParametersFragmentBinding((ScrollView) rootView,
          binding_storageParametersFragmentCacheItem, storageParametersFragmentCleanUpCache,
          storageParametersFragmentCleanUpCacheDivider, storageParametersFragmentCleanUpNewspaper,
          storageParametersFragmentCleanUpNewspaperDivider, storageParametersFragmentCleanUpTitle,
          storageParametersFragmentDidYouKnow, storageParametersFragmentNewspaperDeletionHint,
          binding_storageParametersFragmentNewspaperItem, binding_storageParametersFragmentTotalItem);
    }
    // id holds the outer id that failed; nested failures never reach here because they throw
    // inside the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
