// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use. The "see all articles" entry closing a section that shows only some of its articles.
package com.zendesk.sdk.model.helpcenter.help;

public class SeeAllArticlesItem implements HelpItem {

    private final SectionItem section;

    public SeeAllArticlesItem(SectionItem section) {
        this.section = section;
    }

    @Override
    public Long getId() {
        return section.getId();
    }

    @Override
    public Long getParentId() {
        return section.getId();
    }
}
