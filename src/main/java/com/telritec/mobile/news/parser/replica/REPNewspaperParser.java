/*
 * Fills an existing newspaper from its index as an XML push parser calls it back. startElement
 * opens a page, sets its file names, starts an article and adds its areas. endElement stores the
 * summary, attaches the finished article to the open page and adds the finished page to the
 * newspaper. The open page and article, with the article's id, title, file name and summary, are
 * the state carried between callbacks, so an article only counts when it closes inside a page.
 * Article bodies are loaded from the newspaper folder when each article closes.
 */
package com.telritec.mobile.news.parser.replica;

import android.content.Context;

import com.telritec.mobile.common.parser.AbstractXMLParser;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.replica.REPArticle;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.entity.replica.REPPage;
import com.telritec.mobile.news.webservice.dataprovider.ReplicaDataProvider;

import java.io.File;
import java.util.Map;

/**
 * Parser of the index (journal*.xml) of an unzipped newspaper. It adds to the newspaper its pages
 * (page, with its pdf and app files), their articles (article, read from their JSON file in the
 * folder) and the areas that each article covers (coord).
 */
public class REPNewspaperParser extends AbstractXMLParser<REPNewspaper> {

    /**
     * Prefix of urls that point inside the unzipped folder; fileName strips it.
     */
    private static final String EMBED_SCHEME = "embed:/";

    private final Context mContext;
    private final File mDirectory;
    /**
     * Page being read; it is null outside a page, where pdf and app tags are ignored and a closing
     * article is dropped.
     */
    private REPPage mPage;
    private REPArticle mArticle;
    /**
     * Start-tag values of the current article, kept for the fallback in readArticle; the summary
     * arrives later from its own element.
     */
    private String mArticleId;
    private String mArticleTitle;
    private String mArticleFileName;
    private String mArticleSummary;

    public REPNewspaperParser(Context context, REPNewspaper newspaper, File newspaperDirectory) {
        super(newspaper, false);
        mContext = context;
        mDirectory = newspaperDirectory;
    }

    @Override
    protected void startElement(String tagName, Map<String, String> attributes) {
        switch (tagName) {
            case "page":
                // A missing page number counts as 0, and a non-numeric one throws
                // NumberFormatException out of the callback; every page gets the newspaper's getId
                // and getLExtRef values.
                mPage = new REPPage(attributes.get("id"), toInt(attributes.get("page")), toInt(attributes.get("page_absolute_index")),
                        attributes.get("theme"), attributes.get("edition_name"), model.getId(), model.getLExtRef());
                break;
            case "pdf":
                if (mPage != null) {
                    mPage.setPdfFileName(fileName(attributes.get("url")));
                }
                break;
            case "app":
                if (mPage != null) {
                    mPage.setJpgFileName(fileName(attributes.get("url")));
                }
                break;
            case "article":
                mArticle = new REPArticle();
                mArticleId = attributes.get("id");
                mArticleTitle = attributes.get("titre");
                mArticleFileName = fileName(attributes.get("urlDPIJson"));
                // Reset so that an article without a summary does not inherit the previous
                // article's one.
                mArticleSummary = null;
                break;
            case "coord":
                if (mArticle != null) {
                    // Each coord adds one rectangle with corners (x1, y1) and (x2, y2); a missing
                    // corner value counts as 0.
                    mArticle.addArea(toDouble(attributes.get("x1")), toDouble(attributes.get("y1")),
                            toDouble(attributes.get("x2")), toDouble(attributes.get("y2")));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void endElement(String tagName, String value) {
        switch (tagName) {
            case "summary":
                mArticleSummary = value;
                break;
            case "article":
                if (mArticle != null && mPage != null) {
                    // The body is read at the closing tag because only then is the summary known
                    // for the fallback.
                    mArticle.setArticle(readArticle());
                    mPage.addArticle(mArticle);
                }
                mArticle = null;
                break;
            case "page":
                if (mPage != null) {
                    model.addPage(mPage);
                }
                mPage = null;
                break;
            default:
                break;
        }
    }

    /**
     * The article from its JSON file; without a readable file, an article made of the id, title and
     * summary of the index.
     */
    private DPIArticle readArticle() {
        // Reads the named JSON file from the folder through the data provider; no file name, or a
        // null answer, gives the article built from the index.
        DPIArticle article = mArticleFileName != null ? ReplicaDataProvider.getArticle(mContext, mDirectory, mArticleFileName) : null;
        if (article == null) {
            article = new DPIArticle();
            article.setIdDPI(mArticleId);
            article.setTitle(mArticleTitle);
            article.setChapo(mArticleSummary);
            article.setIsFreeAccess(true);
        }
        return article;
    }

    private static String fileName(String url) {
        // "embed:/a12.json" gives "a12.json"; any other url, or null, comes back unchanged.
        return url != null && url.startsWith(EMBED_SCHEME) ? url.substring(EMBED_SCHEME.length()) : url;
    }

    private static int toInt(String value) {
        // A missing value gives 0; spaces around the digits are allowed, and other text throws
        // NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value.trim());
    }

    private static double toDouble(String value) {
        return value == null ? 0 : Double.parseDouble(value.trim());
    }
}
