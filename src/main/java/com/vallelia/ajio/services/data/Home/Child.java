package com.vallelia.ajio.services.data.Home;

/**
 * One tab of the older bottom navigation format (BottomNavigationData.navigationNode): its title,
 * the link it opens, its 1-based position in the bar and its icons (appMedia, and appMedia2 for
 * the selected state).
 */
public class Child {

    private String title;
    private String nodeurlLink;
    private int position;
    private AppMedia appMedia;
    private AppMedia appMedia2;

    public String getTitle() {
        return title;
    }

    public String getNodeurlLink() {
        return nodeurlLink;
    }

    public int getPosition() {
        return position;
    }

    public AppMedia getAppMedia() {
        return appMedia;
    }

    public AppMedia getAppMedia2() {
        return appMedia2;
    }

    /**
     * A tab icon's URL.
     */
    public static class AppMedia {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
