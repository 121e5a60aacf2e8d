/*
 * Compose building blocks for the sign-in and sign-up forms: text fields, a password visibility
 * toggle, password rule chips, a gender choice, switches, a date of birth picker and the legal
 * links. Each input keeps its own remembered state and passes values up only through callbacks, so
 * the caller never sets a value back. The text fields share clonesTextFieldColors, and each hands
 * the caller plain text taken from its TextFieldValue. The date of birth button opens a platform
 * DatePickerDialog, and the month is shifted from 0-based to 1-based before it reaches the caller.
 */
package com.telritec.mobile.clones.ui.compose.onboarding

import android.app.DatePickerDialog
import android.content.Context
import android.util.Patterns
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import be.misafen.library.user.entity.Gender
import com.telritec.mobile.clones.R
import com.telritec.mobile.clones.logic.deeplinking.DeeplinkUtils
import com.telritec.mobile.clones.ui.compose.AccentThemedButton
import com.telritec.mobile.clones.ui.compose.CustomSwitch
import com.telritec.mobile.clones.ui.compose.LinkText
import com.telritec.mobile.clones.ui.compose.PrimaryThemedButton
import com.telritec.mobile.clones.ui.compose.RadioButtonRow
import com.telritec.mobile.clones.ui.compose.theme.dim
import com.telritec.mobile.clones.ui.compose.theme.typ
import com.telritec.mobile.clones.utils.InputValidation

/**
 * Start date shown by the date picker. The month is 1-based here, and getDatePicker subtracts one,
 * so 1 opens on January 2000.
 */
const val SIGNUP_DEFAULT_YEAR = 2000
const val SIGNUP_DEFAULT_MONTH = 1
const val SIGNUP_DEFAULT_DAY = 1

/**
 * Puts a checkbox and its label side by side and forwards each toggle. The checkbox starts
 * unchecked and does not report that first state, so the caller should assume false until the
 * first callback.
 */
@Composable
fun StayConnectedCheckbox(
  modifier: Modifier = Modifier,
  onChecked: (isChecked: Boolean) -> Unit,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    CustomCheckbox(
      onChecked = { isChecked ->
          onChecked(isChecked)
      }
    )

    Text(
      modifier = Modifier.padding(start = dim.dimen_10),
      text = stringResource(id = R.string.signInFragment_stayConnected),
      fontSize = dim.fs_14,
      color = colorResource(R.color.grey_70),
    )
  }
}

