package com.pelvolin.face;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
