/*
 * Converts one article JSON object into a DPIArticle, with the parsing rules switched by
 * ParserContext (DPI, REPLICA or DAM). parseJson fills the one DPIArticle created by the
 * constructor field by field. It then walks "object_relations", looks each "uri" up in
 * "object_definitions" and hands it to the picture, links-list, video or nested-article helpers,
 * which all append to that same article. Nested "atom_package" relations are parsed by a fresh
 * DPI-context instance of this class and attached as linked articles. Failures inside parseJson
 * and each helper are caught and passed to ExceptionHelper, so a bad field leaves a partly filled
 * article instead of throwing. Callers call parseJson and then read the article with getResult.
 */
package com.telritec.mobile.news.parser.dpi;

import android.content.Context;
import android.text.TextUtils;

import com.telritec.mobile.common.parser.AbstractJsonParser;
import com.telritec.mobile.common.util.StringUtils;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPILink;
import com.telritec.mobile.news.entity.dpi.DPILinksList;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPITag;
import com.telritec.mobile.news.entity.dpi.DPIVideo;
import com.telritec.mobile.news.factory.builder.AccessManagerFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.webservice.urlbuilder.AbstractUrlBuilder;
import com.telritec.mobile.news.webservice.urlbuilder.ArticlesUrlBuilder;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

/**
 * Typed as a parser from JSONObject input to a DPIArticle result.
 */
public class DPIArticleParser extends AbstractJsonParser<DPIArticle, JSONObject> {

    /**
     * Log tag passed to ExceptionHelper by every catch block in this class.
     */
    private static final String TAG = DPIArticleParser.class.getSimpleName();
    /**
     * Used only for non-DPI, non-DAM dates, which arrive as text with second precision and no
     * zone; DPI and DAM dates are epoch seconds instead. The instance is static, so every parser
     * shares it.
     */
    private static final DateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", AppConfigurator.getLocale());
    // CONTEXT
    private Context mContext;
    /**
     * The single result object: every constructor creates it, every parse method mutates it and
     * getResult returns it.
     */
    private DPIArticle mArticle;
    /**
     * Set only by the package-private constructor. When non-null and the access manager checks
     * paid articles by section, its isFree value decides free access.
     */
    private DPISection mSection;

    /**
     * Chooses which branches of parseJson and the helpers run.
     */
    private ParserContext mParserContext;
    /**
     * Set only by the zip-directory constructor. REPLICA pictures build their file path from it,
     * so with another constructor it is null, the path call in parsePicture throws, and that
     * picture is dropped by its catch.
     */
    private File mZipDirectory;
    /**
     * Compared with each "destinations" code to pick a live cell type; when null or empty, no
     * destination matches.
     */
    private String mSectionId;
    /**
     * Copied onto the article unchanged, so it stays null with the two public constructors.
     */
    private String mSectionContext;

    /**
     * Leaves section, section id, section context and zip directory null; parseArticle uses this
     * form for nested articles.
     */
    public DPIArticleParser(Context context, ParserContext parserContext) {
        mArticle = new DPIArticle();
        mContext = context;
        mParserContext = parserContext;
    }

    /**
     * Package-private form that carries section data, enabling section-based free access and
     * destination matching.
     */
    DPIArticleParser(Context context, ParserContext parserContext, DPISection section, String sectionId, String sectionContext) {
        mArticle = new DPIArticle();
        mContext = context;
        mSection = section;
        mParserContext = parserContext;
        mSectionId = sectionId;
        mSectionContext = sectionContext;
    }

    /**
     * Form for archive content, whose pictures are files under zipDirectory.
     */
    public DPIArticleParser(Context context, ParserContext parserContext, File zipDirectory) {
        mArticle = new DPIArticle();
        mContext = context;
        mParserContext = parserContext;
        mZipDirectory = zipDirectory;
    }

    /*********************************************************/

    @Override