@Composable
fun CustomCheckbox(
  modifier: Modifier = Modifier,
  onChecked: (isChecked: Boolean) -> Unit,
) {
  // The checked state lives only here and starts false. The parent cannot preset it; it only
  // learns of changes through onChecked.
  var isChecked by remember { mutableStateOf(false) }

  Image(
    painter = painterResource(
      id = if (isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_not_checked
    ),
    contentDescription = stringResource(id = R.string.stayConnectedCheckboxDesc),
    modifier = modifier
      .clickable {
          // The state is flipped before the callback runs, so the caller gets the new value: the
          // first tap reports true.
          isChecked = !isChecked
          onChecked(isChecked)
      }
  )
}

/**
 * The default isError fails any text that does not match Android's EMAIL_ADDRESS pattern. The
 * field starts with empty text, which does not match, so the error state shows from the first
 * display.
 */
@Composable
fun EmailField(
  modifier: Modifier = Modifier,
  isError: (String) -> Boolean = { email ->
      Patterns.EMAIL_ADDRESS.matcher(email).matches().not()
  },
  onValueChange: (String) -> Unit,
){
  // Holding a TextFieldValue rather than a String keeps the cursor and selection across
  // recompositions; only its text is passed to the caller.
  var email by remember { mutableStateOf(TextFieldValue("")) }

  TextField(
    modifier = modifier,
    value = email,
    onValueChange = {
        email = it
        onValueChange(email.text)
    },
    label = {
      Text(text = stringResource(id = R.string.signInFragment_email_hint))
    },
     isError = isError(email.text),
    keyboardOptions = KeyboardOptions(
      keyboardType = KeyboardType.Email,
    ),
    singleLine = true,
    colors = clonesTextFieldColors()
  )
}

/**
 * Password input with a show/hide toggle. The default isError flags only empty text, so the field
 * starts in the error state until a character is typed.
 */
@Composable
fun PasswordField(
  modifier: Modifier = Modifier,
  isError: (String) -> Boolean = {password ->
      password.isEmpty()
  },
  onValueChange: (String) -> Unit
){
  var password by remember { mutableStateOf(TextFieldValue("")) }
  // Declared as VisualTransformation, not PasswordVisualTransformation, so the same state can also
  // hold VisualTransformation.None. It starts masked.
  val visualTransformState = remember {
    mutableStateOf(PasswordVisualTransformation() as VisualTransformation)
  }

  TextField(
    modifier = modifier,
    value = password,
    onValueChange = { onNewText ->
        password = onNewText
        onValueChange(password.text)
    },
    label = {
      Text(text = stringResource(id = R.string.signInFragment_password_hint))
    },
    trailingIcon = {
      PasswordVisibilityIcon {
          // The toggle checks the current type. If the text is masked it becomes plain; otherwise
          // a new masking transformation is set. Two taps return it to masked.
          visualTransformState.value = if (visualTransformState.value is PasswordVisualTransformation) {
          VisualTransformation.None
        } else {
          PasswordVisualTransformation()
        }
      }
    },
    isError = isError(password.text),
    visualTransformation = visualTransformState.value,
    keyboardOptions = KeyboardOptions(
      keyboardType = KeyboardType.Password
    ),
    singleLine = true,
    colors = clonesTextFieldColors()
  )
}

// Permet d'avoir un TextField simple.
@Composable
fun SimpleTextField(
  label: String,
  modifier: Modifier = Modifier,
  onValueChange: (String) -> Unit,
){
  // Same local-state pattern as the email and password fields, but with no error state and a label
  // supplied by the caller.
  var text by remember { mutableStateOf(TextFieldValue("")) }

  TextField(
    modifier = modifier,
    value = text,
    onValueChange = { onNewText ->
        text = onNewText
        onValueChange(text.text)
    },
    label = {
      Text(text = label, fontSize = dim.fs_16)
    },
    keyboardOptions = KeyboardOptions(
      keyboardType = KeyboardType.Text,
    ),
    singleLine = true,
    colors = clonesTextFieldColors()
  )
}

/**
 * retourne les différentes couleurs customisées pour les champs textes de la charte Clone App.
 */
@Composable
fun clonesTextFieldColors(): TextFieldColors {
   // Transparent containers leave only the indicator line visible. The primary colour marks the
   // focused cursor, indicator and label, and grey marks unfocused ones.
   return TextFieldDefaults.colors(
    focusedContainerColor = Color.Transparent,
    unfocusedContainerColor = Color.Transparent,
    cursorColor = colorResource(id = R.color.colorPrimary),
    focusedIndicatorColor = colorResource(id = R.color.colorPrimary),
    unfocusedIndicatorColor = Color.Gray,
    focusedTrailingIconColor = Color.Gray,
    unfocusedTrailingIconColor = Color.Gray,
    focusedLabelColor = colorResource(id = R.color.colorPrimary),
    unfocusedLabelColor = colorResource(id = R.color.grey_70),
   )
}

/**
 * retourne les différentes couleurs customisées pour la barre de recherche (search view) de la charte Clone App.
 */
@Composable
fun searchFieldColors(): TextFieldColors {
  // Unlike clonesTextFieldColors, this also colours leading icons and uses a lighter grey for the
  // unfocused indicator. The unfocused trailing icon colour is not set, so it keeps the
  // TextFieldDefaults value.
  return TextFieldDefaults.colors(
    focusedContainerColor = Color.Transparent,
    unfocusedContainerColor = Color.Transparent,
    cursorColor = colorResource(id = R.color.colorPrimary),
    focusedIndicatorColor = colorResource(id = R.color.colorPrimary),
    unfocusedIndicatorColor = colorResource(id = R.color.grey_E5),
    focusedLeadingIconColor = colorResource(id = R.color.colorPrimary),
    unfocusedLeadingIconColor = colorResource(id = R.color.grey_83),
    focusedTrailingIconColor = colorResource(id = R.color.colorPrimary),
    focusedLabelColor = colorResource(id = R.color.colorPrimary),
    unfocusedLabelColor = colorResource(id = R.color.grey_70),
  )
}


/**
 * Stateless icon that only forwards clicks. It shows the same drawable whether the password is
 * masked or visible.
 */
@Composable
fun PasswordVisibilityIcon(
  onClick: () -> Unit
){

  Icon(
    // todo essayé de mettre un oeil barré si le mot de passe est visible afin de signifier le fait qu'il soit visible
    painter = painterResource(R.drawable.ic_form_password_visibility),
    contentDescription = stringResource(R.string.passwordVisibilitySwitchDesc),
    modifier = Modifier
      .clickable {
          onClick()
      }
  )
}

/** Commun au formulaire de connexion et d'inscription. Il contient tous les liens vers les pages légales */
@Composable
fun LegalLinks() {
  // Context is read during composition so the click lambdas below can pass it to the DeeplinkUtils
  // calls.
  val context = LocalContext.current

  // The title and the three links are emitted as siblings with no wrapping layout, so their
  // arrangement depends on the caller's container.
  Text(
    modifier = Modifier
      .padding(top = dim.dimen_10)
      .fillMaxWidth(),
    text = stringResource(id = R.string.signUpFragment_privacy_terms),
    style = typ.legalLinksTitle,
    color = MaterialTheme.colorScheme.secondary,
  )

  LinkText(
    modifier = Modifier
      .padding(top = dim.dimen_10)
      .fillMaxWidth(),
    text = stringResource(id = R.string.signUpFragment_cgu),
    onClick = {
        DeeplinkUtils.displayCGU(context)
    }
  )

  LinkText(
    modifier = Modifier
      .padding(top = dim.dimen_10)
      .fillMaxWidth(),
    text = stringResource(id = R.string.signUpFragment_cgv),
    onClick = {
        DeeplinkUtils.displayCGV(context)
    }
  )

  LinkText(
    modifier = Modifier
      .padding(top = dim.dimen_10)
      .fillMaxWidth(),
    text = stringResource(id = R.string.signUpFragment_privacy),
    onClick = {
        DeeplinkUtils.displayPrivacyPolicy(context)
    }
  )
}

/**
 * Bouton de connexion du formaulaire de connexion
 */
@Composable
fun ConnectButton(
  isEnabled: Boolean,
  modifier: Modifier = Modifier,
  height: Dp = dim.dimen_48,
  onClick: () -> Unit,
) {
  // Thin wrapper that fixes the label text. Enabling and height come from the caller and go
  // unchanged to PrimaryThemedButton.
  PrimaryThemedButton(
    modifier = modifier,
    text = stringResource(id = R.string.signInFragment_submitButton_label),
    isEnabled = isEnabled,
    height = height,
    onClick = {
        onClick()
    }
  )
}

/**
 * Bouton d'inscription du formaulaire de connexion
 */
@Composable
fun SignUpButton(
  isEnabled: Boolean,
  modifier: Modifier = Modifier,
  height: Dp = dim.dimen_48,
  onClick: () -> Unit,
) {
  // Same shape as ConnectButton, but uses the accent-themed button and the sign-up label.
  AccentThemedButton(
    modifier = modifier,
    text = stringResource(id = R.string.connectionChoiceFragment_signUpButton_label),
    isEnabled = isEnabled,
    height = height,
    onClick = {
        onClick()
    }
  )
}

/**
 * Bouton "mot de passe oublié" du formaulaire de connexion
 */
@Composable
fun ForgotPasswordButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  // Plain text made clickable and underlined to look like a link, rather than a Material button.
  Text(
    modifier = modifier
      .clickable {
          onClick()
      },
    text = stringResource(id = R.string.signInFragment_forgottenPassword_label),
    fontSize = dim.fs_14,
    color = colorResource(R.color.colorPrimary),
    textDecoration = TextDecoration.Underline
  )
}

