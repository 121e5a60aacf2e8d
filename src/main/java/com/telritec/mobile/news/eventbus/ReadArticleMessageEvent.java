package com.telritec.mobile.news.eventbus;

/**
 * Posted when an article was read to its end.
 */
public class ReadArticleMessageEvent {
}
