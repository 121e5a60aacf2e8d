/*
 * Reads and writes the signed-in user's profile, credentials, verification state and per-service
 * access flags, stored through PreferencesManager rather than in fields. Public getters serve
 * other packages, while most setters are package-private, so only code in this package can change
 * the stored values. emptyCredentials clears the profile and tokens and denies every service;
 * logAll writes a masked summary. getDisplayedUserName picks a label from the first name, last
 * name and email. The login token alone is read through the kiosk bridge instead of preferences.
 */
package com.telritec.mobile.news.manager;

import android.content.Context;
import android.text.TextUtils;

import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.common.util.DeviceUtils;
import com.telritec.mobile.common.util.StringUtils;
import com.telritec.mobile.news.entity.SSOAuthentication;
import com.telritec.mobile.news.entity.enums.SSOService;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;

import java.util.Date;

public class UserManager {

    /* Email */
    public static String getEmail(Context context) {
        return PreferencesManager.getPrefSSOLogin(context);
    }

    static void setEmail(Context context, String value) {
        PreferencesManager.setPrefSSOLogin(context, !TextUtils.isEmpty(value) ? value.toLowerCase() : null);
    }


    /* Password */
    static String getPassword(Context context) {
        return PreferencesManager.getPrefSSOPassword(context);
    }

    static void setPassword(Context context, String value) {
        PreferencesManager.setPrefSSOPassword(context, value);
    }


    /* First name */
    public static String getFirstName(Context context) {
        return PreferencesManager.getPrefSSOFirstName(context);
    }

    static void setFirstName(Context context, String value) {
        PreferencesManager.setPrefSSOFirstName(context, value);
    }


    /* Last name */
    public static String getLastName(Context context) {
        return PreferencesManager.getPrefSSOLastName(context);
    }

    static void setLastName(Context context, String value) {
        PreferencesManager.setPrefSSOLastName(context, value);
    }


    /* Full name */
    public static String getFullName(Context context) {
        return PreferencesManager.getPrefSSOFullName(context);
    }

    static void setFullName(Context context, String value) {
        PreferencesManager.setPrefSSOFullName(context, value);
    }


    /* Civility */
    public static String getCivility(Context context) {
        return PreferencesManager.getPrefSSOCivility(context);
    }

    static void setCivility(Context context, String value) {
        PreferencesManager.setPrefSSOCivility(context, value);
    }


    /* Post code */
    public static String getPostCode(Context context) {
        return PreferencesManager.getPrefSSOPostCode(context);
    }

    static void setPostCode(Context context, String value) {
        PreferencesManager.setPrefSSOPostCode(context, value);
    }

    /* Birth day */
    public static String getBirthDay(Context context) { return PreferencesManager.getPrefSSOBirthDay(context); }

    static void setBirthDay(Context context, String value) { PreferencesManager.setPrefSSOBirthDay(context, value); }

    /* Newsletters array */
    public static boolean isSubscribeToOneNewsletters(Context context) { return PreferencesManager.isSubscribeToOneNewsLetters(context); }

    static void setIsSubscribeToOneNewsLetters(Context context, boolean isSubscribe) { PreferencesManager.setIsSubscribeToOneNewsLetters(context, isSubscribe); }

    public static String getNewsLettersList(Context context) { return PreferencesManager.getNewsLettersList(context); }

    static void setNewsLettersList(Context context, String value) { PreferencesManager.setNewsLettersList(context, value); }

    /* Anonymous ID */
    public static String getAnonymousId(Context context) {

        // The ID is created lazily on the first read and persisted, so later reads return the same
        // value until resetAnonymousId replaces it.
        if (PreferencesManager.getPrefSSOAnonymousId(context) == null) {
            PreferencesManager.setPrefSSOAnonymousId(context, DeviceUtils.generateRandomDeviceId());
        }

        return PreferencesManager.getPrefSSOAnonymousId(context);
    }

    public static void resetAnonymousId(Context context) {
        // Overwrites without checking, so the next getAnonymousId returns the new random ID.
        PreferencesManager.setPrefSSOAnonymousId(context, DeviceUtils.generateRandomDeviceId());
    }

    /* Login ID */
    public static String getLoginId(Context context) {
        return PreferencesManager.getPrefSSOLoginId(context);
    }

    static void setLoginId(Context context, String value) {
        PreferencesManager.setPrefSSOLoginId(context, value);
    }


    public static SSOAuthentication.Type getLoginType(Context context) { return PreferencesManager.getPrefSSOLoginType(context); }

    static void setLoginType(Context context, SSOAuthentication.Type type) { PreferencesManager.setPrefSSOLoginType(context, type); }

    /* Email hash */
    public static String getEmailHash(Context context) {
        return PreferencesManager.getPrefSSOEmailHash(context);
    }

    static void setEmailHash(Context context, String value) {
        PreferencesManager.setPrefSSOEmailHash(context, value);
    }

    /* Login token */
    public static String getLoginToken(Context context) {
        // Reads through the BridgeKioskFactory instance installed by
        // FactoryManager.setUserManager, not from the preference that setLoginToken writes.
        return BridgeKioskFactory.getInstance().getLoginToken(context);
    }

    static void setLoginToken(Context context, String value) {
        PreferencesManager.setPrefSSOLoginToken(context, value);
    }


    /* Long term token */
    static String getLongTermToken(Context context) {
        return PreferencesManager.getPrefSSOLongTermToken(context);
    }

    static void setLongTermToken(Context context, String value) {
        PreferencesManager.setPrefSSOLongTermToken(context, value);
    }


