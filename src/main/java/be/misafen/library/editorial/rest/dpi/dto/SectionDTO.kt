package be.misafen.library.editorial.rest.dpi.dto

import be.misafen.library.core.network.URLUtils
import be.misafen.library.core.utils.extract
import be.misafen.library.editorial.entity.Options
import be.misafen.library.editorial.entity.Section
import be.misafen.library.editorial.entity.Widget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the DTO of a section
 *
 * @param id The id of the section
 * @param label The label of the section
 * @param feed URL of the feed
 * @param options Display options for the section
 * @param sections The sub-sections
 */
@Serializable
data class SectionDTO(
    val id: String,
    val label: String?,
    val feed: String?,
    val options: OptionsDTO? = null,
    @SerialName("childrens") val sections: List<SectionDTO>? = null
) {

    /**
     * Converts the DTO to a section entity
     *
     * @param baseUrl Optional base URL to handle relative feed URLs
     * @param overrideTopicsUrl URL used to override the topicsUrl option
     *
     * @return The converted entity
     */
    fun toEntity(baseUrl: String? = null, overrideTopicsUrl: String? = null): Section {
        // The template stands in for a missing type here, unlike in toWidgetEntity, which reads
        // only the type.
        val type = Options.Type.from(options?.type ?: options?.template)

        // Separate widgets from pages
        val (widgetSections, otherSections) = sections?.partition {
            // A child counts as a widget if either its layout or its template says so. Widget
            // children whose type resolves to DEFAULT get null from toWidgetEntity, so they end up
            // neither as pages nor as widgets.
            Options.Layout.from(it.options?.layout) == Options.Layout.WIDGET
                    || it.options?.template == "widget"
        } ?: (emptyList<SectionDTO>() to emptyList<SectionDTO>())

        // Manage sub-sections according to the section's type
        val subSections = if (type == Options.Type.SUB_MENU) {
            // Only SUB_MENU sections pass their own topicsUrl down as an override, and it reaches
            // direct children only, since those pass on their own.
            otherSections.map { it.toEntity(baseUrl, options?.topicsUrl) }
        } else {
            otherSections.map { it.toEntity(baseUrl) }
        }

        // Manage widgets
        val widgets = widgetSections.mapNotNull { it.toWidgetEntity(baseUrl) }

        // Compute the absolute feed URL (if needed)
        val feed = if (baseUrl == null) this.feed ?: "/"
        else URLUtils.with(baseUrl, this.feed ?: "/")

        // Extract the slug of the feed
        val slug = "/(.[^/]*)\\.json".toRegex().extract(feed)

        // Without options, the entity still carries the inherited topicsUrl override.
        return Section(
            id = id,
            name = label ?: "",
            url = feed,
            target = slug,
            options = options?.toEntity(overrideTopicsUrl) ?: Options(topicsUrl = overrideTopicsUrl),
            subsections = subSections,
            widgets = widgets
        )
    }

    /**
     * Converts the DTO to a widget entity
     *
     * @param baseUrl Optional base URL to handle relative feed URLs
     *
     * @return The converted entity (or null if this section is not a widget)
     */
    fun toWidgetEntity(baseUrl: String? = null): Widget? {
        if (options == null
            || (Options.Layout.from(options.layout) != Options.Layout.WIDGET && options.template != "widget")
            || Options.Type.from(options.type) == Options.Type.DEFAULT
        ) {
            return null
        }

        // Compute the absolute feed URL (if needed)
        val feed = if (baseUrl == null) this.feed ?: ""
        else URLUtils.with(baseUrl, this.feed ?: "")

        // Nested children that are not widgets are dropped rather than kept as sections.
        return Widget(
            id = id,
            name = label ?: "",
            url = feed,
            options = options.toEntity(),
            subwidgets = sections?.mapNotNull { it.toWidgetEntity(baseUrl) } ?: emptyList()
        )
    }
}
