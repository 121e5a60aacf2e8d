package com.telritec.mobile.news.factory.interfaces;

/**
 * The data provider role of FactoryManager; the app sets none.
 */
public interface IDataProviderFactory {
}
