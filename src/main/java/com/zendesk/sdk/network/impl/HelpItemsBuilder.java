/*
 * Flattens a help-center response of categories, sections and articles into one ordered list for
 * display. Articles are first grouped by parent section id and sections by parent category id.
 * buildHelpItems then picks a layout from what the response holds: a category-section-article tree
 * when it has both categories and sections, a section-article list when it has only sections, or
 * else a plain copy of the articles. In the first two layouts each section is followed by its
 * articles, plus a see-all entry when the section reports more articles than were returned.
 * Building also writes into the response's own category and section objects.
 */
package com.zendesk.sdk.network.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.zendesk.sdk.model.helpcenter.help.ArticleItem;
import com.zendesk.sdk.model.helpcenter.help.CategoryItem;
import com.zendesk.sdk.model.helpcenter.help.HelpItem;
import com.zendesk.sdk.model.helpcenter.help.HelpResponse;
import com.zendesk.sdk.model.helpcenter.help.SectionItem;
import com.zendesk.sdk.model.helpcenter.help.SeeAllArticlesItem;
import com.zendesk.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HelpItemsBuilder {

    private HelpResponse response;

    public HelpItemsBuilder(HelpResponse response) {
        this.response = response;
    }

    @NonNull
    List<HelpItem> buildHelpItems() {

        List<HelpItem> returnValue;

        // A null response gives an immutable empty list, so callers must not add to the result in
        // that case.
        if (response == null) {
            returnValue = Collections.emptyList();
        } else {
            // Both maps are built before the layout is chosen. Either one is an empty map when its
            // inputs are missing, and lookups in it then return null.
            Map<Long, List<HelpItem>> articlesGroupedBySection = groupArticlesByParent(response);
            Map<Long, List<SectionItem>> sectionsGroupedByCategory = groupSectionsByParent(response);

            if (CollectionUtils.isNotEmpty(response.getCategories())
                    && CollectionUtils.isNotEmpty(response.getSections())) {

                returnValue = buildCategorizedItems(sectionsGroupedByCategory, articlesGroupedBySection);

            } else {
                if (CollectionUtils.isNotEmpty(response.getSections())) {
                    returnValue = buildSectionItems(articlesGroupedBySection);

                } else {
                    // With no sections, any categories are ignored. Articles appear in response
                    // order with no section headers.
                    returnValue = copyArticles(response.getArticles());
                }
            }
        }

        return returnValue;
    }

    @NonNull
    private List<HelpItem> buildCategorizedItems(@NonNull Map<Long, List<SectionItem>> sectionsGroupedByCategory, @NonNull Map<Long, List<HelpItem>> articlesGroupedBySection) {

        List<CategoryItem> categoryItems = CollectionUtils.ensureEmpty(response.getCategories());
        // Map sizes count groups, not items, so this is only an initial capacity and the list
        // grows as needed. For example, 2 categories, 3 section groups and 3 article groups give 8
        // even when there are 20 articles.
        int returnSize = articlesGroupedBySection.size() + sectionsGroupedByCategory.size() + categoryItems.size();
        List<HelpItem> returnValue = new ArrayList<>(returnSize);

        for (CategoryItem category : categoryItems) {

            // A category with no matching sections still appears, with an empty section list.
            // Sections whose parent id matches no category are never visited and so are left out,
            // as are articles whose parent matches no listed section.
            List<SectionItem> sections = CollectionUtils.ensureEmpty(sectionsGroupedByCategory.get(category.getId()));
            // Stores the sections on the category object that belongs to the response itself.
            category.setSections(sections);
            returnValue.add(category);

            for (SectionItem section : sections) {
                // Output order is the category, then each of its sections followed by that
                // section's articles, e.g. [C1, S1, A1, A2, S2, A3, C2].
                returnValue.addAll(buildSectionChildren(section, articlesGroupedBySection.get(section.getId())));
            }
        }

        return returnValue;
    }

    @NonNull
    private List<HelpItem> buildSectionItems(@NonNull Map<Long, List<HelpItem>> articlesGroupedBySection) {

        List<SectionItem> sectionItems = CollectionUtils.ensureEmpty(response.getSections());
        int returnSize = articlesGroupedBySection.size() + sectionItems.size();
        List<HelpItem> returnValue = new ArrayList<>(returnSize);

        // Sections keep response order, and each is expanded in place into itself plus its
        // children.
        for (SectionItem section : sectionItems) {
            returnValue.addAll(buildSectionChildren(section, articlesGroupedBySection.get(section.getId())));
        }

        return returnValue;
    }

    @NonNull
    private List<HelpItem> buildSectionChildren(@NonNull SectionItem section, @Nullable List<HelpItem> articles) {

        List<HelpItem> contentItems = CollectionUtils.copyOf(articles);

        // add a SeeAllArticlesItem
        if (section.getTotalArticlesCount() > contentItems.size() && contentItems.size() > 0) {
            contentItems.add(new SeeAllArticlesItem(section));
        }
        //add children to SectionItem
        section.addChildren(contentItems);
        // Inserting the header into a separate copy keeps contentItems, which was just handed to
        // the section, free of the section itself.
        List<HelpItem> totalItems = CollectionUtils.copyOf(contentItems);
        //add SectionItem as the first element for later grouping
        totalItems.add(0, section);

        // e.g. [S1, A1, A2, A3, SeeAll] for the 10-of-3 case above.
        return totalItems;
    }

    @NonNull
    private List<HelpItem> copyArticles(List<ArticleItem> originalList) {
        // A non-null list is copied into a new mutable list typed as HelpItem. A null list gives
        // the immutable empty list instead.
        return originalList != null? new ArrayList<HelpItem>(originalList) :  Collections.<HelpItem>emptyList();
    }

    @VisibleForTesting
    @NonNull
    Map<Long, List<HelpItem>> groupArticlesByParent(HelpResponse response) {
        Map<Long, List<HelpItem>> groupedArticles;
        // Grouping needs both sections and articles; without either, the result is an immutable
        // empty map.
        if (CollectionUtils.isEmpty(response.getSections()) || CollectionUtils.isEmpty(response.getArticles())) {
            groupedArticles = Collections.emptyMap();
        } else {
            // The section count is only a capacity guess. Keys are article parent ids, which may
            // include ids of sections not in the response.
            groupedArticles = new HashMap(response.getSections().size());
            for (ArticleItem article : response.getArticles()) {
                Long key = article.getParentId();
                List<HelpItem> articlesList;
                // Gets the existing list for this parent, or creates one and stores it, so each
                // key maps to one list that keeps response order. Example: parents 1, 2, 1 give
                // {1=[a0, a2], 2=[a1]}.
                if (groupedArticles.containsKey(key)) {
                    articlesList = groupedArticles.get(key);
                } else {
                    articlesList = new ArrayList<HelpItem>();
                }
                if (!groupedArticles.containsKey(key)) {
                    groupedArticles.put(key, articlesList);
                }
                articlesList.add(article);
            }
        }
        return groupedArticles;
    }

    @VisibleForTesting
    @NonNull
    Map<Long, List<SectionItem>> groupSectionsByParent(HelpResponse response) {
        Map<Long, List<SectionItem>> groupedSections;
        // Same grouping as for articles but keyed by category id, and it needs both categories and
        // sections.
        if (CollectionUtils.isEmpty(response.getCategories()) || CollectionUtils.isEmpty(response.getSections())) {
            groupedSections = Collections.emptyMap();
        } else {
            groupedSections = new HashMap<>(response.getCategories().size());
            for (SectionItem section : response.getSections()) {
                Long key = section.getParentId();
                List<SectionItem> sectionList;
                if (groupedSections.containsKey(key)) {
                    sectionList = groupedSections.get(key);
                } else {
                    sectionList = new ArrayList<SectionItem>();
                }
                if (!groupedSections.containsKey(key)) {
                    groupedSections.put(key, sectionList);
                }
                sectionList.add(section);
            }
        }
        return groupedSections;
    }
}
