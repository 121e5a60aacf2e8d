package com.telritec.mobile.news.webservice.urlbuilder;

import com.telritec.mobile.news.app.AppConfigurator;

public class SSOUrlBuilder extends AbstractUrlBuilder {

  /**
   * Get login url
   *
   * @return url
   */
  public static String getLoginUrl() {
    return String.format(getLocale(), "%sservices/login", AppConfigurator.getServicesSSOLoginManagerUrl());
  }

  /**
   * Get logout url
   *
   * @return url
   */
  public static String getLogoutUrl() {
    return String.format(getLocale(), "%sservices/logout", AppConfigurator.getServicesSSOLoginManagerUrl());
  }

  /**
   * Get registration url
   *
   * @return url
   */
  public static String getRegistrationUrl() {
    return String.format(getLocale(), "%sservices/createUser", AppConfigurator.getServicesSSOLoginManagerUrl());
  }

  /**
   * Get link social account url
   *
   * @return url
   */
  public static String getLinkSocialAccountUrl(String socialProvider) {
    // The provider is appended straight to the login-manager base, with no "services/" segment and
    // no encoding.
    return String.format(getLocale(), "%s%s", AppConfigurator.getServicesSSOLoginManagerUrl(), socialProvider);
  }

  /**
   * Get password recovery url
   *
   * @return url
   */
  public static String getPasswordRecoveryUrl() {
    return String.format(getLocale(), "%sservices/sendChangePasswordEmail", AppConfigurator.getServicesSSOLoginManagerUrl());
  }

  /**
   * Get read profile url
   *
   * @return url
   */
  public static String getReadProfileUrl() {
    // Profile read and update use the profile-manager base, not the login-manager one.
    return String.format(getLocale(), "%sread/get_profile", AppConfigurator.getServicesSSOProfileManagerUrl());
  }

  /**
   * Get update profile url
   *
   * @return url
   */
  public static String getUpdateProfileUrl() {
    return String.format(getLocale(), "%swrite/update_profile", AppConfigurator.getServicesSSOProfileManagerUrl());
  }

  /**
   * Get url to insert purchase
   */
  public static String getInsertPurchaseUrl() {
    // The purchase, service-list and freemium urls use the general SSO base with "v2/" paths; only
    // this one ends in "/".
    return String.format(getLocale(), "%sv2/purchase/", AppConfigurator.getServicesSSOUrl());
  }


  /**
   * Get url to get login id
   */
  public static String getLoginIdUrl() {
    return String.format(getLocale(), "%sservices/getLoginId", AppConfigurator.getServicesSSOLoginManagerUrl());
  }

  /**
   * Get url to get all services
   * @return services url
   */
  public static String getServicesUrl() {
    return String.format(getLocale(), "%sv2/service/access/list", AppConfigurator.getServicesSSOUrl());
  }

  /**
   * Get url to sync server time
   * @return services url
   */
  public static String getLoginServerTimeUrl() {
    return String.format(getLocale(), "%ssync", AppConfigurator.getServicesSSOLoginManagerUrl());
  }

  /**
   * Get url to get info about freemium
   * @return services url
   */
  public static String getFreemiumInfoUrl() {
    return String.format(getLocale(), "%sv2/freemium/list", AppConfigurator.getServicesSSOUrl());
  }

}
