package com.jalnovik.parametersguide;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
