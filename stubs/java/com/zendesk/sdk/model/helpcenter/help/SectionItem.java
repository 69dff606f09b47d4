// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.model.helpcenter.help;

import java.util.ArrayList;
import java.util.List;

public class SectionItem implements HelpItem {

    private Long id;
    /** The category the section belongs to. */
    private Long categoryId;
    private String name;
    private int articlesCount;
    private final List<HelpItem> children = new ArrayList<HelpItem>();

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Long getParentId() {
        return categoryId;
    }

    public int getTotalArticlesCount() {
        return articlesCount;
    }

    public void addChildren(List<HelpItem> items) {
        if (items != null) {
            children.addAll(items);
        }
    }
}
