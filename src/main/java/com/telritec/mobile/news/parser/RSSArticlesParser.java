/*
 * Turns an RSS or Media RSS feed into an ArticlesResult as an XML push parser calls it back.
 * startElement opens an article at each item and adds a picture for an enclosure or media:content
 * that has a url. endElement fills the open article from the text of its child tags and files it
 * when the item closes. The open article is the only state between callbacks, so tags outside an
 * item, such as the channel's own title or link, are ignored. getResult can be called at any time
 * and wraps the articles filed so far.
 */
package com.telritec.mobile.news.parser;

import com.telritec.mobile.common.parser.AbstractXMLParser;
import com.telritec.mobile.news.entity.ArticlesResult;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Parser of an RSS feed of a section: each item becomes an article that opens its link (title,
 * description, publication date, guid and the picture of its enclosure).
 */
public class RSSArticlesParser extends AbstractXMLParser<ArticlesResult> {

    /**
     * Articles of closed items, in feed order; getResult also uses its size as the total count.
     */
    private final ArrayList<DPIArticle> mArticles = new ArrayList<>();
    /**
     * Article of the item being read, null outside an item; both callbacks test it before touching
     * it.
     */
    private DPIArticle mArticle;

    public RSSArticlesParser(DPISection section) {
        // Passes null as the base parser's model, since getResult builds its own result from
        // mArticles.
        super(null, false);
    }

    @Override
    protected void startElement(String tagName, Map<String, String> attributes) {
        if ("item".equals(tagName)) {
            mArticle = new DPIArticle();
            mArticle.setIsFreeAccess(true);
        } else if (mArticle != null && ("enclosure".equals(tagName) || "media:content".equals(tagName))
                && attributes.get("url") != null) {
            DPIPicture picture = new DPIPicture();
            // The same url is registered for every preset, so any size asked for later resolves to
            // the one enclosure image.
            for (DPIPicture.PicturePreset preset : DPIPicture.PicturePreset.values()) {
                picture.addPreset(preset, attributes.get("url"));
            }
            mArticle.addPicture(picture);
        }
    }

    @Override
    protected void endElement(String tagName, String value) {
        if (mArticle == null) {
            return;
        }
        switch (tagName) {
            case "title":
                mArticle.setTitle(value);
                break;
            case "link":
                mArticle.setUrl(value);
                mArticle.setExternalUrl(value);
                break;
            case "description":
                // Strips tags but keeps their text: "<p>Hi <b>all</b></p>" becomes "Hi all";
                // entities such as &amp; are left as they are.
                mArticle.setChapo(value.replaceAll("<[^>]+>", ""));
                break;
            case "guid":
                mArticle.setIdDPI(value);
                break;
            case "pubDate":
                try {
                    // RSS date form (day name, day, month name, year, time, numeric zone offset);
                    // the English locale lets month and day names parse on devices set to other
                    // languages, and an unparsable date leaves the article undated.
                    mArticle.setPublicationDate(new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).parse(value));
                } catch (ParseException e) {
                    mArticle.setPublicationDate(null);
                }
                break;
            case "item":
                // Falls back to the link as the id when getArticleId gives null.
                if (mArticle.getArticleId() == null) {
                    mArticle.setIdDPI(mArticle.getUrl());
                }
                mArticles.add(mArticle);
                // Clearing the open article makes tags between items be ignored again.
                mArticle = null;
                break;
            default:
                break;
        }
    }

    @Override
    public ArticlesResult getResult() {
        return new ArticlesResult(mArticles, mArticles.size());
    }
}
