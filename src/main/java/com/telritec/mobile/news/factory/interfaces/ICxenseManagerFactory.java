package com.telritec.mobile.news.factory.interfaces;

/**
 * The Cxense audience role of FactoryManager; the app sets none.
 */
public interface ICxenseManagerFactory {
}