/**
 * Two radio rows acting as one choice. FEMALE starts selected, but onSelected is not called for
 * that starting value, so the caller must treat FEMALE as the default itself.
 */
@Composable
fun GenderSelection(
  modifier: Modifier = Modifier,
  onSelected: (Gender) -> Unit,
) {
  var isFemaleSelected by remember { mutableStateOf(true) }
  var isMaleSelected by remember { mutableStateOf(false) }

  // The title and the Row are siblings in the caller's layout; the modifier passed in applies only
  // to this title.
  Text(
    modifier = modifier,
    text = stringResource(id = R.string.signUpFragment_gender_title),
    color = colorResource(R.color.grey_70),
  )

  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,

    ) {

    // Tapping the option that is already selected does nothing, so onSelected fires only on a real
    // change. Each handler sets both flags so exactly one stays true.
    RadioButtonRow(
      modifier = Modifier
        .widthIn(min = dim.dimen_80)
        .padding(top = dim.dimen_10),
      option = stringResource(id = R.string.signUpFragment_gender_female),
      isSelected = isFemaleSelected,
      onClick = {
          if (!isFemaleSelected) {
              isFemaleSelected = true
              isMaleSelected = false
              onSelected(Gender.FEMALE)
          }
      }
    )

    RadioButtonRow(
      modifier = Modifier
        .widthIn(min = dim.dimen_80)
        .padding(top = dim.dimen_10),
      option = stringResource(id = R.string.signUpFragment_gender_male),
      isSelected = isMaleSelected,
      onClick = {
          if (!isMaleSelected) {
              isMaleSelected = true
              isFemaleSelected = false
              onSelected(Gender.MALE)
          }
      }
    )
  }
}

