package be.misafen.library.editorial

import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.access.EditorialAccessConsumer
import be.misafen.library.editorial.ads.SectionAd
import be.misafen.library.editorial.analytics.AirshipEvent
import be.misafen.library.editorial.analytics.FirebaseEvent
import be.misafen.library.editorial.analytics.PianoEvent
import be.misafen.library.editorial.dev.DevFlag
import be.misafen.library.editorial.entity.Defcon
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Region
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.editorial.section.SectionController
import be.misafen.library.editorial.section.SectionPanelController
import be.misafen.library.editorial.section.composer.AdsComposerStrategy
import be.misafen.library.editorial.section.composer.ArticlesSequenceComposerStrategy
import be.misafen.library.editorial.section.composer.FirstLargeArticleComposerStrategy
import be.misafen.library.editorial.section.composer.LargeArticleComposerStrategy
import be.misafen.library.editorial.section.composer.LargeFirstArticleComposerStrategy
import be.misafen.library.editorial.section.composer.MultiColumnComposerStrategy
import be.misafen.library.editorial.section.composer.SectionComposer
import be.misafen.library.editorial.section.composer.SmallArticleComposerStrategy
import be.misafen.library.editorial.section.composer.WidgetAdsComposerStrategy
import be.misafen.library.editorial.section.composer.WidgetsComposerStrategy
import be.misafen.library.editorial.urls.ArticleDamScanResult
import be.misafen.library.editorial.urls.ArticleScanResult
import be.misafen.library.editorial.urls.SectionScanResult
import be.misafen.library.editorial.urls.TaxonomyScanResult
import be.misafen.library.editorial.urls.VideoListScanResult
import be.misafen.library.editorial.urls.VideoScanResult
import be.misafen.library.editorial.utils.CouldNotConvertArticleException
import be.misafen.library.editorial.utils.MissingMainDestinationException
import be.misafen.library.editorial.utils.MissingMainSectionException
import be.misafen.library.editorial.utils.NoMoreArticleException
import be.misafen.library.editorial.utils.NoWidgetsException
import be.misafen.library.editorial.utils.WrongArticleCountException

class EditorialManager {

    private suspend fun addSupplementaryWidgetsIfNeeded(
        sections: List<Section>,
        cachePolicy: CachePolicy
    ): List<Section> {
        // IGNORE_CACHE clears the cached widget list once and is then passed on as AUTO, so the
        // nested calls below don't clear the cache again and drop widgets just loaded for sibling
        // sections.
        val policy =
            if (cachePolicy == CachePolicy.IGNORE_CACHE) { // manually clear cache
                editorialCache.getWidgetsList().clear()
                CachePolicy.AUTO
            } else {
                cachePolicy
            }
        // Without a default widgets region, nothing is loaded and the sections come back
        // untouched. Otherwise the same list is returned, with its sections changed in place.
        return if (regionsManager.defaultWidgetsRegion == null) {
            sections
        } else {
            sections.forEach { section ->
                addSupplementaryWidgets(section, policy)
            }
            sections
        }
    }

    private suspend fun addSupplementaryWidgets(
        section: Section,
        cachePolicy: CachePolicy,
    ) {
        // Same one-time clearing as above, for when this is reached directly with IGNORE_CACHE.
        val policy =
            if (cachePolicy == CachePolicy.IGNORE_CACHE) { // manually clear cache
                editorialCache.getWidgetsList().clear()
                CachePolicy.AUTO
            } else {
                cachePolicy
            }

        // A NoWidgetsException from loading this section's widgets leaves them empty and skips its
        // subsections and sub widgets. Sibling sections still run, because each call catches its
        // own exception.
        try {
            // Add widgets if section options set to Layout.SECTION and no other widgets
            if (section.options.layout == Options.Layout.SECTION && section.widgets.isEmpty()) {
                // Only empty SECTION-layout sections are filled; widgets a section already has are
                // kept as they are.
                section.widgets = loadWidgets(section, policy)
            }
            // Subsections are handled before this section's own sub widgets.
            addSupplementaryWidgetsIfNeeded(section.subsections, policy)
            // Add sub widgets
            addSupplementarySubwidgetsIfNeeded(section.widgets, policy)
        } catch (_: NoWidgetsException) {
        }
    }

