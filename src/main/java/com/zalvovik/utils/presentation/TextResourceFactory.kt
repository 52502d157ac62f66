/*
 * Hooks into layout inflation for a fixed set of text-bearing widgets so that their text, hint or
 * title comes from ResourceManager. For a supported tag it builds the widget itself by reflection
 * and finds the first text, hint or title attribute. If that attribute references a resource, it
 * later overwrites the matching property with the string ResourceManager returns for that id.
 * Unsupported tags return null, so the inflater creates them as usual.
 */
package com.zalvovik.utils.presentation

import android.app.Activity
import android.content.Context
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zalvovik.screen.core.ResourceManager

class TextResourceFactory(
        private val activity: Activity,
        private val resourceManager: ResourceManager
) : LayoutInflater.Factory2 {

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return onCreateView(null, name, context, attrs)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        if (!name.isSupportedWidget()) return null

        // Only the first matching attribute in attrs is used, so a view that declares both text
        // and hint gets only one of them replaced.
        val attributeToReplacePosition = (0 until attrs.attributeCount).firstOrNull {
            attrs.getAttributeName(it) in arrayOf("text", "hint", "title")
        }
        val attributeNameToApply = attributeToReplacePosition?.let { attrs.getAttributeName(it) }
        val constructor = Class.forName(name.qualifyWidgetName())
                .getConstructor(Context::class.java, AttributeSet::class.java)
        // The widget is built with the activity, not with the context the inflater passed in.
        val view = constructor.newInstance(activity, attrs) as? View

        // -1 comes back when the attribute holds a literal string rather than a resource
        // reference, and such views are returned as inflated.
        val resourceAttributeId = attributeToReplacePosition?.let { attrs.getAttributeResourceValue(it, -1) }
        if (resourceAttributeId == null || resourceAttributeId == -1 || view == null || attributeNameToApply == null) return view

        // The resource text is applied after a delay so it overrides what the widget set while inflating
        view.postDelayed({ (view applyTextLater resourceAttributeId)(attributeNameToApply) }, 100)

        return view
    }

    private fun String.qualifyWidgetName() = if ('.' !in this) "android.widget.$this" else this

    private fun String.isSupportedWidget() = this in arrayOf(
            "TextView", "EditText", "Button",
            "android.support.v7.widget.AppCompatTextView", "android.support.v7.widget.AppCompatEditText",
            "android.support.design.widget.TextInputEditText",
            "android.support.design.widget.TextInputLayout",
            "android.support.v7.widget.Toolbar"
    )

    private infix fun View.applyTextLater(resourceAttributeId: Int) =
            fun(attribute: String) {
                val text = resourceManager.getString(resourceAttributeId)
                // isAllCaps is cleared on every TextView, and a title attribute on a TextView
                // changes nothing. A Toolbar or TextInputLayout takes the string whichever
                // attribute matched.
                when (this) {
                    is TextView -> {
                        isAllCaps = false
                        when (attribute) {
                            "text" -> this.text = text
                            "hint" -> this.hint = text
                        }
                    }
                    is TextInputLayout -> hint = text
                    is Toolbar -> title = text
                }
            }
}
