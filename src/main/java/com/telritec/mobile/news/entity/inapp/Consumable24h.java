package com.telritec.mobile.news.entity.inapp;

/**
 * The 24-hour pass.
 */
public class Consumable24h implements IInAppProduct {
}
