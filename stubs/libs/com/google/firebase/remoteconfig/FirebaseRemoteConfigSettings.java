/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings
 * (com.google.firebase.remoteconfig), a library no registry serves: the fetch settings, built with
 * its Builder, in seconds.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private final long mFetchTimeoutInSeconds;
    private final long mMinimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        mFetchTimeoutInSeconds = builder.mFetchTimeoutInSeconds;
        mMinimumFetchIntervalInSeconds = builder.mMinimumFetchIntervalInSeconds;
    }

    public long getFetchTimeoutInSeconds() {
        return mFetchTimeoutInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return mMinimumFetchIntervalInSeconds;
    }

    public static class Builder {

        private long mFetchTimeoutInSeconds = 60;
        private long mMinimumFetchIntervalInSeconds = 12 * 60 * 60;

        public Builder setFetchTimeoutInSeconds(long duration) {
            mFetchTimeoutInSeconds = duration;
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            mMinimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
