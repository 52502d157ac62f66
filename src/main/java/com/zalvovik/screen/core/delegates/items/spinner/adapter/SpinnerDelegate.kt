package com.zalvovik.screen.core.delegates.items.spinner.adapter

/** The loading-spinner row under the name its callers import. */
typealias SpinnerDelegate = com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
