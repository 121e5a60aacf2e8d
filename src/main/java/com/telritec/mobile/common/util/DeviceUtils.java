package com.telritec.mobile.common.util;

import java.util.UUID;

/**
 * Identifiers for this installation.
 */
public class DeviceUtils {

    public static String generateRandomDeviceId() {
        return UUID.randomUUID().toString();
    }
}
