package com.vallelia.ajio.services.data.Home;

import java.util.List;

/**
 * Bottom tab bar as the CMS sends it (and as it is cached in the preferences and the bundled
 * asset): the CMS tabs under data.childDetails, or the older navigation node whose children carry
 * a link and a 1-based position.
 */
public class BottomNavigationData {

    private NavigationNode navigationNode;

    private Data data;

    public NavigationNode getNavigationNode() {
        return navigationNode;
    }

    public Data getData() {
        return data;
    }

    /**
     * Tabs of the older navigation format, in bar order.
     */
    public static class NavigationNode {
        private List<Child> children;

        public List<Child> getChildren() {
            return children;
        }
    }

    /**
     * Tabs of the CMS navigation format, one tab per entry.
     */
    public static class Data {
        private List<CMSNavigation> childDetails;

        public List<CMSNavigation> getChildDetails() {
            return childDetails;
        }
    }

    @Override
    public String toString() {
        return "BottomNavigationData{navigationNode=" + navigationNode + ", data=" + data + "}";
    }
}
