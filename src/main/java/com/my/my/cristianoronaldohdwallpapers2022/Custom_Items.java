package com.my.my.cristianoronaldohdwallpapers2022;

/**
 * One wallpaper of the grid: the URL its image is loaded from.
 */
public class Custom_Items {
    private final String image;

    public Custom_Items(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
