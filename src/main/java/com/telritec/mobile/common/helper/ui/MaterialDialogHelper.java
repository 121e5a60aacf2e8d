/*
 * Shows MaterialDialogs that share one base builder. That builder sets the optional title and body
 * and, when LegacyAppConfigUtils has an instance, colours the buttons with the primary colour and
 * the widgets with the accent colour. The public methods add the items, buttons and callbacks of
 * each dialog kind, show the dialog, and return it so the caller can dismiss it later.
 */
package com.telritec.mobile.common.helper.ui;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telritec.mobile.common.util.LegacyAppConfigUtils;
import com.telritec.mobile.utils.R;

/**
 * Material dialogs in the app's colours (LegacyAppConfigUtils).
 */
public class MaterialDialogHelper {

    /**
     * A null title or body is left out instead of being set, so the dialog shows no title or body
     * area for it.
     */
    private static MaterialDialog.Builder builder(Context context, String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (title != null) {
            builder.title(title);
        }
        if (content != null) {
            builder.content(content);
        }
        LegacyAppConfigUtils colors = LegacyAppConfigUtils.getInstance();
        // Without a LegacyAppConfigUtils instance, the dialog keeps the library's default colours.
        if (colors != null) {
            builder.positiveColorRes(colors.getColorPrimaryRes())
                    .negativeColorRes(colors.getColorPrimaryRes())
                    .widgetColorRes(colors.getColorAccentRes());
        }
        return builder;
    }

    /**
     * A list with one item checked; the callback gets the chosen index.
     */
    public static MaterialDialog showChoiceDialog(Context context, String title, String content, CharSequence[] items,
                                                  int selectedIndex, MaterialDialog.ListCallbackSingleChoice callback) {
        // selectedIndex marks the item that is checked when the dialog opens. The callback
        // receives the index the user confirms.
        return builder(context, title, content)
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, callback)
                .show();
    }

    /**
     * A question with a confirm button and a cancel button.
     */
    public static MaterialDialog showAcceptDialog(Context context, String title, String content, String positiveText,
                                                  MaterialDialog.SingleButtonCallback onPositive,
                                                  MaterialDialog.SingleButtonCallback onNegative) {
        // The cancel button always shows and is labelled with R.string.cancel.
        MaterialDialog.Builder builder = builder(context, title, content)
                .positiveText(positiveText)
                .negativeText(R.string.cancel)
                .onPositive(onPositive);
        // A null onNegative is not registered, so cancel only closes the dialog, since this
        // builder keeps the default auto-dismiss.
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        return builder.show();
    }

    /**
     * A text field; the input callback gets each change, the buttons close the dialog through
     * their callbacks. Without a button text, OK is shown.
     */
    public static MaterialDialog showInputDialog(Context context, String title, String content, CharSequence hint,
                                                 CharSequence prefill, String positiveText, int inputType,
                                                 MaterialDialog.SingleButtonCallback onPositive,
                                                 MaterialDialog.SingleButtonCallback onNegative,
                                                 MaterialDialog.InputCallback inputCallback) {
        // autoDismiss(false) keeps the dialog open after a button press, so onPositive and
        // onNegative must dismiss it themselves. alwaysCallInputCallback makes the input callback
        // fire on every edit. Unlike the other dialogs, onNegative is passed through even when it
        // is null.
        MaterialDialog.Builder builder = builder(context, title, content)
                .inputType(inputType)
                .input(hint, prefill, inputCallback)
                .alwaysCallInputCallback()
                .autoDismiss(false)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .negativeText(R.string.cancel);
        // A positive text given by the caller wins. Otherwise the button reads R.string.action_ok.
        if (positiveText != null) {
            builder.positiveText(positiveText);
        } else {
            builder.positiveText(R.string.action_ok);
        }
        return builder.show();
    }

    /**
     * A message with an OK button; the callback (may be null) runs on OK.
     */
    public static MaterialDialog showAlertDialog(Context context, String title, String content,
                                                 MaterialDialog.SingleButtonCallback onPositive) {
        MaterialDialog.Builder builder = builder(context, title, content)
                .positiveText(R.string.action_ok);
        // With a null callback, OK only closes the dialog.
        if (onPositive != null) {
            builder.onPositive(onPositive);
        }
        return builder.show();
    }
}
