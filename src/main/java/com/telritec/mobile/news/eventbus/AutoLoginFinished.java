/*
 * Holds no fields or methods, so an instance carries nothing beyond its type.
 */
package com.telritec.mobile.news.eventbus;

public class AutoLoginFinished {
}
