/*
 * Binds the views of the sign_up_fragment layout to twenty-six typed final fields, so a caller can
 * reach each one without its own lookup. inflate turns the layout into a view tree and passes it
 * to bind, which may also be called directly on a tree inflated elsewhere. bind resolves every
 * field by id, checking them one after another, and builds the binding only if all of them are
 * present. The first id not found is turned into its resource name and thrown as a
 * NullPointerException. getRoot hands back the ScrollView at the top of the tree, which contains
 * every bound view.
 */
package com.telritec.mobile.clones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telritec.mobile.clones.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

public final class SignUpFragmentBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; the twenty-six public fields are all found below
   * it by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchMaterial signUpFragmentAcceptAllTerms;

  @NonNull
  public final TextView signUpFragmentAcceptAllTermsLabel;

  @NonNull
  public final TextView signUpFragmentCGULink;

  @NonNull
  public final TextView signUpFragmentCGVLink;

  /**
   * The five chips and signUpFragmentChipGroup are separate fields, each resolved by its own id
   * from the root, so bind does not depend on the chips sitting inside that group.
   */
  @NonNull
  public final Chip signUpFragmentChipCapital;

  @NonNull
  public final ChipGroup signUpFragmentChipGroup;

  @NonNull
  public final Chip signUpFragmentChipLowercase;

  @NonNull
  public final Chip signUpFragmentChipNoSpace;

  @NonNull
  public final Chip signUpFragmentChipNumber;

  @NonNull
  public final Chip signUpFragmentChipPasswordSize;

  @NonNull
  public final MaterialButton signUpFragmentDateOfBirthButton;

  @NonNull
  public final TextInputLayout signUpFragmentDateOfBirthPlaceholder;

  @NonNull
  public final TextInputLayout signUpFragmentEmail;

  @NonNull
  public final TextInputLayout signUpFragmentFirstName;

  /**
   * Likewise, the two radio buttons and signUpFragmentGenderGroup are looked up independently from
   * the root, not through the group.
   */
  @NonNull
  public final RadioButton signUpFragmentGenderFemale;

  @NonNull
  public final RadioGroup signUpFragmentGenderGroup;

  @NonNull
  public final TextView signUpFragmentGenderLabel;

  @NonNull
  public final RadioButton signUpFragmentGenderMale;

  @NonNull
  public final TextInputLayout signUpFragmentLastName;

  @NonNull
  public final TextView signUpFragmentNewsletterLabel;

  @NonNull
  public final SwitchMaterial signUpFragmentNewsletterSwitch;

  @NonNull
  public final TextInputLayout signUpFragmentPassword;

  @NonNull
  public final TextView signUpFragmentPrivacyLink;

  @NonNull
  public final Button signUpFragmentSubmit;

  @NonNull
  public final TextInputLayout signUpFragmentZipCode;

  @NonNull
  public final TextView signUpPrivacyLabel;

  /**
   * Only bind calls this, once all twenty-six lookups have succeeded, so none of the fields is
   * ever null. The parameter order must match the argument order at the end of bind, since several
   * neighbours share a type and a swap would still compile.
   */
  private SignUpFragmentBinding(@NonNull ScrollView rootView,
      @NonNull SwitchMaterial signUpFragmentAcceptAllTerms,
      @NonNull TextView signUpFragmentAcceptAllTermsLabel, @NonNull TextView signUpFragmentCGULink,
      @NonNull TextView signUpFragmentCGVLink, @NonNull Chip signUpFragmentChipCapital,
      @NonNull ChipGroup signUpFragmentChipGroup, @NonNull Chip signUpFragmentChipLowercase,
      @NonNull Chip signUpFragmentChipNoSpace, @NonNull Chip signUpFragmentChipNumber,
      @NonNull Chip signUpFragmentChipPasswordSize,
      @NonNull MaterialButton signUpFragmentDateOfBirthButton,
      @NonNull TextInputLayout signUpFragmentDateOfBirthPlaceholder,
      @NonNull TextInputLayout signUpFragmentEmail,
      @NonNull TextInputLayout signUpFragmentFirstName,
      @NonNull RadioButton signUpFragmentGenderFemale,
      @NonNull RadioGroup signUpFragmentGenderGroup, @NonNull TextView signUpFragmentGenderLabel,
      @NonNull RadioButton signUpFragmentGenderMale, @NonNull TextInputLayout signUpFragmentLastName,
      @NonNull TextView signUpFragmentNewsletterLabel,
      @NonNull SwitchMaterial signUpFragmentNewsletterSwitch,
      @NonNull TextInputLayout signUpFragmentPassword, @NonNull TextView signUpFragmentPrivacyLink,
      @NonNull Button signUpFragmentSubmit, @NonNull TextInputLayout signUpFragmentZipCode,
      @NonNull TextView signUpPrivacyLabel) {
    this.rootView = rootView;
    this.signUpFragmentAcceptAllTerms = signUpFragmentAcceptAllTerms;
    this.signUpFragmentAcceptAllTermsLabel = signUpFragmentAcceptAllTermsLabel;
    this.signUpFragmentCGULink = signUpFragmentCGULink;
    this.signUpFragmentCGVLink = signUpFragmentCGVLink;
    this.signUpFragmentChipCapital = signUpFragmentChipCapital;
    this.signUpFragmentChipGroup = signUpFragmentChipGroup;
    this.signUpFragmentChipLowercase = signUpFragmentChipLowercase;
    this.signUpFragmentChipNoSpace = signUpFragmentChipNoSpace;
    this.signUpFragmentChipNumber = signUpFragmentChipNumber;
    this.signUpFragmentChipPasswordSize = signUpFragmentChipPasswordSize;
    this.signUpFragmentDateOfBirthButton = signUpFragmentDateOfBirthButton;
    this.signUpFragmentDateOfBirthPlaceholder = signUpFragmentDateOfBirthPlaceholder;
    this.signUpFragmentEmail = signUpFragmentEmail;
    this.signUpFragmentFirstName = signUpFragmentFirstName;
    this.signUpFragmentGenderFemale = signUpFragmentGenderFemale;
    this.signUpFragmentGenderGroup = signUpFragmentGenderGroup;
    this.signUpFragmentGenderLabel = signUpFragmentGenderLabel;
    this.signUpFragmentGenderMale = signUpFragmentGenderMale;
    this.signUpFragmentLastName = signUpFragmentLastName;
    this.signUpFragmentNewsletterLabel = signUpFragmentNewsletterLabel;
    this.signUpFragmentNewsletterSwitch = signUpFragmentNewsletterSwitch;
    this.signUpFragmentPassword = signUpFragmentPassword;
    this.signUpFragmentPrivacyLink = signUpFragmentPrivacyLink;
    this.signUpFragmentSubmit = signUpFragmentSubmit;
    this.signUpFragmentZipCode = signUpFragmentZipCode;
    this.signUpPrivacyLabel = signUpPrivacyLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout parameters from the XML are not applied and
    // nothing is attached; a caller that adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so parent only serves to build the root's layout
    // parameters, and attaching is done separately below, after inflation succeeded. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.sign_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static SignUpFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the character order of the field names, which fixes which id is reported
      // when several are missing. If both the email and zip code views are absent, the email
      // check, thirteenth in line, fails first and the zip code is never reached.
      id = R.id.signUpFragmentAcceptAllTerms;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. A view with the id but of another class is not treated as missing; this assignment
      // throws ClassCastException instead.
      SwitchMaterial signUpFragmentAcceptAllTerms = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentAcceptAllTerms == null) {
        break missingId;
      }

      id = R.id.signUpFragmentAcceptAllTermsLabel;
      TextView signUpFragmentAcceptAllTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentAcceptAllTermsLabel == null) {
        break missingId;
      }

      id = R.id.signUpFragmentCGULink;
      TextView signUpFragmentCGULink = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentCGULink == null) {
        break missingId;
      }

      id = R.id.signUpFragmentCGVLink;
      TextView signUpFragmentCGVLink = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentCGVLink == null) {
        break missingId;
      }

      id = R.id.signUpFragmentChipCapital;
      Chip signUpFragmentChipCapital = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentChipCapital == null) {
        break missingId;
      }

      // The group is checked between the chips because the order follows names, not layout
      // nesting; moving a lookup changes only which missing id gets reported.
      id = R.id.signUpFragmentChipGroup;
      ChipGroup signUpFragmentChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentChipGroup == null) {
        break missingId;
      }

      id = R.id.signUpFragmentChipLowercase;
      Chip signUpFragmentChipLowercase = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentChipLowercase == null) {
        break missingId;
      }

      id = R.id.signUpFragmentChipNoSpace;
      Chip signUpFragmentChipNoSpace = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentChipNoSpace == null) {
        break missingId;
      }

      id = R.id.signUpFragmentChipNumber;
      Chip signUpFragmentChipNumber = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentChipNumber == null) {
        break missingId;
      }

      id = R.id.signUpFragmentChipPasswordSize;
      Chip signUpFragmentChipPasswordSize = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentChipPasswordSize == null) {
        break missingId;
      }

      id = R.id.signUpFragmentDateOfBirthButton;
      MaterialButton signUpFragmentDateOfBirthButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentDateOfBirthButton == null) {
        break missingId;
      }

      // Two different types share the DateOfBirth prefix: the button is a MaterialButton and the
      // placeholder a TextInputLayout, so each id must point at a view of that class.
      id = R.id.signUpFragmentDateOfBirthPlaceholder;
      TextInputLayout signUpFragmentDateOfBirthPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentDateOfBirthPlaceholder == null) {
        break missingId;
      }

      id = R.id.signUpFragmentEmail;
      TextInputLayout signUpFragmentEmail = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentEmail == null) {
        break missingId;
      }

      id = R.id.signUpFragmentFirstName;
      TextInputLayout signUpFragmentFirstName = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentFirstName == null) {
        break missingId;
      }

      id = R.id.signUpFragmentGenderFemale;
      RadioButton signUpFragmentGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentGenderFemale == null) {
        break missingId;
      }

      // Checked after the female button and before the male one, again by name order.
      id = R.id.signUpFragmentGenderGroup;
      RadioGroup signUpFragmentGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentGenderGroup == null) {
        break missingId;
      }

      id = R.id.signUpFragmentGenderLabel;
      TextView signUpFragmentGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentGenderLabel == null) {
        break missingId;
      }

      id = R.id.signUpFragmentGenderMale;
      RadioButton signUpFragmentGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentGenderMale == null) {
        break missingId;
      }

      id = R.id.signUpFragmentLastName;
      TextInputLayout signUpFragmentLastName = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentLastName == null) {
        break missingId;
      }

      id = R.id.signUpFragmentNewsletterLabel;
      TextView signUpFragmentNewsletterLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentNewsletterLabel == null) {
        break missingId;
      }

      // Of type SwitchMaterial, like signUpFragmentAcceptAllTerms; its label is a separate
      // TextView checked just before.
      id = R.id.signUpFragmentNewsletterSwitch;
      SwitchMaterial signUpFragmentNewsletterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentNewsletterSwitch == null) {
        break missingId;
      }

      id = R.id.signUpFragmentPassword;
      TextInputLayout signUpFragmentPassword = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentPassword == null) {
        break missingId;
      }

      id = R.id.signUpFragmentPrivacyLink;
      TextView signUpFragmentPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentPrivacyLink == null) {
        break missingId;
      }

      id = R.id.signUpFragmentSubmit;
      Button signUpFragmentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentSubmit == null) {
        break missingId;
      }

      id = R.id.signUpFragmentZipCode;
      TextInputLayout signUpFragmentZipCode = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentZipCode == null) {
        break missingId;
      }

      // Last lookup: its name has no Fragment part, so in character order it sorts after every
      // signUpFragment field.
      id = R.id.signUpPrivacyLabel;
      TextView signUpPrivacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpPrivacyLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view; the cast requires the root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new SignUpFragmentBinding((ScrollView) rootView, signUpFragmentAcceptAllTerms,
          signUpFragmentAcceptAllTermsLabel, signUpFragmentCGULink, signUpFragmentCGVLink,
          signUpFragmentChipCapital, signUpFragmentChipGroup, signUpFragmentChipLowercase,
          signUpFragmentChipNoSpace, signUpFragmentChipNumber, signUpFragmentChipPasswordSize,
          signUpFragmentDateOfBirthButton, signUpFragmentDateOfBirthPlaceholder,
          signUpFragmentEmail, signUpFragmentFirstName, signUpFragmentGenderFemale,
          signUpFragmentGenderGroup, signUpFragmentGenderLabel, signUpFragmentGenderMale,
          signUpFragmentLastName, signUpFragmentNewsletterLabel, signUpFragmentNewsletterSwitch,
          signUpFragmentPassword, signUpFragmentPrivacyLink, signUpFragmentSubmit,
          signUpFragmentZipCode, signUpPrivacyLabel);
    }
    // Reached only by a break, so id is the first id whose lookup returned null. getResourceName
    // turns it into the package, type and entry name; for example, the message ends with the
    // signUpFragmentZipCode entry when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
