package com.bralazo.common.utils;

public class DataSdkConfig {
    /** The XXTEA key for the login string, as 32 hex digits (16 bytes). */
    public static final String teaKey = "5f3c9a1e7b2d4c6a8e0f1b3d5c7a9e2f";
}
