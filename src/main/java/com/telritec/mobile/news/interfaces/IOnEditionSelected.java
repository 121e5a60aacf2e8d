/*
 * One callback with the index of the chosen edition in the list shown.
 */
package com.telritec.mobile.news.interfaces;

/**
 * Told which edition (by its index in the list shown) the user chose.
 */
public interface IOnEditionSelected {

    void onEditionSelected(int edition);
}
