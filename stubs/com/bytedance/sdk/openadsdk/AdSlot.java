package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad service's ad request (the ad SDK is not served here and is not rebuilt): the
 * placeholder ads read nothing from it, so it keeps nothing the project sets on it.
 */
public class AdSlot {

    public static class Builder {

        /**
         * Drops its argument, unlike the real Builder.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
