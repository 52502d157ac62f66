package com.zalvovik.screen.developer

/** All child entities should be [KeyValueItem], [ToggleItem] or [ActionItem] */
sealed class DeveloperItem
