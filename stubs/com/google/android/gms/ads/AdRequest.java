// Stand-in for Google Mobile Ads' AdRequest, which is not served here: an ad request that no
// ad service ever answers.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        /**
         * The ID is ignored here; the real builder records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
