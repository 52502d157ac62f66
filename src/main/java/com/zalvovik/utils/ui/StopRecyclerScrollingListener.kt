package com.zalvovik.utils.ui

/** ScrollStopListener under the name the list screens use: reports the first and last visible rows once scrolling stops. */
typealias StopRecyclerScrollingListener = com.zalvovik.utils.decoration.ScrollStopListener