/**
 * Composant regroupant les chips de validation de critères du mot de passe dans le formulaire d'inscription.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PasswordValidationChips(password: String) {
  // maxItemsInEachRow is unbounded, so chips wrap to a new line only when the width runs out.
  FlowRow(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalArrangement = Arrangement.Top,
    maxItemsInEachRow = Int.MAX_VALUE,
  ) {

    // Counts characters: "abcdefgh" (8) passes and "abcdefg" (7) does not.
    ValidationChip(
      label = stringResource(id = R.string.signUpFragment_chip_passwordSize),
      condition = password.length >= 8
    )

    ValidationChip(
      label = stringResource(id = R.string.signUpFragment_chip_capital),
      condition = InputValidation.hasACapital(password)
    )

    ValidationChip(
      label = stringResource(id = R.string.signUpFragment_chip_lowercase),
      condition = InputValidation.hasALowercase(password)
    )

    ValidationChip(
      label = stringResource(id = R.string.signUpFragment_chip_number),
      condition = InputValidation.hasANumber(password)
    )

    // The isNotEmpty guard keeps this chip unmet for an empty password, whatever hasNoSpace
    // returns for an empty string.
    ValidationChip(
      label = stringResource(id = R.string.signUpFragment_chip_no_space),
      condition = password.isNotEmpty() && InputValidation.hasNoSpace(password)
    )
  }
}

/**
 * Composant regroupant une chip de validation d'un critère particulièr du mot de passe dans le formulaire d'inscription.
 * Elle est affichée en vert si le critère est remplis sinon elle est affichée sans effet particulier.
 */
@Composable
fun ValidationChip(
  label: String,
  condition: Boolean,
  modifier: Modifier = Modifier,
) {
  // Both the icon and the tint switch on the same condition, so a met rule shows the checked icon
  // in the valid colour.
  val iconPainter =
    if (condition) painterResource(R.drawable.ic_form_chip_checked) else painterResource(R.drawable.ic_form_chip_default)
  val chipColor =
    if (condition) colorResource(R.color.valid) else colorResource(R.color.grey_70)
  // A zero-width transparent border removes the outline AssistChip would otherwise draw.
  val chipBorderWidth = dim.dimen_0
  val chipBorderColor = Color.Transparent

  // enabled = false and the empty onClick make the chip display-only. The label and icon colours
  // are set directly instead of coming from the chip's colour defaults.
  AssistChip(
    modifier = modifier,
    enabled = false,
    onClick = {},
    label = {
      Text(
        text = label,
        fontWeight = FontWeight.Normal,
        color = chipColor
      )
    },
    leadingIcon = {
      Icon(
        painter = iconPainter,
        tint = chipColor,
        modifier = Modifier.size(dim.dimen_8),
        contentDescription = stringResource(R.string.validationChipDesc),
      )
    },
    border = BorderStroke(
      width = chipBorderWidth,
      color = chipBorderColor
    )
  )
}

