// Stand-in for ExoPlayer 2.14's DefaultHttpDataSource (com.google.android.exoplayer2, not served):
// media bytes over HTTP; its Factory carries the user agent sent with each request.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource implements DataSource {
    private DefaultHttpDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
        private String userAgent;

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public String getUserAgent() {
            return userAgent;
        }
    }
}
