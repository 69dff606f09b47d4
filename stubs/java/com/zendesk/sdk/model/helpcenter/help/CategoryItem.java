// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.model.helpcenter.help;

import java.util.ArrayList;
import java.util.List;

public class CategoryItem implements HelpItem {

    private Long id;
    private String name;
    private List<SectionItem> sections = new ArrayList<SectionItem>();

    @Override
    public Long getId() {
        return id;
    }

    /** A category has no parent. */
    @Override
    public Long getParentId() {
        return null;
    }

    public void setSections(List<SectionItem> sections) {
        this.sections = sections;
    }
}
