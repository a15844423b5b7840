/*
 * Plain holder for the more-apps answer; its field names are spelled like the answer's keys,
 * upper-case DATA included, and each MoreAppData carries one app's name, icon URL and package
 * name.
 */
package com.ixlefen.freevideo.livevideochat.moreapp;

import java.util.List;

/**
 * The more-apps answer (GET /moreapps/{key}): {"DATA": [{"name": ..., "icon": icon url, "packageName": ...}, ...]}.
 */
public class MoreAppList {

    public List<MoreAppData> DATA;

    public List<MoreAppData> getDATA() {
        return DATA;
    }

    public static class MoreAppData {
        public String name;
        public String icon;
        public String packageName;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
