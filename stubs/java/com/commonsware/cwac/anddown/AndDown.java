// Stand-in for CWAC-AndDown (com.commonsware.cwac:anddown, not on Maven Central; a native
// markdown renderer): hands the markdown to commonmark and returns the HTML.
package com.commonsware.cwac.anddown;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class AndDown {

    private final Parser parser = Parser.builder().build();
    private final HtmlRenderer renderer = HtmlRenderer.builder().build();

    public String markdownToHtml(String raw) {
        if (raw == null) {
            return "";
        }
        return renderer.render(parser.parse(raw));
    }
}
