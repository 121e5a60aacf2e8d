/*
 * Two plain constants with no data; they are compared by identity.
 */
package com.telritec.mobile.news.entity.enums;

/**
 * The services that a subscriber's account gives access to.
 */
public enum SSOService {
    NEWS,
    REPLICA
}
