// Stand-in for ExoPlayer 2.14's Requirements (com.google.android.exoplayer2, not served): the
// conditions (flags) under which downloads may run.
package com.google.android.exoplayer2.scheduler;

public final class Requirements {
    /** Any network connection. */
    public static final int NETWORK = 1;

    private final int requirements;

    public Requirements(int requirements) {
        this.requirements = requirements;
    }

    public int getRequirements() {
        return requirements;
    }
}
