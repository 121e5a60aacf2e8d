/*
 * The result of preparing a newspaper for reading: success gives the newspaper and its
 * NewspaperStatus, and failure gives nothing.
 */
package com.telritec.mobile.news.interfaces.manager;

import com.telritec.mobile.news.entity.enums.NewspaperStatus;
import com.telritec.mobile.news.entity.replica.REPNewspaper;

/**
 * Told how the preparation of a downloaded newspaper for reading ended.
 */
public interface IReaderManager {

    void onWorkflowSuccess(REPNewspaper newspaper, NewspaperStatus status);

    void onWorkflowError();
}
