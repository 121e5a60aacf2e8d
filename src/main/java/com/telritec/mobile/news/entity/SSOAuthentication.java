package com.telritec.mobile.news.entity;

/**
 * How the user signed in.
 */
public class SSOAuthentication {

    public enum Type {
        EMAIL,
        SOCIAL
    }
}
