package com.telritec.mobile.news.eventbus;

/**
 * Posted when newspapers were downloaded or deleted, so that lists showing them refresh.
 */
public class NewspapersUpdatedMessageEvent {
}
