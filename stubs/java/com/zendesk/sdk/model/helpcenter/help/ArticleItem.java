// Stand-in for the Zendesk SDK 1.x (com.zendesk:sdk, not on Maven Central): only the members the
// app and the in-repo com.zendesk.sdk.network.impl classes use.
package com.zendesk.sdk.model.helpcenter.help;

public class ArticleItem implements HelpItem {

    private Long id;
    /** The section the article belongs to. */
    private Long sectionId;
    private String title;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Long getParentId() {
        return sectionId;
    }
}
