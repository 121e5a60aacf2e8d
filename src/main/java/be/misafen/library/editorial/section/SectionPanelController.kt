/*
 * Composes a section through the parent controller, then expands each panel or carousel widget in
 * the result by loading that widget's own section details and inserting its composed articles
 * right after it. Each loaded panel is kept with its details so findSectionFor can map an article
 * back to the panel it came from. When no panel holds the article, findSectionFor returns the
 * controller's own section.
 */
package be.misafen.library.editorial.section

import be.misafen.library.core.logger.Logger
import be.misafen.library.core.network.CachePolicy
import be.misafen.library.editorial.EditorialManager
import be.misafen.library.editorial.entity.Article
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.SectionDetails
import be.misafen.library.editorial.entity.SectionItem
import be.misafen.library.editorial.entity.Widget
import be.misafen.library.editorial.section.composer.SectionComposer

internal class SectionPanelController(
    private val editorialManager: EditorialManager,
    override var section: Section
) : SectionController(editorialManager, section, SectionComposer()) {
    private var sectionDetailsPanels: MutableList<Pair<Section, SectionDetails>> = mutableListOf()

    override suspend fun compose(
        section: Section,
        sectionDetails: SectionDetails,
        articles: List<Article>,
        cachePolicy: CachePolicy
    ): List<SectionItem> {
        val composed = super.compose(section, sectionDetails, articles, cachePolicy).toMutableList()

        // Panels are rebuilt on every compose, so panels from an earlier compose never answer
        // findSectionFor.
        sectionDetailsPanels.clear()

        // If current section contains panels,
        // load these panels and compose them inside current section
        composed.filterIsInstance<Widget>()
            .filter {
                it.options.type == Options.Type.PANEL || it.options.type == Options.Type.CARROUSEL
            }
            .forEach { widget ->
                try {
                    val panelSection = widget.asSection()

                    // If loading one panel fails, the error is logged and that panel is skipped,
                    // while the other panels and the base items still come through.
                    val panelSectionDetail = editorialManager.loadSectionDetails(panelSection, cachePolicy)
                    sectionDetailsPanels.add(Pair(panelSection, panelSectionDetail))

                    // add panel articles in section
                    val panelComposedItems = composer.composeArticles(panelSection, panelSectionDetail, panelSectionDetail.articles)

                    // The index is looked up again after earlier insertions, so it already
                    // accounts for them. For example, a widget now at index 2 with three panel
                    // articles gets them at indexes 3 to 5.
                    composed.addAll(composed.indexOf(widget) + 1, panelComposedItems)
                } catch (e: Exception) {
                    Logger.e("Failure loading panel: ${widget.name} of section: ${section?.name}", e)
                }
            }
        return composed
    }

    /**
     * The first panel whose articles contain the article wins.
     */
    override fun findSectionFor(article: Article): Section = sectionDetailsPanels.firstOrNull { pair ->
        pair.second.articles.contains(article)
    }?.first ?: section
}
