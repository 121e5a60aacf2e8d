/*
 * Wraps the preferences_parameters_fragment layout so callers get its sixteen child views as typed
 * fields instead of looking each one up by id. Either inflate overload builds the layout and
 * passes its root to bind. bind can also be called on a root inflated elsewhere. It looks up every
 * child, and only when all are present does it call the private constructor, which just stores
 * them. A missing child makes bind throw a NullPointerException naming that id, so no binding
 * object ever exists with a null field.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;

/**
 * Specialized Binding for R.layout.preferences_parameters_fragment
 */
public final class PreferencesParametersFragmentBinding implements ViewBinding {

    /**
     * Root of the layout, handed out only through getRoot; typed as ScrollView because bind casts
     * the root it receives to that class.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Region group of five views (description, divider, end icon, selected value, title), each set
     * once by the constructor from the view bind found under the id of the same name.
     */
    @NonNull
    public final TextView preferencesParametersFragmentRegionDescription;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id and callers get only
     * the View API on it.
     */
    @NonNull
    public final View preferencesParametersFragmentRegionDivider;

    @NonNull
    public final ImageView preferencesParametersFragmentRegionEndIcon;

    @NonNull
    public final TextView preferencesParametersFragmentRegionSelected;

    @NonNull
    public final TextView preferencesParametersFragmentRegionTitle;

    /**
     * Screen group mirrors the region group field for field: the same five view types in the same
     * order.
     */
    @NonNull
    public final TextView preferencesParametersFragmentScreenDescription;

    @NonNull
    public final View preferencesParametersFragmentScreenDivider;

    @NonNull
    public final ImageView preferencesParametersFragmentScreenEndIcon;

    @NonNull
    public final TextView preferencesParametersFragmentScreenSelected;

    @NonNull
    public final TextView preferencesParametersFragmentScreenTitle;

    /**
     * Text size group holds six views; instead of a divider and end icon it has a SeekBar plus
     * smallest, largest and sample text views.
     */
    @NonNull
    public final TextView preferencesParametersFragmentTextSizeDescription;

    @NonNull
    public final TextView preferencesParametersFragmentTextSizeLargest;

    @NonNull
    public final TextView preferencesParametersFragmentTextSizeSample;

    /**
     * The only SeekBar here; if the view under this id is another class, the assignment in bind
     * throws ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final SeekBar preferencesParametersFragmentTextSizeSeekbar;

    @NonNull
    public final TextView preferencesParametersFragmentTextSizeSmallest;

    @NonNull
    public final TextView preferencesParametersFragmentTextSizeTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * parameter order matches bind's argument list, and swapping two same-typed views there would
     * still compile but bind the wrong widgets.
     */
    private PreferencesParametersFragmentBinding(@NonNull ScrollView rootView,
            @NonNull TextView preferencesParametersFragmentRegionDescription,
            @NonNull View preferencesParametersFragmentRegionDivider,
            @NonNull ImageView preferencesParametersFragmentRegionEndIcon,
            @NonNull TextView preferencesParametersFragmentRegionSelected,
            @NonNull TextView preferencesParametersFragmentRegionTitle,
            @NonNull TextView preferencesParametersFragmentScreenDescription,
            @NonNull View preferencesParametersFragmentScreenDivider,
            @NonNull ImageView preferencesParametersFragmentScreenEndIcon,
            @NonNull TextView preferencesParametersFragmentScreenSelected,
            @NonNull TextView preferencesParametersFragmentScreenTitle,
            @NonNull TextView preferencesParametersFragmentTextSizeDescription,
            @NonNull TextView preferencesParametersFragmentTextSizeLargest,
            @NonNull TextView preferencesParametersFragmentTextSizeSample,
            @NonNull SeekBar preferencesParametersFragmentTextSizeSeekbar,
            @NonNull TextView preferencesParametersFragmentTextSizeSmallest,
            @NonNull TextView preferencesParametersFragmentTextSizeTitle) {
        this.rootView = rootView;
        this.preferencesParametersFragmentRegionDescription = preferencesParametersFragmentRegionDescription;
        this.preferencesParametersFragmentRegionDivider = preferencesParametersFragmentRegionDivider;
        this.preferencesParametersFragmentRegionEndIcon = preferencesParametersFragmentRegionEndIcon;
        this.preferencesParametersFragmentRegionSelected = preferencesParametersFragmentRegionSelected;
        this.preferencesParametersFragmentRegionTitle = preferencesParametersFragmentRegionTitle;
        this.preferencesParametersFragmentScreenDescription = preferencesParametersFragmentScreenDescription;
        this.preferencesParametersFragmentScreenDivider = preferencesParametersFragmentScreenDivider;
        this.preferencesParametersFragmentScreenEndIcon = preferencesParametersFragmentScreenEndIcon;
        this.preferencesParametersFragmentScreenSelected = preferencesParametersFragmentScreenSelected;
        this.preferencesParametersFragmentScreenTitle = preferencesParametersFragmentScreenTitle;
        this.preferencesParametersFragmentTextSizeDescription = preferencesParametersFragmentTextSizeDescription;
        this.preferencesParametersFragmentTextSizeLargest = preferencesParametersFragmentTextSizeLargest;
        this.preferencesParametersFragmentTextSizeSample = preferencesParametersFragmentTextSizeSample;
        this.preferencesParametersFragmentTextSizeSeekbar = preferencesParametersFragmentTextSizeSeekbar;
        this.preferencesParametersFragmentTextSizeSmallest = preferencesParametersFragmentTextSizeSmallest;
        this.preferencesParametersFragmentTextSizeTitle = preferencesParametersFragmentTextSizeTitle;
    }

