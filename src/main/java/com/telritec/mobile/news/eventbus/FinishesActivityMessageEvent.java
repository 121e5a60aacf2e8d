package com.telritec.mobile.news.eventbus;

/**
 * Posted when the screen showing a flow (e.g. the account web pages) has to close.
 */
public class FinishesActivityMessageEvent {
}