/**
 * Emits two switch rows as siblings; the modifier applies only to the first. The offers row starts
 * on and reports to onNewslettersCheckedChange. The newsletter row starts off and reports to
 * onCGChange. Neither starting value is reported, so the caller must start from true and false
 * itself.
 */
@Composable
fun SignUpFormSwitches(
  modifier: Modifier = Modifier,
  onCGChange: (Boolean) -> Unit,
  onNewslettersCheckedChange: (Boolean) -> Unit
) {

  SwitchRow(
    modifier = modifier,
    text = stringResource(id = R.string.signUpFragment_offers),
    initialState = true,
    onCheckedChange = onNewslettersCheckedChange
  )

  // The newsletter string is formatted with the app name as its argument.
  SwitchRow(
    text = stringResource(id = R.string.signUpFragment_newsletter, stringResource(id = R.string.app_name)),
    initialState = false,
    onCheckedChange = onCGChange
  )
}

/**
 * Pairs a CustomSwitch with a label. initialState only seeds the switch, and the caller's callback
 * is passed straight through.
 */
@Composable
fun SwitchRow(
  text: String,
  modifier: Modifier = Modifier,
  initialState: Boolean = false,
  onCheckedChange: (Boolean) -> Unit,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {

    CustomSwitch(
      initialState = initialState,
      onCheckedChange = onCheckedChange,
    )

    Text(
      text = text,
      modifier = Modifier
        .padding(start = dim.dimen_10),
      fontSize = dim.fs_14,
      color = colorResource(R.color.colorOnBackground)
    )
  }
}

/**
 * The button shows whatever date string the caller supplies. A pick is reported to onValueChange
 * as year, 1-based month and day, and the caller is expected to turn that into a new date string.
 */
@Composable
fun DateOfBirthField(
  date: String,
  modifier: Modifier = Modifier,
  onValueChange: (year: Int, month: Int, day: Int) -> Unit,
) {
  val context = LocalContext.current
  // A new dialog is built on each recomposition. It always opens on the default date, not on the
  // date currently shown.
  val datePicker = getDatePicker(context, onValueChange)

  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {

    Text(
      modifier = Modifier.padding(start = dim.dimen_15),
      text = stringResource(id = R.string.signUpFragment_dateOfBirth),
      fontSize = dim.fs_16,
      color = colorResource(id = R.color.grey_70)
    )

    OutlinedButton(
      modifier = Modifier.height(dim.dimen_40),
      onClick = {
          datePicker.show()
      },
      shape = RoundedCornerShape(dim.dimen_8),
      colors = ButtonDefaults.outlinedButtonColors(
        containerColor = colorResource(id = R.color.colorBackground),
        contentColor = colorResource(id = R.color.colorOnBackground),
      ),
      border = BorderStroke(dim.dimen_1, colorResource(R.color.divider)),
      contentPadding = PaddingValues(horizontal = dim.dimen_24),
      content = {
        Text(
          text = date,
          style = typ.dateOfBirthBtn
        )
      }
    )
  }
}

private fun getDatePicker(
  context: Context,
  onValueChange: (year: Int, month: Int, day: Int) -> Unit,
): DatePickerDialog {
  // DatePickerDialog uses 0-based months. Picking 15 March 2000 arrives as month 2 and is reported
  // as (2000, 3, 15). The start month SIGNUP_DEFAULT_MONTH - 1 = 0 opens on January.
  return DatePickerDialog(
    context,
    { _, year, month, day ->
        onValueChange(year, month + 1, day) // Month is 0-indexed in DatePickerDialog
    },
    SIGNUP_DEFAULT_YEAR,
    SIGNUP_DEFAULT_MONTH - 1,
    SIGNUP_DEFAULT_DAY
  )
}
