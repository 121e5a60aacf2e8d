// Stand-in for the Smart AdServer display SDK (not served by any registry here): a loaded banner
// ad. The stand-in loads none, so none is ever made.
package com.smartadserver.android.library.model;

public class SASAdElement {
    private SASAdElement() {
    }
}
