/*
 * Read-only record of one listed watch face: name, app package, preview image address and price,
 * with fields named as the database keys.
 */
package com.torvilix.snowywatchface.model;

public class WatchFace {
    private String name;
    private String package_name;
    private String preview_url;
    private double price;

    public String getName() { return name; }
    public String getPackage_name() { return package_name; }
    public String getPreview_url() { return preview_url; }
    public double getPrice() { return price; }
}
