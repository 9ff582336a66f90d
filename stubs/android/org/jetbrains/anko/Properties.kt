// Stand-in for the two Anko view properties that the chat views set (Anko is not served).
package org.jetbrains.anko

import android.view.View
import android.widget.TextView

var View.backgroundColor: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) = setBackgroundColor(value)

var TextView.textAppearance: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) = setTextAppearance(value)
