package com.telritec.mobile.news.entity;

/**
 * A purchase to record on the user's account.
 */
public class SSOPurchase {
}