    public void parseJson(JSONObject json) {
        // Everything runs inside one try, so the first exception stops all later fields, including
        // the object relations, and the earlier ones stay set.
        try {
            // REPLICA format wraps the article in a "packages" array
            if (ParserContext.REPLICA == mParserContext) {
                // Only the first package is used. If the array is empty or its first entry is
                // null, the outer object is parsed as it is.
                if (hasValidObject(json, "packages")) {
                    JSONArray packagesJsonArray = json.getJSONArray("packages");
                    if (packagesJsonArray.length() > 0 && !packagesJsonArray.isNull(0)) {
                        json = packagesJsonArray.getJSONObject(0);
                    }
                }
            }

            /*****************************************************************************/
            // Generic data for DPI, REPLICA & DAM
            /*****************************************************************************/

            if (hasValidString(json, "title")) {
                // For DPI and DAM, with the fore-title option on, foretitle "Live" and title
                // "Match" give the title "LIVE Match"; uppercasing uses the default locale.
                if ((ParserContext.DPI == mParserContext || ParserContext.DAM == mParserContext) && AppConfigurator.isNewsArticleForeTitleDisplayed(mContext) && hasValidString(json, "foretitle")) {
                    mArticle.setTitle(String.format("%s %s", json.getString("foretitle").toUpperCase(), json.getString("title")));
                } else {
                    mArticle.setTitle(json.getString("title"));
                }
            }

            // Stored separately in every context, whether or not it was also merged into the
            // title.
            if (hasValidString(json, "foretitle")) {
                mArticle.setForeTitle(json.getString("foretitle"));
            }

            if (hasValidString(json, "body")) {
                String body = json.getString("body");
                mArticle.setBody(body);
            }

            if (hasValidString(json, "chapo")) {
                // The regex removes every tag, so "<p>Hi <b>all</b></p>" becomes "Hi all".
                mArticle.setChapo(json.getString("chapo").replaceAll("<[^>]+>", ""));
            } else if (mArticle.getBody() != null) {
                // The fallback chapo takes at most 300 characters of the body without its tags. A
                // 120-character text gives maxBodyLength 120, and a 1000-character text gives 300.
                int chapoLength = 300;
                String bodyText = mArticle.getBody().replaceAll("<[^>]+>", "");
                int maxBodyLength = Math.min(bodyText.length(), chapoLength);
                if (bodyText.length() >= maxBodyLength) {
                    mArticle.setChapo(bodyText.substring(0, maxBodyLength));
                }
            }

            // A byline takes priority; the authors array is only read when no byline is present.
            if (hasValidObject(json, "byline")) {
                String byline = json.getString("byline");
                if (ParserContext.DAM == mParserContext) {
                    // DAM bylines are HTML-unescaped first and then stripped of all tags by
                    // Whitelist.none(). Encoded tags such as "&lt;b&gt;" are removed too, not kept
                    // as text.
                    mArticle.setAuthors(Jsoup.clean(StringEscapeUtils.unescapeHtml3(byline), Whitelist.none()));
                } else {
                    mArticle.setAuthors(byline);
                }
            } else if (hasValidObject(json, "authors")) {
                // Entries that are null or have no valid "name" add nothing to the result.
                StringBuilder authorsStringBuilder = new StringBuilder();
                JSONArray jsonArray = json.getJSONArray("authors");
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (!jsonArray.isNull(i)) {
                        JSONObject authorObject = jsonArray.getJSONObject(i);
                        if (hasValidString(authorObject, "name")) {
                            String authorName = authorObject.getString("name");
                            // Only one leading space is removed, so "  Ann" becomes " Ann".
                            if (authorName.startsWith(" ")) {   //removing leading space
                                authorName = authorName.substring(1);
                            }
                            authorsStringBuilder.append(authorName);
                            // The ", " separator is written after every element but the last. With
                            // two authors A and B this gives "A, B".
                            if (i < jsonArray.length() - 1) {
                                authorsStringBuilder.append(", ");
                            }
                        }
                    }
                }
                // An array with no usable names gives an empty string, not null.
                mArticle.setAuthors(authorsStringBuilder.toString());
            }

            /*********************************************************************/
            // END SECTION : GENERIC FIELDS
            /*********************************************************************/

            if (hasValidString(json, "pubDate")) {
                if (ParserContext.DPI == mParserContext || ParserContext.DAM == mParserContext) {
                    // Epoch seconds are multiplied by 1000 because Date takes milliseconds; the
                    // long literal keeps the product in long arithmetic. Text that is not a number
                    // throws and ends the parse.
                    mArticle.setPublicationDate(new Date((Long.parseLong(json.getString("pubDate")) * 1000L)));
                } else {
                    // A ParseException here goes to the outer catch and skips every later field.
                    mArticle.setPublicationDate(sDateFormat.parse(json.getString("pubDate")));
                }
            }

            // Same seconds-versus-text rule as pubDate.
            if (hasValidString(json, "updateDate")) {
                if (ParserContext.DPI == mParserContext || ParserContext.DAM == mParserContext) {
                    mArticle.setUpdateDate(new Date((Long.parseLong(json.getString("updateDate")) * 1000L)));
                } else {
                    mArticle.setUpdateDate(sDateFormat.parse(json.getString("updateDate")));
                }
            }

            if (hasValidString(json, "editorialUpdate")) {
                if (ParserContext.DPI == mParserContext || ParserContext.DAM == mParserContext) {
                    mArticle.setEditorialUpdateDate(new Date((Long.parseLong(json.getString("editorialUpdate")) * 1000L)));
                } else {
                    mArticle.setEditorialUpdateDate(sDateFormat.parse(json.getString("editorialUpdate")));
                }
            } else {
                // Falls back to the publication date, which is still null when "pubDate" was
                // absent.
                mArticle.setEditorialUpdateDate(mArticle.getPublicationDate());
            }

            // "nid" takes precedence; "id_dam" is read only when "nid" is missing, so at most one
            // of the two ids is set.
            if (hasValidString(json, "nid")) {
                mArticle.setIdDPI(json.getString("nid"));
            } else if (hasValidString(json, "id_dam")) {
                mArticle.setIdDam(json.getString("id_dam"));
            }

            String context;
            if (hasValidString(json, "context")) {
                // context may contains escaped unicode characters
                context = StringEscapeUtils.unescapeJava(json.getString("context"));
            } else {
                // A missing context defaults to the root path "/".
                context = "/";
            }

            mArticle.setArticleContext(context);
            mArticle.setSectionContext(mSectionContext);

            // A gallery sets both types. Cell type can still be replaced by the later layout,
            // destinations and article_cible checks, and detail type by "Format long". Detail type
            // must be set here, before the relations loop, because parsePicture chooses crops from
            // it.
            if (hasValidObject(json, "type") && json.get("type").equals("package_gallery")) {
                mArticle.setCellType(DPIArticle.CellType.GALLERY);
                mArticle.setDetailType(DPIArticle.DetailType.GALLERY);
            }

            // The next four optional fields are read only in DPI context.
            if (ParserContext.DPI == mParserContext && hasValidString(json, "mainDestination")) {
                mArticle.setMainDestination(json.getString("mainDestination"));
            }

            if (ParserContext.DPI == mParserContext && hasValidString(json, "mainDestinationName")) {
                mArticle.setMainDestinationName(json.getString("mainDestinationName"));
            }

            if (ParserContext.DPI == mParserContext && hasValidString(json, "mainSection")) {
                mArticle.setMainSection(json.getString("mainSection"));
            }

            if (ParserContext.DPI == mParserContext && hasValidString(json, "productOrigin")) {
                mArticle.setSource(json.getString("productOrigin"));
            }

            if (ParserContext.DPI == mParserContext) {
                if (hasValidString(json, "taxonomy")) {
                    if (ParserContext.DPI == mParserContext) {
                        // Taxonomy entries become tags through parseTag, which reports its own
                        // errors without stopping this method.
                        parseTag(json.getJSONObject("taxonomy"));
                    } else {
                        mArticle.setEditorialUpdateDate(sDateFormat.parse(json.getString("taxonomy")));
                    }
                } else if (!hasValidString(json, "editorialUpdate")) {
                    mArticle.setEditorialUpdateDate(mArticle.getPublicationDate());
                }
            }

            /*****************************************************************************/
            // NEWS SPECIFIC
            /*****************************************************************************/

            if (hasValidObject(json, "layout") && json.get("layout").equals("teaser_manchette")) {
                // Overrides a gallery cell type set earlier.
                mArticle.setCellType(DPIArticle.CellType.LARGE);
            }

            // Only the first package_layout entry is read. A "Format long" name switches detail
            // type to LONG_FORMAT, replacing GALLERY, and the name is stored in every case.
            if (hasValidObject(json, "package_layout")) {
                JSONArray packageLayoutJsonArray = json.getJSONArray("package_layout");
                if (packageLayoutJsonArray.length() > 0) {
                    JSONObject packageLayoutJson = packageLayoutJsonArray.getJSONObject(0);
                    if (hasValidString(packageLayoutJson, "name")) {
                        String packageLayout = packageLayoutJson.getString("name");
                        if (packageLayout.equals("Format long")) {
                            mArticle.setDetailType(DPIArticle.DetailType.LONG_FORMAT);
                        }
                        mArticle.setPackageLayout(packageLayout);
                    }
                }
            }
            /*****************************************************************************/
            // END SECTION : NEWS SPECIFIC
            /*****************************************************************************/


            /*****************************************************************************/
            // LIVE SPECIFIC
            /**
             * Note : layout=ledirect_simple sont les "flashes".
             */
            /*****************************************************************************/
            if (ParserContext.DPI == mParserContext && hasValidObject(json, "destinations")) {
                // Only entries whose code equals mSectionId count. When several match, the last
                // one with a known layout wins, and unknown layouts leave the cell type unchanged.
                JSONArray packageLayoutJsonArray = json.getJSONArray("destinations");
                for (int i = 0; i < packageLayoutJsonArray.length(); i++) {
                    if (!packageLayoutJsonArray.isNull(i)) {
                        JSONObject packageLayoutJson = packageLayoutJsonArray.getJSONObject(i);
                        if (hasValidString(packageLayoutJson, "code") && !TextUtils.isEmpty(mSectionId) && packageLayoutJson.getString("code").equals(mSectionId)) {
                            if (hasValidString(packageLayoutJson, "layout")) {
                                switch (packageLayoutJson.getString("layout")) {
                                    case "ledirect_simple":
                                        mArticle.setCellType(DPIArticle.CellType.LIVE_SIMPLE);
                                        break;
                                    case "ledirect_illustre":
                                        mArticle.setCellType(DPIArticle.CellType.LIVE_ILLUSTRATED);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            // Runs after the destinations loop, so it wins. A destination giving LIVE_SIMPLE
            // followed by article_cible "le_direct_sticky" ends as LIVE_STICKY, and "cible_top" or
            // "evenement" both give CIBLE_TOP.
            if (ParserContext.DPI == mParserContext && hasValidString(json, "article_cible")) {
                if (json.getString("article_cible").equals("le_direct_sticky")) {
                    mArticle.setCellType(DPIArticle.CellType.LIVE_STICKY);
                } else if (json.getString("article_cible").equals("cible_top") || (json.getString("article_cible").equals("evenement"))) {
                    mArticle.setCellType(DPIArticle.CellType.CIBLE_TOP);
                }

            }

            // True only for the exact text "1"; any other value or a missing field gives false.
            if (ParserContext.DPI == mParserContext) {
                if (hasValidString(json, "is_pepite")) {
                    mArticle.setIsPepite(json.getString("is_pepite").equals("1"));
                } else {
                    mArticle.setIsPepite(false);
                }
            }

            /*****************************************************************************/
            // END SECTION : LIVE SPECIFIC
            /*****************************************************************************/

            if (ParserContext.DPI == mParserContext && hasValidString(json, "is_sensitive")) {
                // Unlike is_pepite, a missing field leaves the sensitive flag untouched.
                mArticle.setSensitive(json.getString("is_sensitive").equals("1"));
            }

            /*****************************************************************************/
            // REPLICA SPECIFIC
            /*****************************************************************************/
            if (ParserContext.REPLICA == mParserContext) {
                // Free-access priority: REPLICA is always free; otherwise the section decides when
                // section checks are on and a section is known; otherwise "freeaccess" is compared
                // case-insensitively, so "TRUE" counts. If none apply, the flag is not set.
                mArticle.setIsFreeAccess(true);
            } else if (AccessManagerFactory.getInstance().checkPaidArticleBySection() && mSection != null) {
                mArticle.setIsFreeAccess(mSection.isFree());
            } else if (json.has("freeaccess") && !json.isNull("freeaccess")) {
                mArticle.setIsFreeAccess(json.getString("freeaccess").equalsIgnoreCase("true"));
            }

            if (ParserContext.DPI == mParserContext) {
                // Defaults to 0 before parsing. A non-numeric count throws NumberFormatException,
                // which ends the whole parse, so the relations are skipped.
                mArticle.setNumberOfComments(0);
                if (hasValidString(json, "comment_count")) {
                    mArticle.setNumberOfComments(Integer.parseInt(json.getString("comment_count")));
                }
            }

            if (ParserContext.DPI == mParserContext && hasValidString(json, "package_type")) {
                mArticle.setPackageType(json.getString("package_type"));
            }

            if (ParserContext.DPI == mParserContext) {
                // Both ratings default to 0 and follow the same parsing and failure rule as
                // comment_count.
                mArticle.setRatingCurrent(0);
                if (hasValidString(json, "rating_current")) {
                    mArticle.setRatingCurrent(Integer.parseInt(json.getString("rating_current")));
                }

                mArticle.setRatingMax(0);
                if (hasValidString(json, "rating_max")) {
                    mArticle.setRatingMax(Integer.parseInt(json.getString("rating_max")));
                }
            }

            if (hasValidString(json, "url")) {
                mArticle.setUrl(json.getString("url"));
            }

            if (ParserContext.DPI == mParserContext && hasValidString(json, "exturl")) {
                mArticle.setExternalUrl(json.getString("exturl"));
            }

            if (ParserContext.DPI == mParserContext && hasValidString(json, "socialSharingBaseUrl")) {
                mArticle.setSocialSharingBaseUrl(json.getString("socialSharingBaseUrl"));
            }

            // Without object definitions there is nothing to resolve relations against, so
            // pictures, videos, links and nested articles are all skipped.
            if (!hasValidString(json, "object_definitions")) {
                return;
            }

            JSONObject objectDefinitions;
            try {
                // A value that is not a JSON object ends parsing quietly, with no error reported.
                objectDefinitions = json.getJSONObject("object_definitions");
            } catch (Exception e) {
                return;
            }

            // Relations are handled in array order, which sets the order of pictures, videos,
            // links lists and linked articles. A relation without a uri or an object_type, or
            // whose uri has no definition, is skipped.
            if (hasValidObject(json, "object_relations")) {
                JSONArray objectRelations = json.getJSONArray("object_relations");
                for (int i = 0; i < objectRelations.length(); i++) {
                    if (!objectRelations.isNull(i)) {
                        JSONObject objectRelation = objectRelations.getJSONObject(i);

                        if (hasValidString(objectRelation, "uri")) {
                            String uri = objectRelation.getString("uri");

                            if (objectDefinitions.has(uri)) {
                                JSONObject objectDefinition = objectDefinitions.getJSONObject(uri);
                                if (hasValidString(objectRelation, "object_type")) {

                                    // "image"/"photo" and "linkslist"/"links_list" are aliases;
                                    // unknown types are ignored.
                                    switch (objectRelation.getString("object_type")) {
                                        case "image":
                                        case "photo":
                                            parsePicture(objectDefinition);
                                            break;
                                        case "linkslist":
                                        case "links_list":
                                            parseLinksList(objectDefinition);
                                            break;
                                        case "youtube":
                                            parseVideo(objectDefinition, DPIVideo.VideoProvider.YOUTUBE);
                                            break;
                                        case "dailymotion":
                                            parseVideo(objectDefinition, DPIVideo.VideoProvider.DAILYMOTION);
                                            break;
                                        case "videortl":
                                            parseVideo(objectDefinition, DPIVideo.VideoProvider.RTL);
                                            break;
                                        case "mvp":
                                            // parseVideo builds URLs for RTL, YouTube and
                                            // Dailymotion only, so these videos are stored without
                                            // a URL.
                                            parseVideo(objectDefinition, DPIVideo.VideoProvider.MY_VIDEO_PLACE);
                                            break;
                                        case "atom_package":
                                            // Nested package, parsed recursively by a new parser.
                                            parseArticle(objectDefinition);
                                            break;
                                        default:
                                            break;

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are reported here rather than rethrown; the article keeps whatever was set
            // before the failure.
            ExceptionHelper.handleException(TAG, e, true);
        }
    }

    @Override
    public void onParseError(Exception exception) {

    }

    @Override
    public DPIArticle getResult() {
        return mArticle;
    }

    /**
     * Parse picture
     *
     * @param json
     */
    private void parsePicture(JSONObject json) {
        // One picture per definition. It is added to the article only inside the REPLICA url
        // branch or the crop_definitions branch.
        DPIPicture image = new DPIPicture();
        try {
            if (hasValidString(json, "credit")) {
                String credit = json.getString("credit");
                // Values ending in an image extension look like file names and are dropped, so
                // "photo.jpg" never becomes a credit. Newlines are removed from kept values.
                if (!hasImageExtension(credit)) {
                    if (!TextUtils.isEmpty(credit)) {
                        image.setCredit(credit.replace("\n", ""));
                    }
                }
            }

            // REPLICA captions come from "title"; DPI and DAM use "caption".
            String captionKey = "title";
            if (ParserContext.DPI == mParserContext || ParserContext.DAM == mParserContext) {
                captionKey = "caption";
            }

            if (hasValidString(json, captionKey)) {
                String caption = json.getString(captionKey);
                if (!hasImageExtension(caption)) {
                    if (!TextUtils.isEmpty(caption)) {
                        image.setCaption(caption.replace("\n", ""));
                    }
                }
            }

            /*****************************************************************************/
            // REPLICA CONTEXT
            /*****************************************************************************/
            if (ParserContext.REPLICA == mParserContext) {
                // same path for all sizes
                if (hasValidString(json, "url")) {
                    // The local path is the zip directory's absolute path, a "/", then whatever
                    // StringUtils.getLastBitFromUrl returns for the url.
                    String imagePath = String.format(AppConfigurator.getLocale(), "%s/%s", mZipDirectory.getAbsolutePath(), StringUtils.getLastBitFromUrl(json.getString("url")));

                    // The archive holds one file per picture, so the small, medium and large
                    // presets share it.
                    image.addPreset(DPIPicture.PicturePreset.SMALL, imagePath);
                    image.addPreset(DPIPicture.PicturePreset.MEDIUM, imagePath);
                    image.addPreset(DPIPicture.PicturePreset.LARGE, imagePath);

                    mArticle.addPicture(image);
                }
            } else {
                /*****************************************************************************/
                // DPI CONTEXT
                /*****************************************************************************/
                if (hasValidString(json, "crop_definitions")) {
                    // Json object containing crop definitions
                    JSONObject cropDefinitions = json.getJSONObject("crop_definitions");
                    // Json object containing preset to crop mapping
                    if (hasValidString(json, "crops")) {
                        // Maps preset sizes such as "small" or "pano" to crop names. It is passed
                        // first to getUriFromCropDefinition, so inside that method the parameter
                        // named cropDefinition holds this map.
                        JSONObject crops = json.getJSONObject("crops");

                        String imageUri;
                        //Small Image
                        imageUri = getUriFromCropDefinition(crops, cropDefinitions, "small");
                        if (!TextUtils.isEmpty(imageUri)) {
                            image.addPreset(DPIPicture.PicturePreset.SMALL, imageUri);
                        }

                        //Medium image
                        imageUri = getUriFromCropDefinition(crops, cropDefinitions, (DPIArticle.DetailType.GALLERY == mArticle.getDetailType()) ? "default" : "medium");
                        if (!TextUtils.isEmpty(imageUri)) {
                            image.addPreset(DPIPicture.PicturePreset.MEDIUM, imageUri);
                        }

                        //Large image
                        imageUri = getUriFromCropDefinition(crops, cropDefinitions, (DPIArticle.DetailType.GALLERY == mArticle.getDetailType()) ? "default" : "large");
                        if (!TextUtils.isEmpty(imageUri)) {
                            image.addPreset(DPIPicture.PicturePreset.LARGE, imageUri);
                        }

                        //Panoramic image
                        imageUri = getUriFromCropDefinition(crops, cropDefinitions, "pano");
                        if (!TextUtils.isEmpty(imageUri)) {
                            image.addPreset(DPIPicture.PicturePreset.PANORAMA, imageUri);
                        }

                        //Event medium image
                        imageUri = getUriFromCropDefinition(crops, cropDefinitions, "eventMedium");
                        if (!TextUtils.isEmpty(imageUri)) {
                            image.addPreset(DPIPicture.PicturePreset.EVENT_MEDIUM, imageUri);
                        }

                        //Event large image
                        imageUri = getUriFromCropDefinition(crops, cropDefinitions, "eventLarge");
                        if (!TextUtils.isEmpty(imageUri)) {
                            image.addPreset(DPIPicture.PicturePreset.EVENT_LARGE, imageUri);
                        }
                    }
                    // Added whenever crop_definitions is valid, even if "crops" is missing or no
                    // preset resolved, so a picture can have no presets.
                    mArticle.addPicture(image);
                }
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
    }

    /**
     * Two-step lookup: size to crop name in the first map, then crop name to a "url" in the
     * second. With {"small":"c1"} and {"c1":{"url":"u"}}, size "small" returns "u". Any missing
     * step or error returns null, which callers reject with TextUtils.isEmpty.
     */
    private String getUriFromCropDefinition(JSONObject cropDefinition, JSONObject preset, String size) {
        try {
            if (hasValidString(cropDefinition, size)) {
                String crop = cropDefinition.getString(size);
                if (hasValidString(preset, crop)) {
                    JSONObject curl = preset.getJSONObject(crop);
                    if (hasValidString(curl, "url")) {
                        return curl.getString("url");
                    }
                }
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
        return null;
    }

    /**
     * Parse video
     *
     * @param json
     * @param provider
     */
    private void parseVideo(JSONObject json, DPIVideo.VideoProvider provider) {
        // A video is kept only when a "vid" is present.
        DPIVideo video = new DPIVideo();
        try {
            // The provider always comes from the caller's switch in parseJson.
            video.setProvider(provider);

            if (hasValidString(json, "vid")) {
                video.setVid(json.getString("vid"));
            }

            // Each supported provider's URL is built from the vid by ArticlesUrlBuilder;
            // MY_VIDEO_PLACE matches no branch and keeps a null URL.
            if (video.getVid() != null) {
                if (DPIVideo.VideoProvider.RTL == video.getProvider()) {
                    video.setUrl(ArticlesUrlBuilder.getRtlUrl(video.getVid()));
                } else if (DPIVideo.VideoProvider.YOUTUBE == video.getProvider()) {
                    video.setUrl(ArticlesUrlBuilder.getYoutubeUrl(video.getVid()));
                } else if (DPIVideo.VideoProvider.DAILYMOTION == video.getProvider()) {
                    video.setUrl(ArticlesUrlBuilder.getDailymotionUrl(video.getVid()));
                }
            }

            if ((video.getVid() != null) && (video.getProvider() != null)) {
                mArticle.addVideo(video);
            }

        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
    }

    /**
     * Parse links list
     *
     * @param json
     */
    private void parseLinksList(JSONObject json) {
        // The list gets an optional label from "title" and is attached only if at least one
        // complete link survives.
        DPILinksList linksList = new DPILinksList();

        try {
            if (hasValidString(json, "title")) {
                linksList.setLabel(json.getString("title"));
            }

            String linkKey;
            // REPLICA stores links under "linkitems" and nests each item's fields in a "curl"
            // object; other contexts use flat "links" entries.
            if (ParserContext.REPLICA == mParserContext) {
                linkKey = "linkitems";
            } else {
                linkKey = "links";
            }

            if (hasValidObject(json, linkKey)) {
                // Define JSON array
                JSONArray links = json.getJSONArray(linkKey);

                // Add all links to linksLIst
                for (int i = 0; i < links.length(); i++) {
                    if (!links.isNull(i)) {
                        JSONObject link = links.getJSONObject(i);
                        DPILink linkFieldItem = new DPILink();

                        if (ParserContext.REPLICA == mParserContext && hasValidObject(link, "curl")) {
                            link = link.getJSONObject("curl");
                        }

                        // Link label
                        if (hasValidString(link, "title")) {
                            // Newlines are removed from labels.
                            linkFieldItem.setLabel(link.getString("title").replace("\n", ""));
                        }

                        if (hasValidString(link, "url")) {
                            linkFieldItem.setUrl(link.getString("url"));
                        }

                        // A link needs both a non-empty label and a non-empty url; an incomplete
                        // entry is dropped silently.
                        if (!TextUtils.isEmpty(linkFieldItem.getLabel()) && !TextUtils.isEmpty(linkFieldItem.getUrl())) {
                            linksList.addLink(linkFieldItem);
                        }
                    }
                }
            }

            // Empty lists are not attached, so the article never holds an empty links list.
            if (CollectionUtils.isNotEmpty(linksList.getLinks())) {
                mArticle.addLinksList(linksList);
            }

        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
    }

    /**
     * Each taxonomy key is a tag type. Its value is read as JSON text and parsed by Gson into a
     * list whose first element must itself be a list of maps. Because the try surrounds the loop,
     * one bad key stops the keys after it.
     */
    private void parseTag(JSONObject jsonObject) {
        try {
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                Gson gson = new Gson();
                Object key = keys.next();
                // getString returns the JSON text of an array value, which Gson parses again. For
                // example "[[{\"name\":\"A\",\"feed\":\"/f\"}]]" gives one outer list whose first
                // element holds one map.
                ArrayList listOfHashMap = gson.fromJson(jsonObject.getString(key.toString()), ArrayList.class);
                addTagsToArticle(key.toString(), (ArrayList) listOfHashMap.get(0));
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
    }

    /**
     * Each non-null map becomes a tag with the taxonomy key as its type and its "name" and "feed"
     * entries.
     */
    private void addTagsToArticle(String key, ArrayList<LinkedTreeMap> tags) {

        for (LinkedTreeMap linkedTreeMap : tags) {
            if (linkedTreeMap != null) {
                DPITag dpiTag = new DPITag();
                dpiTag.setType(key);
                dpiTag.setName((String) linkedTreeMap.get("name"));
                dpiTag.setFeed((String) linkedTreeMap.get("feed"));
                // The URI is the configured base URL plus the feed, with "dpijson/taxonomy"
                // rewritten anywhere in that string: a feed "/dpijson/taxonomy/12" becomes base +
                // "/api/taxonomy/apps/12".
                dpiTag.setUri((AbstractUrlBuilder.getBaseUrl(mContext) + dpiTag.getFeed()).replace("dpijson/taxonomy", "api/taxonomy/apps"));
                mArticle.addTags(dpiTag);
            }
        }
    }

    /**
     * The nested parser uses the two-argument DPI constructor, so it has no section, section id or
     * section context, and section-based free access and destination live types do not apply. A
     * nested article can contain its own atom_package relations, which recurse.
     */
    private void parseArticle(JSONObject articleJsonFile) {
        if (articleJsonFile != null) {
            try {
                DPIArticleParser parser = new DPIArticleParser(mContext, ParserContext.DPI);
                parser.parseJson(articleJsonFile);
                // Only "Hors-texte" (attached as EMBED) and "Article" (attached as SECONDARY) are
                // linked; any other or missing package_type discards the parsed article.
                if (hasValidString(articleJsonFile, "package_type")) {
                    DPIArticle article = parser.getResult();
                    if (articleJsonFile.getString("package_type").equals("Hors-texte")) {
                        article.setDetailType(DPIArticle.DetailType.EMBED);
                        mArticle.addLinkedArticle(article);
                    } else if (articleJsonFile.getString("package_type").equals("Article")) {
                        article.setDetailType(DPIArticle.DetailType.SECONDARY);
                        mArticle.addLinkedArticle(article);
                    }
                }
            } catch (Exception e) {
                ExceptionHelper.handleException(TAG, e, true);
            }
        }

    }

    private boolean hasImageExtension(String value) {
        // The match is case-sensitive on the listed spellings only, so ".Jpg" or ".gif" endings
        // are not treated as file names.
        return value.endsWith(".JPG") || value.endsWith(".jpg") || value.endsWith(".JPEG") || value.endsWith(".jpeg") || value.endsWith(".PNG") || value.endsWith(".png");
    }

    /**
     * Chosen by the caller at construction and checked throughout parsing; nested articles always
     * use DPI.
     */
    public enum ParserContext {
        DPI,
        REPLICA,
        DAM
    }
}
