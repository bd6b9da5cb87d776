// Stand-in for the Facebook Audience Network SDK: no ad network is reached; every load answers "no fill".
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
