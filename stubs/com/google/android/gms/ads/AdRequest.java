// Stand-in for the ad SDK's AdRequest: the SDK is not served here and its ad service is not rebuilt.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
