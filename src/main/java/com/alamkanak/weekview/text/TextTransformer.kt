/*
 * Shares one lazily built instance that chains text transforms.
 */
package com.alamkanak.weekview.text

class TextTransformer private constructor() {

    private val transforms: MutableSet<((CharSequence) -> CharSequence)> = mutableSetOf()

    fun applyAll(text: CharSequence): CharSequence {
        var currentText = text
        // Each transform takes the previous output in insertion order; with none, input returns
        // unchanged.
        transforms.forEach { transform ->
            currentText = transform.invoke(currentText)
        }
        return currentText
    }

    companion object {
        val instance: TextTransformer by lazy { TextTransformer() }
    }

}
