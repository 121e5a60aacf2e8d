/*
 * Two-step parser contract: call parse with the raw input, then read getResult.
 */
package com.telritec.mobile.common.interfaces;

/**
 * Turns a webservice answer (a JSON object or array, or an XML stream) into a result.
 *
 * @param <T> the type of the result
 */
public interface IParser<T> {

    void parse(Object input);

    /**
     * Only meaningful after parse has run.
     */
    T getResult();
}
