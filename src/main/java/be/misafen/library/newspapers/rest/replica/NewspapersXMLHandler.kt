/*
 * Collects editions from XML tag events into a list, attaching each supplement to the current
 * edition as soon as its start tag is seen.
 */
package be.misafen.library.newspapers.rest.replica

import be.misafen.library.core.xml.XMLHandler
import be.misafen.library.newspapers.rest.replica.dto.NewspaperDTO

@Suppress("FunctionName")
internal class NewspapersXMLHandler : XMLHandler<List<NewspaperDTO>> {

    private var newspaper: NewspaperDTO? = null
    private var supplement: NewspaperDTO? = null

    private val newspapers = mutableListOf<NewspaperDTO>()
    /**
     * Each read returns a copy, so callers cannot change the collected list.
     */
    override val result get() = newspapers.toList()

    override fun startTag(name: String, attributes: Map<String, String>) {
        if (name == "edition") {
            newspaper = NewspaperDTO(attributes)
        } else if (name == "supplement") {
            supplement = NewspaperDTO(attributes, isSupplement = true)
            // A supplement that comes before any edition is created but not kept.
            newspaper?.supplements?.add(supplement!!)
        }
    }

    override fun endTag(name: String, text: String) {
        when (name) {
            "edition" -> if (newspaper != null) newspapers.add(newspaper!!)
        }
    }

}
