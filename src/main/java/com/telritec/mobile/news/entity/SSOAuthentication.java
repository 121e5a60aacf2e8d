/*
 * Records how the user signed in and, for social sign-ins, the token, email and greeting; each
 * field starts null and is set through its own setter.
 */
package com.telritec.mobile.news.entity;

/**
 * How the user signed in, and what a social sign in handed on: the network's token, the email
 * and the greeting of the account.
 */
public class SSOAuthentication {

    /**
     * FACEBOOK is a type of its own, separate from SOCIAL.
     */
    public enum Type {
        EMAIL,
        SOCIAL,
        FACEBOOK
    }

    private Type mType;
    private String mSocialToken;
    private String mEmail;
    private String mGreetings;

    public void setType(Type type) {
        mType = type;
    }

    public void setSocialToken(String socialToken) {
        mSocialToken = socialToken;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setGreetings(String greetings) {
        mGreetings = greetings;
    }
}
