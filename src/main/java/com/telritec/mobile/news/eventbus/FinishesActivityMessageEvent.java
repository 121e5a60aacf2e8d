package com.telritec.mobile.news.eventbus;

/**
 * Posted by WebViewFragment once the SSO flow reaches its last page; carries no data.
 */
public class FinishesActivityMessageEvent {
}
