/*
 * Keeps only the code id and sizes set; build returns the builder's own instance.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's description of an ad request. */
public class AdSlot {
    String codeId;
    float expressWidth;
    float expressHeight;
    int imageWidth;
    int imageHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
