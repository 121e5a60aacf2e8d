package com.telritec.mobile.news.eventbus;

/**
 * Posted when the user's account or rights changed, so that screens showing them refresh.
 */
public class UserInfoUpdatedMessageEvent {
}
