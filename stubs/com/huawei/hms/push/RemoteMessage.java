// Stand-in for Huawei push (HMS, not served by any registry here): a message from the HMS push
// server. None arrives here.
package com.huawei.hms.push;

public class RemoteMessage {
}