    private suspend fun addSupplementarySubwidgetsIfNeeded(
        widgets: List<Widget>,
        cachePolicy: CachePolicy
    ) {
        // Same one-time clearing as above for direct calls.
        val policy =
            if (cachePolicy == CachePolicy.IGNORE_CACHE) { // manually clear cache
                editorialCache.getWidgetsList().clear()
                CachePolicy.AUTO
            } else {
                cachePolicy
            }
        // Each widget has its own try, so one widget without loadable sub widgets does not stop
        // the rest.
        widgets.forEach { widget ->
            try {
                // Only widgets with no sub widgets are loaded. Sub widgets loaded here are not
                // walked again in this pass.
                if (widget.subwidgets.isEmpty()) {
                    // A widgetsUrl that Region.from cannot map to a region leaves the widget with
                    // no sub widgets.
                    Region.from(widget.options.widgetsUrl)?.let { region ->
                        widget.subwidgets = loadWidgets(region, policy)
                    }
                } else {
                    // Load sub widgets subwidgets (not two levels deep but recursive)
                    addSupplementarySubwidgetsIfNeeded(widget.subwidgets, policy)
                }
            } catch (_: NoWidgetsException) {
                // Continue
            }
        }
    }

    /**
     * A single instance shared by the whole process; defcon stays NORMAL until it is reassigned.
     */
    private object ThreadSafeHolder {
        var defcon: Defcon = Defcon.NORMAL
    }

    fun doNotCall1(
        sectionController: SectionController,
        sectionComposer: SectionComposer,
        multiColumnComposerStrategy: MultiColumnComposerStrategy,
        adsComposerStrategy: AdsComposerStrategy,
        firstLargeArticleComposerStrategy: FirstLargeArticleComposerStrategy,
        widgetsComposerStrategy: WidgetsComposerStrategy,
        widgetAdsComposerStrategy: WidgetAdsComposerStrategy,
    ) {
    }

    fun doNotCall12(
        widgetAdsComposerStrategy: WidgetAdsComposerStrategy,
        largeFirstArticleComposerStrategy: LargeFirstArticleComposerStrategy,
        sectionPanelController: SectionPanelController,
        largeArticleComposerStrategy: LargeArticleComposerStrategy,
        smallArticleComposerStrategy: SmallArticleComposerStrategy,
        articlesSequenceComposerStrategy: ArticlesSequenceComposerStrategy,
    ) {
    }

    fun doNotCall2(
        articleScanResult: ArticleScanResult,
        articleDamScanResult: ArticleDamScanResult,
        sectionScanResult: SectionScanResult,
        taxonomyScanResult: TaxonomyScanResult,
        videoScanResult: VideoScanResult,
        videoListScanResult: VideoListScanResult,
    ) {
    }

    fun doNotCall3(
        editorialAccessConsumer: EditorialAccessConsumer,
        companion: EditorialAccessConsumer.Companion
    ) {
    }

    fun doNotCall4(
        firebaseEvent: FirebaseEvent,
        pianoEvent: PianoEvent,
        devFlag: DevFlag,
        sectionAd: SectionAd,
        airshipEvent: AirshipEvent,
    ) {
    }

    fun doNotCall5(
        missingMainDestinationException: MissingMainDestinationException,
        missingMainSectionException: MissingMainSectionException,
        wrongArticleCountException: WrongArticleCountException,
        couldNotConvertArticleException: CouldNotConvertArticleException,
        noMoreArticleException: NoMoreArticleException,
    ) {
    }
}