    /* Email verified */
    public static boolean isEmailVerified(Context context) {
        return PreferencesManager.getPrefSSOIsEmailVerified(context);
    }

    static void setEmailVerified(Context context, boolean value) {
        PreferencesManager.setPrefSSOIsEmailVerified(context, value);
    }

    public static Date getEmailVerifiedMaxDate(Context context) {
        return PreferencesManager.getPrefSSOEmailVerifiedMaxDate(context);
    }

    static void setEmailVerifiedMaxDate(Context context, Date date) {
        PreferencesManager.setPrefSSOEmailVerifiedMaxDate(context, date);
    }

    /**
     * True only when a max date is stored and lies strictly before now: a stored date of yesterday
     * gives true, one of tomorrow false, and no stored date false.
     */
    public static boolean isMaxDateEmailVerifiedReached(Context context) {

        Date maxDate = getEmailVerifiedMaxDate(context);

        if (maxDate != null) {
            return maxDate.compareTo(new Date()) < 0;
        }

        return false;
    }
    /* Remove credentials */
    static void emptyCredentials(Context context) {
        setEmail(context, null);
        setPassword(context, null);
        setFirstName(context, null);
        setLastName(context, null);
        setFullName(context, null);
        setCivility(context, null);
        setPostCode(context, null);
        setLoginId(context, null);
        setLoginToken(context, null);
        setLongTermToken(context, null);
        setEmailVerified(context, false);
        setEmailVerifiedMaxDate(context, null);
        // Every SSOService value is set to no access, so hasAccessToService answers false for each
        // one afterwards.
        denyAccessToAllServices(context);
    }


    /* Services */
    public static boolean hasAccessToService(Context context, SSOService service) {
        return PreferencesManager.getPrefSSOHasAccessToService(context, service);
    }

    static void setHasAccessToService(Context context, SSOService service, boolean value) {
        PreferencesManager.setPrefSSOHasAccessToService(context, service, value);
    }

    /**
     * Public, unlike denyAccessToAllServices, and grants each SSOService value.
     */
    public static void allowAccessToAllServices(Context context) {
        setAccessToAllServices(context, true);
    }

    static void denyAccessToAllServices(Context context) {
        setAccessToAllServices(context, false);
    }

    private static void setAccessToAllServices(Context context, boolean value) {
        // Loops over SSOService.values(), so a newly added enum constant is covered with no change
        // here.
        for (SSOService service : SSOService.values()) {
            setHasAccessToService(context, service, value);
        }
    }


    /**
     * Picks the label to show: "First Last" when both names are usable, the first name alone when
     * only it is, and otherwise the stored email, even when a last name exists. Names pass through
     * StringUtils.firstLetterToUppercase before the checks.
     */
    public static String getDisplayedUserName(Context context) {

        String firstName = getFirstName(context);
        String lastName = getLastName(context);
        String email = getEmail(context);

        if (firstName != null) {
            firstName = StringUtils.firstLetterToUppercase(firstName);
        }

        if (lastName != null) {
            lastName = StringUtils.firstLetterToUppercase(lastName);
        }

        // Empty text and the literal string "null" both count as missing, so a stored "null" name
        // falls back like an absent one.
        boolean hasFirstName = !TextUtils.isEmpty(firstName) && !firstName.equals("null");
        boolean hasLastName = !TextUtils.isEmpty(lastName) && !lastName.equals("null");

        if (hasFirstName && hasLastName) {
            email = String.format("%s %s", firstName, lastName);
        } else if (hasFirstName) {
            email = firstName;
        }
        // Can be null when there is no usable first name and no email is stored.
        return email;
    }

    /* Log all credentials (secrets are masked) */
    public static void logAll(Context context) {

        // Nothing is read or built unless SSO logging is enabled.
        if (LogsManager.LogEvent.SSO.isEnabled()) {

            StringBuilder logs = new StringBuilder();

            logs.append("------------------------------------------\n");

            String email = getEmail(context);
            logs.append(String.format("Email: %s\n", email));

            String password = getPassword(context);
            // Password, login token and long-term token show as "***" when present and as null
            // when absent, so the log only reveals whether they exist.
            logs.append(String.format("Password: %s\n", password != null ? "***" : null));

            String firstName = getFirstName(context);
            logs.append(String.format("First name: %s\n", firstName));

            String lastName = getLastName(context);
            logs.append(String.format("Last name: %s\n", lastName));

            String fullname = getFullName(context);
            logs.append(String.format("Full name: %s\n", fullname));

            String civility = getCivility(context);
            logs.append(String.format("Civility: %s\n", civility));

            String postcode = getPostCode(context);
            logs.append(String.format("Postcode: %s\n", postcode));

            String loginId = getLoginId(context);
            logs.append(String.format("Login ID: %s\n", loginId));

            // Going through getAnonymousId means logging creates and stores an ID if none existed
            // yet.
            String anonymousId = getAnonymousId(context);
            logs.append(String.format("Anonymous ID: %s\n", anonymousId));

            String loginToken = getLoginToken(context);
            logs.append(String.format("Login Token: %s\n", loginToken != null ? "***" : null));

            String longTermToken = getLongTermToken(context);
            logs.append(String.format("Long term token: %s\n", longTermToken != null ? "***" : null));

            logs.append("Services:\n");
            for (SSOService service : SSOService.values()) {
                // One line per service with its access flag, as a tab, the service name, then " ->
                // true" or " -> false".
                logs.append(String.format("\t%s -> %b\n", service.name(), hasAccessToService(context, service)));
            }

            logs.append("------------------------------------------");

            LogsManager.log(LogsManager.LogEvent.SSO, logs.toString());

        }
    }
}
