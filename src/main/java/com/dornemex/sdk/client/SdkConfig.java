/*
 * Holds an Android Context and a cache size that are fixed at build time through Builder, since
 * the class offers only getters. cacheSize stays 0 unless setCacheSize is called;
 * SdkClient.setConfig reads only the Context.
 */
package com.dornemex.sdk.client;

import android.content.Context;

public class SdkConfig {

    private Context context;
    private long cacheSize;

    private SdkConfig(Builder builder) {
        this.context = builder.context;
        this.cacheSize = builder.cacheSize;
    }

    public Context getContext() {
        return context;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public static class Builder {

        private long cacheSize;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }

}
