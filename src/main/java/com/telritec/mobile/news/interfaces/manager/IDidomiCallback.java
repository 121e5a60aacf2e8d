package com.telritec.mobile.news.interfaces.manager;

/**
 * Callback for JavaScript injection events.
 */
public interface IDidomiCallback {

    /**
     * Callback when JS is injected.
     *
     * @param javascriptToCall the JavaScript to call.
     */
    void jsIsInjected(String javascriptToCall);
}
