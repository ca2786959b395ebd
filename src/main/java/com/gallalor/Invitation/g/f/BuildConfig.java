package com.gallalor.Invitation.g.f;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
