package com.my.my.cristianoronaldohdwallpapers2022;

/**
 * The chosen colour and the theme that Methods.setColorTheme() maps it to. Before any choice the
 * colour is 0 and the theme is AppTheme.
 */
public class Constant {
    public static int color = 0;
    public static int theme = R.style.AppTheme;
}
