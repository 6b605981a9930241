// Stand-in for com.google.android.gms.ads.AdRequest (an ad service, not served here): a request
// that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
