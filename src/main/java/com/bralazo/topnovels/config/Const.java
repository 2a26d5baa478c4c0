package com.bralazo.topnovels.config;

public class Const {
    /** Folder under the app's files dir for downloaded images. */
    public static String bookImgDir = "book_img";
}