    /**
     * Narrowing ViewBinding's return type to ScrollView lets callers use ScrollView methods
     * without a cast; every call returns the same stored instance.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent and the caller must attach getRoot() itself.
     */
    @NonNull
    public static PreferencesParametersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static PreferencesParametersFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's own root rather than
        // parent; parent is still passed so the root receives layout params for that parent type
        // before the manual addView below.
        View root = inflater.inflate(R.layout.preferences_parameters_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child is missing, the exception comes only after
        // the root is already inside parent.
        return bind(root);
    }

    /**
     * Works on any root inflated from this layout, including one inflated by other code; each
     * found view waits in a local until all sixteen are found.
     */
    @NonNull
    public static PreferencesParametersFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // id is reassigned before each lookup so that on break it holds the id that was not
            // found; if both RegionTitle and TextSizeTitle are missing, only RegionTitle is
            // reported, because the block is left at the first gap.
            id = R.id.preferencesParametersFragmentRegionDescription;
            TextView preferencesParametersFragmentRegionDescription = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentRegionDescription == null) {
                break missingId;
            }

            // Looked up as plain View, matching the field, so any view class under this id passes.
            id = R.id.preferencesParametersFragmentRegionDivider;
            View preferencesParametersFragmentRegionDivider = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentRegionDivider == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentRegionEndIcon;
            ImageView preferencesParametersFragmentRegionEndIcon = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentRegionEndIcon == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentRegionSelected;
            TextView preferencesParametersFragmentRegionSelected = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentRegionSelected == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentRegionTitle;
            TextView preferencesParametersFragmentRegionTitle = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentRegionTitle == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentScreenDescription;
            TextView preferencesParametersFragmentScreenDescription = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentScreenDescription == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentScreenDivider;
            View preferencesParametersFragmentScreenDivider = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentScreenDivider == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentScreenEndIcon;
            ImageView preferencesParametersFragmentScreenEndIcon = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentScreenEndIcon == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentScreenSelected;
            TextView preferencesParametersFragmentScreenSelected = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentScreenSelected == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentScreenTitle;
            TextView preferencesParametersFragmentScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentScreenTitle == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentTextSizeDescription;
            TextView preferencesParametersFragmentTextSizeDescription = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentTextSizeDescription == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentTextSizeLargest;
            TextView preferencesParametersFragmentTextSizeLargest = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentTextSizeLargest == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentTextSizeSample;
            TextView preferencesParametersFragmentTextSizeSample = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentTextSizeSample == null) {
                break missingId;
            }

            // findChildViewById returns an unchecked generic type, so the class check happens here
            // at the assignment to SeekBar.
            id = R.id.preferencesParametersFragmentTextSizeSeekbar;
            SeekBar preferencesParametersFragmentTextSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentTextSizeSeekbar == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentTextSizeSmallest;
            TextView preferencesParametersFragmentTextSizeSmallest = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentTextSizeSmallest == null) {
                break missingId;
            }

            id = R.id.preferencesParametersFragmentTextSizeTitle;
            TextView preferencesParametersFragmentTextSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (preferencesParametersFragmentTextSizeTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException
            // if rootView is not a ScrollView, which also covers roots passed straight to bind.
            return new PreferencesParametersFragmentBinding((ScrollView) rootView,
                    preferencesParametersFragmentRegionDescription, preferencesParametersFragmentRegionDivider,
                    preferencesParametersFragmentRegionEndIcon, preferencesParametersFragmentRegionSelected,
                    preferencesParametersFragmentRegionTitle, preferencesParametersFragmentScreenDescription,
                    preferencesParametersFragmentScreenDivider, preferencesParametersFragmentScreenEndIcon,
                    preferencesParametersFragmentScreenSelected, preferencesParametersFragmentScreenTitle,
                    preferencesParametersFragmentTextSizeDescription, preferencesParametersFragmentTextSizeLargest,
                    preferencesParametersFragmentTextSizeSample, preferencesParametersFragmentTextSizeSeekbar,
                    preferencesParametersFragmentTextSizeSmallest, preferencesParametersFragmentTextSizeTitle);
        }
        // Converts the numeric id to its full resource name of the form package:id/entry, where
        // entry is the name written after R.id, so the message says which child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name, so the failure points at the layout
        // id rather than at a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
