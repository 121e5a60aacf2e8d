// Stand-in for the Airship SDK (not served by any registry here): the SDK's settings, handed to
// the notification provider. No setting is read here.
package com.urbanairship;

public class AirshipConfigOptions {
}
